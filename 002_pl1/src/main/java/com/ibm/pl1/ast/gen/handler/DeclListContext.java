/*
 * Holds per-list state for declaration lists and adds nothing to LocalContext.
 */
package com.ibm.pl1.ast.gen.handler;

public class DeclListContext extends LocalContext {
}
