/*
 * Immutable pair of a list expression that a goto can resume at and the source location it came
 * from. Both are checked non-null on construction, and toString prints both for diagnostics.
 */
package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.interp.ListExpression;
import com.ibm.pl1.si.SourceInfo;

public class GotoTarget {

    private final ListExpression expr;
    private final SourceInfo sourceInfo;

    public GotoTarget(final ListExpression expr,
            final SourceInfo sourceInfo) {

        Args.argNotNull(expr);
        Args.argNotNull(sourceInfo);

        this.expr = expr;
        this.sourceInfo = sourceInfo;
    }

    public ListExpression getExpr() {
        return expr;
    }

    public SourceInfo getSourceInfo() {
        return sourceInfo;
    }

    @Override
    public String toString() {
        return "GotoTarget [expr="
                + expr
                + " sourceInfo="
                + sourceInfo
                + "]";
    }

}
