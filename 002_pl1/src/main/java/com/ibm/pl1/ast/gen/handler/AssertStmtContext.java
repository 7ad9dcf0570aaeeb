/*
 * Holds per-statement state for assert statements and adds nothing to LocalContext.
 */
package com.ibm.pl1.ast.gen.handler;

public class AssertStmtContext extends LocalContext {
}
