/*
 * Unary "+" operator: it checks for exactly one argument and returns whatever the given
 * Pl1Operations' unaryPlus yields for it.
 */
package com.ibm.pl1.pp.data;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.interp.Arity;

public class UnaryPlusOperator extends BaseOperator {
    public UnaryPlusOperator() {
        super(Arity.Unary, "+");
    }

    @Override
    public IValue apply(IValue[] args, Pl1Operations ops) {
        Args.argNotNull(args);
        Args.argCheck(args.length == 1);
        return ops.unaryPlus(args[0]);
    }

}
