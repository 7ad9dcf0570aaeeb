/*
 * Turns PL/I keyword statements into AST nodes during a parse-tree walk. Enter and exit hooks for
 * each statement rule record the node type and keyword count in the shared KeywordStmtContext.
 * Some hooks also push ID, Star or literal nodes for identifiers onto the controller's results
 * stack, and the thread and ordinal-member hooks pop the top result and push a wrapping
 * ThreadOption or OrdinalMember. When the handler is deactivated, the results gathered for this
 * context are popped into one DefaultAstNode of the recorded type, which is pushed back as the
 * statement's single result, so deactivation has to come after the statement's hooks. The first
 * StmtContext the controller finds is also marked overridden with results size 1.
 */
package com.ibm.pl1.ast.gen.handler;

import com.ibm.pl1.ast.AstNodeType;
import com.ibm.pl1.ast.AstNodeTypes;
import com.ibm.pl1.ast.DefaultAstNode;
import com.ibm.pl1.ast.DefaultSymbolNode;
import com.ibm.pl1.ast.OrdinalMember;
import com.ibm.pl1.ast.Pl1AstNode;
import com.ibm.pl1.ast.Star;
import com.ibm.pl1.ast.ThreadOption;
import com.ibm.pl1.ast.gen.Controller;
import com.ibm.pl1.ast.gen.StopWalkingException;
import com.ibm.pl1.parser.Pl1Parser;
import com.ibm.pl1.util.Functional;
import com.ibm.pl1.util.ParseUtils;

import java.util.List;
import java.util.Stack;

import org.antlr.v4.runtime.tree.TerminalNode;

public class KeywordStmtHandler extends BaseHandler<KeywordStmtContext> {
    public KeywordStmtHandler(Controller ctrl, KeywordStmtContext localCtx) {
        super(ctrl, localCtx);
    }

    @Override
    public void enterKeywordStmt(Pl1Parser.KeywordStmtContext ctx) {
        // Writes KeywordStmtContext's own typed parseCtx field, which hides LocalContext's field
        // of the same name, so LocalContext.getParseCtx returns the inherited field, not this one.
        localCtx.parseCtx = ctx;
    }

    @Override
    public void exitKeywordStmt(Pl1Parser.KeywordStmtContext ctx) {
    }

    @Override
    public void exitWaitThreadStmt(Pl1Parser.WaitThreadStmtContext ctx) {
        localCtx.nodeType = AstNodeTypes.WAIT_THREAD_STMT;
        localCtx.keywords = 2;
        // Runs on exit, after the operand's node is already on the results stack. It pops that
        // node and pushes a ThreadOption whose source span runs from the THREAD token to the
        // closing RP; on an empty stack, Stack.pop throws EmptyStackException.
        ctrl.getResultsStack().push(nodeCallback.onCreate(new ThreadOption(ctrl.getResultsStack().pop(),ctrl.getTextSourceInfo(ctx.THREAD(), ctx.RP()))));
   }

    @Override
    public void enterCancelThreadStmt(Pl1Parser.CancelThreadStmtContext ctx) {
        localCtx.nodeType = AstNodeTypes.CANCEL_THREAD_STMT;
        localCtx.keywords = 2;
        // Here the wrap happens on entry because the operand is just the id: its first token is
        // pushed as an ID node and the next line pops that same node into a ThreadOption, so the
        // stack grows by one node, not two.
        handleId(ParseUtils.getFirstTerminalNode(ctx.id()));
        ctrl.getResultsStack().push(nodeCallback.onCreate(new ThreadOption(ctrl.getResultsStack().pop(),ctrl.getTextSourceInfo(ctx.THREAD(), ctx.RP()))));
    }

    @Override
    public void exitDetachThreadStmt(Pl1Parser.DetachThreadStmtContext ctx) {
        localCtx.nodeType = AstNodeTypes.DETACH_THREAD_STMT;
        localCtx.keywords = 2;
        // Same wrap as the wait form: one node popped, one ThreadOption pushed, so the stack depth
        // is unchanged.
        ctrl.getResultsStack().push(nodeCallback.onCreate(new ThreadOption(ctrl.getResultsStack().pop(),ctrl.getTextSourceInfo(ctx.THREAD(), ctx.RP()))));
    }

