/*
 * Binary "==" operator: after checking for exactly two arguments, returns the supplied
 * Pl1Operations' equals result as a value.
 */
package com.ibm.pl1.pp.data;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.interp.Arity;

public class EqualsOperator extends BaseOperator {

  public EqualsOperator() {
    super(Arity.Binary, "==");
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public IValue apply(IValue[] args, Pl1Operations ops) {
    Args.argNotNull(args);
    Args.argCheck(args.length == 2);
    return ops.equals(args[0], args[1]);
  }

}
