/*
 * Unary builtin that unwraps its one native argument, passes the raw value to the context
 * builtins' comment method, and wraps the result in a new Pl1NativeValue.
 */
package com.ibm.pl1.pp.interp.impl.builtin;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.interp.Arity;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.EvaluationContext;
import com.ibm.pl1.pp.interp.Expression;
import com.ibm.pl1.pp.interp.impl.Pl1NativeValue;
import com.ibm.pl1.pp.interp.impl.PpEvaluationContext;

public class Pl1CommentBuiltin
extends Pl1Builtin
{
  public Pl1CommentBuiltin()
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
    // Exactly one native argument is accepted, and the casts below depend on these checks passing
    // first.
    Args.argCheck(args.length == 1);
    Args.argCheck(args[0] instanceof Pl1NativeValue);
    Args.argCheck(ctx instanceof PpEvaluationContext);

    Pl1NativeValue   text  = (Pl1NativeValue) args[0];
    PpEvaluationContext pctx  = (PpEvaluationContext) ctx;
    // getImpl supplies the underlying value that the builtins object operates on.
    return new Pl1NativeValue(pctx.getBuiltins().comment(text.getImpl()));
  }
}