    @Override
    public void enterAttachStmt(Pl1Parser.AttachStmtContext ctx) {
        localCtx.nodeType = AstNodeTypes.ATTACH_THREAD_STMT;
        localCtx.keywords = 1;
    }

    @Override
    public void exitThreadPart(Pl1Parser.ThreadPartContext ctx) {
        // Wraps whatever node is on top of the results stack when a thread part ends, with the
        // same THREAD-to-RP span as the statement-level thread forms.
        ctrl.getResultsStack().push(nodeCallback.onCreate(new ThreadOption(ctrl.getResultsStack().pop(),ctrl.getTextSourceInfo(ctx.THREAD(), ctx.RP()))));
    }

    @Override
    public void enterReturnStmt(Pl1Parser.ReturnStmtContext ctx) {
        localCtx.nodeType = AstNodeTypes.RETURN_STMT;
        localCtx.keywords = 1;
    }

    @Override
    public void enterExitStmt(Pl1Parser.ExitStmtContext ctx) {
        localCtx.nodeType = AstNodeTypes.EXIT_STMT;
        localCtx.keywords = 1;
    }

    @Override
    public void enterGotoStmt(Pl1Parser.GotoStmtContext ctx) {
        localCtx.nodeType = AstNodeTypes.GOTO_STMT;
        localCtx.keywords = 1;
    }

    @Override
    public void enterIterateStmt(Pl1Parser.IterateStmtContext ctx) {
        localCtx.nodeType = AstNodeTypes.ITERATE_STMT;
        localCtx.keywords = 1;
        // The id is optional here; with none, nothing is pushed and the statement node gets no ID
        // child from this hook.
        if (ctx.id() != null) {
            handleId(ParseUtils.getFirstTerminalNode(ctx.id()));
        }
    }

    @Override
    public void enterLeaveStmt(Pl1Parser.LeaveStmtContext ctx) {
        localCtx.nodeType = AstNodeTypes.LEAVE_STMT;
        localCtx.keywords = 1;
        if (ctx.id() != null) {
            handleId(ParseUtils.getFirstTerminalNode(ctx.id()));
        }
    }

    @Override
    public void enterAllocateStmt(Pl1Parser.AllocateStmtContext ctx) {
        localCtx.nodeType = AstNodeTypes.ALLOCATE_STMT;
        localCtx.keywords = 1;
    }

    @Override
    public void enterAssertStmt(Pl1Parser.AssertStmtContext ctx) {
        localCtx.nodeType = AstNodeTypes.ASSERT_STMT;
        localCtx.keywords = 1;
    }

    @Override
    public void enterCloseStmt(Pl1Parser.CloseStmtContext ctx) {
        localCtx.nodeType = AstNodeTypes.CLOSE_STMT;
        localCtx.keywords = 1;
    }

    @Override
    public void enterFlushStmt(Pl1Parser.FlushStmtContext ctx) {
        localCtx.nodeType = AstNodeTypes.FLUSH_STMT;
        localCtx.keywords = 1;
    }

    @Override
    public void enterFreeStmt(Pl1Parser.FreeStmtContext ctx) {
        localCtx.nodeType = AstNodeTypes.FREE_STMT;
        localCtx.keywords = 1;
    }

    @Override
    public void enterLocateStmt(Pl1Parser.LocateStmtContext ctx) {
        localCtx.nodeType = AstNodeTypes.LOCATE_STMT;
        localCtx.keywords = 1;
        // The id is read without the null check that iterate and leave use.
        handleId(ParseUtils.getFirstTerminalNode(ctx.id()));
    }

    @Override
    public void enterDelayStmt(Pl1Parser.DelayStmtContext ctx) {
        localCtx.nodeType = AstNodeTypes.DELAY_STMT;
        localCtx.keywords = 1;
    }

    @Override
    public void enterDeleteStmt(Pl1Parser.DeleteStmtContext ctx) {
        localCtx.nodeType = AstNodeTypes.DELETE_STMT;
        localCtx.keywords = 1;
    }

    @Override
    public void enterDisplayStmt(Pl1Parser.DisplayStmtContext ctx) {
        localCtx.nodeType = AstNodeTypes.DISPLAY_STMT;
        localCtx.keywords = 1;
    }

    @Override
    public void enterFetchStmt(Pl1Parser.FetchStmtContext ctx) {
        localCtx.nodeType = AstNodeTypes.FETCH_STMT;
        localCtx.keywords = 1;
    }

