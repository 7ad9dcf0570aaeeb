package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.parser.validator.Args;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A preprocessor array: its dimensions with their bounds, and the elements in row-major order.
 * Elements are changed in place, so every holder of the array sees an assignment.
 */
public class Pl1ArrayValue extends Pl1ComputableValue {
	private static Logger L = LoggerFactory.getLogger(Pl1ArrayValue.class);

	/**
	 * Bounds of one dimension, both inclusive.
	 */
	public static final class Dim {
		private final int low;
		private final int high;

		public Dim(int low, int high) {
			this.low = low;
			this.high = high;
		}

		public int getLow() {
			return low;
		}

		public int getHigh() {
			return high;
		}

		int size() {
			return Math.max(0, high - low + 1);
		}

		@Override
		public String toString() {
			return low + ":" + high;
		}
	}

	private final List<Dim> dims;
	private final Pl1Value[] elements;

	/**
	 * Every element starts as initialElement.
	 */
	public Pl1ArrayValue(List<Dim> dims, Pl1Value initialElement) {
		Args.argNotNull(dims);
		Args.argCheck(!dims.isEmpty());
		Args.argNotNull(initialElement);
		this.dims = Collections.unmodifiableList(new ArrayList<>(dims));
		long count = 1;
		for (Dim d : dims) {
			count *= d.size();
		}
		Args.argCheck(count <= Integer.MAX_VALUE);
		this.elements = new Pl1Value[(int) count];
		Arrays.fill(this.elements, initialElement);
	}

	/**
	 * v itself when it is an array, otherwise null.
	 */
	public static Pl1ArrayValue fromValue(Pl1ComputableValue v) {
		return v instanceof Pl1ArrayValue ? (Pl1ArrayValue) v : null;
	}

	public List<Dim> getDims() {
		return dims;
	}

	/**
	 * The element at the given subscripts, or null when their number or a value is outside the
	 * declared bounds.
	 */
	public Pl1Value getValue(int[] index) {
		int pos = position(index);
		return pos < 0 ? null : elements[pos];
	}

	/**
	 * Stores value at the given subscripts; subscripts outside the bounds store nothing.
	 */
	public void setValue(int[] index, Pl1Value value) {
		Args.argNotNull(value);
		int pos = position(index);
		if (pos < 0) {
			L.error("Subscript out of range: {}, bounds: {}", Arrays.toString(index), dims);
			return;
		}
		elements[pos] = value;
	}

	private int position(int[] index) {
		if (index == null || index.length != dims.size()) {
			return -1;
		}
		int pos = 0;
		for (int i = 0; i < index.length; i++) {
			Dim d = dims.get(i);
			if (index[i] < d.low || index[i] > d.high) {
				return -1;
			}
			pos = pos * d.size() + (index[i] - d.low);
		}
		return pos;
	}

	/**
	 * An array has no text form of its own.
	 */
	@Override
	public String asString() {
		return "";
	}

	@Override
	public boolean asBoolean() {
		return false;
	}

	@Override
	public String toString() {
		return "Pl1ArrayValue [dims=" + dims + ", elements=" + Arrays.toString(elements) + "]";
	}

}
