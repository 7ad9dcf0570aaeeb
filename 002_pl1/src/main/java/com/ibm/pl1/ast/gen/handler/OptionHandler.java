package com.ibm.pl1.ast.gen.handler;

import com.ibm.pl1.ast.AstNodeType;
import com.ibm.pl1.ast.AstNodeTypes;
import com.ibm.pl1.ast.DefaultAstNode;
import com.ibm.pl1.ast.DefaultSymbolNode;
import com.ibm.pl1.ast.Pl1AstNode;
import com.ibm.pl1.ast.gen.Controller;
import com.ibm.pl1.parser.Pl1Parser;
import com.ibm.pl1.util.ParseUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * Wraps an option's results into one node whose type depends on the option's first token.
 */
public class OptionHandler extends BaseHandler<OptionContext> {


    // keyed by the token type of the option's first terminal
    private static Map<Integer, AstNodeType> OPTIONS = new HashMap<Integer, AstNodeType>() {{
        put(90, AstNodeTypes.IN_OPTION);
        put(91, AstNodeTypes.SET_OPTION);
        put(192, AstNodeTypes.KEYFROM_OPTION);
        put(122, AstNodeTypes.KEY_OPTION);
        put(170, AstNodeTypes.REPLY_OPTION);
        put(177, AstNodeTypes.TITLE_OPTION);
        put(194, AstNodeTypes.LINESIZE_OPTION);
        put(195, AstNodeTypes.PAGESIZE_OPTION);
        put(196, AstNodeTypes.STREAM_OPTION);
        put(124, AstNodeTypes.RECORD_OPTION);
        put(197, AstNodeTypes.INPUT_OPTION);
        put(198, AstNodeTypes.OUTPUT_OPTION);
        put(199, AstNodeTypes.UPDATE_OPTION);
        put(200, AstNodeTypes.DIRECT_OPTION);
        put(201, AstNodeTypes.SEQUENTIAL_OPTION);
        put(202, AstNodeTypes.BUFFERED_OPTION);
        put(203, AstNodeTypes.UNBUFFERED_OPTION);
        put(204, AstNodeTypes.KEYED_OPTION);
        put(205, AstNodeTypes.PRINT_OPTION);
        put(206, AstNodeTypes.IGNORE_OPTION );
        put(207, AstNodeTypes.INTO_OPTION);
        put(208, AstNodeTypes.KEYTO_OPTION);
        put(216, AstNodeTypes.FROM_OPTION);
        put(187, AstNodeTypes.COPY_OPTION);
        // Two token types both map to SKIP_OPTION.
        put(-3, AstNodeTypes.SKIP_OPTION);
        put(182, AstNodeTypes.SKIP_OPTION);
        put(181, AstNodeTypes.PAGE_OPTION);
        put(180, AstNodeTypes.LINE_OPTION);
        put(186, AstNodeTypes.STRING_OPTION);
    }};


    public OptionHandler(Controller ctrl, OptionContext localCtx) {
        super(ctrl, localCtx);
    }

    @Override
    public void onActivateHandler() {
        final TerminalNode tn = ParseUtils.getFirstTerminalNode(localCtx.parseCtx);
        // A token type missing from OPTIONS keeps the GENERIC_OPTION default.
        localCtx.nodeType = OPTIONS.getOrDefault(tn.getSymbol().getType(), localCtx.nodeType);
    }

    @Override
    public void onDeactivateHandler() {
        final Stack<Pl1AstNode> resultsStack = ctrl.getResultsStack();
        // An overridden context keeps its results as pushed. Otherwise everything pushed under it
        // becomes one node counted as a single result.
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
        // Identifiers inside an option become ID symbol nodes holding their source text.
        ctrl.getResultsStack().push(nodeCallback.onCreate(new DefaultSymbolNode(AstNodeTypes.ID, ctx.getText(), ctrl.getTextSourceInfo(ctx))));
    }
}
