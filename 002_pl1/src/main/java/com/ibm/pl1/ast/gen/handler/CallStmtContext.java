/*
 * Holds per-statement state for call statements and adds nothing to LocalContext.
 */
package com.ibm.pl1.ast.gen.handler;

public class CallStmtContext extends LocalContext {
}
