/*
 * Fixed value that also keeps the text it was written as; asString returns that text rather than a
 * rendering of the numeric value.
 */
package com.ibm.pl1.pp.data;

public class FixedConstant extends FixedValue {

  public static final String COPYRIGHT =
      "\n\nLicensed Materials - Property of Examplesoft\n5737-B16\n\u00a9 Copyright Examplesoft 2003, 2018.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Examplesoft.\n\n";

  String constant = "";

  public FixedConstant(FixedConstantType type, double value, String constant) {
    super(type, value);
    this.constant = constant;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String asString() {
    return constant;
  }

}
