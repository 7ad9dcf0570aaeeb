/*
 * Numeric and conversion helpers for fixed-point and character values. convertToFixedInternal
 * scales a number by base^q and floors it, then roundToPrecision trims it to p digits;
 * convertFromFixedInternal and stringFromFixedInternal undo the scaling. The make* factories build
 * typed values, and the decimal parsers return an ErrValue instead of throwing. cast picks
 * castFixed, castChar or castDecFixed from the source and target kinds.
 */
package com.ibm.pl1.pp.data;

/**
 * Utility class containing Math and casting methods.
 */
public class Pl1Math {

    public static final String COPYRIGHT = ""
        + "\n\n"
        + "Licensed Materials - Property of Northwind Software\n"
        + "5737-B16\n"
        + "\u00A9 Copyright Northwind Software 2003, 2018.\n"
        + "US Government Users Restricted Rights - Use, duplication or disclosure\n"
        + "restricted by GSA ADP Schedule Contract with Northwind Software.\n\n";


	/**
	 * Blank and zero chunks used by padToLeft and padToRight; a longer pad repeats the chunk.
	 */
	static final String PADDINGB = "                                                       ";
	static final String PADDINGZ = "0000000000000000000000000000000000000000000000000000000";

	/**
	 * Keeps only the leading p digits of the absolute value, written in base b, and then puts the
	 * sign back. So 12345 in base 10 with p 3 becomes 123, and -12345 becomes -123. Values with p
	 * or fewer digits pass through, and any base other than 2 or 10 throws.
	 */
	static final long roundToPrecision(long internal, int b, int p) {
		int sign = internal < 0 ? -1 : 1;
		long ret = Math.abs(internal);
		String digits = ""; 
		if (b == 2) 
			digits = Long.toBinaryString(ret);
		else if (b == 10) 
			digits =  "" + ret;
		else throw new IllegalArgumentException("bad base. should be 2 or 10: " + b);

		if (digits.length() > p) {
			digits = digits.substring(0,p);
			ret = Long.parseLong(digits, b);

		}
		return ret * sign;
	}

	/*
	 * convert a source internal to target internal
	 */
	static final long  convertFixedInternal(long internal, int sbase, int sq, int tbase, int tp, int tq) {
		// Rescales from source units to target units as floor(internal * sbase^-sq * tbase^tq).
		// Floor rounds toward negative infinity, so -1.5 units become -2 before the digit trim.
		long ret = (long) Math.floor(internal * Math.pow(sbase, -sq) * Math.pow(tbase, tq));
		ret = roundToPrecision(ret, tbase, tp);
		return ret;
	}

	
	static final long convertToFixedInternal(double value, int b, int p, int q) {
		// Floors after scaling, so 2.5 with q 0 gives 2 and -2.5 gives -3.
		long ret = (long)(Math.floor(value * Math.pow(b, q)));
		ret = roundToPrecision(ret, b, p);
		return ret;
	}


	static double convertFromFixedInternal(long internal, int base, int q) {
		return internal * Math.pow(base, -q);
	}

	static String stringFromFixedInternal(long internal, int base, int p, int q) {

		// The number is computed in its own base first; binary p and q are then turned into
		// decimal digit counts only for the layout.
		double value = internal * Math.pow(base, -q);
		q = base == 2 ? (int) Math.ceil(q / 3.32) : q;
		p = base == 2 ? (int) Math.ceil(p / 3.32) : p;
		
		String ret = "";
		// Integer layout: the value is truncated to a long and gets two leading blanks when
		// negative or three otherwise, so 42 becomes "   42" and -42 becomes "  -42".
		if (q == 0) {
			long l = (long) value;
			ret =  "" + l;
			if (l < 0) {
				ret = "  " + ret;
			} else {
				ret =  "   " + ret;
			}
		} else {
			// Takes the text from Double.toString, then trims or zero-pads the fraction to exactly
			// q digits; if that text is "1.5" and q is 3, delta is 2 and the result is "1.500".
			ret = "" + value;
			int idx = ret.indexOf(".");
			int fractLen = ret.length() - idx - 1;
			int delta = q - fractLen;
			if (delta < 0) {
				ret = ret.substring(0, idx + 1 + q);
			} else if (delta > 0) {
				ret = padToRight(ret, delta, PADDINGZ);
			}
			// Text starting with "-0." gets no prefix; other negatives get one blank and all other
			// values get two.
			if (!ret.startsWith("-0.")) {
				if (ret.startsWith("-")) {
					ret = " " + ret;
				} else {
					ret = "  " + ret;
				}
			}
		}


		// Left-pads with blanks to a width of p + 3; with p 5, "   42" (5 characters) gains three
		// blanks to reach 8. Longer strings are kept whole.
		int delta = p + 3 - ret.length();
		if (delta > 0) {
			ret = padToLeft(ret, delta, PADDINGB);
		}
		return ret;
	}
	
	
	static String convertToCharInternal(String value, int maxLen) {
		String internal = value;
		// A maxLen below 1 means no bound and leaves the text unchanged; otherwise it is
		// blank-padded or cut to exactly maxLen.
		if (maxLen >= 1) {
			if (value.length() < maxLen) {
				internal = padToRight(value, maxLen - value.length(), PADDINGB);
				
			} else if (value.length() > maxLen) {
				internal = value.substring(0, maxLen);
			}
		}
		return internal;
		
	}

	
	static String padToRight(String src, int amount, String padding ) {
		StringBuilder sb = new StringBuilder(src);
		// Appends whole chunks while more than one chunk is still needed, then the remaining
		// prefix of a chunk; an amount of 0 or less appends nothing.
		while (amount > padding.length()) {
			sb.append(padding);
			amount -= padding.length();
		}
		if (amount > 0) {
			sb.append(padding.substring(0,amount));
		}
		return sb.toString();
	}

