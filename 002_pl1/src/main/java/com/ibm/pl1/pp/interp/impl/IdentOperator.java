/*
 * N-ary operator that packs its arguments unchanged into a list expression. The name is used only
 * by toString, so shared instances such as Ident and When can be told apart in logs.
 */
package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.interp.Arity;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.DefaultListExpression;
import com.ibm.pl1.pp.interp.EvaluationContext;
import com.ibm.pl1.pp.interp.Expression;

public class IdentOperator extends Pl1Operator {

    private final String name;

        public IdentOperator(String name) {
        super(Arity.Nary);
        this.name = name;
    }
    
        @Override
    protected Expression internalApply(final Expression[] args,
                    final EvaluationContext ctx, final DebugInfo debugInfo) {

        // Null arguments or a null context are rejected, but the argument count is not checked.
        Args.argNotNull(args);
        Args.argNotNull(ctx);

        return new DefaultListExpression(args);
    }
    
    @Override
    public String toString() {
        return String.format("%s [arity=%s]", this.name, getArity());
    }

}
