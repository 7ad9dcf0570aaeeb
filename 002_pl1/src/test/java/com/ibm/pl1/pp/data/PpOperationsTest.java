package com.ibm.pl1.pp.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pl1.opts.Pl1Options;

import org.junit.jupiter.api.Test;

/**
 * The value rules of the preprocessor's data layer, through Pl1Operations and Pl1Math.
 */
class PpOperationsTest {

	private final Pl1Operations ops = new Pl1Operations(Pl1Options.newBuilder().toOptions());

	private static FixedValue dec(double v) {
		return Pl1Math.makeDec(v);
	}

	private static CharValue chr(String s) {
		return Pl1Math.makeChar(s);
	}

	private static int asInt(IValue v) {
		assertTrue(v instanceof FixedValue, "not FIXED: " + v);
		return ((FixedValue) v).asInt();
	}

	@Test
	void fixedArithmetic() {
		assertEquals(14, asInt(ops.add(dec(2), ops.multiply(dec(3), dec(4)))));
		assertEquals(-5, asInt(ops.subtract(dec(2), dec(7))));
		assertEquals(3, asInt(ops.div(dec(7), dec(2))));
		assertEquals(-3, asInt(ops.unaryMinus(dec(3))));
	}

	@Test
	void characterOperandsAreConvertedToFixedForArithmetic() {
		assertEquals(13, asInt(ops.add(chr("12"), dec(1))));
		assertEquals(6, asInt(ops.multiply(chr(" 2 "), chr("3"))));
	}

	@Test
	void conversionsBetweenFixedAndCharacter() {
		// FIXED to CHARACTER gives the number right-aligned in p+3 positions
		IValue c = Pl1Math.cast(Pl1Types.charType(-1), dec(42));
		assertTrue(c instanceof CharValue);
		assertEquals("      42", c.asString());
		// a bounded CHARACTER is padded with blanks or cut to its length
		assertEquals("AB  ", Pl1Math.makeChar("AB", 4).asString());
		assertEquals("ABC", Pl1Math.makeChar("ABCDE", 3).asString());
		// CHARACTER to FIXED
		assertEquals(17, asInt(Pl1Math.cast(Pl1Types.fixedDecType(5, 0), chr(" 17 "))));
		// a character string tests true only when it reads as a nonzero number
		assertTrue(chr("1").asBoolean());
		assertFalse(chr("0").asBoolean());
		assertFalse(chr("abc").asBoolean());
	}

	@Test
	void comparisons() {
		assertSame(Pl1Operations.TRUE, ops.lt(chr("ABC"), chr("ABD")));
		assertSame(Pl1Operations.FALSE, ops.gt(dec(2), dec(10)));
		// mixed operands compare as numbers
		assertSame(Pl1Operations.TRUE, ops.equals(chr("10"), dec(10)));
		assertSame(Pl1Operations.TRUE, ops.notEquals(dec(1), dec(2)));
		assertSame(Pl1Operations.TRUE, ops.gtEq(dec(3), dec(3)));
	}

	@Test
	void concatenation() {
		assertEquals("ABCD", ops.concat(chr("AB"), chr("CD")).asString());
		// a FIXED operand is converted to CHARACTER first
		IValue r = ops.concat(chr("X="), dec(5));
		assertTrue(r instanceof CharValue);
		assertEquals("X=5", r.asString().replace(" ", ""));
	}

	@Test
	void errorsAreValuesThatPropagate() {
		IValue e = ops.add(chr("abc"), dec(1));
		assertTrue(e instanceof ErrValue, "not an error: " + e);
		assertTrue(e.getType() instanceof ErrType);
		assertFalse(e.asBoolean());
		// arithmetic passes the error on as it is
		IValue e2 = ops.multiply(dec(2), e);
		assertSame(e, e2);
		int n = e.asString().length();
		// conversions and unary operators add their message to it
		assertSame(e, ops.unaryMinus(e));
		assertTrue(e.asString().length() > n, "no message added: " + e);
		assertTrue(ops.concat(e2, chr("x")) instanceof ErrValue);
		assertSame(e2, ops.booleanNot(e2));
		// casting an error keeps it an error
		assertTrue(Pl1Math.cast(Pl1Types.charType(-1), e2) instanceof ErrValue);
	}
}
