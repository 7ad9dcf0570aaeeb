/*
 * Answers ExpansionScope queries against one EvalScope. A name counts as active only when it is
 * declared, is of the asked kind (PROCEDURE or ENTRY for functions, any other type for variables),
 * is activated, and is not NOSCAN. A variable's replacement is the string form of its scope value.
 * A function's replacement first substitutes scope values into its arguments, then converts the
 * arguments to character values and runs the procedure through the executor. The result is
 * returned as a string, or as null when the name has no procedure value or the executor returns
 * null.
 */
package com.ibm.pl1.scanner;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.ast.DataType;
import com.ibm.pl1.pp.ast.NameAct;
import com.ibm.pl1.pp.ast.NameDecl;
import com.ibm.pl1.pp.ast.Pl1Name;
import com.ibm.pl1.pp.ast.ScanType;
import com.ibm.pl1.pp.data.Pl1Math;
import com.ibm.pl1.pp.interp.impl.EvalScope;
import com.ibm.pl1.pp.interp.impl.Pl1NativeValue;
import com.ibm.pl1.pp.interp.impl.Pl1ProcValue;
import com.ibm.pl1.pp.interp.impl.Pl1UndefinedValue;
import com.ibm.pl1.pp.interp.impl.Pl1Value;
import com.ibm.pl1.pp.interp.impl.Value;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PreprocessorExpansionScope implements ExpansionScope {
	private static Logger L = LoggerFactory
			.getLogger(PreprocessorExpansionScope.class);

	private final EvalScope scope;
	private final ExpansionCodeExecutor executor;

	public PreprocessorExpansionScope(ExpansionCodeExecutor executor,
			EvalScope scope) {
		Args.argNotNull(executor);
		Args.argNotNull(scope);
		this.executor = executor;
		this.scope = scope;
	}

	@Override
	public boolean isActiveFunc(String name) {
		return isActiveName(name, true);
	}
	
	@Override
	public boolean isActiveVar(String name) {
		return isActiveName(name, false);
	}

	@Override
	public String getFuncReplacement(FunctionReference header) {
		final String name = header.getName();
		final Pl1Name pname = new Pl1Name(name);
		final Value value = scope.findValue(pname);

		Value r = null;
		String text = null;
		// The instanceof test is already false for null, so only procedure values enter this
		// branch; anything else leaves text null.
		if (value != null && value instanceof Pl1ProcValue) {
			Pl1ProcValue pvalue = (Pl1ProcValue) value;

			/*
			 * Expand arguments with what we have in this scope.
			 */
			List<String> expandedPosArgs = new ArrayList<String>(header
					.getPosArgs().size());
			for (final String arg : header.getPosArgs()) {
				if (arg != null) {
					// Each argument is looked up as a whole name. Example: if X has the value 5
					// and Y has none, the arguments (X, Y) become ("5", "Y").
					final String exArg = expandVar(arg);
					if (exArg != null) {
						expandedPosArgs.add(exArg);
					}
					else {
						expandedPosArgs.add(arg);
					}
				}
				else {
					// A null argument is kept in its slot, so it becomes Pl1UndefinedValue later
					// and the positions stay aligned with the procedure's parameters.
					expandedPosArgs.add(arg);
				}
			}

			// Named arguments get the same substitution; keys are copied unchanged.
			Map<String, String> expandedNamedArgs = new HashMap<String, String>();
			for (Map.Entry<String, String> e : header.getNamedArgs().entrySet()) {
				final String np = e.getKey();
				final String npv = e.getValue();

				if (npv != null) {
					final String exnpv = expandVar(npv);
					if (exnpv != null) {
						expandedNamedArgs.put(np, exnpv);
					}
					else {
						expandedNamedArgs.put(np, npv);
					}
				}
				else {
					expandedNamedArgs.put(np, npv);
				}
			}

			// The procedure's own parameter names are passed along so the executor can bind the
			// actual values to them.
			r = executor.eval(scope, pname, pvalue,
					toValueList(expandedPosArgs),
					toValueMap(expandedNamedArgs),
					pvalue.getParamNames());
		}

		if (r != null) {
			text = r.asString();
		}

		return text;
	}

	/**
	 * Keeps argument order. A null becomes the shared undefined instance; any other string becomes
	 * a character value made by Pl1Math.makeChar.
	 */
	private List<Pl1Value> toValueList(List<String> svalues) {
		ArrayList<Pl1Value> values = new ArrayList<Pl1Value>(svalues.size());
		for (String sv : svalues) {
			if (sv == null) {
				values.add(Pl1UndefinedValue.INSTANCE);
			}
			else {
				values.add(new Pl1NativeValue(Pl1Math.makeChar(sv)));
			}
		}
		return values;
	}

	private Map<Pl1Name, Pl1Value> toValueMap(Map<String, String> sparams) {
		HashMap<Pl1Name, Pl1Value> values = new HashMap<Pl1Name, Pl1Value>();
		for (Map.Entry<String, String> e : sparams.entrySet()) {
			if (e.getValue() == null) {
				values.put(new Pl1Name(e.getKey()), Pl1UndefinedValue.INSTANCE);
			}
			else {
				values.put(new Pl1Name(e.getKey()), new Pl1NativeValue(Pl1Math
						.makeChar(e.getValue())));
			}
		}
		return values;
	}

	@Override
	public String getVarReplacement(String name) {
		return expandVar(name);
	}

	/**
	 * Returns null when the scope finds no value, which lets callers fall back to the literal
	 * text.
	 */
	private String expandVar(String name) {
		String text = null;
		Value value = scope.findValue(new Pl1Name(name));

		if (value != null) {
			text = value.asString();
		}

		return text;
	}

	/**
	 * Example: a declared variable activated with NOSCAN gives false, and an ENTRY name asked
	 * about as a variable also gives false.
	 */
	private boolean isActiveName(String name, boolean isProcedure) {
		Pl1Name pname = new Pl1Name(name);
		NameDecl decl = scope.findDeclaration(pname);
		if (decl == null) {
			return false;
		}
		
		if (isProcedure) {
			if (!decl.getType().equals(DataType.PROCEDURE)
					&& !decl.getType().equals(DataType.ENTRY)) {
				return false;
			}
		} else {
			if (decl.getType().equals(DataType.PROCEDURE)
					|| decl.getType().equals(DataType.ENTRY)) {
				return false;
			}
		}
		
		NameAct act = scope.getActivate(pname);
		if (act == null) {
			return false;
		}

		ScanType st = act.getScanType();
		if (st.equals(ScanType.NOSCAN)) {
			return false;
		}

		return true;
	}

	/**
	 * Only the RESCAN scan type counts; a name with no activation gives false. The declared type
	 * is not checked here.
	 */
	public boolean isRescanableName(String name) {
		NameAct act = scope.getActivate(new Pl1Name(name));
		if (act == null) {
			return false;
		}
		
		ScanType st = act.getScanType();
		if (st.equals(ScanType.RESCAN)) {
			return true;
		}

		return false;
	}
}
