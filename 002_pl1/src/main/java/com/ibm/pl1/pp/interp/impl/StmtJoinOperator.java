/*
 * An operator of any arity that ignores the arguments it receives and always yields the unit
 * value.
 */
package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.pp.interp.Arity;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.EvaluationContext;
import com.ibm.pl1.pp.interp.Expression;

public class StmtJoinOperator extends Pl1Operator {

    public StmtJoinOperator() {
        super(Arity.Nary);
    }

    @Override
    protected Expression internalApply(Expression[] args, EvaluationContext ctx, DebugInfo debugInfo) {
        return Pl1UnitValue.INSTANCE;
    }
}
