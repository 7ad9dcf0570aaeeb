/*
 * Runs PL/I source through Pl1Run, that is Pl1Processor.process with a DefaultProcessorFrontend,
 * into several back-ends. AstTextBackend writes JSON, which Pl1Run.outline turns into a compact
 * TYPE(children) string. ParseTreeTextBackend writes the parse tree as text. Lambda back-ends
 * serialize a MetricsAstGenerator AST or walk the parser's token stream. Each test makes a fresh
 * Pl1Run, so its message list starts empty; r.result is set only by ast or astJson. The error
 * tests check that the back-end still runs after syntax errors, and that the error count matches
 * the logged messages.
 */
package com.ibm.pl1.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pl1.ast.json.AstSerializer;
import com.ibm.pl1.ast.metrics.MetricsAstGenerator;
import com.ibm.pl1.io.DefaultDataSource;
import com.ibm.pl1.io.StringDataSource;
import com.ibm.pl1.parser.backend.ParseTreeTextBackend;
import com.ibm.pl1.parser.frontend.DefaultProcessorFrontend;
import com.ibm.pl1.parser.si.Pl1Token;
import com.ibm.pl1.si.EndInclude;
import com.ibm.pl1.si.FileMapSource;
import com.ibm.pl1.si.IncludeMember;
import com.ibm.pl1.si.MapWriter;
import com.ibm.pl1.si.MemberInfo;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.si.SourcePoint;
import com.ibm.pl1.util.ParseResult;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.TokenStream;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** PL/I source through Pl1Processor.process with a DefaultProcessorFrontend into each back-end. */
class Pl1ProcessorTest {

	/**
	 * One source touches package, procedure, structure, file and I/O statements, ON, DO WHILE,
	 * IF/ELSE, SELECT, iterative DO, PUT EDIT with a remote format, GET, a labelled CLOSE, FORMAT,
	 * and a nested PROC with a BEGIN block, so one parse covers most statement handlers.
	 */
	static final String PROGRAM = ""
			+ " PK: PACKAGE EXPORTS(MAIN);\n"
			+ " MAIN: PROC OPTIONS(MAIN);\n"
			+ "   DCL 1 REC, 2 KEY CHAR(8), 2 VAL(3) FIXED BIN(31) INIT(0, 1, 2);\n"
			+ "   DCL (INF, OUTF) FILE RECORD, SYSPRINT FILE STREAM PRINT;\n"
			+ "   DCL EOF BIT(1) INIT('0'B), I FIXED BIN(31) STATIC;\n"
			+ "   OPEN FILE(INF) INPUT, FILE(OUTF) OUTPUT;\n"
			+ "   ON ENDFILE(INF) EOF = '1'B;\n"
			+ "   READ FILE(INF) INTO(REC);\n"
			+ "   DO WHILE(\u00ACEOF);\n"
			+ "     IF REC.KEY = 'END' THEN GOTO DONE;\n"
			+ "     ELSE CALL SHOW(REC.VAL(1));\n"
			+ "     SELECT;\n"
			+ "       WHEN (REC.VAL(2) > 0) I = I + 1;\n"
			+ "       OTHERWISE I = 0;\n"
			+ "     END;\n"
			+ "     WRITE FILE(OUTF) FROM(REC);\n"
			+ "     READ FILE(INF) INTO(REC);\n"
			+ "   END;\n"
			+ "   DO I = 1 TO 3 BY 1;\n"
			+ "     PUT FILE(SYSPRINT) EDIT(I)(R(FMT));\n"
			+ "   END;\n"
			+ "   GET LIST(I);\n"
			+ " DONE:\n"
			+ "   CLOSE FILE(INF), FILE(OUTF);\n"
			+ " FMT: FORMAT(SKIP, A(8), X(2), F(5));\n"
			+ " SHOW: PROC(V);\n"
			+ "   DCL V FIXED BIN(31);\n"
			+ "   BEGIN;\n"
			+ "     PUT SKIP LIST(V);\n"
			+ "   END;\n"
			+ " END SHOW;\n"
			+ " END MAIN;\n"
			+ " END PK;\n";

