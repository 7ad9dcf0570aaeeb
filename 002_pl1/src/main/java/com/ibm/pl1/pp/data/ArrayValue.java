/*
 * Holds an array value as a flat, row-major IValue array sized by its ArrayType's element count,
 * read and written through a list of index values. getPosition turns such a list into a flat
 * offset using the type's zero-based indices and dimension sizes. setValueAt quietly drops writes
 * that fall outside, while getValueAt returns an error value built by Pl1Math. Equality and
 * hashing cover both the element data and the type.
 */
package com.ibm.pl1.pp.data;

import java.util.Arrays;
import java.util.List;

public class ArrayValue implements IValue {

  public static final String COPYRIGHT =
      "\n\nLicensed Materials - Property of Examplesoft\n5737-B16\n\u00a9 Copyright Examplesoft 2003, 2018.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Examplesoft.\n\n";

  ArrayType type;
  IValue[] data;

  /**
   * Every element starts as null until set through setValueAt.
   */
  ArrayValue(ArrayType type) {
    this.type = type;
    this.data = new IValue[type.elemCount()];
  }

  /**
   * Values fill the flat array in order; a shorter list leaves trailing nulls and surplus values
   * are dropped.
   */
  ArrayValue(ArrayType type, List<IValue> values) {
    this.type = type;
    this.data = new IValue[type.elemCount()];
    for (int i = 0; i < data.length; i++) {
      if (i < values.size()) {
        this.data[i] = values.get(i);
      }
    }
  }

  ArrayValue(ArrayType type, IValue... values) {
    this.type = type;
    this.data = new IValue[type.elemCount()];
    for (int i = 0; i < data.length; i++) {
      if (i < values.length) {
        this.data[i] = values[i];
      }
    }
  }

  /**
   * Set the value at the given index; positions out of bounds are ignored
   * 
   * @param index
   * @param value
   */
  public void setValueAt(List<IValue> index, IValue value) {
    int p = getPosition(index);
    // getPosition reports -1 for a wrong index count or an out-of-range multi-dimensional index,
    // so such writes are skipped without error.
    if (p >= 0 && p < data.length) {
      data[p] = value;
    }
  }

  /**
   * Get the value at the given index
   * 
   * @param index
   * @return the value at that position; if index out of bounds, returns an error
   */
  public IValue getValueAt(List<IValue> index) {
    IValue value = null;
    int p = getPosition(index);
    if (p >= 0 && p < data.length) {
      value = data[p];
    }
    else {
      value = Pl1Math.makeErr("wrong dimensions ::" + index);
    }
    return value;
  }

  /**
   * @return the row-major position of the index in the data array
   */
  private int getPosition(List<IValue> index) {
    int[] dims = type.getDimensions();
    if (index.size() != dims.length) {
      return -1;
    }
    int[] indices = type.zeroBasedIndices(index);
    // the resulting index in the data array
    int p = 0;
    // One dimension skips the bounds check here; the caller's range test on p covers it. Example:
    // bounds 3 to 5 and index 7 give zero-based 4, beyond length 3, so the access is rejected.
    if (dims.length == 1) {
      p = indices[0];
    }
    else {
      // Row-major offset: each zero-based index is multiplied by the product of the later
      // dimension sizes. Example: sizes {2, 3} and indices {1, 2} give 1*3 + 2 = 5.
      for (int i = 0; i < dims.length; i++) {
        if (indices[i] < 0 || indices[i] >= dims[i]) {
          return -1;
        }
        int prod = 1;
        for (int k = i + 1; k < dims.length; k++) {
          prod *= dims[k];
        }
        p += indices[i] * prod;
      }
    }
    return p;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public IType getType() {
    return this.type;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String asString() {
    return toString();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String toString() {
    return "ArrayValue [type=" + type + ", data=" + Arrays.toString(data) + "]";
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean asBoolean() {
    return false;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + Arrays.hashCode(data);
    result = prime * result + ((type == null) ? 0 : type.hashCode());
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
    ArrayValue other = (ArrayValue) obj;
    if (!Arrays.equals(data, other.data)) {
      return false;
    }
    if (type == null) {
      if (other.type != null) {
        return false;
      }
    }
    else if (!type.equals(other.type)) {
      return false;
    }
    return true;
  }

}
