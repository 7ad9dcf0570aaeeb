/*
 * Guards array builtins. apply returns the shared error value as soon as any argument is not a
 * Pl1ComputableValue; otherwise it hands every argument to the subclass's internalApply.
 */
package com.ibm.pl1.pp.interp.impl.builtin;

import com.ibm.pl1.pp.interp.Arity;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.EvaluationContext;
import com.ibm.pl1.pp.interp.Expression;
import com.ibm.pl1.pp.interp.impl.Pl1ComputableValue;
import com.ibm.pl1.pp.interp.impl.Pl1ErrorValue;

public class Pl1ArrayBuiltin
extends Pl1Builtin
{
  public Pl1ArrayBuiltin(Arity arity)
  {
    super(arity);
  }

  @Override
  public Expression apply(
    Expression[]        args,
    EvaluationContext   ctx,
    DebugInfo           debugInfo)
  {
    for (int i = 0; i < args.length; i += 1) {
      Expression e = args[i];
      if (!(e instanceof Pl1ComputableValue)) {
        return Pl1ErrorValue.INSTANCE;
      }
    }

    // This call skips Pl1Builtin.apply, so array arguments reach internalApply without facing the
    // Pl1NativeValue check there.
    return internalApply(args, ctx, debugInfo);
  }
}
