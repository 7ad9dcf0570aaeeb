/*
 * Fixed-point decimal type: passes base 10 up to FixedType and defaults to precision 5, scale 0,
 * the same pair ArrayType requests when casting indices.
 */
package com.ibm.pl1.pp.data;

public class FixedDecType extends FixedType {

  public static final String COPYRIGHT =
      "\n\nLicensed Materials - Property of Examplesoft\n5737-B16\n\u00a9 Copyright Examplesoft 2003, 2018.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Examplesoft.\n\n";

  FixedDecType() {
    super(10, 5, 0);
  }

  FixedDecType(int precision, int scale) {
    super(10, precision, scale);

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String toString() {
    return "FixedDec [p=" + p + ", q=" + q + "]";
  }

}
