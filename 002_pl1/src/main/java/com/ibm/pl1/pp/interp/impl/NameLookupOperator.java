/*
 * Resolves a name to its current value, starting from the innermost evaluation scope. A name with
 * no declaration is declared on first use, so looking up an undeclared name still yields a value.
 */
package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.ast.DataType;
import com.ibm.pl1.pp.ast.NameDecl;
import com.ibm.pl1.pp.ast.Pl1Name;
import com.ibm.pl1.pp.ast.StorageType;
import com.ibm.pl1.pp.data.Pl1Math;
import com.ibm.pl1.pp.interp.Arity;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.EvaluationContext;
import com.ibm.pl1.pp.interp.Expression;

public class NameLookupOperator extends Pl1Operator {

    public NameLookupOperator() {
        super(Arity.Unary);
    }

    @Override
    protected Expression internalApply(final Expression[] args,
            final EvaluationContext ctx, final DebugInfo debugInfo) {

        Args.argNotEmpty(args);
        Args.argCheck(1 == args.length);
        Args.argCheck(args[0] instanceof Pl1NameValue);

        Args.argNotNull(ctx);
        Args.argCheck(ctx instanceof PpEvaluationContext);

        PpEvaluationContext ectx = (PpEvaluationContext) ctx;
        final Pl1NameValue nv = (Pl1NameValue) args[0];

        // The lookup starts from the top scope on the context's scope stack, and any implicit
        // declaration goes into that scope.
        final EvalScope scope = ectx.peekScope();
        final Pl1Name p1n = nv.getName();
        ValueRef ref = scope.findRef(p1n);

        if (null == ref) {
            // Undeclared names are implicitly declared as STATIC FIXED with value 0
            final NameDecl declStatic
                    = NameDecl.newBuilder(p1n, DataType.FIXED)
                    .setStorageType(StorageType.STATIC).toNameDecl();

            // The initial value is decimal zero. For example, reading an undeclared X in an
            // expression gives 0, and later lookups of X find this same declaration.
            scope.declare(declStatic, new Pl1NativeValue(Pl1Math.makeDec(0.0)));
            // The name is looked up again so that ref points at the value object the scope now
            // holds for the new declaration.
            ref = scope.findRef(p1n);

        }

        return (Pl1Value) ref.getValue();
    }

}