	@Test
	void programToAstJson() {
		Pl1Run r = new Pl1Run();
		String json = r.astJson(PROGRAM);
		assertEquals(0, r.result.getErrors());
		assertTrue(r.messages.isEmpty(), r.messages.toString());
		// This is the only check that sees the raw "PL1." type prefix, since outline strips it.
		assertTrue(json.contains("\"type\" : \"PL1.PACKAGE\""), json);

		String ast = Pl1Run.outline(json);
		// Each fragment is checked on its own with contains, so neither their order in the array
		// nor the text joining them is tested. In the iterative DO fragment, BYTOCONDITION lists
		// the BY value 1 before the TO value 3, although the source writes TO 3 BY 1.
		String[] parts = {
				"UNIT(PACKAGE(PREFIX(LABEL:PK) PACKAGESTMT STMT_BLOCK(PROCEDURE(PREFIX(LABEL:MAIN) PROCSTMT STMT_BLOCK(",
				"DECLARE(DECLARATION(LEVEL:1 ID:REC DECLARATION(LEVEL:2 ID:KEY ATTRIBUTE(EXPR(GENERIC_LITERAL:8))) "
						+ "DECLARATION(LEVEL:2 ID:VAL ATTRIBUTE(BOUND(EXPR(GENERIC_LITERAL:3))) ATTRIBUTE ATTRIBUTE "
						+ "ATTRIBUTE(EXPR(GENERIC_LITERAL:0) EXPR(GENERIC_LITERAL:1) EXPR(GENERIC_LITERAL:2)))))",
				"DECLARE(DECLARATION(FACTOR(DECLARATION(ID:INF) DECLARATION(ID:OUTF)) ATTRIBUTE ATTRIBUTE) "
						+ "DECLARATION(ID:SYSPRINT ATTRIBUTE ATTRIBUTE ATTRIBUTE))",
				"OPEN(OPENGROUP(FILEREF(EXPR(ID:INF)) INPUT_OPTION) OPENGROUP(FILEREF(EXPR(ID:OUTF)) OUTPUT_OPTION))",
				"ONSTMT(CONDITION ASSIGN(ID:EOF EXPR(GENERIC_LITERAL:'1'B)))",
				"READ(FILEREF(EXPR(ID:INF)) INTO_OPTION(ID:REC))",
				"DO_GROUP(DO(DOTYPE2(LOOPCONDITION(EXPR(OPERATOR:\u00AC(ID:EOF))))) STMT_BLOCK(",
				"IF_STMT(EXPR(OPERATOR:=(OPERATOR:.(ID:REC ID:KEY) GENERIC_LITERAL:'END')) THEN(GOTO(ID:DONE)) "
						+ "ELSE(CALL_STMT(GENERIC_CALL(ID:SHOW EXPR(OPERATOR:.(ID:REC GENERIC_CALL(ID:VAL EXPR(GENERIC_LITERAL:1))))))))",
				"SELECT_STMT(WHEN(EXPR(OPERATOR:>(OPERATOR:.(ID:REC GENERIC_CALL(ID:VAL EXPR(GENERIC_LITERAL:2))) GENERIC_LITERAL:0)) "
						+ "ASSIGN(ID:I EXPR(OPERATOR:+(ID:I GENERIC_LITERAL:1)))) OTHERWISE(ASSIGN(ID:I EXPR(GENERIC_LITERAL:0))) END)",
				"WRITE(FILEREF(EXPR(ID:OUTF)) FROM_OPTION(ID:REC))",
				"DO_GROUP(DO(DOTYPE3(ID:I DO_SPECIFICATION(EXPR(GENERIC_LITERAL:1) "
						+ "BYTOCONDITION(EXPR(GENERIC_LITERAL:1) EXPR(GENERIC_LITERAL:3)))))",
				"PUT(FILEREF(EXPR(ID:SYSPRINT)) EDIT_SPEC(DATALIST(EXPR(ID:I)) FORMAT_SPECLIST(FORMAT_SPEC(FORMAT_ITEM(EXPR(ID:FMT))))))",
				"GET(LIST_SPEC(DATALIST(EXPR(ID:I))))",
				"CLOSE(PREFIX(LABEL:DONE) FILEREF(EXPR(ID:INF)) FILEREF(EXPR(ID:OUTF)))",
				"FORMAT(PREFIX(LABEL:FMT) FORMAT_SPECLIST(FORMAT_SPEC(FORMAT_ITEM) FORMAT_SPEC(FORMAT_ITEM(EXPR(GENERIC_LITERAL:8))) "
						+ "FORMAT_SPEC(FORMAT_ITEM(EXPR(GENERIC_LITERAL:2))) FORMAT_SPEC(FORMAT_ITEM(EXPR(GENERIC_LITERAL:5)))))",
				"PROCEDURE(PREFIX(LABEL:SHOW) PROCSTMT STMT_BLOCK(DECLARE(DECLARATION(ID:V ATTRIBUTE ATTRIBUTE)) "
						+ "BEGIN_BLOCK(BEGIN STMT_BLOCK(PUT(SKIP_OPTION LIST_SPEC(DATALIST(EXPR(ID:V))))) END)) END(ID:SHOW))",
				"END(ID:MAIN))) END(ID:PK)))" };
		for (String part : parts) {
			assertTrue(ast.contains(part), part + "\n  not in\n" + ast);
		}
	}

