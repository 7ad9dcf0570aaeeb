/*
 * Collects file extensions named in %PROCESS option lists by walking the preprocessor parse tree
 * with a small stack of states. When an option list is entered on an empty stack, the top-level
 * state is pushed. At top level, an identifier "include" or "inc" (any case) pushes INCLUDE, and a
 * following "ext" pushes EXT. While EXT is on top, each later identifier or string constant is
 * added as an extension to the shared options builder. getOptions builds from whatever has been
 * collected, so it gives the full result only after the walk.
 */
package com.ibm.pl1.pp;

import com.ibm.pl1.opts.Pl1Options;
import com.ibm.pl1.opts.Pl1OptionsBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Scan %PROCESS statements and collects all relevant data.
 */
public class PPOptionsListener extends Pl1PpParserBaseListener {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind Systems\n"
			+ "5737-B16\n"
			+ "© Copyright Northwind Systems 2003, 2018.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n"
			+ "restricted by GSA ADP Schedule Contract with Northwind Systems.\n\n";

	/**
	 * Shared by every visited option list, so extensions accumulate across all %PROCESS statements
	 * until getOptions builds from them.
	 */
	private Pl1OptionsBuilder b = Pl1Options.newBuilder(false);
	
	// Internal states of the listener.
	/**
	 * Top level of the options list.
	 */
	private final Integer OPTS = 0;
	/**
	 * After the INCLUDE statement is hit.
	 */
	private final Integer INCLUDE = 1;
	/**
	 * After EXT statement is hit.
	 */
	private final Integer EXT = 2;

	/**
	 * Current state.
	 */
	private Stack<Integer> state = new Stack<Integer>();
	
	/**
	 * Triggers for state change.
	 */
	private Map<String, Integer> stateTrigger = new HashMap<String, Integer>();
	
	public PPOptionsListener() {
		// Keys must be lowercase because exitId looks them up with the lowercased identifier text.
		stateTrigger.put("include", INCLUDE);
		stateTrigger.put("inc", INCLUDE);
	}
	
	/**
	 * Returns collected options.
	 */
	public Pl1Options getOptions() {
		return b.toOptions();
	}

	@Override
	public void enterProcessOpt(Pl1PpParser.ProcessOptContext ctx) {
		// The state is only seeded when the stack is empty, so an existing state is never pushed
		// over.
		if (state.size() == 0) {
			state.push(OPTS);
		}
	}

	@Override
	public void exitProcessOpt(Pl1PpParser.ProcessOptContext ctx) {
		state.pop();
	}
	
	@Override
	public void exitId(Pl1PpParser.IdContext ctx) {
		// Lowercased only for matching, so "INC", "Inc" and "inc" all trigger INCLUDE; the
		// extension itself is recorded with its original spelling.
		String id = ctx.start.getText().toLowerCase();
		
		// peek needs a non-empty stack, which holds only while inside an option list seeded by
		// enterProcessOpt.
		if (state.peek().equals(OPTS)) {
			if (stateTrigger.containsKey(id)) {
				state.push(stateTrigger.get(id));
			}
		} else if (INCLUDE.equals(state.peek())) {
			if (id.equals("ext")) {
				state.push(EXT);
			}
		} else if (state.peek().equals(EXT)) {
			b.addExtension(ctx.start.getText());
		}
	}
	
	@Override
	public void exitStringConst(Pl1PpParser.StringConstContext ctx) {
		if (state.peek().equals(EXT)) {
			// String constants matter only in the EXT state and are ignored in every other state.
			b.addExtension(ctx.s.getText());
		}
	}
}
