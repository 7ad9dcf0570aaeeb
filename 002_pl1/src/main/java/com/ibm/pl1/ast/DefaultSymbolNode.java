/*
 * Node that pairs a piece of source text with a caller-chosen AST type, built with a child list, a
 * single child or no children.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.SourceInfo;

import java.util.Collections;
import java.util.List;

public class DefaultSymbolNode extends BaseAstNode  implements SymbolNode {
    private String text;

    public DefaultSymbolNode(AstNodeType type, String text, List<Pl1AstNode> children, SourceInfo si) {
        super(type, children, si);
        Args.argNotEmpty(text);

        this.text = text;
    }

    public DefaultSymbolNode(AstNodeType type, String text, Pl1AstNode child, SourceInfo si) {
        // singletonList accepts null, so a null child still yields a one-element list that holds
        // null.
        super(type, Collections.singletonList(child), si);
        Args.argNotEmpty(text);

        this.text = text;
    }

    public DefaultSymbolNode(AstNodeType type, String text, SourceInfo si) {
        // In this leaf form, the base turns null into an empty child list, and text here gets only
        // a null check.
        super(type, null, si);
        Args.argNotNull(text);

        this.text = text;
    }

    @Override
    public String getText() {
        return text;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.pl1.ast.BaseAstNode#toString()
     */
    @Override
    public String toString() {
        return "DefaultSymbolNode [text=" + text + ", type=" + type + ", si="
                + si + "]";
    }

}
