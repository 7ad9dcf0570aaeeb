/*
 * Character-string type with an optional maximum length. Equality and hashing depend only on that
 * length, so all unbounded instances are equal to each other.
 */
package com.ibm.pl1.pp.data;

public class CharType implements IType {

  public static final String COPYRIGHT =
      "\n\nLicensed Materials - Property of Examplesoft\n5737-B16\n\u00a9 Copyright Examplesoft 2003, 2018.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Examplesoft.\n\n";

  /**
   * -1 marks an undeclared bound; getBound returns it unchanged.
   */
  int maxLen = -1;

  /**
   * A declared bound must be at least 1; zero or negative lengths throw IllegalArgumentException,
   * so -1 only comes from the no-argument constructor.
   */
  CharType(int maxLen) {
    if (maxLen < 1) {
      throw new IllegalArgumentException("max length must be strict positive");
    }

    this.maxLen = maxLen;
  }

  public CharType() {
    this.maxLen = -1;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String toString() {
    return "Char [maxLen=" + maxLen + "]";
  }

  /**
   * Just the defined maximum length
   * 
   * @return -1 if not defined
   */
  public int getBound() {
    return maxLen;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + maxLen;
    return result;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (getClass() != obj.getClass()) {
      return false;
    }
    CharType other = (CharType) obj;
    if (maxLen != other.maxLen) {
      return false;
    }
    return true;
  }

}
