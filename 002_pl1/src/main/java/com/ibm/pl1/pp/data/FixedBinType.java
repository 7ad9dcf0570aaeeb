/*
 * Fixed-point binary type: passes base 2 up to FixedType, with precision 31 and scale 0 when built
 * without arguments.
 */
package com.ibm.pl1.pp.data;

public class FixedBinType extends FixedType {

  public static final String COPYRIGHT =
      "\n\nLicensed Materials - Property of Examplesoft\n5737-B16\n\u00a9 Copyright Examplesoft 2003, 2018.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Examplesoft.\n\n";

  FixedBinType() {
    super(2, 31, 0);
  }

  FixedBinType(int precision, int scale) {
    super(2, precision, scale);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String toString() {
    return "FixedBin [p=" + p + ", q=" + q + "]";
  }

}