	static String padToLeft(String src, int amount, String padding ) {
		StringBuilder sb = new StringBuilder();
		// Builds the padding first so that it ends up in front of src, using the same chunking as
		// padToRight.
		while (amount > padding.length()) {
			sb.append(padding);
			amount -= padding.length();
		}
		if (amount > 0) {
			sb.append(padding.substring(0,amount));
		}
		sb.append(src);
		return sb.toString();
	}

	static String bitRepresentation(FixedValue value) {
		String bits = null;

		// Base-2 constants keep their source digits; every other value uses Long.toBinaryString of
		// internal, which gives 64 characters for a negative value.
		if (value instanceof FixedConstant && ((FixedConstantType)value.getType()).constantBase == 2) {
			bits = ((FixedConstant) value).constant;
		} else {
			bits = Long.toBinaryString(value.internal);
		}
		return bits;
	}

	/**
	 * Cast a fixed value to another fixed type.
	 */
		public final static FixedValue castFixed(FixedType as, FixedValue value) {
			// When base, p and q all match, the long is reused unchanged; in both cases the result
			// is a new value of the target type.
			long newInternal = value.internal;
			FixedType srcType = value.getType();
			// source types are equal
			// no need to alter position
			if (as.base != srcType.base || as.q != srcType.q || as.p != srcType.p) {
				newInternal = Pl1Math.convertFixedInternal(value.internal, srcType.base, srcType.q, as.base, as.p, as.q);
			}
			return Pl1Math.createFixedValue(as.base, as.p, as.q, newInternal);
		}

	public final static CharValue castChar(CharType as, FixedValue what) {
		// Goes through asString, so a fixed value becomes its padded display text before it is cut
		// or padded to the target bound.
		String v = what.asString();
		CharValue val = Pl1Math.makeChar(v, as.getBound());
		return val;
	}

	public final static CharValue castChar(CharType as, CharValue what) {
		String v = what.asString();
		CharValue val = Pl1Math.makeChar(v, as.getBound());
		return val;
	}

	public final static IValue castDecFixed(FixedDecType as, CharValue what) {
		String v = what.asString();
		// Parses the text as a decimal with the target p and q; text that cannot be parsed yields
		// an ErrValue.
		return Pl1Math.makeDec(v, as.p, as.q);
	}

	
    public final static FixedValue makeBinary(double value) {
        FixedBinType type = Pl1Types.fixedBinType(31, 0);
		return new FixedValue(type, value);
    }

	public final static FixedValue makeBinary(double value, int p, int q) {
		FixedBinType type = Pl1Types.fixedBinType(p, q);
		return new FixedValue(type, value);
	}

	public static FixedConstant makeBinaryB(String source) {
		// p is the raw length, counted before the called overload strips underscores and blanks.
		int p = source.length();
		int q = 0;

		return makeBinaryB(source, p, q);
	}

	public final static FixedConstant makeBinaryB(String source, int p, int q) {
		
		source = source.replaceAll("_", "").trim();
		// Long.parseLong throws on a digit that is not 0 or 1, and the exception goes to the
		// caller.
		double value = Long.parseLong(source, 2);
		long internal = Pl1Math.convertToFixedInternal(value, 2, p, q);
		return createFixedConstant(p, q, internal, source, 2);
		
	}

	public final static FixedConstant makeBinaryB3(String source, int p, int q) {
		source = source.replaceAll("_", "").trim();
		// Octal digits are read as a number and scaled in base 2, while the constant records the
		// digit text with base 8.
		double value = Long.parseLong(source, 8);
		long internal = Pl1Math.convertToFixedInternal(value, 2, p, q);
		return createFixedConstant(p, q, internal, source, 8);

	}
	
