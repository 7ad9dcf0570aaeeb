/*
 * Binary "<=" operator: it checks that there are exactly two arguments, then returns
 * Pl1Operations.ltEq on them.
 */
package com.ibm.pl1.pp.data;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.interp.Arity;

public class LessEqualsOperator extends BaseOperator {
	public LessEqualsOperator(){
		super(Arity.Binary, "<=");
	}
		
	@Override
	public IValue apply(IValue[] args, Pl1Operations ops) {
		Args.argNotNull(args);
		Args.argCheck(args.length == 2);
		return ops.ltEq(args[0], args[1]);
	}
}
