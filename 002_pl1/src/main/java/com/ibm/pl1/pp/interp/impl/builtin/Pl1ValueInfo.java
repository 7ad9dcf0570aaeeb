/*
 * Builtin that describes any preprocessor value as a character string. The first argument is the
 * value and the optional second selects what to report. The answer is turned into a character
 * value by Pl1Math.makeChar and wrapped as a native value. Selectors match regardless of case, and
 * an absent or unknown selector gives the value's toString.
 */
package com.ibm.pl1.pp.interp.impl.builtin;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.data.Pl1Math;
import com.ibm.pl1.pp.interp.Arity;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.EvaluationContext;
import com.ibm.pl1.pp.interp.Expression;
import com.ibm.pl1.pp.interp.impl.Pl1NativeValue;
import com.ibm.pl1.pp.interp.impl.Pl1Value;
import com.ibm.pl1.pp.interp.impl.PpEvaluationContext;

public class Pl1ValueInfo extends Pl1Builtin {
        
    /**
     * Selectors are compared case-insensitively, so "JC", "Jts" or "NT" select the same branches
     * as these constants.
     */
    public static final String WHAT_JAVA_CLASS = "jc";
    public static final String WHAT_JAVA_TO_STRING =  "jts";
    public static final String WHAT_NATIVE_TYPE =  "nt";
    
    public Pl1ValueInfo() {
        super(Arity.Binary);
    }

    @Override
    protected Expression internalApply(Expression[] args, EvaluationContext ctx, DebugInfo debugInfo) {
        Args.argNotNull(ctx);
        Args.argCheck(ctx instanceof PpEvaluationContext);
        // The arity is declared binary, but one argument is accepted too, and the selector then
        // defaults to the toString branch.
        Args.argCheck(args.length == 1 || args.length == 2);
        Args.argCheck(args[0] instanceof Pl1Value);
        Args.argCheck(args.length == 1 || args[1] instanceof Pl1NativeValue);
        
        Pl1Value v = (Pl1Value) args[0];
        Pl1NativeValue wv = (args.length == 1) ? null : ((Pl1NativeValue) args[1]);
        String w = (wv == null) ? WHAT_JAVA_TO_STRING : wv.asString();
        String r = null;
        if (w.equalsIgnoreCase(WHAT_JAVA_CLASS)) {
            // Java class of this object
            r = v.getClass().getName();
        }
        else if (w.equalsIgnoreCase(WHAT_JAVA_TO_STRING)) {
            // Java toString
            r = v.toString();
        }
        else if (w.equalsIgnoreCase(WHAT_NATIVE_TYPE)) {
            // Simple class name of the wrapped native object
            if (v instanceof Pl1NativeValue) {
                // For a native value the wrapped object is inspected, so one wrapping a
                // java.lang.String reports String rather than Pl1NativeValue.
                r = ((Pl1NativeValue)v).getImpl().getClass().getSimpleName();
            }
            else {
                r = v.getClass().getSimpleName();
            }
        }
        else {
            // Unknown selector falls back to toString
            r = v.toString();
        }
                
        return new Pl1NativeValue(Pl1Math.makeChar(r));
    }

}
