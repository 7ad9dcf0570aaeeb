/*
 * Node for a file reference that wraps one required expression, which is both its field and its
 * only child.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.util.Collections;

/**
 * FILEREF
 * 
 * FILENAME
 * (EXPRESSION)
 * 
 *
 */

public class FileReference extends BaseAstNode {
    private Pl1AstNode expression;

    public FileReference(Pl1AstNode expression, SourceInfo si) {
        // This is built before the null check because the super call must come first in the
        // constructor.
        super(AstNodeTypes.FILEREF, Collections.join(new Pl1AstNode[]{expression}), si);

        Args.argNotNull(expression);

        this.expression= expression;
    }

    public Pl1AstNode getExpression() {
        return expression;
    }

    /* (non-Javadoc)
     * 
     * @see com.ibm.pl1.ast.BaseAstNode#toString() */
    @Override
    public String toString() {
        return "FileReference [type=" + type + ", si=" + si + "]";
    }
}