	/**
	 * A labelled GET whose data list repeats with DO opens no block, and the targets of an
	 * assignment keep their source order.
	 */
	@Test
	void labelledGetWithARepeatedDataListAndSeveralTargets() {
		Pl1Run r = new Pl1Run();
		// With only TO given, BYTOCONDITION holds just the 3. DATALISTDO holds the repeated data
		// list first and then its DO specification, and ASSIGN lists both targets A and B before
		// the expression.
		String ast = r.ast(" P: PROC;\n  L: GET LIST((A(I) DO I = 1 TO 3));\n  A, B = 1;\n END P;\n");
		assertTrue(r.messages.isEmpty(), r.messages.toString());
		assertEquals("UNIT(PROCEDURE(PREFIX(LABEL:P) PROCSTMT STMT_BLOCK(GET(PREFIX(LABEL:L) LIST_SPEC(DATALIST(DATALISTDO("
				+ "DATALIST(EXPR(GENERIC_CALL(ID:A EXPR(ID:I)))) DOTYPE3(ID:I DO_SPECIFICATION(EXPR(GENERIC_LITERAL:1) "
				+ "BYTOCONDITION(EXPR(GENERIC_LITERAL:3)))))))) ASSIGN(ID:A ID:B EXPR(GENERIC_LITERAL:1))) END(ID:P)))", ast);
	}

	@Test
	void parseTreeAsText() {
		Pl1Run r = new Pl1Run();
		StringWriter out = new StringWriter();
		r.process(" P: PROC;\n  X = 1;\n END P;\n",
				new ParseTreeTextBackend(DefaultDataSource.makeWithWriter("tree.txt", () -> out)));
		// Whitespace is collapsed so the check ignores how ParseTreeTextBackend indents and breaks
		// lines; rule names appear in lower case, tokens by symbolic name such as ID, COLON and
		// EOF.
		String tree = out.toString().replaceAll("\\s+", " ").trim();
		assertEquals("(unit (stmt (prefix (label (id ID) ) COLON ) (multiStatement (proc PROCEDURE procHeader SEMI "
				+ "(blockBody (stmt (simpleStmt (assignStmt (targetList (target (reference (idReferenceExpr (id ID) ) ) ) ) EQ "
				+ "(rootExpr (expr INTEGER) ) SEMI ) ) ) ) (end END (endLabel (id ID) ) SEMI ) ) ) ) EOF )", tree);
	}