	public final static FixedConstant makeBinaryBX(String source, int p, int q) {
		source = source.replaceAll("_", "").trim();
		double value = Long.parseLong(source, 16);
		long internal = Pl1Math.convertToFixedInternal(value, 2, p, q);
		return createFixedConstant(p, q, internal, source, 16);
		
	}

	public final static FixedValue makeDec(double value) {
		// The default decimal is p 5, q 0, the same as FixedType's no-argument constructor.
		FixedDecType type = Pl1Types.fixedDecType(5, 0);
		return new FixedValue(type, value);
	}


	public final static FixedValue makeDec(double value, int p, int q) {
		FixedDecType type = Pl1Types.fixedDecType(p, q);
		return new FixedValue(type, value);
	}

	public final static IValue makeDec(String source, int p, int q) {
		IValue ret = null;
		source = source.replaceAll("_", "").trim();
		// Text that is blank or only underscores reads as 0.
		if (source.isEmpty()) 
			source = "0";
		try {
			double value = Double.parseDouble(source);
			long internal = Pl1Math.convertToFixedInternal(value, 10, p, q);
			ret = createFixedValue(10, p, q, internal);
		} catch (Exception e) {
			ret = makeErr("could not create FixedValue " +e.getMessage());
		}
		return ret;
	}

	public final static IValue makeDec(String source) {
		IValue ret = null;
		source = source.replaceAll("_", "").trim();
		if (source.isEmpty()) 
			source = "0";
		// Without a dot, p is the character count. With a dot, q = digits after the dot and
		// p = dot + q, each at least 1, so "123.45" gives p 5 and q 2.
		int p = source.length();
		int q = 0;
		int dot = source.indexOf(".");
		if (dot != -1) {
			// Example: ".5" has its dot at 0, so q is 1 and p is 0 + 1 = 1; "5." has no fraction
			// digits, so q is raised to 1 and p is 1 + 1 = 2. A leading sign counts toward p.
			q = source.length() - dot - 1;
			if (q < 1) {
				q = 1;
			}
			p = dot + q;
			if (p < 1) {
				p = 1;
			}
		}
		try {
			double value = Double.parseDouble(source);
			long internal = Pl1Math.convertToFixedInternal(value, 10, p, q);
			ret = createFixedValue(10, p, q, internal);
		} catch (Exception e) {
			ret = makeErr("could not create FixedValue " +e.getMessage());
		}
		return ret;
	}

	private final static FixedValue createFixedValue(int b, int p, int q, long internal) {
		FixedType type = Pl1Types.fixedType(b, p, q);
		// The constructor gets 0 and the real long is assigned afterwards, so the value skips
		// conversion and digit trimming.
		FixedValue val = new FixedValue(type, 0L);
		val.internal = internal;
		return val;
	}

	private final static FixedConstant createFixedConstant(int p, int q, long internal, String constant,int base) {
		FixedConstantType type = Pl1Types.fixedConstantType(p, q,base);
		// The constant is built from 0.0 and then overwritten, so the given internal replaces
		// whatever the constructor derived.
		FixedConstant val = new FixedConstant(type,0.0,constant);
		val.internal = internal;
		return val;
	}
	
	public static CharValue makeChar(String value) {
		// -1 is also the element length that the char array helpers pass for unbounded elements.
		return makeChar(value, -1);
	}

	public static CharValue makeChar(String value, int maxLen) {
		CharType type = Pl1Types.charType(maxLen);
		CharValue val = new CharValue(type, value);
		return val;
	}

	public static ErrValue makeErr(String message) {
		ErrValue err = new ErrValue(message);
		return err;
	}

	public static IValue cast(IType toType, IValue from) {
		IValue ret = null;
		IType fromType = from.getType();


		if (fromType.equals(toType)) {
			// When the types are equal, the same instance is returned.
			ret = from;
		} else {

			// Kind flags: the default 1 means UNK, and the later instanceof checks override the
			// earlier ones, so Err beats Char and Char beats Fixed.
			final int UNK = 1;
			final int ERR = 1 << 1;
			final int CHAR = 1 << 2;
			final int FIXED = 1 << 3;

			int f = 1;
			int t = 1;
			f = fromType instanceof FixedType ? FIXED : f;
			f = fromType instanceof CharType ? CHAR : f ;
			f = fromType instanceof ErrType ? ERR : f;

			t = toType instanceof FixedType ? FIXED : t;
			t = toType instanceof CharType ? CHAR : t;
			t = toType instanceof ErrType ? ERR : t;

			if (f == UNK) {
				ret = makeErr("unsupported cast: unknown value type " + fromType);
			} else if ( t == UNK) {
				ret = makeErr("unsupported cast: unknown target type " + toType);
			} else if (f == ERR) {
				((ErrValue)from).addMessage("propagate error while trying to cast to " + toType);
				// An ErrValue source gets an extra message and is itself returned, so the error
				// travels on.
				ret = from;
			} else if (t == ERR) {
				ret = makeErr("casting to error type from " + fromType);
			} else {

				if (f == FIXED && t == CHAR) {
					ret = castChar((CharType) toType, (FixedValue) from);
				} else if (f == FIXED && t == FIXED) {
					ret = castFixed((FixedType) toType, (FixedValue) from);
				}  else if (f == CHAR && t == FIXED) {
					// Only decimal targets are parsed; a binary target leaves ret null and ends in
					// the unsupported-cast error.
					if (((FixedType) toType).base == 10)
						ret = castDecFixed((FixedDecType) toType, (CharValue) from);
				} else if (f == CHAR && t == CHAR) {
					ret = castChar((CharType) toType, (CharValue) from);
				}

				if (ret == null) {
					ret = makeErr("unsupported cast: from " + fromType +  " to " + toType);
				}
			}
		}
		return ret;
	}
	
