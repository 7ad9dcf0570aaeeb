/*
 * Builds a FetchedProcedure node from the symbols gathered while the handler is active. enterId
 * pushes an ID symbol for each id, on entry rather than exit. On deactivation the list from
 * popResults must hold at least one node. The first becomes the procedure, and any further nodes
 * are passed as a second list. One node replaces them all, and the results size is set to 1.
 */
package com.ibm.pl1.ast.gen.handler;

import com.ibm.pl1.ast.AstNodeTypes;
import com.ibm.pl1.ast.DefaultSymbolNode;
import com.ibm.pl1.ast.FetchedProcedure;
import com.ibm.pl1.ast.Pl1AstNode;
import com.ibm.pl1.ast.gen.Controller;
import com.ibm.pl1.parser.Pl1Parser;
import com.ibm.pl1.parser.validator.Constraints;

import java.util.List;

public class FetchPartHandler  extends BaseHandler<FetchPartContext>{

	public FetchPartHandler(Controller ctrl, FetchPartContext localCtx) {
		super(ctrl, localCtx);
	}

	@Override
	public void onDeactivateHandler() {
		List<Pl1AstNode> children = ctrl.popResults(localCtx);
		Constraints.check(children.size() >= 1);
		// A single result uses the constructor without the extra list; with more results, subList
		// passes a view of entries 1..n-1.
		if(children.size() == 1){
			ctrl.getResultsStack().push(nodeCallback.onCreate(new FetchedProcedure(children.get(0), localCtx.getSourceInfo())));
		}else{
			ctrl.getResultsStack().push(nodeCallback.onCreate(new FetchedProcedure(children.get(0), children.subList(1, children.size()), localCtx.getSourceInfo())));
		}
		localCtx.setResultsSize(1);
	}
	
	@Override
	public void enterId(Pl1Parser.IdContext ctx) {
		ctrl.getResultsStack().push(nodeCallback.onCreate(new DefaultSymbolNode(AstNodeTypes.ID, ctx.getText(), ctrl.getTextSourceInfo(ctx))));
	}
	
}