    @Override
    public void enterReleaseStmt(Pl1Parser.ReleaseStmtContext ctx) {
        localCtx.nodeType = AstNodeTypes.RELEASE_STMT;
        localCtx.keywords = 1;
        if (ctx.id() != null) {
            // Pushes one ID node per id in source order, and only then the star, so two ids and a
            // star leave ID, ID, Star on the stack in that order.
            for (Pl1Parser.IdContext id : ctx.id()) {
                handleId(ParseUtils.getFirstTerminalNode(id));
            }
        }
        if (ctx.MULT() != null) {
            handleStar(ctx.MULT());
        }
    }

    @Override
    public void enterResignalStmt(Pl1Parser.ResignalStmtContext ctx) {
        localCtx.nodeType = AstNodeTypes.RESIGNAL_STMT;
        localCtx.keywords = 1;
    }

    @Override
    public void enterSignalStmt(Pl1Parser.SignalStmtContext ctx) {
        localCtx.nodeType = AstNodeTypes.SIGNAL_STMT;
        localCtx.keywords = 1;
    }

    @Override
    public void enterRevertStmt(Pl1Parser.RevertStmtContext ctx) {
        localCtx.nodeType = AstNodeTypes.REVERT_STMT;
        localCtx.keywords = 1;
    }

    @Override
    public void enterOpenStmt(Pl1Parser.OpenStmtContext ctx) {
        localCtx.nodeType = AstNodeTypes.OPEN_STMT;
        localCtx.keywords = 1;
    }

    @Override
    public void enterReadStmt(Pl1Parser.ReadStmtContext ctx) {
        localCtx.nodeType = AstNodeTypes.READ_STMT;
        localCtx.keywords = 1;
    }

    @Override
    public void enterWriteStmt(Pl1Parser.WriteStmtContext ctx) {
        localCtx.nodeType = AstNodeTypes.WRITE_STMT;
        localCtx.keywords = 1;
    }

    @Override
    public void enterRewriteStmt(Pl1Parser.RewriteStmtContext ctx) {
        localCtx.nodeType = AstNodeTypes.REWRITE_STMT;
        localCtx.keywords = 1;
    }

    @Override
    public void enterStopStmt(Pl1Parser.StopStmtContext ctx) {
        localCtx.nodeType = AstNodeTypes.STOP_STMT;
        localCtx.keywords = 1;
    }

    @Override
    public void enterReinitStmt(Pl1Parser.ReinitStmtContext ctx) {
        localCtx.nodeType = AstNodeTypes.REINIT_STMT;
        localCtx.keywords = 1;
    }

    @Override
    public void enterEntryStmt(Pl1Parser.EntryStmtContext ctx) {
        localCtx.nodeType = AstNodeTypes.ENTRY_STMT;
        localCtx.keywords = 1;
        // The type and count are set before the throw because the exception leaves this method at
        // once.
        throw new StopWalkingException();
    }

    @Override
    public void enterFormatStmt(Pl1Parser.FormatStmtContext ctx) {
        localCtx.nodeType = AstNodeTypes.FORMAT_STMT;
        localCtx.keywords = 1;
    }

    @Override
    public void enterGetStmt(Pl1Parser.GetStmtContext ctx) {

        localCtx.nodeType = AstNodeTypes.GET_STMT;
        localCtx.keywords = 1;
    }

    @Override
    public void enterPutStmt(Pl1Parser.PutStmtContext ctx) {
        localCtx.nodeType = AstNodeTypes.PUT_STMT;
        localCtx.keywords = 1;
    }

    @Override
    public void enterDefaultStmt(Pl1Parser.DefaultStmtContext ctx) {
        localCtx.nodeType = AstNodeTypes.DEFAULT_STMT;
        localCtx.keywords = 1;
        throw new StopWalkingException();
    }

    @Override
    public void enterDefineAliasStmt(Pl1Parser.DefineAliasStmtContext ctx) {
        localCtx.nodeType = AstNodeTypes.DEFINEALIAS_STMT;
        localCtx.keywords = 2;
        if (ctx.id() != null) {
            handleId(ParseUtils.getFirstTerminalNode(ctx.id()));
        }
        // The id, when present, is pushed before the throw, so it is already on the results stack
        // when StopWalkingException is raised.
        throw new StopWalkingException();
    }

