/*
 * Assignment operator kinds: plain EQ plus compound forms such as ADDEQ and CONCATEQ.
 */
package com.ibm.pl1.ast;

public enum AssignOperatorType {
	EQ, ADDEQ, MINUSEQ, MULTEQ, DIVEQ, OREQ, ANDEQ, NEQ, EXPEQ, CONCATEQ
}
