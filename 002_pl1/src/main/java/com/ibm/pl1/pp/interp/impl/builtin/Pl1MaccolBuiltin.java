/*
 * Zero-argument builtin that returns the context builtins' maccol() value wrapped as a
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

public class Pl1MaccolBuiltin
extends Pl1Builtin
{
  public Pl1MaccolBuiltin()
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
    // The cast on the next line depends on this check, since getBuiltins exists only on
    // PpEvaluationContext.
    Args.argCheck(ctx instanceof PpEvaluationContext);
    PpEvaluationContext pctx = (PpEvaluationContext) ctx;
    return new Pl1NativeValue(pctx.getBuiltins().maccol());
  }
}
