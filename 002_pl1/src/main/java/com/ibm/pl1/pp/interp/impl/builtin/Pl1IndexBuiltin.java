/*
 * Binary builtin for locating one value inside another. The first argument is where to search, the
 * second is what to search for, and an optional third is a start value. All of them are unwrapped
 * and handed to the context builtins' index method.
 */
package com.ibm.pl1.pp.interp.impl.builtin;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.interp.Arity;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.EvaluationContext;
import com.ibm.pl1.pp.interp.Expression;
import com.ibm.pl1.pp.interp.impl.Pl1NativeValue;
import com.ibm.pl1.pp.interp.impl.PpEvaluationContext;

public class Pl1IndexBuiltin
extends Pl1Builtin
{
  public Pl1IndexBuiltin()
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
    Args.argCheck(args[0] instanceof Pl1NativeValue);
    Args.argCheck(args[1] instanceof Pl1NativeValue);
    // A third argument is allowed only if it is native as well.
    Args.argCheck(args.length == 2 ||
                  (args[2] instanceof Pl1NativeValue));
    Args.argCheck(ctx instanceof PpEvaluationContext);

    Pl1NativeValue where = (Pl1NativeValue) args[0];
    Pl1NativeValue what  = (Pl1NativeValue) args[1];
    // When no start argument is given, null is passed to index in its place.
    Pl1NativeValue start = (args.length > 2) ? (Pl1NativeValue) args[2] : null;
    PpEvaluationContext pctx = (PpEvaluationContext) ctx;
    return new Pl1NativeValue(
      pctx.getBuiltins().index(where.getImpl(),
                               what.getImpl(),
                               start != null ? start.getImpl()
                                             : null));
  }
}