	@Test
	void metricsAstAsJson() {
		Pl1Run r = new Pl1Run();
		StringWriter out = new StringWriter();
		// A ProcessorBackend is a function of the parse result, options and config, so a lambda
		// can serve as a back-end: here it builds the metrics AST from the parse tree and
		// serializes it straight into out.
		r.process(" P: PROC;\n  IF A > 0 THEN CALL Q(A);\n END P;\n",
				(pr, opts, config) -> new AstSerializer().serialize(new MetricsAstGenerator().toAst(pr.getTree()), out));
		String json = out.toString();
		// the procedure is tagged callable and measurable under its name
		String flat = json.replaceAll("\\s+", " ");
		assertTrue(flat.contains("\"core:CALLABLE\"") && flat.contains("\"core:MEASURABLE\""), json);
		assertTrue(flat.contains("\"CALLABLE\" : { \"value\" : \"P\" }"), json);
		assertTrue(json.contains("\"type\" : \"PL1.IF_STMT\""), json);
		assertTrue(json.contains("\"type\" : \"PL1.CALL_STMT\""), json);
	}

	/**
	 * END Q closes the DO group and the procedure: the DO group gets an END of its own (a synthetic
	 * one inserted by the token source), the procedure gets END Q.
	 */
	@Test
	void endClosingSeveralBlocks() {
		Pl1Run r = new Pl1Run();
		// Three blocks are open (Q, DO I, L: DO) when the single END Q arrives.
		String ast = r.ast(" Q: PROC;\n  DO I = 1 TO 2;\n   L: DO;\n    X = I;\n END Q;\n");
		assertEquals(0, r.result.getErrors());
		assertEquals("UNIT(PROCEDURE(PREFIX(LABEL:Q) PROCSTMT STMT_BLOCK(DO_GROUP(DO(DOTYPE3(ID:I "
				+ "DO_SPECIFICATION(EXPR(GENERIC_LITERAL:1) BYTOCONDITION(EXPR(GENERIC_LITERAL:2))))) "
				+ "STMT_BLOCK(DO_GROUP(PREFIX(LABEL:L) DO(DOTYPE1) STMT_BLOCK(ASSIGN(ID:X EXPR(ID:I))) END)) END)) END(ID:Q)))", ast);
		// The stream holds two SYNTHETIC_END tokens, one for each DO group, both before the source
		// END that closes Q.
		assertEquals(List.of("DO", "DO", "SYNTHETIC_END", "SYNTHETIC_END", "END"), blockTokens(r.result));
	}

	/**
	 * Output line 2 is line 1 of member SYSLIB(DECLS), included from main.pli line 2; from output
	 * line 3 on main.pli goes on (the rest of line 2, then line 3).
	 */
	@Test
	void tokensCarryTheirOriginFromTheSourceMap(@TempDir Path dir) throws IOException {
		// The map is written and closed before the run, so the entries are in main.map when the
		// front-end is given the map.
		FileMapSource map = new FileMapSource(dir.resolve("main.map").toString(), "UTF-8");
		MapWriter mw = map.getOutput();
		mw.write(new IncludeMember(new SourcePoint(2, 0), new MemberInfo("DECLS", "SYSLIB", "/lib/decls.inc"),
				new SourcePoint(2, 1), new SourcePoint(2, 16)));
		mw.write(new EndInclude(new SourcePoint(3, 0), new SourcePoint(3, 0)));
		mw.close();

		Pl1Run r = new Pl1Run();
		String text = " P: PROC;\n   DCL X FIXED;\n\n   X = 1;\n END P;\n";
		List<String> origins = new ArrayList<>();
		r.process(new DefaultProcessorFrontend(new StringDataSource("main.pli", text), map, r.opts), (pr, opts, config) -> {
			TokenStream ts = pr.getParser().getTokenStream();
			for (int i = 0; i < ts.size(); i++) {
				Token t = ts.get(i);
				// EOF and off-channel tokens are skipped, so only the tokens the parser sees are
				// listed.
				if (t.getType() != Token.EOF && t.getChannel() == Token.DEFAULT_CHANNEL) {
					// The cast holds because the parser's stream holds Pl1Token objects. A
					// member's source name reads library:member, as in "SYSLIB:DECLS".
					SourceInfo si = ((Pl1Token) t).getOriginalSourceInfo();
					origins.add(t.getText() + "@" + si.getSourceName() + ":" + si.getStartLine());
				}
			}
		});
		assertEquals(List.of("P@main.pli:1", ":@main.pli:1", "PROC@main.pli:1", ";@main.pli:1",
				"DCL@SYSLIB:DECLS:1", "X@SYSLIB:DECLS:1", "FIXED@SYSLIB:DECLS:1", ";@SYSLIB:DECLS:1",
				"X@main.pli:3", "=@main.pli:3", "1@main.pli:3", ";@main.pli:3",
				"END@main.pli:4", "P@main.pli:4", ";@main.pli:4"), origins);
		assertTrue(r.messages.isEmpty(), r.messages.toString());
	}

