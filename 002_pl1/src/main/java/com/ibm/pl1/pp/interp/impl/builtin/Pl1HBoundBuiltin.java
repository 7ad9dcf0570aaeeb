package com.ibm.pl1.pp.interp.impl.builtin;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.data.FixedValue;
import com.ibm.pl1.pp.data.Pl1Math;
import com.ibm.pl1.pp.interp.Arity;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.EvaluationContext;
import com.ibm.pl1.pp.interp.Expression;
import com.ibm.pl1.pp.interp.impl.Pl1ArrayValue;
import com.ibm.pl1.pp.interp.impl.Pl1ComputableValue;
import com.ibm.pl1.pp.interp.impl.Pl1ErrorValue;
import com.ibm.pl1.pp.interp.impl.Pl1NativeValue;
import com.ibm.pl1.pp.interp.impl.PpEvaluationContext;

import java.util.List;

public class Pl1HBoundBuiltin
extends Pl1ArrayBuiltin
{
  public Pl1HBoundBuiltin()
  {
    super(Arity.Unary);
  }

  @Override
  protected Expression internalApply(
    Expression[]        args,
    EvaluationContext   ctx,
    DebugInfo           debugInfo)
  {
    //
    //  The argument needs to be an array.
    //
    Args.argNotNull(ctx);
    Args.argNotNull(args);
    Args.argCheck(ctx instanceof PpEvaluationContext);
    Args.argCheck(args.length >= 1);
    // The first argument must be a computable value; it is converted to an array below.
    Args.argCheck(args[0] instanceof Pl1ComputableValue);
    Args.argCheck(args.length == 1 ||
                  args[1] instanceof Pl1ComputableValue);

    //
    //  Check that we have an array.
    //
    Pl1ArrayValue x = Pl1ArrayValue.fromValue(
      (Pl1ComputableValue) args[0]);
    if (x == null) {
      return Pl1ErrorValue.INSTANCE;
    }

    //
    //  Extract the dimension number parameter.
    //
    int dim;
    // With no second argument, the first dimension is used.
    if (args.length == 1) {
      dim = 0;
    } else {
      Pl1NativeValue y = Pl1NativeValue.fromValue((Pl1ComputableValue) args[1]);
      FixedValue   fv;
      if ((fv = FixedValue.fromValue(y)) == null) {
        return Pl1ErrorValue.INSTANCE;
      }
      // The dimension number is 1-based, so 3 selects index 2. Zero or negative numbers fall back
      // to the first dimension.
      dim = fv.asInt() - 1;
      if (dim < 0) {
        dim = 0;  // HACK: We might instead check if n=0: return 0
      }
    }

    //
    //  Return the upper bound of that dimension
    //
    List<Pl1ArrayValue.Dim> dims = x.getDims();
    // A dimension number greater than the array's rank yields the error value.
    if (dim >= dims.size()) {
      return Pl1ErrorValue.INSTANCE;
    }
    return new Pl1NativeValue(Pl1Math.makeDec(dims.get(dim).getHigh()));
  }
}
