/*
 * Builds a Pl1PpDecl node for each %DECLARE statement. It starts from the NameDecl entries that
 * semantic analysis attached to each declared name, then rebuilds their dimension bounds from the
 * parse tree. Each dimension begins with the annotated bounds. Any written-out low or high bound
 * replaces them with the result of the ExpressionHandler, which is switched on only while that
 * bound is walked. When the statement ends, the generic statement node on the shared state stack
 * is replaced by the declaration node.
 */
package com.ibm.pl1.pp.ast.gen;

import com.ibm.pl1.parser.errors.Level;
import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.pp.Pl1PpAnnotation;
import com.ibm.pl1.pp.Pl1PpParser;
import com.ibm.pl1.pp.Pl1PpParserBaseListener;
import com.ibm.pl1.pp.ast.ArrayDim;
import com.ibm.pl1.pp.ast.NameDecl;
import com.ibm.pl1.pp.ast.Pl1PpDecl;
import com.ibm.pl1.pp.ast.Pl1PpGenericStmt;
import com.ibm.pl1.pp.ast.Pl1PpNode;
import com.ibm.pl1.pp.interp.Expression;

import java.util.LinkedList;
import java.util.List;

class DeclareHandler extends Pl1PpParserBaseListener {
	private final ExpressionHandler exprHandler;
	private final AstGeneratorState state;
	private final AstGeneratorController ctrl;

	private LinkedList<NameDecl> allDcl; // the resolved declarations for this %DECLARE statement
	private NameDecl dcl; // the current declaration for an entity being processed
	private List<ArrayDim> dclDims; // the current list of resolved dimensions for an entity being processed
	private int dimIndex; // the current dimension being processed for an entity
	private Expression lexpr; // the current lower-bound expression for a dimension being processed
	private Expression hexpr; // the current higher-bound expression for a dimension being processed

	public DeclareHandler(AstGeneratorController ctrl, ExpressionHandler exprListener) {
		Args.argNotNull(ctrl);
		Args.argNotNull(exprListener);
		this.exprHandler = exprListener;
		this.ctrl = ctrl;
		this.state = ctrl.getState();
	}

	@Override
	public void enterDeclare(Pl1PpParser.DeclareContext ctx) {
		// A fresh list is made for each statement; exitDeclare passes it to the new node and then
		// drops the reference.
		allDcl = new LinkedList<>();
	}

	@Override
	public void exitDeclare(Pl1PpParser.DeclareContext ctx) {
		// The generic statement node pushed for this statement must be on top of the stack; it
		// becomes the child wrapped by the declaration node.
		Pl1PpNode genericAst = state.popStatement();
		Constraints.check(genericAst instanceof Pl1PpGenericStmt);
		Pl1PpDecl declAst = new Pl1PpDecl(genericAst.getSourceInfo(), genericAst, allDcl,
				Level.None);
		state.pushStatement(declAst);
		allDcl = null;
	}

	@Override
	public void enterDeclVar(Pl1PpParser.DeclVarContext ctx) {
		dclDims = new LinkedList<>();
		dimIndex = 0;
	}

	@Override
	public void exitDeclVar(Pl1PpParser.DeclVarContext ctx) {
		// Every annotated dimension must have been visited. For a two-dimension array, dimIndex
		// ends at 2 and dclDims holds two entries, matching the annotated size of 2.
		Constraints.check(!dcl.isArray() || dcl.getArrayDim().size() == dclDims.size());
		if (dcl.isArray()) {
			// Arrays get a clone that carries the rebuilt bounds; scalars keep the annotated
			// object unchanged.
			allDcl.add(dcl.clone(dclDims));
		} else {
			allDcl.add(dcl);
		}
		dcl = null;
		dclDims = null;
		dimIndex = 0;
	}

	@Override
	public void enterDeclName(Pl1PpParser.DeclNameContext ctx) {
		Pl1PpAnnotation ann = ctrl.getSemanticAnnotation(ctx);
		Constraints.checkNotNull(ann);
		NameDecl dcl = ann.getAttribute("pl1.pp.id.declare", NameDecl.class);
		Constraints.checkNotNull(dcl);
		// This must run before any enterDeclDim of the same variable, because that method indexes
		// into this declaration's dimensions.
		this.dcl = dcl;
	}

	@Override
	public void exitDeclName(Pl1PpParser.DeclNameContext ctx) {
	}
	
	@Override
	public void enterDeclDim(Pl1PpParser.DeclDimContext ctx) {
		// dimIndex selects the annotated dimension at this position. Its bounds serve as defaults,
		// which exitDeclDimLow or exitDeclDimHigh overwrite when that bound is present.
		ArrayDim ad = (ArrayDim) dcl.getArrayDim().get(dimIndex);
		lexpr = ad.getLow();
		Constraints.checkNotNull(lexpr);
		hexpr = ad.getHigh();
		Constraints.checkNotNull(hexpr);
	}

	@Override
	public void exitDeclDim(Pl1PpParser.DeclDimContext ctx) {
		dclDims.add(new ArrayDim(lexpr, hexpr));
		lexpr = null;
		hexpr = null;
		dimIndex++;
	}
	
	@Override
	public void enterDeclDimLow(Pl1PpParser.DeclDimLowContext ctx) {
		// The expression handler is switched on only for the bound's subtree, so the result popped
		// on exit is that bound's expression.
		exprHandler.setActive(true);
	}
	
	@Override
	public void exitDeclDimLow(Pl1PpParser.DeclDimLowContext ctx) {
		exprHandler.setActive(false);
		Expression expr = exprHandler.popResult();
		Constraints.checkNotNull(expr);
		this.lexpr = expr;
	}
	
	@Override
	public void enterDeclDimHigh(Pl1PpParser.DeclDimHighContext ctx) {
		exprHandler.setActive(true);
	}
	
	@Override
	public void exitDeclDimHigh(Pl1PpParser.DeclDimHighContext ctx) {
		exprHandler.setActive(false);
		Expression expr = exprHandler.popResult();
		Constraints.checkNotNull(expr);
		this.hexpr = expr;		
	}
	
}
