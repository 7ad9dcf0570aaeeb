/*
 * Builtin taking one native value plus an optional second native value. Both are unwrapped and
 * passed to the context builtins' lowercase method, and the result comes back as a new
 * Pl1NativeValue.
 */
package com.ibm.pl1.pp.interp.impl.builtin;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.interp.Arity;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.EvaluationContext;
import com.ibm.pl1.pp.interp.Expression;
import com.ibm.pl1.pp.interp.impl.Pl1NativeValue;
import com.ibm.pl1.pp.interp.impl.PpEvaluationContext;

public class Pl1LowercaseBuiltin
extends Pl1Builtin
{
  public Pl1LowercaseBuiltin()
  {
    super(Arity.Unary);
  }

  @Override
  protected Expression internalApply(
    Expression[]        args,
    EvaluationContext   ctx,
    DebugInfo           debugInfo)
  {
    Args.argNotNull(ctx);
    Args.argNotNull(args);
    Args.argCheck(args[0] instanceof Pl1NativeValue);
    // The second argument is optional, but when present it must also be native.
    Args.argCheck(args.length == 1 || (args[1] instanceof Pl1NativeValue));
    Args.argCheck(ctx instanceof PpEvaluationContext);

    Pl1NativeValue   x  = (Pl1NativeValue) args[0];
    // A missing second argument becomes null in the call to lowercase.
    Pl1NativeValue   y  = (args.length > 1) ? (Pl1NativeValue) args[1] : null;
    PpEvaluationContext pctx  = (PpEvaluationContext) ctx;
    return new Pl1NativeValue(pctx.getBuiltins().lowercase(x.getImpl(),
                                                           y != null ? y.getImpl() : null));
  }
}
