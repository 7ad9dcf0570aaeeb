package com.ibm.pl1.scanner;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.pl1.io.DefaultDataSource;
import com.ibm.pl1.io.StringDataSource;
import com.ibm.pl1.opts.Pl1Options;
import com.ibm.pl1.pp.Pl1Preprocessor;
import com.ibm.pl1.pp.Pl1PreprocessorController;
import com.ibm.pl1.pp.backend.PpFullTextBackend;
import com.ibm.pl1.pp.frontend.DefaultPreprocessorFrontend;

import java.io.StringWriter;

import org.junit.jupiter.api.Test;

/**
 * Expansion of active names in PL/I text, run through Pl1Preprocessor with the text backend that
 * executes the % statements. The generator blanks a replaced reference and writes the value after
 * it, so expanded lines are compared word by word.
 */
class ExpansionTest {

	private static String preprocess(Pl1Options opts, String src) {
		StringWriter out = new StringWriter();
		new Pl1Preprocessor(opts, null).process(
				new DefaultPreprocessorFrontend(new StringDataSource("main.pli", src)),
				new PpFullTextBackend(DefaultDataSource.makeWithWriter("main.pli", () -> out), null),
				null, new Pl1PreprocessorController());
		return out.toString();
	}

	/** The last line of the output with runs of blanks made single. */
	private static String lastLine(Pl1Options opts, String src) {
		String[] lines = preprocess(opts, src).split("\n");
		return lines[lines.length - 1].trim().replaceAll("\\s+", " ");
	}

	private static String lastLine(String src) {
		return lastLine(null, src);
	}

	@Test
	void activeVariableIsReplacedInactiveAndUndeclaredNamesAreNot() {
		String src = ""
				+ " %DCL (X, Y, Z) CHAR;\n"
				+ " %X = 'abc'; %Y = 'yy'; %Z = 'zz';\n"
				+ " %DEACTIVATE Y;\n"
				+ " %ACTIVATE Z NOSCAN;\n"
				+ " A = X + Y + Z + W; /* X */ B = 'X' || XX || X1;\n";
		assertEquals("A = abc + Y + Z + W; /* X */ B = 'X' || XX || X1;", lastLine(src));
	}

	@Test
	void procedureReferenceIsReplacedByItsReturnsValue() {
		String src = ""
				+ " %F: PROC(P, Q) RETURNS(CHAR);\n"
				+ "   RETURN('<' || P || '|' || Q || '>');\n"
				+ " %END F;\n"
				+ " %ACTIVATE F;\n"
				+ " A = F(1, 2); B = F((a,b), 'c,d') + 1; C = F(x) Q(y); D = F(a;\n";
		// With unbalanced parentheses F is a reference without arguments (its value here is empty)
		// and the rest is text.
		assertEquals("A = <1|2>; B = <(a,b)|'c,d'> + 1; C = <x|y>; D = (a;", lastLine(src));
	}

	@Test
	void omittedArgumentsAreNotSet() {
		String src = ""
				+ " %F: PROC(P, Q, R) RETURNS(CHAR);\n"
				+ "   DCL S CHAR; S = '';\n"
				+ "   IF PARMSET(P) THEN S = S || 'p'; ELSE S = S || '-';\n"
				+ "   IF PARMSET(Q) THEN S = S || 'q'; ELSE S = S || '-';\n"
				+ "   IF PARMSET(R) THEN S = S || 'r'; ELSE S = S || '-';\n"
				+ "   RETURN(S);\n"
				+ " %END F;\n"
				+ " %ACTIVATE F;\n"
				+ " A = F(,,1); B = F(1, ,); C = F(); D = F; E = F(1,2,3);\n";
		assertEquals("A = --r; B = p--; C = ---; D = ---; E = pqr;", lastLine(src));
	}

	@Test
	void argumentsFollowTheScanModeOfTheProcedure() {
		String decl = ""
				+ " %DCL X CHAR;\n"
				+ " %X = 'abc';\n"
				+ " %F: PROC(P) RETURNS(CHAR);\n"
				+ "   RETURN('[' || P || ' X]');\n"
				+ " %END F;\n";
		String text = " A = F(X); B = F( X );\n";
		// An argument that is an active name is replaced by its value; RESCAN scans the result
		// again, SCAN does not, and NOSCAN leaves the reference as text (its argument is still text).
		assertEquals("A = [abc abc]; B = [abc abc];", lastLine(decl + " %ACTIVATE F RESCAN;\n" + text));
		assertEquals("A = [abc X]; B = [abc X];", lastLine(decl + " %ACTIVATE F SCAN;\n" + text));
		assertEquals("A = F( abc); B = F( abc );", lastLine(decl + " %ACTIVATE F NOSCAN;\n" + text));
	}

	@Test
	void caseOfNamesFollowsTheOptions() {
		String src = ""
				+ " %DCL Abc CHAR;\n"
				+ " %Abc = 'v';\n"
				+ " A = ABC + abc + Abc;\n";
		assertEquals("A = v + v + v;", lastLine(src));
		Pl1Options caseSensitive = Pl1Options.newBuilder().setCaseInsensitive(false).toOptions();
		assertEquals("A = ABC + abc + v;", lastLine(caseSensitive, src));
	}

	@Test
	void textWithNothingToExpandIsUnchanged() {
		String src = " /* X(1, 2) */\n"
				+ "  A = B(1, 2) + 'it''s' || \"q\" || 'F0'X;\r\n"
				+ "\tCALL  P ( Q, (R) ) ;  1E5 ( ,\n"
				+ "  X = F(a;\n";
		assertEquals(src, preprocess(null, src));
	}
}
