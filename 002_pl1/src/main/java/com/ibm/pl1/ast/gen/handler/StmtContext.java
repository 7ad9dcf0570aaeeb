/*
 * LocalContext marker that MultiStatementHandler finds by class and flags as overridden.
 */
package com.ibm.pl1.ast.gen.handler;

public class StmtContext extends LocalContext {}
