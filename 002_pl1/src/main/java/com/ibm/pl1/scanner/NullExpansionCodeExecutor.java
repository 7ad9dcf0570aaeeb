/*
 * Executor that runs nothing and returns null for every call, so
 * PreprocessorExpansionScope.getFuncReplacement then yields no replacement text.
 */
package com.ibm.pl1.scanner;

import com.ibm.pl1.pp.ast.Pl1Name;
import com.ibm.pl1.pp.interp.impl.EvalScope;
import com.ibm.pl1.pp.interp.impl.Pl1ProcValue;
import com.ibm.pl1.pp.interp.impl.Pl1Value;

import java.util.List;
import java.util.Map;

public class NullExpansionCodeExecutor implements ExpansionCodeExecutor {
	@Override
	public Pl1Value eval(EvalScope scope, Pl1Name procName,
			Pl1ProcValue proc, List<Pl1Value> actualPosParams,
			Map<Pl1Name, Pl1Value> actualKwParams, List<Pl1Name> params) {
		return null;
	}
}
