/*
 * Wraps the single result produced inside a file reference in a FileReference node when the
 * handler is deactivated. A '*' token seen during the walk is turned into a Star node so that it
 * can serve as that result. Constraints.check requires exactly one result, and the results size is
 * then set to 1 to match the one node pushed.
 */
package com.ibm.pl1.ast.gen.handler;

import com.ibm.pl1.ast.FileReference;
import com.ibm.pl1.ast.Pl1AstNode;
import com.ibm.pl1.ast.Star;
import com.ibm.pl1.ast.gen.Controller;
import com.ibm.pl1.parser.Pl1Lexer;
import com.ibm.pl1.parser.validator.Constraints;

import java.util.List;

import org.antlr.v4.runtime.tree.TerminalNode;

public class FileRefHandler extends BaseHandler<FileRefContext>{

	public FileRefHandler(Controller ctrl, FileRefContext localCtx) {
		super(ctrl, localCtx);
	}
	@Override
	public void onDeactivateHandler() {
		List<Pl1AstNode> childResults = ctrl.popResults(localCtx);
    	Constraints.check(childResults.size() == 1);
    	Pl1AstNode node = nodeCallback.onCreate(new FileReference(childResults.get(0), localCtx.getSourceInfo()));
    	ctrl.getResultsStack().push(node);
    	localCtx.setResultsSize(1);		
	}
	
	@Override
	public void visitTerminal(TerminalNode node){
		// the '*' symbol
		if(node.getSymbol().getType()  == Pl1Lexer.MULT){
			ctrl.getResultsStack().push(nodeCallback.onCreate(new Star(ctrl.getTextSourceInfo(node))));
		}
	}
}
