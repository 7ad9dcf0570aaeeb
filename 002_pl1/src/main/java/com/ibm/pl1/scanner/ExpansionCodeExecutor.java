package com.ibm.pl1.scanner;

import com.ibm.pl1.pp.ast.Pl1Name;
import com.ibm.pl1.pp.interp.impl.EvalScope;
import com.ibm.pl1.pp.interp.impl.Pl1ProcValue;
import com.ibm.pl1.pp.interp.impl.Pl1Value;

import java.util.List;
import java.util.Map;

/**
 * An interface for a generic compile time callback that executes code as a
 * result of %PROCEDURE expression evaluation.
 * <p>
 * An invocation can pass arguments in two ways - as positional and as named
 * ones.
 */
public interface ExpansionCodeExecutor {

    /**
     * Evaluate an expression.
     *
     * @param scope     target evaluation scope
     * @param exprName  name of the expression
     * @param proc      procedure of the expression
     * @param posArgs   positional arguments
     * @param namedArgs named arguments
     * @param argNames  argument names
     * @return function return value
     */
    Pl1Value eval(EvalScope scope, Pl1Name exprName, Pl1ProcValue proc, List<Pl1Value> posArgs,
            Map<Pl1Name, Pl1Value> namedArgs,
            List<Pl1Name> argNames);
}
