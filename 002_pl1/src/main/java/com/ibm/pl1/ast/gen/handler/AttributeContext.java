/*
 * Holds per-handler state for attribute handlers and adds nothing to LocalContext.
 */
package com.ibm.pl1.ast.gen.handler;

public class AttributeContext extends LocalContext {
}
