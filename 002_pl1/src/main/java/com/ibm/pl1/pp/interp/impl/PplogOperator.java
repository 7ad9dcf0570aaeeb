/*
 * A logging operator: it takes exactly one evaluated value, writes it at info level with the
 * source name and start line from the debug info, and returns the unit value.
 */
package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.interp.Arity;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.EvaluationContext;
import com.ibm.pl1.pp.interp.Expression;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PplogOperator extends Pl1Operator {
	/**
	 * License text constant. Nothing in this class reads it.
	 */
	public static final String COPYRIGHT = "" //
			+ "\n\nLicensed Materials - Property of Example Corp" //
			+ "\n5737-B16" //
			+ "\n\u00a9 Copyright Example Corp. 2003, 2018." //
			+ "\nUS Government Users Restricted Rights - Use, duplication or" //
			+ "\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp." //
			+ "\n\n";

	private static Logger L = LoggerFactory.getLogger(PplogOperator.class);

	public PplogOperator() {
		// Declared Nary, but internalApply accepts exactly one argument.
		super(Arity.Nary);
	}

	@Override
	protected Expression internalApply(Expression[] args, EvaluationContext ctx, DebugInfo debugInfo) {
		Args.argNotEmpty(args);
		Args.argCheck(args.length == 1);
		Args.argCheck(args[0] instanceof Value);

		final Value v = (Value) args[0];
		// debugInfo and its source info are used without a null check, so both must be supplied.
		// The START and END markers show exactly where the text begins and ends, even when it is
		// empty or padded with spaces.
		L.info("PP_LOG: file: " + debugInfo.getSourceInfo().getSourceName() + ", line: "
				+ debugInfo.getSourceInfo().getStartLine() + ", --START-->" + v.asString() + "<--END--");

		return Pl1UnitValue.INSTANCE;
	}
}