	@Test
	void syntaxErrorsAreCountedAndLogged() {
		Pl1Run r = new Pl1Run();
		StringWriter out = new StringWriter();
		ParseTreeTextBackend text = new ParseTreeTextBackend(DefaultDataSource.makeWithWriter("tree.txt", () -> out));
		// A one-element array lets the lambda store the count, since a captured local must be
		// effectively final.
		int[] errors = { -1 };
		r.process(" P: PROC;\n  X = ;\n  Y = 1 ? 2;\n END P;\n", (pr, opts, config) -> {
			errors[0] = pr.getErrors();
			text.process(pr, opts, config);
		});
		// one lexer error (the '?'), two parser errors; the back-end still ran
		assertEquals(3, errors[0]);
		assertTrue(out.toString().trim().startsWith("(unit"), out.toString());
		// The parse tree text marks the failed statement with an error node starting at X.
		assertTrue(out.toString().contains("<ERROR X>"), out.toString());
		assertEquals(List.of("Error main.pli:3 pl1.parser.token.error [?]",
				"Error main.pli:2 pl1.parser.syntax.error_at_token [X]",
				"Error main.pli:3 pl1.parser.syntax.error_at_token [Y]"), r.messages);
	}

	/** A THEN made up by the parser's error recovery has no text: the AST and the metrics are still written. */
	@Test
	void missingKeywordStillGivesAstAndMetrics() {
		// The IF has no THEN, so the parser's recovery supplies one with no text.
		String src = " P: PROC;\n  IF A > 0 Z = 3;\n END P;\n";
		Pl1Run r = new Pl1Run();
		String ast = r.ast(src);
		assertTrue(r.messages.contains("Error main.pli:2 pl1.parser.syntax.error_at_token [Z]"), r.messages.toString());
		// Every error counted in the result has exactly one logged message.
		assertEquals(r.messages.size(), r.result.getErrors());
		assertTrue(ast.contains("IF_STMT(EXPR(OPERATOR:>(ID:A GENERIC_LITERAL:0)) THEN(ASSIGN(ID:Z EXPR(GENERIC_LITERAL:3))))"), ast);
		StringWriter out = new StringWriter();
		// A second, separate run shows that the metrics generator also accepts the tree with the
		// made-up THEN.
		r.process(src, (pr, opts, config) -> new AstSerializer().serialize(new MetricsAstGenerator().toAst(pr.getTree()), out));
		assertTrue(out.toString().contains("\"type\" : \"PL1.IF_STMT\""), out.toString());
	}

	/**
	 * Walks the whole token stream, all channels included, and keeps the symbolic names of DO, END
	 * and SYNTHETIC_END in stream order. It needs a result from a completed run, such as r.result
	 * after ast.
	 */
	private static List<String> blockTokens(ParseResult pr) {
		assertNotNull(pr);
		TokenStream ts = pr.getParser().getTokenStream();
		List<String> names = new ArrayList<>();
		for (int i = 0; i < ts.size(); i++) {
			Token t = ts.get(i);
			String name = pr.getParser().getVocabulary().getSymbolicName(t.getType());
			if (t.getType() == Pl1Lexer.DO || t.getType() == Pl1Lexer.END || t.getType() == Pl1Lexer.SYNTHETIC_END) {
				names.add(name);
			}
		}
		return names;
	}
}
