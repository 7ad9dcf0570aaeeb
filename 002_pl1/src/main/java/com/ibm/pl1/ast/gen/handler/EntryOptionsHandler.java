/*
 * Turns each free-form attribute that has an id into an ID symbol node, using the text and source
 * position of the attribute's first terminal, and pushes it on the shared results stack. An
 * attribute without an id pushes nothing. The node passes through nodeCallback.onCreate first, and
 * whatever that returns is what lands on the stack.
 */
package com.ibm.pl1.ast.gen.handler;

import com.ibm.pl1.ast.AstNodeTypes;
import com.ibm.pl1.ast.DefaultSymbolNode;
import com.ibm.pl1.ast.gen.Controller;
import com.ibm.pl1.parser.Pl1Parser;
import com.ibm.pl1.util.ParseUtils;

import org.antlr.v4.runtime.tree.TerminalNode;

public class EntryOptionsHandler extends BaseHandler<EntryOptionsContext>{

	public EntryOptionsHandler(Controller ctrl, EntryOptionsContext localCtx) {
		super(ctrl, localCtx);
	}

	@Override
	public void exitFreeFormAttribute(Pl1Parser.FreeFormAttributeContext ctx) {
		if(ctx.id() != null){
			handleId(ParseUtils.getFirstTerminalNode(ctx));
		}
	}
	
	private void handleId(TerminalNode id){
		ctrl.getResultsStack().push(
				nodeCallback.onCreate(
						new DefaultSymbolNode(
								AstNodeTypes.ID, 
								id.getText(),
								ctrl.getTextSourceInfo(id))));
	}
}
