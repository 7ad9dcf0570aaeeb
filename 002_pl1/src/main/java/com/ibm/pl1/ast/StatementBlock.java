/*
 * Wraps an ordered list of statements as one block node. The same list is passed to the base node
 * as its children and is returned by getStatements; it must be non-null.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.SourceInfo;

import java.util.List;

public class StatementBlock extends BaseAstNode {

    private List<Pl1AstNode> statements = null;

    public StatementBlock(List<Pl1AstNode> statements, SourceInfo si) {
        super(AstNodeTypes.STMT_BLOCK, statements, si);
        Args.argNotNull(statements);
        this.statements = statements;
    }

    public List<Pl1AstNode> getStatements() {
        return statements;
    }

    @Override
    public String toString() {
        return "StatementBlock [type=" + this.type + ", si=" + si + "]";
    }

}
