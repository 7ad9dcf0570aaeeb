/*
 * Local context type for ExprHandler that adds nothing to LocalContext.
 */
package com.ibm.pl1.ast.gen.handler;

public class ExprContext extends LocalContext{

}
