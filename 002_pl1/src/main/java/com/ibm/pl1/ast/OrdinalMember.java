/*
 * One member of an ordinal, with an optional value node. The member is required; the value is kept
 * and becomes a child only when present.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.util.Collections;

public class OrdinalMember extends BaseAstNode {
    private Pl1AstNode member;

    // Can be null
    private Pl1AstNode value;

    public OrdinalMember(Pl1AstNode member, Pl1AstNode value, SourceInfo si) {
        // A null value gives children [member]; a value gives [member, value], so no null entry
        // appears in the child list.
        super(AstNodeTypes.ORDINALMEMBER, value == null 
                ? Collections.join(member) 
                : Collections.join(member, value),
                si);
        // Only member is checked for null, and only after the base constructor has run.
        Args.argNotNull(member);
        this.member = member;
        this.value = value;
    }

    public Pl1AstNode getMember() {
        return member;
    }

    public Pl1AstNode getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "OrdinalMember [type=" + type + ", si=" + si + "]";
    }
}
