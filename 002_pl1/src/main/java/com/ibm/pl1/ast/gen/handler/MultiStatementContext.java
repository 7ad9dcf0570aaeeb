/*
 * Adds no state or behavior to LocalContext; only its type differs.
 */
package com.ibm.pl1.ast.gen.handler;

public class MultiStatementContext extends LocalContext {
}
