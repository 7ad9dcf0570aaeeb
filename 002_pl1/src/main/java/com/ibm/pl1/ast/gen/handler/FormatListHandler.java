/*
 * Builds format-list nodes from the parse walk. Each format item exit pops the expressions its
 * kind takes and pushes a FormatItem. Each format part exit wraps the item or nested list, with an
 * optional iteration factor, in a FormatSpec. On deactivation, everything popResults returns for
 * this context becomes one FORMAT_SPECLIST node. An item whose leading word is not a key of
 * formatItemTypes pushes nothing and pops nothing.
 */
package com.ibm.pl1.ast.gen.handler;

import com.ibm.pl1.ast.AstNodeTypes;
import com.ibm.pl1.ast.DefaultAstNode;
import com.ibm.pl1.ast.DefaultSymbolNode;
import com.ibm.pl1.ast.FormatItem;
import com.ibm.pl1.ast.FormatItemType;
import com.ibm.pl1.ast.FormatSpec;
import com.ibm.pl1.ast.Pl1AstNode;
import com.ibm.pl1.ast.gen.Controller;
import com.ibm.pl1.parser.Pl1Parser;
import com.ibm.pl1.util.ParseUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.antlr.v4.runtime.tree.TerminalNode;

public class FormatListHandler extends BaseHandler<FormatListContext> {
	/**
	 * Keys are upper-case and extractFormatType upper-cases the token text, so lookup ignores
	 * case; COL and COLUMN map to the same type.
	 */
	private static Map<String, FormatItemType> formatItemTypes = new HashMap<String, FormatItemType>() {
		{
			put("A", FormatItemType.A);
			put("B", FormatItemType.B);
			put("C", FormatItemType.C);
			put("E", FormatItemType.E);
			put("F", FormatItemType.F);
			put("G", FormatItemType.G);
			put("L", FormatItemType.L);
			put("P", FormatItemType.P);
			put("V", FormatItemType.V);
			put("COL", FormatItemType.COLUMN);
			put("COLUMN", FormatItemType.COLUMN);
			put("LINE", FormatItemType.LINE);
			put("PAGE", FormatItemType.PAGE);
			put("SKIP", FormatItemType.SKIP);
			put("X", FormatItemType.X);
			put("R", FormatItemType.R);
		}
	};

	public FormatListHandler(Controller ctrl, FormatListContext localCtx) {
		super(ctrl, localCtx);
	}

	@Override
	public void onDeactivateHandler() {
		List<Pl1AstNode> children = ctrl.popResults(localCtx);
		ctrl.getResultsStack().push(nodeCallback.onCreate(
				new DefaultAstNode(AstNodeTypes.FORMAT_SPECLIST, children, localCtx.getSourceInfo())));
		localCtx.setResultsSize(1);
	}

	@Override
	public void exitFmtPart(Pl1Parser.FmtPartContext ctx) {
		// The item or nested list was exited last, so it is on top; an iteration factor, when
		// present, was pushed earlier and lies beneath it.
		Pl1AstNode formatItemOrList = ctrl.getResultsStack().pop();

		Pl1AstNode iter = (ctx.fmtIter() == null) ? null : ctrl.getResultsStack().pop();

		Pl1AstNode spec = null;
		if (iter == null) {
			spec = nodeCallback.onCreate(new FormatSpec(formatItemOrList, ctrl.getTextSourceInfo(ctx)));
		} else {
			spec = nodeCallback.onCreate(new FormatSpec(iter, formatItemOrList, ctrl.getTextSourceInfo(ctx)));
		}
		ctrl.getResultsStack().push(spec);
	}

	@Override
	public void exitFmtItem(Pl1Parser.FmtItemContext ctx) {
		FormatItemType type = extractFormatType(ParseUtils.getFirstTerminalNode(ctx));
		if (type != null) {
			if(ctx.SQUOTE() != null){
				// the quoted text is pushed as a literal so it is collected as an expression of the item
				ctrl.getResultsStack().push(nodeCallback.onCreate(new DefaultSymbolNode(
						AstNodeTypes.GENERIC_LITERAL, 
						ctx.SQUOTE().getText(), 
						ctrl.getTextSourceInfo(ctx.SQUOTE()))));
			}
			Pl1AstNode item = null;
			// The count is taken after any quoted literal was pushed, so that literal is among the
			// popped expressions when getExprCount's SQUOTE branch applies.
			int exprCount = getExprCount(ctx);

			if (exprCount > 0) {
				LinkedList<Pl1AstNode> exprs = new LinkedList<Pl1AstNode>();
				for (int i = 0; i < exprCount; i++) {
					// Inserting at index 0 undoes the stack's reversal: with [e1, e2] on top, e2
					// and then e1 are popped, giving exprs [e1, e2].
					exprs.add(0, ctrl.getResultsStack().pop());
				}
				item = nodeCallback.onCreate(new FormatItem(type, exprs, ctrl.getTextSourceInfo(ctx)));
			} else {
				item = nodeCallback.onCreate(new FormatItem(type, ctrl.getTextSourceInfo(ctx)));
			}
			ctrl.getResultsStack().push(item);
		}
	}
	/**
	 * Branches are tried in order and the first match wins: all rootExpr children if there are
	 * any, else one for a line spec, one for a page spec only if it holds a line spec, one for a
	 * skip spec only if it has an expression, else one for a quoted string, and zero otherwise.
	 */
	private int getExprCount(Pl1Parser.FmtItemContext ctx){
		int exprCount = 0;

		if (ctx.rootExpr() != null && ctx.rootExpr().size() > 0) {
			exprCount = ctx.rootExpr().size();
		} else if (ctx.lineSpec() != null) {
			exprCount = 1;
		} else if (ctx.pageSpec() != null) {
			if (ctx.pageSpec().lineSpec() != null) {
				exprCount = 1;
			}
		} else if (ctx.skipSpec() != null) {
			if (ctx.skipSpec().rootExpr() != null) {
				exprCount = 1;
			}
		}
		else if (ctx.SQUOTE() != null) {
			exprCount = 1;
		}
		return exprCount;
	}
	
	/**
	 * Returns null for a word that is not a key, which makes exitFmtItem push nothing.
	 */
	private FormatItemType extractFormatType(TerminalNode firstTerminalNode) {
		return formatItemTypes.get(firstTerminalNode.getText().toUpperCase());
	}

}
