package com.ibm.pl1.pp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pl1.ex.CanceledException;
import com.ibm.pl1.pp.inc.InMemoryResolverBuilder;
import com.ibm.pl1.si.DefaultMapReader;
import com.ibm.pl1.si.DefaultMapSource;
import com.ibm.pl1.si.DefaultMapWriter;
import com.ibm.pl1.si.MapDirective;
import com.ibm.pl1.si.RelativeSourceInfoMapper;
import com.ibm.pl1.si.SourceInfo;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** *PROCESS options, the source map, syntax errors and canceling. */
class PpRunTest {

	@Test
	void processHeaderSetsMarginsForTheRestOfTheFile() {
		String src = ""
				+ "*PROCESS MARGINS(2,40);\n"
				+ "X A = 1;                                cut\n"
				+ " %INCLUDE INC;\n";
		PpRun r = PpRun.full().resolver(new InMemoryResolverBuilder().addMember(null, "INC", "Z B = 2;\n").build());
		String out = r.run(src);
		// the header is blanked; column 1 and what is right of column 40 are cut, also in the include
		String[] lines = out.split("\n");
		assertEquals("", lines[0].trim());
		assertEquals("  A = 1;", lines[1].replaceAll("\\s+$", ""));
		assertEquals("A = 1; B = 2;", out.trim().replaceAll("\\s+", " "));
		assertTrue(r.messages.isEmpty(), r.messages.toString());
	}

	@Test
	void sourceMapIsWrittenBesideTheText() throws IOException {
		StringWriter map = new StringWriter();
		PpRun r = PpRun.text()
				.resolver(new InMemoryResolverBuilder().addMember(null, "A", " a1\n").build())
				.map(new DefaultMapSource(new DefaultMapWriter(map)));
		assertEquals("start a1 end", r.words(" start\n %INCLUDE A;\n end\n"));
		List<String> kinds = new ArrayList<>();
		DefaultMapReader reader = new DefaultMapReader(map.toString(), "main.map");
		for (MapDirective d; (d = reader.read()) != null;) {
			kinds.add(d.getClass().getSimpleName());
		}
		assertEquals("[IncludeFile, IncludeMember, EndInclude, EndInclude]", kinds.toString());
	}

	/**
	 * Each output line maps back to the file and line it came from, also below an include and an
	 * include nested in it (the line break ending an included file is output, so the text after it
	 * goes on one line further down).
	 */
	@Test
	void linesAfterIncludesMapBackToTheirSource() {
		StringWriter map = new StringWriter();
		PpRun r = PpRun.full()
				.resolver(new InMemoryResolverBuilder().addMember("LIB", "M", " m1;\n %INCLUDE 'f.inc';\n m3;\n")
						.addFile("f.inc", " f1;\n f2;\n").build())
				.map(new DefaultMapSource(new DefaultMapWriter(map)));
		String[] lines = r.run(" a;\n %INCLUDE LIB(M);\n b;\n").split("\n");
		RelativeSourceInfoMapper m = new RelativeSourceInfoMapper(new DefaultMapReader(map.toString(), "main.map"), "main.pli");
		List<String> origins = new ArrayList<>();
		for (int i = 0; i < lines.length; i++) {
			int col = lines[i].indexOf(';') - 2;
			if (col >= 0) {
				SourceInfo si = m.translate(i + 1, col, i + 1, col + 1);
				origins.add(lines[i].trim() + "@" + si.getSourceName() + ":" + si.getStartLine());
			}
		}
		assertEquals(List.of("a;@main.pli:1", "m1;@LIB:M:1", "f1;@f.inc:1", "f2;@f.inc:2", "m3;@LIB:M:3", "b;@main.pli:3"),
				origins);
	}

	@Test
	void syntaxErrorsReachTheLoggerWithFileAndLine() {
		PpRun r = PpRun.full().resolver(new InMemoryResolverBuilder().addMember(null, "BAD", " b1\n %IF %THEN;\n").build());
		// RETURN outside a procedure is a syntax error too
		String words = r.words(" ok1\n %DCL X FIXED;\n %X = ;\n ok2\n %INCLUDE BAD;\n ok3\n %RETURN;\n");
		assertEquals("ok1 ok2 b1 ok3", words);
		assertEquals("[Error main.pli:3 pl1.parser.syntax.error_at_token, Error main.pli:7 pl1.parser.syntax.error_at_token, "
				+ "Error BAD:2 pl1.parser.syntax.error_at_token]",
				r.messages.toString());
	}

	/** The messages of the grammar's own checks reach the logger once, with or without a syntax error in the file. */
	@Test
	void grammarMessagesReachTheLoggerOnce() {
		PpRun r = PpRun.full();
		r.run("*PROCESS MARGINS(50,10);\n %PRINT;\n");
		assertEquals("[Error main.pli:1 pl1.pp.syntax.error.invalid_margin, Warning main.pli:2 pl1.pp.unknown.statement.warning]",
				r.messages.toString());
		r = PpRun.full();
		r.run(" %PRINT;\n %X = ;\n");
		assertEquals("[Warning main.pli:1 pl1.pp.unknown.statement.warning, Error main.pli:2 pl1.parser.syntax.error_at_token]",
				r.messages.toString());
	}

	@Test
	void canceledControllerStopsProcessing() {
		PpRun r = PpRun.full();
		r.ctrl.cancel();
		assertThrows(CanceledException.class, () -> r.run(" text\n"));
		assertEquals("", r.out.toString());
	}
}
