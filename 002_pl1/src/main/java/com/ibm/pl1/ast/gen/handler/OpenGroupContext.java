/*
 * A LocalContext subclass with no state of its own; it serves OpenGroupHandler.
 */
package com.ibm.pl1.ast.gen.handler;

public class OpenGroupContext extends LocalContext {

    public OpenGroupContext() {
    }
}
