/*
 * Coordinates the building of DO group nodes. Entering a DO header of a given kind pushes the
 * matching handler onto a stack and makes it the only active one. At the end of the group, the
 * generic statement on the shared state stack is replaced by a Pl1PpDo node. That node is built
 * from the group's body, its END statement and the handler popped from the stack. Headers and
 * group ends must pair up, so nested groups pop their handlers innermost first.
 */
package com.ibm.pl1.pp.ast.gen;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.pp.Pl1PpAnnotation;
import com.ibm.pl1.pp.Pl1PpParser;
import com.ibm.pl1.pp.Pl1PpParserBaseListener;
import com.ibm.pl1.pp.ast.Pl1Name;
import com.ibm.pl1.pp.ast.Pl1PpDo;
import com.ibm.pl1.pp.ast.Pl1PpGenericStmt;
import com.ibm.pl1.pp.ast.Pl1PpNode;
import com.ibm.pl1.pp.ast.Pl1PpStmtContainer;

import java.util.List;
import java.util.Stack;

import org.antlr.v4.runtime.TokenStream;

final class DoMasterHandler extends Pl1PpParserBaseListener {
	private final DoBlockpHandler blockHandler;
	private final DoSkipHandler skipHandler;
	private final DoLoopHandler loopHandler;
	private final DoForHandler forHandler;
	private final DoWhileHandler whileHandler;
	private final AstGeneratorController ctrl;
	private final AstGeneratorState state;

	/**
	 * Holds the handler for each open DO group, with the innermost group's handler on top.
	 */
	private Stack<DoBaseHandler> activeHandler = new Stack<>();
	
	public DoMasterHandler(AstGeneratorController ctrl, DoBlockpHandler blockHandler, DoSkipHandler skipHandler,
			DoLoopHandler loopHandler, DoForHandler forHandler, DoWhileHandler whileHandler) {
		Args.argNotNull(ctrl);
		Args.argNotNull(blockHandler);
		Args.argNotNull(skipHandler);
		Args.argNotNull(loopHandler);
		Args.argNotNull(forHandler);
		Args.argNotNull(whileHandler);
		this.ctrl = ctrl;
		this.state = ctrl.getState();
		this.blockHandler = blockHandler;
		this.skipHandler = skipHandler;
		this.loopHandler = loopHandler;
		this.forHandler = forHandler;
		this.whileHandler = whileHandler;
	}

	@Override
	public void enterDoBlock(Pl1PpParser.DoBlockContext ctx) {
		pushHandler(blockHandler);
	}

	@Override
	public void exitDoBlock(Pl1PpParser.DoBlockContext ctx) {
	}

	@Override
	public void enterDoWhile(Pl1PpParser.DoWhileContext ctx) {
		pushHandler(whileHandler);
	}

	@Override
	public void exitDoWhile(Pl1PpParser.DoWhileContext ctx) {
	}

	@Override
	public void enterDoFor(Pl1PpParser.DoForContext ctx) {
		pushHandler(forHandler);
	}

	@Override
	public void exitDoFor(Pl1PpParser.DoForContext ctx) {
	}

	@Override
	public void enterDoLoop(Pl1PpParser.DoLoopContext ctx) {
		pushHandler(loopHandler);
	}

	@Override
	public void exitDoLoop(Pl1PpParser.DoLoopContext ctx) {
	}

	@Override
	public void enterDoSkip(Pl1PpParser.DoSkipContext ctx) {
		pushHandler(skipHandler);
	}

	@Override
	public void exitDoSkip(Pl1PpParser.DoSkipContext ctx) {
	}

	@Override
	public void enterDoGroup(Pl1PpParser.DoGroupContext ctx) {
		
	}

	@Override
	public void exitDoGroup(Pl1PpParser.DoGroupContext ctx) {
		// The generic statement pushed for this group must be on top of the stack; its children
		// become the statements of the body.
		Pl1PpNode genericAst = state.popStatement();
		Constraints.check(genericAst instanceof Pl1PpGenericStmt);

		Pl1PpAnnotation ann = ctrl.getSemanticAnnotation(ctx.doBody());
		Constraints.checkNotNull(ann);
		TokenStream ts = state.peekTokenStream();

		// The container is created with a null parent, which is set once the DO node exists below.
		Pl1PpStmtContainer blockAst = new Pl1PpStmtContainer(ctrl.getSourceInfo(ctx.doBody(), ts),
			null, genericAst.getChildren(), ann.getScope(), ann.getErrorLevel());
		Pl1PpParser.EndStmtContext esc = ctx.endStmt();

		Pl1PpAnnotation endAnn = ctrl.getSemanticAnnotation(esc);
		Pl1PpGenericStmt endAst = new Pl1PpGenericStmt(ctrl.getSourceInfo(esc, ts));
		
		// END labels are optional; when the attribute is absent, setLabels is skipped.
		@SuppressWarnings("unchecked")
		List<Pl1Name> endLabels = endAnn.getAttribute("pl1.pp.labels_list", List.class);
		if (endLabels != null) {
			endAst.setLabels(endLabels);		
		}

		// Pops the handler pushed by this group's header, which also reactivates the enclosing
		// group's handler.
		DoBaseHandler baseh = popHandler();
		Pl1PpDo doAst = baseh.createAstNode(ctx, genericAst.getSourceInfo(), blockAst,
				endAst, genericAst.getErrorLevel());
		blockAst.setParent(doAst);

		state.pushStatement(doAst);

	}

	/**
	 * Example: a DO WHILE inside a DO FOR takes the FOR handler's count from 1 to 0 and the WHILE
	 * handler's count from 0 to 1, and popping reverses both. A FOR nested in a FOR uses one
	 * instance whose count goes 1, 0, 1, so it stays active.
	 */
	private void pushHandler(DoBaseHandler h) {
		if (!activeHandler.isEmpty()) {
			DoBaseHandler ph = activeHandler.peek();
			ph.setActive(false);
		}
		h.setActive(true);
		activeHandler.push(h);
	}

	private DoBaseHandler popHandler() {
		Constraints.check(!activeHandler.isEmpty());
		DoBaseHandler h = activeHandler.pop();
		h.setActive(false);

		if (!activeHandler.isEmpty()) {
			DoBaseHandler pv = activeHandler.peek();
			pv.setActive(true);
		}
		
		return h;
	}
}
