/*
 * Unchecked control signal type for iterate, carrying no data of its own.
 */
package com.ibm.pl1.pp.interp.impl;

public class IterateControlException
        extends FlowControlException {
}
