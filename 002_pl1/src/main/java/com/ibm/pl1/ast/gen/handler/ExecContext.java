/*
 * Local context type for ExecHandler that adds nothing to LocalContext.
 */
package com.ibm.pl1.ast.gen.handler;

public class ExecContext extends LocalContext{

}
