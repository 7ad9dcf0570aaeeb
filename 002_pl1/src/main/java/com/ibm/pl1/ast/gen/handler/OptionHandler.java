/*
 * Turns a parsed option into a typed AST node. On activation, the token type of the rule's first
 * terminal is looked up in OPTIONS to choose the node type; for example, an option beginning with
 * KEYFROM becomes KEYFROM_OPTION. Identifiers inside the option are pushed as ID symbol nodes by
 * exitId. On deactivation, unless the context was overridden, all pushed child results are popped
 * and wrapped in one DefaultAstNode of the chosen type.
 */
package com.ibm.pl1.ast.gen.handler;

import com.ibm.pl1.ast.AstNodeType;
import com.ibm.pl1.ast.AstNodeTypes;
import com.ibm.pl1.ast.DefaultAstNode;
import com.ibm.pl1.ast.DefaultSymbolNode;
import com.ibm.pl1.ast.Pl1AstNode;
import com.ibm.pl1.ast.gen.Controller;
import com.ibm.pl1.parser.Pl1Lexer;
import com.ibm.pl1.parser.Pl1Parser;
import com.ibm.pl1.util.ParseUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.antlr.v4.runtime.tree.TerminalNode;

public class OptionHandler extends BaseHandler<OptionContext> {


    // keyed by the token type of the option's first terminal
    private static Map<Integer, AstNodeType> OPTIONS = new HashMap<Integer, AstNodeType>() {{
        put(Pl1Lexer.IN, AstNodeTypes.IN_OPTION);
        put(Pl1Lexer.SET, AstNodeTypes.SET_OPTION);
        put(Pl1Lexer.KEYFROM, AstNodeTypes.KEYFROM_OPTION);
        put(Pl1Lexer.KEY, AstNodeTypes.KEY_OPTION);
        put(Pl1Lexer.REPLY, AstNodeTypes.REPLY_OPTION);
        put(Pl1Lexer.TITLE, AstNodeTypes.TITLE_OPTION);
        put(Pl1Lexer.LINESIZE, AstNodeTypes.LINESIZE_OPTION);
        put(Pl1Lexer.PAGESIZE, AstNodeTypes.PAGESIZE_OPTION);
        put(Pl1Lexer.STREAM, AstNodeTypes.STREAM_OPTION);
        put(Pl1Lexer.RECORD, AstNodeTypes.RECORD_OPTION);
        put(Pl1Lexer.INPUT, AstNodeTypes.INPUT_OPTION);
        put(Pl1Lexer.OUTPUT, AstNodeTypes.OUTPUT_OPTION);
        put(Pl1Lexer.UPDATE, AstNodeTypes.UPDATE_OPTION);
        put(Pl1Lexer.DIRECT, AstNodeTypes.DIRECT_OPTION);
        put(Pl1Lexer.SEQUENTIAL, AstNodeTypes.SEQUENTIAL_OPTION);
        put(Pl1Lexer.BUFFERED, AstNodeTypes.BUFFERED_OPTION);
        put(Pl1Lexer.UNBUFFERED, AstNodeTypes.UNBUFFERED_OPTION);
        put(Pl1Lexer.KEYED, AstNodeTypes.KEYED_OPTION);
        put(Pl1Lexer.PRINT, AstNodeTypes.PRINT_OPTION);
        put(Pl1Lexer.IGNORE, AstNodeTypes.IGNORE_OPTION );
        put(Pl1Lexer.INTO, AstNodeTypes.INTO_OPTION);
        put(Pl1Lexer.KEYTO, AstNodeTypes.KEYTO_OPTION);
        put(Pl1Lexer.FROM, AstNodeTypes.FROM_OPTION);
        put(Pl1Lexer.COPY, AstNodeTypes.COPY_OPTION);
        put(-3, AstNodeTypes.SKIP_OPTION);
        put(Pl1Lexer.SKIP_, AstNodeTypes.SKIP_OPTION);
        put(Pl1Lexer.PAGE, AstNodeTypes.PAGE_OPTION);
        put(Pl1Lexer.LINE, AstNodeTypes.LINE_OPTION);
        put(Pl1Lexer.STRING, AstNodeTypes.STRING_OPTION);
    }};


    public OptionHandler(Controller ctrl, OptionContext localCtx) {
        super(ctrl, localCtx);
    }

    @Override
    public void onActivateHandler() {
        // Requires the option's parse context to contain at least one terminal, since its symbol
        // is read without a check.
        final TerminalNode tn = ParseUtils.getFirstTerminalNode(localCtx.parseCtx);
        // A token type missing from OPTIONS keeps the GENERIC_OPTION default.
        localCtx.nodeType = OPTIONS.getOrDefault(tn.getSymbol().getType(), localCtx.nodeType);
    }

    @Override
    public void onDeactivateHandler() {
        final Stack<Pl1AstNode> resultsStack = ctrl.getResultsStack();
        // When overridden, the stack is left as it is and this handler adds no node of its own.
        if (!localCtx.isOverriden()) {
            List<Pl1AstNode> childResults = ctrl.popResults(localCtx);

            final AstNodeType nodeType = localCtx.nodeType;
            final Pl1AstNode stmtNode =
               nodeCallback.onCreate(new DefaultAstNode(nodeType, childResults, localCtx.getSourceInfo()));
            resultsStack.push(stmtNode);
            localCtx.setResultsSize(1);
        }
    }

    @Override
    public void exitId(final Pl1Parser.IdContext ctx) {
        ctrl.getResultsStack().push(nodeCallback.onCreate(new DefaultSymbolNode(AstNodeTypes.ID, ctx.getText(), ctrl.getTextSourceInfo(ctx))));
    }
}
