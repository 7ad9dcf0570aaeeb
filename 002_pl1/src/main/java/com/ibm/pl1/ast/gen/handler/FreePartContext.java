/*
 * Local context type for FreePartHandler that adds nothing to LocalContext.
 */
package com.ibm.pl1.ast.gen.handler;

public class FreePartContext extends LocalContext{

}
