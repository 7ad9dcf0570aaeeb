package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.pp.ast.Pl1Name;

import java.util.Map;

/**
 * The labels of a block and where they lead, argument of GOTO_CATCH. The map is kept, not copied: labels may be added after construction.
 */
public class GotoTargetTableValue extends Pl1Value {

	private final Map<Pl1Name, GotoTarget> table;

	public GotoTargetTableValue(Map<Pl1Name, GotoTarget> table) {
		this.table = table;
	}

	public Map<Pl1Name, GotoTarget> getTable() {
		return table;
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
		return "GotoTargetTableValue [" + table + "]";
	}

}
