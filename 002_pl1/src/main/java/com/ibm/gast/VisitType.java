package com.ibm.gast;

/**
 * The moment of a visit: before (ENTER) or after (EXIT) the children of a node.
 */
public enum VisitType {
	ENTER,
	EXIT
}
