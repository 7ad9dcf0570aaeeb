/*
 * The minimal interface for interpreter values: each value can render itself as a string.
 */
package com.ibm.pl1.pp.interp.impl;

public interface Value {
  String asString();
}
