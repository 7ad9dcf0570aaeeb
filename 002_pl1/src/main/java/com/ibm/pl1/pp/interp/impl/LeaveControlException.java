/*
 * Unchecked control signal type for leave, carrying no data of its own.
 */
package com.ibm.pl1.pp.interp.impl;

public class LeaveControlException
        extends FlowControlException {
}
