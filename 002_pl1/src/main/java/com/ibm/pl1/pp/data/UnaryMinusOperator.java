/*
 * Unary "-" operator: it requires exactly one argument and returns the negation computed by the
 * given Pl1Operations, which does all numeric work.
 */
package com.ibm.pl1.pp.data;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.interp.Arity;

public class UnaryMinusOperator extends BaseOperator {

    public UnaryMinusOperator() {
        super(Arity.Unary, "-");    
    }
    @Override
    public IValue apply(IValue[] args, Pl1Operations ops) {
        Args.argNotNull(args);
        Args.argCheck(args.length == 1);
        return ops.unaryMinus(args[0]);
    }
    
   
    
}
