/*
 * Renders a parse tree as indented LISP-like text by visiting it depth-first. Each rule node gets
 * a fresh LispBuilder at the current level, and its children are rendered recursively at one level
 * deeper. Each child's finished text is passed to the parent's builder through addChild. Terminals
 * give a leaf string, while error nodes give null, which addChild skips.
 */
package com.ibm.pl1.parser.text;

import com.ibm.pl1.parser.validator.Args;

import org.antlr.v4.runtime.Parser;
import org.antlr.v4.runtime.tree.ErrorNode;
import org.antlr.v4.runtime.tree.ParseTree;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;
import org.antlr.v4.runtime.tree.RuleNode;
import org.antlr.v4.runtime.tree.TerminalNode;

public final class Generator implements ParseTreeVisitor<StringBuilder> {

    private final Parser recog;
    /**
     * Nesting depth shared by the recursive calls; it is raised before the children are visited
     * and lowered afterwards, so each visit leaves it as it found it.
     */
    private int level;

    public Generator(Parser recog, int level) {
        Args.argNotNull(recog);
        this.recog = recog;
        this.level = level;
    }

    @Override
    public StringBuilder visitChildren(RuleNode t) {
        Args.argNotNull(t);

        // The builder starts at the parent's level, so the node's own prefix and closing
        // parenthesis are indented by that level.
        LispBuilder b = new LispBuilder(recog, true, this.level);

        b.addNodePrefix(t);

        if (t.getChildCount() > 0) {

            this.level++;

            for (int i = 0; i < t.getChildCount(); i++) {
                b.addChildPrefix(t, i);
                ParseTree childTree = t.getChild(i);
                StringBuilder childText = (StringBuilder) childTree.accept(this);
                b.addChild(t, i, childText);
                b.addChildPostfix(t, i);
            }

            this.level--;
        }

        b.addNodePostfix(t);

        return b.build();
    }

    @Override
    public StringBuilder visit(ParseTree tree) {
        return (StringBuilder) tree.accept(this);
    }

    @Override
    public StringBuilder visitTerminal(TerminalNode node) {
        LispBuilder b = new LispBuilder(recog, true, this.level);
        b.addNodePrefix(node);
        b.addNodePostfix(node);
        return b.build();
    }

    @Override
    public StringBuilder visitErrorNode(ErrorNode node) {
        return null;
    }
}
