/*
 * Base class for preprocessor builtins. apply screens the arguments and forwards them to
 * Pl1Operator.apply only when each one is a Pl1NativeValue; otherwise it returns the shared error
 * value.
 */
package com.ibm.pl1.pp.interp.impl.builtin;

import com.ibm.pl1.pp.interp.Arity;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.EvaluationContext;
import com.ibm.pl1.pp.interp.Expression;
import com.ibm.pl1.pp.interp.impl.Pl1ErrorValue;
import com.ibm.pl1.pp.interp.impl.Pl1NativeValue;
import com.ibm.pl1.pp.interp.impl.Pl1Operator;

public class Pl1Builtin
extends Pl1Operator
{
  public Pl1Builtin(Arity arity)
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
      // A single non-native argument, such as an array, is enough to yield Pl1ErrorValue.INSTANCE,
      // and the loop stops there; an empty argument array passes straight through.
      if (!(e instanceof Pl1NativeValue)) {
        return Pl1ErrorValue.INSTANCE;
      }
    }

    return super.apply(args, ctx, debugInfo);
  }
}
