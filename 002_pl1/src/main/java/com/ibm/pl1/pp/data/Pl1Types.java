/*
 * Hands out shared instances of fixed binary, fixed decimal, fixed constant, character and array
 * types. Each is built on first request and cached in static maps, so equal requests return the
 * same object. Fixed types sit in a three-level map by base, precision and scale. Character types
 * are keyed by length, and arrays by element class and a long hash of bounds and element
 * attributes. clearTypes empties every cache, and later requests then build fresh instances.
 */
package com.ibm.pl1.pp.data;

import java.util.HashMap;
import java.util.Map;

public class Pl1Types {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Software Ltd.\n5737-B16\n© Copyright Acme Software Ltd. 2003, 2018.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Acme Software Ltd.\n\n";
	/**
	 * Base (2 or 10), then precision, then scale; each leaf holder keeps the plain type and any
	 * constant types for that triple.
	 */
	private static Map<Integer, Map<Integer, Map<Integer, FixedHolder>>> fixed = new HashMap<>();
	private static Map<Integer, CharType> chars = new HashMap<>();
	/**
	 * Keyed by element class, then by a combined long hash of bounds and element attributes; that
	 * hash alone picks the entry.
	 */
	private static Map<Class, Map<Long, ArrayType>> arrays = new HashMap<>();

	public static final FixedBinType fixedBinType(int p, int q) {
		return (FixedBinType) fixedType(2, p, q);
	}

	public static final FixedDecType fixedDecType(int p, int q) {
		return (FixedDecType) fixedType(10, p, q);
	}

	public static final CharType charType(int maxlen) {
		// (maxlen) -1 is used for char *
		maxlen = maxlen < 1 ? -1 : maxlen;

		// Every length below 1, such as 0 or -3, has been folded to -1 above, so all of them share
		// one unbounded instance.
		CharType type = chars.get(maxlen);
		if (type == null) {
			type = maxlen == -1 ? new CharType() : new CharType(maxlen);
			chars.put(maxlen, type);
		}
		return type;
	}

	public static final FixedType fixedType(int base, int p, int q) {
		return fixedType(base, p, q, null);
	}

	private static final FixedType fixedType(int base, int p, int q, Integer constantBase) {
		FixedType type = null;
		// Only bases 2 and 10 pass, and precision must be at least 1; the scale q is not
		// range-checked, so any scale is cached like the rest.
		if (base != 2 && base != 10)
			throw new IllegalArgumentException("base can be only 2 or 10");
		if (p < 1)
			throw new IllegalArgumentException("precision must be strictly positive");

		Map<Integer, Map<Integer, FixedHolder>> precision = fixed.get(base);
		if (precision == null) {
			precision = new HashMap<>();
			fixed.put(base, precision);
		}
		Map<Integer, FixedHolder> scale = precision.get(p);
		if (scale == null) {
			scale = new HashMap<>();
			precision.put(p, scale);
		}
		FixedHolder holder = scale.get(q);
		if (holder == null) {
			holder = new FixedHolder();
			scale.put(q, holder);
		}
		// A null constant base selects the plain type: base 2 builds a binary type and base 10 a
		// decimal one, which is why the casts in fixedBinType and fixedDecType hold.
		if (constantBase == null) {
			if (holder.fixed == null) {
				if (base == 2)
					holder.fixed = new FixedBinType(p, q);
				else
					holder.fixed = new FixedDecType(p, q);
			}
			type = holder.fixed;
		} else {
			// Constant types are kept apart from the plain type, one per constant base, so
			// fixedConstantType(5, 0, 10) and (5, 0, 16) give two instances while repeated equal
			// calls give one.
			if (holder.constants == null)
				holder.constants = new HashMap<>();
			type = holder.constants.get(constantBase);
			if (type == null) {
				type = new FixedConstantType(p, q, constantBase);
				holder.constants.put(constantBase, (FixedConstantType) type);
			}
		}
		return type;
	}

	public static final void clearTypes() {
		// Types obtained before a clear and those built after it are different objects, so
		// identity comparisons across a clear do not match.
		Pl1Types.fixed.clear();
		Pl1Types.chars.clear();
		Pl1Types.arrays.clear();
	}

	private static class FixedHolder {
		Map<Integer, FixedConstantType> constants;
		FixedType fixed;
	}

	/**
	 * Always cached under base 2, in the same holder that fixedBinType uses for this precision and
	 * scale.
	 */
	public static FixedConstantType fixedConstantType(int p, int q, int constantBase) {
		return (FixedConstantType) fixedType(2, p, q, new Integer(constantBase));
	}

	public static ArrayType decArray(int[][] limits, int p, int q) {
		IType baseType = fixedDecType(p, q);
		// Example: limits {{1,10}}, p 5, q 0 gives hash(limits) 62758182, then
		// (62758182*89+5)*89+0 = 497107560067.
		long hash = (hash(limits) * 89 + p) * 89 + q;
		Map<Long, ArrayType> entries = arrays.get(FixedDecType.class);

		if (entries == null) {
			entries = new HashMap<>();
			arrays.put(FixedDecType.class, entries);
		}

		ArrayType type = entries.get(hash);
		if (type == null) {
			type = new ArrayType(baseType, limits);
			entries.put(hash, type);
		}

		return type;

	}

	public static ArrayType binArray(int[][] limits, int p, int q) {
		IType baseType = fixedBinType(p, q);
		long hash = (hash(limits) * 89 + p) * 89 + q;
		Map<Long, ArrayType> entries = arrays.get(FixedBinType.class);

		if (entries == null) {
			entries = new HashMap<>();
			arrays.put(FixedBinType.class, entries);
		}

		ArrayType type = entries.get(hash);
		if (type == null) {
			type = new ArrayType(baseType, limits);
			entries.put(hash, type);
		}

		return type;
	}

	public static ArrayType charArray(int[][] limits, int maxlen) {
		IType baseType = charType(maxlen);
		// Uses maxlen as passed, before charType folds values below 1 to -1, so maxlen 0 and -1
		// give different keys with the same element type.
		long hash = hash(limits) * 89 + maxlen;
		Map<Long, ArrayType> entries = arrays.get(CharType.class);

		if (entries == null) {
			entries = new HashMap<>();
			arrays.put(CharType.class, entries);
		}

		ArrayType type = entries.get(hash);
		if (type == null) {
			type = new ArrayType(baseType, limits);
			entries.put(hash, type);
		}

		return type;
	}

	/**
	 * Each row length and each bound is mixed in by position, so every row and column
	 * contributes to the result.
	 */
	private static long hash(int[][] values) {
		// Starts at 89 and multiplies by 89 at each step; for {{1,10}} the running value goes 89,
		// 7923 after the row length 2, then 705148, then 62758182. Long overflow wraps around
		// silently.
		int p = 89;
		long hash = 89;
		for (int i = 0; i < values.length; i++) {
			hash = hash * p + values[i].length;
			for (int j = 0; j < values[i].length; j++) {
				hash = hash * p + Integer.valueOf(values[i][j]).hashCode();
			}
		}
		return hash;
	}

}
