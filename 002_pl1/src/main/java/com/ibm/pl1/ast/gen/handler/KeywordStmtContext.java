/*
 * Per-statement state the keyword statement handler fills in: AST node type, keyword count and
 * parse context.
 */
package com.ibm.pl1.ast.gen.handler;

import com.ibm.pl1.ast.AstNodeType;
import com.ibm.pl1.ast.AstNodeTypes;
import com.ibm.pl1.parser.Pl1Parser;

public class KeywordStmtContext extends LocalContext {
	
	AstNodeType nodeType = AstNodeTypes.GENERIC_STMT;
	int keywords = 1;
	Pl1Parser.KeywordStmtContext parseCtx;
	
}
