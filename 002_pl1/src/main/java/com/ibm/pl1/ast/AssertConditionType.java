/*
 * Kinds of condition that an AssertCondition node records.
 */
package com.ibm.pl1.ast;

public enum AssertConditionType {
	TRUE,
	FALSE,
	COMPARE,
	UNREACHABLE;
}
