package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.ast.Pl1Name;
import com.ibm.pl1.pp.data.Pl1PpProcContext;

import java.util.Map;

/**
 * Procedure data for PARMSET and MACNAME, taken from the controller's current call frame.
 */
public class Pl1PpEvalProcContext implements Pl1PpProcContext {

	private final PpEvaluationController ctrl;

	public Pl1PpEvalProcContext(PpEvaluationController ctrl) {
		Args.argNotNull(ctrl);
		this.ctrl = ctrl;
	}

	/**
	 * True when the current call got an argument for param; omitted arguments are held as the
	 * undefined value.
	 */
	@Override
	public boolean isParamSet(Pl1Name param) {
		Map<Pl1Name, Value> args = ctrl.getCallArgs();
		if (args == null || param == null) {
			return false;
		}
		Value v = args.get(param);
		return v != null && !v.equals(Pl1UndefinedValue.INSTANCE);
	}

	/**
	 * The name of the running procedure; null outside any procedure.
	 */
	@Override
	public Pl1Name getProcName() {
		if (ctrl.getCallStack().size() <= 1) {
			return null;
		}
		return ctrl.getProcName();
	}

}
