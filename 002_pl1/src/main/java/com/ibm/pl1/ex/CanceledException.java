/*
 * Message-less unchecked PL/I exception with no fields of its own.
 */
package com.ibm.pl1.ex;

@SuppressWarnings("serial")
public class CanceledException extends Pl1Exception {}
