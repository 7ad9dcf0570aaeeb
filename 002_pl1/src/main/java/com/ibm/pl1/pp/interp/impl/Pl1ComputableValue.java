package com.ibm.pl1.pp.interp.impl;

/**
 * A value built-in functions compute with: a native scalar or an array.
 */
public abstract class Pl1ComputableValue extends Pl1Value {
}
