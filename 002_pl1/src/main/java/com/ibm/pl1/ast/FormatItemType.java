/*
 * Kinds of PL/I format item that a FormatItem node can carry.
 */
package com.ibm.pl1.ast;

public enum FormatItemType {
    A, B, C, E, F, G, L, P, V, COLUMN, LINE, PAGE, SKIP, X, R;
}
