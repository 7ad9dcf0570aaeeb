/*
 * Empty LocalContext subclass that serves as RootHandler's context type.
 */
package com.ibm.pl1.ast.gen.handler;

public class RootContext extends LocalContext {

    public RootContext() {
    }

}
