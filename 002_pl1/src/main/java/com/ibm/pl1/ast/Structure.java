/*
 * Represents a structure declaration entry with a level, a name, optional attributes and nested
 * minor structures. Level and name always lead the child list, followed by any attributes. Minor
 * structures are appended later through addMinorStructure, which keeps the minorStructures list
 * and the inherited children list in step.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.util.Collections;

import java.util.LinkedList;
import java.util.List;

public class Structure extends BaseAstNode {

    private Pl1AstNode level;
    private Pl1AstNode name;
    private List<Pl1AstNode> attributes;
    private List<Pl1AstNode> minorStructures;

    public Structure(Pl1AstNode level, Pl1AstNode name, List<Pl1AstNode> attributes, SourceInfo si) {
        super(AstNodeTypes.STRUCTURE, attributes == null 
                ? Collections.join(new Pl1AstNode[]{level, name}) 
                : Collections.join(Collections.join(new Pl1AstNode[]{level, name}), attributes), si);
        Args.argNotNull(level);
        Args.argNotNull(name);
        this.level = level;
        this.name = name;
        // attributes may be null; getAttributes then returns null and the child list is just
        // [level, name].
        this.attributes = attributes;
        this.minorStructures = new LinkedList<>();
    }

    public Pl1AstNode getLevel() {
        return level;
    }

    public Pl1AstNode getName() {
        return name;
    }

    public List<Pl1AstNode> getAttributes() {
        return attributes;
    }

    public List<Pl1AstNode> getMinorStructures() {
        return minorStructures;
    }

    /**
     * Adds to both lists so that a generic walk over children also reaches minor structures, in
     * the order they were added.
     */
    public void addMinorStructure(Pl1AstNode minorStructure) {
        minorStructures.add(minorStructure);
        this.children.add(minorStructure);
    }

    @Override
    public String toString() {
        return "Structure [type=" + type + ", si=" + si + "]";
    }

}
