package com.ibm.pl1.pp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Scopes of a full preprocessor run: names resolve outwards through the enclosing blocks whatever
 * their case, parameters keep their arguments when declared in the body, and STATIC variables of a
 * procedure keep their values from call to call.
 */
class PpScopeTest {

	private static String words(String src) {
		PpRun r = PpRun.full();
		String w = r.words(src);
		assertTrue(r.errors().isEmpty(), r.messages.toString());
		return w;
	}

	@Test
	void namesResolveOutwardsWhateverTheirCase() {
		String src = ""
				+ " %DCL Total FIXED;\n"
				+ " %TOTAL = 2;\n"
				+ " %Twice: PROC(V) RETURNS(FIXED);\n"
				+ "   RETURN(V * 2);\n"
				+ " %END;\n"
				+ " %P: PROC(X) RETURNS(FIXED);\n"
				+ "   DO;\n"
				+ "     RETURN(TWICE(x) + total);\n"
				+ "   END;\n"
				+ " %END;\n"
				+ " %IF p(3) = 8 %THEN %DO; ok %END;\n";
		assertEquals("ok", words(src));
	}

	@Test
	void parametersKeepTheirArgumentsAndStaticsTheirValues() {
		String src = ""
				+ " %DCL R FIXED;\n"
				+ " %P: PROC(X, Y) RETURNS(FIXED);\n"
				+ "   DCL X FIXED, Y FIXED, T FIXED;\n"
				+ "   T = T + 1;\n"
				+ "   RETURN(X * 100 + Y * 10 + T);\n"
				+ " %END;\n"
				+ " %R = P(3, 4);\n"
				+ " [ R ]\n"
				+ " %R = P(5);\n"
				+ " [ R ]\n"
				+ " %Q: PROC(V) RETURNS(FIXED);\n"
				+ "   V = V + 1;\n"
				+ "   RETURN(V);\n"
				+ " %END;\n"
				+ " %R = Q(4);\n"
				+ " [ R ]\n";
		assertEquals("[ 341 ] [ 502 ] [ 5 ]", words(src));
	}
}
