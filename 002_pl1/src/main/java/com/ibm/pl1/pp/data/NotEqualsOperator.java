/*
 * Binary "!==" operator: it checks that there are exactly two arguments, then returns
 * Pl1Operations.notEquals on them.
 */
package com.ibm.pl1.pp.data;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.interp.Arity;

public class NotEqualsOperator extends BaseOperator {
	public NotEqualsOperator(){
		super(Arity.Binary, "!==");
	}
		
	@Override
	public IValue apply(IValue[] args, Pl1Operations ops) {
		Args.argNotNull(args);
		Args.argCheck(args.length == 2);
		return ops.notEquals(args[0], args[1]);
	}
}
