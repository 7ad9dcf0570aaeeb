/*
 * Unary operator sharing the "!" symbol with BitNotOperator; given exactly one argument, it
 * returns the Pl1Operations' booleanNot instead.
 */
package com.ibm.pl1.pp.data;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.interp.Arity;

public class BooleanNotOperator extends BaseOperator {

  public BooleanNotOperator() {
    super(Arity.Unary, "!");
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public IValue apply(IValue[] args, Pl1Operations ops) {
    Args.argNotNull(args);
    Args.argCheck(args.length == 1);
    return ops.booleanNot(args[0]);
  }

}
