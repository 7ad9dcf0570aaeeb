/*
 * LocalContext subclass that declares no members or behaviour of its own.
 */
package com.ibm.pl1.ast.gen.handler;

public class RootExprContext extends LocalContext {
}
