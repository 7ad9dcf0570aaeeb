/*
 * Node for the DOTYPE3 form of a DO: a reference followed by one or more DO specifications, which
 * together make up the children.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.util.Collections;

import java.util.List;

public class DoType3 extends BaseAstNode {
    private Pl1AstNode reference;
    private List<Pl1AstNode> specs;

    public DoType3(Pl1AstNode reference, List<Pl1AstNode> specs, SourceInfo si) {
        super(AstNodeTypes.DOTYPE3, Collections.join(reference, specs), si);

        Args.argNotNull(reference);
        Args.argNotNull(specs);
        // At least one specification is required, and the specs field keeps the caller's list
        // while the children hold a copy.
        Args.argNotEmpty(specs);
        
        this.reference = reference;
        this.specs = specs;
    }

    public Pl1AstNode getReference() {
        return reference;
    }

    public List<Pl1AstNode> getSpecifications() {
        return specs;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.pl1.ast.BaseAstNode#toString()
     */
    @Override
    public String toString() {
        return "DoType3 [type=" + type + ", si=" + si + "]";
    }
}
