/*
 * Runs % statements through PpFullTextBackend using PpRun.full. The words helper compares
 * whitespace-normalized output and fails if any Error message was logged. Each source writes one
 * marker word per branch taken, so the expected string traces the control flow.
 */
package com.ibm.pl1.pp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** PpFullTextBackend: the % statements are run and only the text they select is written. */
class PpFullTextBackendTest {

	private static String words(String src) {
		PpRun r = PpRun.full();
		String w = r.words(src);
		assertTrue(r.errors().isEmpty(), r.messages.toString());
		return w;
	}

	@Test
	void declarationsAssignmentsAndConditions() {
		// Worked through: K = 1, then += 2 gives 3 and *= 2 gives 6; N = 4 gives "big" and
		// "nonzero". C || M(0) is 'xy' || 'z' = 'xyz'. In the infix ¬, (N = 5) is false and (K =
		// 6) is true, so the exclusive or is true.
		String src = ""
				+ " %DCL (N, K) FIXED, C CHAR, A(3) FIXED, M(0:2) CHAR;\n"
				+ " %N = 4; %K = 1; %K += 2; %K *= 2; %C = 'xy'; %A(2) = 5; %M(0) = 'z';\n"
				+ " %IF N > 3 %THEN %DO; big %END;\n"
				+ " %ELSE %DO; small %END;\n"
				+ " %IF N = 0 %THEN %DO; zero %END; %ELSE %DO; nonzero %END;\n"
				+ " %IF K = 6 & A(2) = 5 %THEN %DO; fixed_ok %END;\n"
				+ " %A(1) = 1; %A(1) += 2; %IF A(1) = 3 & A(2) = 5 %THEN %DO; element_ok %END;\n"
				+ " %IF C || M(0) = 'xyz' %THEN %DO; char_ok %END;\n"
				+ " %IF \u00ac(N < 2 | N = 3) %THEN %DO; not_ok %END;\n"
				+ " %IF (N = 5) \u00ac (K = 6) %THEN %DO; xor_ok %END;\n";
		assertEquals("big nonzero fixed_ok element_ok char_ok not_ok xor_ok", words(src));
	}

	@Test
	void loopsSelectAndGoto() {
		String src = ""
				+ " %DCL (N, I) FIXED;\n"
				+ " %N = 3;\n"
				+ " %DO WHILE(N > 0); w %N = N - 1; %END;\n"
				+ " %DO I = 1 TO 6 BY 2; t %END;\n"
				+ " %DO I = 3 TO 1 BY -1; d %END;\n"
				+ " %N = 2;\n"
				+ " %SELECT(N); %WHEN(1, 3) %DO; odd %END; %WHEN(2) %DO; two %END; %OTHERWISE %DO; other %END; %END;\n"
				+ " %SELECT; %WHEN(N > 5) %DO; many %END; %OTHERWISE %DO; few %END; %END;\n"
				+ " %GOTO L2;\n"
				+ " skipped\n"
				+ " %L2: ;\n"
				+ " %I = 0;\n"
				+ " %L3: %I = I + 1;\n"
				+ " %IF I < 3 %THEN %GOTO L3;\n"
				+ " %IF I = 3 %THEN %DO; back_ok %END;\n";
		assertEquals("w w w t t t d d d two few back_ok", words(src));
	}

	@Test
	void procedureWithParametersAndReturnsCalledFromStatements() {
		// TWICE('ab') is 'abab', length 4 > 2, so it is returned; TWICE('a') is 'aa', length 2, so
		// 'short' is returned. The NOTE with code 0 logs no Error, GOTO C skips "skipped", and
		// CALL ADD writes nothing.
		String src = ""
				+ " %DCL (C, D) CHAR;\n"
				+ " %TWICE: PROC(S) RETURNS(CHAR);\n"
				+ "   DCL T CHAR;\n"
				+ "   T = S || S;\n"
				+ "   IF LENGTH(T) > 2 THEN RETURN(T);\n"
				+ "   RETURN('short');\n"
				+ " %END TWICE;\n"
				+ " %ADD: PROCEDURE(X, Y) RETURNS(FIXED);\n"
				+ "   RETURN(X + Y);\n"
				+ " %END;\n"
				+ " %C = TWICE('ab'); %D = TWICE('a');\n"
				+ " %IF C = 'abab' & D = 'short' %THEN %DO; char_ok %END;\n"
				+ " %IF ADD(2, 3) = 5 %THEN %DO; fixed_ok %END;\n"
				+ " %NOTE('a note', 0);\n"
				+ " %GOTO C;\n"
				+ " skipped\n"
				+ " %C: CALL ADD(1, 2);\n"
				+ " end\n";
		assertEquals("char_ok fixed_ok end", words(src));
	}

	@Test
	void activeNamesInTheTextAreReplaced() {
		// X is replaced by abc until DEACTIVATE, after which "D = X" stays as written. F(q)
		// expands to qq once ACTIVATE F is given, and REPLACE turns K into 10.
		String src = ""
				+ " %DCL X CHAR, N FIXED;\n"
				+ " %X = 'abc'; %N = 7;\n"
				+ " %F: PROC(P) RETURNS(CHAR);\n"
				+ "   RETURN(P || P);\n"
				+ " %END F;\n"
				+ " %ACTIVATE F;\n"
				+ " %REPLACE K BY 10;\n"
				+ " A = X; B = F(q); C = K;\n"
				+ " %DEACTIVATE X;\n"
				+ " D = X;\n";
		assertEquals("A = abc; B = qq; C = 10; D = X;", words(src));
	}
}