	public static boolean isTrue(FixedValue fixedValue) {
		// True for any nonzero scaled value, whatever the scale.
		return fixedValue.internal != 0;
	}
	
	public static boolean isTrue(CharValue charValue) {
		boolean ret = false;
		
		// Reads the text as a decimal with 100 digits and no fraction; a number counts as true
		// when nonzero, and an ErrValue decides through its own asBoolean.
		FixedDecType as = Pl1Types.fixedDecType(100, 0);
		try {
			IValue val = castDecFixed(as, charValue);
			// can still be error or fixedvalue
			if (val instanceof FixedValue) {
				FixedValue fv = (FixedValue) val;
				ret = fv.asBoolean();
			} else {
				ret = val.asBoolean();
			}
		} catch (Exception e) {
			// An exception becomes the truth value of a new ErrValue instead of escaping.
			ret = makeErr("cannot evaluate " + charValue + " as bit").asBoolean();
		}

		return ret;
	}

	public static IValue makeDecArray(int[][] limits) {
		// The cast makes values null, which builds an array value with no supplied elements
		// instead of sending a zero-length array to the count check.
		return makeDecArray(limits, 10, 0, (IValue[])null);
	}
	
	
	public static IValue makeDecArray(int [][] limits, IValue ... values) {
		return makeDecArray(limits, 10, 0, values);
	}

	public static IValue makeDecArray(int[][] limits, int p, int q, IValue ... values) {
		ArrayType type = Pl1Types.decArray(limits, p, q);
		if (values == null) {
			return new ArrayValue(type);
		}
		// The supplied values must exactly match the element count derived from limits; a mismatch
		// returns an ErrValue.
		if (type.elemCount() == values.length) {
			return new ArrayValue(type, values);
		} else {
			return Pl1Math.makeErr("array: number of values must match the limits");
		}
	}

    // Make a Binary array of default precision (15)
    
	public static IValue makeBinArray(int[][] limits) {
		// Binary arrays default to p 15 and q 0, while decimal arrays use p 10.
		return makeBinArray(limits, 15, 0, (IValue[])null);
	}
	
	
	public static IValue makeBinArray(int [][] limits, IValue ... values) {
		return makeBinArray(limits, 15, 0, values);
	}

	public static IValue makeBinArray(int[][] limits, int p, int q, IValue ... values) {
		ArrayType type = Pl1Types.binArray(limits, p, q);
		if (values == null) {
			return new ArrayValue(type);
		}
		if (type.elemCount() == values.length) {
			return new ArrayValue(type, values);
		} else {
			return makeErr("array: number of values must match the limits");
		}
	}

	/**
	 * Char array with unbounded element length
	 */
	public static IValue makeCharArray(int[][] limits) {
		return makeCharArray(limits, -1, (IValue[])null);
	}
	
	
	public static IValue makeCharArray(int [][] limits, IValue ... values) {
		return makeCharArray(limits, -1, values);
	}

	public static IValue makeCharArray(int[][] limits, int maxlim, IValue ... values) {
		ArrayType type = Pl1Types.charArray(limits, maxlim);
		if (values == null) {
			return new ArrayValue(type);
		}
		if (type.elemCount() == values.length) {
			return new ArrayValue(type, values);
		} else {
			return makeErr("array: number of values must match the limits");
		}
	}
	
	public static int[][] makeArrayDims(int ... upper) {
		// Each dimension runs from 1 to its upper bound, so makeArrayDims(3, 4) gives
		// {{1,3},{1,4}}.
		int [][] dims = new int [upper.length][2];
		for (int i = 0; i < upper.length; ++i) {
			dims[i][0] = 1;
			dims[i][1] = upper[i];
		}
		
		return dims;
	}
}
