/*
 * Zero-argument builtin whose result is whatever the context's builtins object returns from
 * collate(), wrapped as a new Pl1NativeValue.
 */
package com.ibm.pl1.pp.interp.impl.builtin;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.interp.Arity;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.EvaluationContext;
import com.ibm.pl1.pp.interp.Expression;
import com.ibm.pl1.pp.interp.impl.Pl1NativeValue;
import com.ibm.pl1.pp.interp.impl.PpEvaluationContext;

public class Pl1CollateBuiltin
extends Pl1Builtin
{
  public Pl1CollateBuiltin()
  {
    super(Arity.None);
  }

  @Override
  protected Expression internalApply(
    Expression[]        args,
    EvaluationContext   ctx,
    DebugInfo           debugInfo)
  {
    Args.argNotNull(ctx);
    // The cast below relies on this check, since the builtins table is reached through
    // PpEvaluationContext.
    Args.argCheck(ctx instanceof PpEvaluationContext);
    PpEvaluationContext pctx = (PpEvaluationContext) ctx;
    return new Pl1NativeValue(pctx.getBuiltins().collate());
  }
}
