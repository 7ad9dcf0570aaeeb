package com.ibm.pl1.pp.data;

import java.util.Arrays;
import java.util.List;

/**
 * Array type.
 */
public class ArrayType implements IType {

  public static final String COPYRIGHT =
      "\n\nLicensed Materials - Property of Examplesoft\n5737-B16\n\u00a9 Copyright Examplesoft 2003, 2018.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Examplesoft.\n\n";

  /**
   * Each row holds an inclusive {lower, upper} pair for one dimension.
   */
  IType elementType;
  /**
   * as lower bound, upper bound
   */
  int[][] limits;

  ArrayType(IType type, int[][] limits) {
    elementType = type;
    // The clone is shallow, so the inner bound pairs stay shared with the caller.
    this.limits = limits.clone();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String toString() {
    return "ArrayType [elementType=" + elementType + ", limits="
        + Arrays.toString(limits) + "]";
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((elementType == null) ? 0 : elementType.hashCode());
    result = prime * result + Arrays.deepHashCode(limits);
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
    ArrayType other = (ArrayType) obj;
    if (elementType == null) {
      if (other.elementType != null) {
        return false;
      }
    }
    else if (!elementType.equals(other.elementType)) {
      return false;
    }
    if (!Arrays.deepEquals(limits, other.limits)) {
      return false;
    }
    return true;
  }

  /**
   * 
   * @return the number of required values
   */
  int elemCount() {
    int elems = 1;
    for (int[] bound : limits) {
      // Bounds are inclusive: {1,10} gives 10, and {0,4} with {1,3} gives 5 * 3 = 15. Reversed
      // bounds give zero or a negative count.
      int len = bound[1] - bound[0] + 1;
      elems *= len;
    }
    return elems;
  }

  /**
   * @return the number of dimensions of this array type
   */
  int dimCount() {
    return limits.length;
  }

  /**
   * Reduces the indices by the lower bound
   * 
   * @param idx
   * @return the index in a zero based array
   */
  int[] zeroBasedIndices(List<? extends IValue> idx) {
    // does not check the array dimensions
    int dim = 0;
    int[] indices = new int[idx.size()];
    for (IValue dimPos : idx) {
      // Each index is cast to fixed decimal (5,0), and its internal value is truncated to int.
      IValue cast = Pl1Math.cast(Pl1Types.fixedDecType(5, 0), dimPos);
      if (cast instanceof FixedValue) {
        FixedValue asDec = (FixedValue) cast;
        int ix = (int) asDec.internal;
        // With lower bound 1, index 3 becomes 2.
        int zeroBased = ix - limits[dim][0];
        indices[dim] = zeroBased;
        dim++;
      }
      else {
        throw new IllegalArgumentException(
            "cannot use an index that cannot be cast to decimal:" + dimPos);
      }
    }
    return indices;
  }

  /**
   * @return the array sizes of the array type
   */
  int[] getDimensions() {
    int[] dims = new int[limits.length];
    int dim = 0;
    for (int[] bound : limits) {
      dims[dim] = bound[1] - bound[0] + 1;
      dim++;
    }
    return dims;
  }

}
