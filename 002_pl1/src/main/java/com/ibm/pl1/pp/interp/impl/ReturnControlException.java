/*
 * A FlowControlException subtype that adds no members of its own.
 */
package com.ibm.pl1.pp.interp.impl;

public class ReturnControlException extends FlowControlException {
}
