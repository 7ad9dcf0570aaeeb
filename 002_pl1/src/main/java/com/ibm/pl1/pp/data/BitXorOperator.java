package com.ibm.pl1.pp.data;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.interp.Arity;

public class BitXorOperator extends BaseOperator {

  public BitXorOperator() {
    super(Arity.Binary, "^");
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public IValue apply(IValue[] args, Pl1Operations ops) {
    // Exactly two operands are required, and the work is done by ops.bitXor.
    Args.argNotNull(args);
    Args.argCheck(args.length == 2);
    return ops.bitXor(args[0], args[1]);
  }

}
