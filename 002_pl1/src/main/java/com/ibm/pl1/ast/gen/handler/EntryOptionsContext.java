/*
 * Local context type for EntryOptionsHandler that adds nothing to LocalContext.
 */
package com.ibm.pl1.ast.gen.handler;

public class EntryOptionsContext extends LocalContext {

}
