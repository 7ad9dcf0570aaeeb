/*
 * Binary builtin. Both native arguments are unwrapped in order and handed to the context builtins'
 * copy method, and its result becomes a new Pl1NativeValue.
 */
package com.ibm.pl1.pp.interp.impl.builtin;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.interp.Arity;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.EvaluationContext;
import com.ibm.pl1.pp.interp.Expression;
import com.ibm.pl1.pp.interp.impl.Pl1NativeValue;
import com.ibm.pl1.pp.interp.impl.PpEvaluationContext;

public class Pl1CopyBuiltin
extends Pl1Builtin
{
  public Pl1CopyBuiltin()
  {
    super(Arity.Binary);
  }

  @Override
  protected Expression internalApply(
    Expression[]        args,
    EvaluationContext   ctx,
    DebugInfo           debugInfo)
  {
    Args.argNotNull(ctx);
    Args.argNotNull(args);
    // Both arguments must be present and native before the casts below.
    Args.argCheck(args.length == 2);
    Args.argCheck(args[0] instanceof Pl1NativeValue);
    Args.argCheck(args[1] instanceof Pl1NativeValue);
    Args.argCheck(ctx instanceof PpEvaluationContext);

    // x is the first argument and y the second, and they reach copy in that order, so swapping
    // them changes which value copy receives first.
    Pl1NativeValue   x  = (Pl1NativeValue) args[0];
    Pl1NativeValue   y  = (Pl1NativeValue) args[1];
    PpEvaluationContext pctx  = (PpEvaluationContext) ctx;
    return new Pl1NativeValue(pctx.getBuiltins().copy(x.getImpl(),
                                                      y.getImpl()));
  }
}
