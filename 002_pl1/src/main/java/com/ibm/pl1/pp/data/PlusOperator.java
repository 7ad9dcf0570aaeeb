/*
 * Binary "+" operator: after checking for exactly two arguments, it hands both to the given
 * Pl1Operations' add and returns the result.
 */
package com.ibm.pl1.pp.data;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.interp.Arity;

public class PlusOperator extends BaseOperator {

    public PlusOperator() {
        super(Arity.Binary, "+");
    }


    @Override
    public IValue apply(IValue[] args, Pl1Operations ops) {
        Args.argNotNull(args);
        Args.argCheck(args.length == 2);
        return ops.add(args[0], args[1]);
    }

}
