package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.ast.Pl1Name;
import com.ibm.pl1.pp.ast.ProcReturnInfo;
import com.ibm.pl1.pp.interp.Expression;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A preprocessor procedure as the value of its name: parameter names, what it returns and its
 * body. Evaluating the value does not run the body; a PROC_CALL does.
 */
public class Pl1ProcValue extends Pl1Value {

	private final List<Pl1Name> paramNames;
	private final ProcReturnInfo returnInfo;
	private final Expression code;

	public Pl1ProcValue(List<Pl1Name> paramNames, ProcReturnInfo returnInfo, Expression code) {
		Args.argNotNull(code);
		this.paramNames = paramNames == null ? Collections.emptyList()
				: Collections.unmodifiableList(new ArrayList<>(paramNames));
		this.returnInfo = returnInfo;
		this.code = code;
	}

	public List<Pl1Name> getParamNames() {
		return paramNames;
	}

	public Expression getCode() {
		return code;
	}

	@Override
	public String asString() {
		return "";
	}

	@Override
	public boolean asBoolean() {
		return false;
	}

	@Override
	public String toString() {
		return "Pl1ProcValue [paramNames=" + paramNames + ", returnInfo=" + returnInfo + "]";
	}

}
