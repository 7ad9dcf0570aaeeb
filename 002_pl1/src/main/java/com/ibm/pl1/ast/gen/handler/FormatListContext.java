package com.ibm.pl1.ast.gen.handler;

/**
 * Adds no state to LocalContext; FormatListHandler is bound to it.
 */
public class FormatListContext  extends LocalContext{

}
