/*
 * Node for a declaration made of an optional level, a name or factor, optional attributes, and
 * subordinate declarations added after construction. The children start with the level when there
 * is one, then the name or factor, then the attributes. Each call to addSubordinate then appends
 * the subordinate to both the subordinates list and the children. The attributes field keeps the
 * caller's list, which may be null, while the children hold a copy.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.util.Collections;

import java.util.LinkedList;
import java.util.List;

/**
 * Declaration
 * 
 * DCL IDENTIFIER [ATTRIBUTE]*
 * LEVEL IDENTIFIER [ATTRIBUTE]*
 * LEVEL FACTOR [ATTRIBUTE]*
 * 
 *
 */
public class Declaration extends BaseAstNode {
    private Pl1AstNode level;
    private Pl1AstNode nameOrFactor;
    private List<Pl1AstNode> attributes;
    private List<Pl1AstNode> subordinates;

    /**
     * This is the DCL form, so level stays null and getLevel returns null.
     */
    public Declaration(Pl1AstNode nameOrFactor, List<Pl1AstNode> attributes, SourceInfo si) {
        super(
                AstNodeTypes.DECLARATION,
                attributes == null ? Collections.join(new Pl1AstNode[]{nameOrFactor})
                        : Collections.join(nameOrFactor, attributes), si);

        Args.argNotNull(nameOrFactor);

        this.nameOrFactor = nameOrFactor;
        this.attributes = attributes;
        this.subordinates = new LinkedList<Pl1AstNode>();
    }

    public Declaration(Pl1AstNode level, Pl1AstNode nameOrFactor, List<Pl1AstNode> attributes, SourceInfo si) {
        super(
                AstNodeTypes.DECLARATION,attributes == null ? Collections.join(new Pl1AstNode[]{level, nameOrFactor})
                        : Collections.join(Collections.join(new Pl1AstNode[]{level, nameOrFactor}), attributes), si);

        Args.argNotNull(level);
        Args.argNotNull(nameOrFactor);

        this.level = level;
        this.nameOrFactor = nameOrFactor;
        this.attributes = attributes;
        this.subordinates = new LinkedList<Pl1AstNode>();
    }

    public Pl1AstNode getLevel() {
        return level;
    }

    public Pl1AstNode getNameOrFactor() {
        return nameOrFactor;
    }

    public List<Pl1AstNode> getAttributes() {
        return attributes;
    }

    public List<Pl1AstNode> getSubordinates() {
        return subordinates;
    }

    /**
     * Adding to both lists keeps them in step, whereas insertChild changes only the children and
     * leaves subordinates untouched.
     */
    public void addSubordinate(Pl1AstNode subordinate) {
    	subordinates.add(subordinate);
    	children.add(subordinate);
    }

    /* (non-Javadoc)
     * 
     * @see com.ibm.pl1.ast.BaseAstNode#toString() */
    @Override
    public String toString() {
        return "Declaration [type=" + type + ", si=" + si + "]";
    }
}
