/*
 * Local context type for FetchPartHandler that adds nothing to LocalContext.
 */
package com.ibm.pl1.ast.gen.handler;

public class FetchPartContext extends LocalContext {
}