    @Override
    public void enterDefineOrdinalStmt(Pl1Parser.DefineOrdinalStmtContext ctx) {
        localCtx.nodeType = AstNodeTypes.DEFINEORDINAL_STMT;
        localCtx.keywords = 2;
        if (ctx.id() != null) {
            // The ordinal's id is pushed on entry, so it sits below the member nodes that
            // exitDos_value pushes later.
            handleId(ParseUtils.getFirstTerminalNode(ctx.id()));
        }
    }

    @Override
    public void exitDos_value(Pl1Parser.Dos_valueContext ctx) {
        // Push-then-pop builds the member's ID node without leaving it on the stack.
        handleId(ParseUtils.getFirstTerminalNode(ctx.id()));
        Pl1AstNode member = ctrl.getResultsStack().pop();
        Pl1AstNode value = null;
        // Without an INTEGER, value stays null and the OrdinalMember gets a null value. With one,
        // the literal is pushed and popped into an ORDINALVALUE node spanning VALUE to RP. Either
        // way each member adds exactly one OrdinalMember node to the stack.
        if (ctx.INTEGER() != null) {
            handleInteger(ctx.INTEGER());
            value = nodeCallback.onCreate(new DefaultAstNode(AstNodeTypes.ORDINALVALUE, ctrl.getResultsStack().pop(), ctrl.getTextSourceInfo(ctx.VALUE(), ctx.RP())));
        }
        ctrl.getResultsStack().push(nodeCallback.onCreate(new OrdinalMember(member,value, ctrl.getTextSourceInfo(ctx))));
    }

    @Override
    public void enterDefineStructStmt(Pl1Parser.DefineStructStmtContext ctx) {
        localCtx.nodeType = AstNodeTypes.DEFINESTRUCTURE_STMT;
        localCtx.keywords = 2;
    }

    @Override
    public void enterDeclStmt(Pl1Parser.DeclStmtContext ctx) {
        localCtx.nodeType = AstNodeTypes.DECLARE_STMT;
        localCtx.keywords = 1;
    }

    @Override
    public void onActivateHandler() {
    }

    @Override
    public void onDeactivateHandler() {
        Stack<Pl1AstNode> resultsStack = ctrl.getResultsStack();
        // Marks the first StmtContext the controller finds as overridden and sets its results size
        // to 1, matching the single node this method pushes.
        Functional.apply(ctrl.findFirst(StmtContext.class), ctx -> {
            ctx.setOverriden();
            ctx.setResultsSize(1);
        });
        // Skipped once any setOverriden call has hit this context. Otherwise every result that
        // ctrl.popResults returns for localCtx becomes a child of one node. For example, a leave
        // with an id gives a LEAVE_STMT node with an ID child. If no hook set a type, the node
        // keeps the GENERIC_STMT default.
        if (!localCtx.isOverriden()) {
            List<Pl1AstNode> childResults = ctrl.popResults(localCtx);
            AstNodeType nodeType = localCtx.nodeType;
            Pl1AstNode stmtNode = nodeCallback.onCreate(new DefaultAstNode(nodeType, childResults, localCtx.getSourceInfo()));
            resultsStack.push(stmtNode);
            // Records that this context now contributes exactly one node to the results stack.
            localCtx.setResultsSize(1);
        }
    }

    private void handleId(TerminalNode symbol) {
        Stack<Pl1AstNode> resultsStack = ctrl.getResultsStack();
        // Keeps the token's raw text and its own source span; the name is not resolved here.
        resultsStack.push(nodeCallback.onCreate(new DefaultSymbolNode(AstNodeTypes.ID, symbol.getText(), ctrl.getTextSourceInfo(symbol))));
    }

    private void handleStar(TerminalNode symbol) {
        Stack<Pl1AstNode> resultsStack = ctrl.getResultsStack();
        // Star nodes carry only source info, no text.
        resultsStack.push(nodeCallback.onCreate(new Star(ctrl.getTextSourceInfo(symbol))));
    }

    private void handleInteger(TerminalNode symbol) {
        Stack<Pl1AstNode> resultsStack = ctrl.getResultsStack();
        // The integer stays as token text in a GENERIC_LITERAL node; no numeric conversion happens
        // here.
        resultsStack.push(nodeCallback.onCreate(new DefaultSymbolNode(AstNodeTypes.GENERIC_LITERAL, symbol.getText(), ctrl.getTextSourceInfo(symbol))));
    }
}
