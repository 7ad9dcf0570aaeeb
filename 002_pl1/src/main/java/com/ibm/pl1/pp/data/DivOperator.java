/*
 * Binary "/" operator: checks for exactly two arguments and returns the supplied Pl1Operations'
 * div of the first by the second.
 */
package com.ibm.pl1.pp.data;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.interp.Arity;

public class DivOperator extends BaseOperator {

  public DivOperator() {
    super(Arity.Binary, "/");
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public IValue apply(IValue[] args, Pl1Operations ops) {
    Args.argNotNull(args);
    Args.argCheck(args.length == 2);
    return ops.div(args[0], args[1]);
  }

}
