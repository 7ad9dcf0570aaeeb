/*
 * Binary fixed type for constants that records a constantBase apart from the base 2 that
 * FixedBinType passes up; in this class only toString reads it.
 */
package com.ibm.pl1.pp.data;

public class FixedConstantType extends FixedBinType {

  public static final String COPYRIGHT =
      "\n\nLicensed Materials - Property of Examplesoft\n5737-B16\n\u00a9 Copyright Examplesoft 2003, 2018.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Examplesoft.\n\n";

  int constantBase;

  public FixedConstantType(int p, int q, int constantBase) {
    super(p, q);
    this.constantBase = constantBase;
  }

  @Override
  public String toString() {
    return "FixedConstantType [constantBase=" + constantBase + ", base=" + base
        + ", p=" + p + ", q=" + q + "]";
  }

}
