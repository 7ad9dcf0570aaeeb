/*
 * A named symbol node carrying its text and any children, exposed through SymbolNode. The
 * constructors take a child list, one child, or none, and each requires non-empty text.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.SourceInfo;

import java.util.Collections;
import java.util.List;

public class GenericSymbolNode extends BaseAstNode implements SymbolNode {
    private String text;

    public GenericSymbolNode(String text, List<Pl1AstNode> children, SourceInfo si) {
        super(AstNodeTypes.GENERIC_SYMBOL, children, si);
        Args.argNotEmpty(text);
        this.text = text;
    }

    public GenericSymbolNode(String text, Pl1AstNode child, SourceInfo si) {
        // A single child is wrapped in a one-element list before it reaches the base.
        super(AstNodeTypes.GENERIC_SYMBOL, Collections.singletonList(child), si);
        Args.argNotEmpty(text);
        this.text = text;
    }

    public GenericSymbolNode(String text, SourceInfo si) {
        // Null children are handed to the base for a bare symbol with no sub-nodes.
        super(AstNodeTypes.GENERIC_SYMBOL, null, si);
        Args.argNotEmpty(text);
        this.text = text;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return "GenericSymbolNode [text=" + text + ", type=" + type + ", si=" + si + "]";
    }

}
