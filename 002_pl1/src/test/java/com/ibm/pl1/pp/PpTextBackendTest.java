/*
 * Runs the text-only preprocessor and checks its output against the input. Only the % statements
 * are turned into blanks; PL/I text, comments and strings stay in their columns. A second test has
 * a separate thread run Pl1Preprocessor into a PipedDataSource while the test thread reads the
 * pipe to its end, and compares what it read with the source.
 */
package com.ibm.pl1.pp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pl1.io.PipedDataSource;
import com.ibm.pl1.io.StringDataSource;
import com.ibm.pl1.pp.backend.PpTextBackend;
import com.ibm.pl1.pp.frontend.DefaultPreprocessorFrontend;

import java.io.Reader;
import java.time.Duration;

import org.junit.jupiter.api.Test;

/** PpTextBackend: the PL/I text stays where it was, every % statement becomes blanks. */
class PpTextBackendTest {

	/**
	 * Drops blanks and tabs at the end of each line and at the end of the text, but keeps every
	 * newline. Directives at the end of a line can then be compared by line count alone, without
	 * their trailing blanks.
	 */
	private static String stripLines(String s) {
		return s.replaceAll("[ \\t]+(?=\\n|$)", "");
	}

	@Test
	void directivesBecomeBlanksAndTextKeepsItsPlace() {
		String src = ""
				+ " %DCL N FIXED, A(2) CHAR;\n"
				+ " X = N; /* a % in a comment */ Y = 'a % in a string';\n"
				+ " %N = 2; %IF N > 1 %THEN %DO; Z = 1; %END; %ELSE %DO; Z = 2; %END;\n"
				+ " %F: PROC(P) RETURNS(CHAR);\n"
				+ "   RETURN(P);\n"
				+ " %END F;\n"
				+ " %SELECT(N); %WHEN(1) %N = 0; %OTHERWISE ; %END;\n"
				+ " %ACTIVATE N; %DEACTIVATE N; %REPLACE K BY 10; %NOTE('done', 0);\n"
				+ " W = F(N);\n";
		// The directives are only blanked and never run, so both the %THEN text and the %ELSE text
		// stay on the third line. The %DCL line and the lines from %F through the %ACTIVATE line
		// come out as empty lines.
		String expected = "\n"
				+ " X = N; /* a % in a comment */ Y = 'a % in a string';\n"
				+ "                              Z = 1;                  Z = 2;\n"
				+ "\n\n\n\n\n"
				+ " W = F(N);\n";
		PpRun r = PpRun.text();
		String out = r.run(src);
		assertEquals(expected, stripLines(out));
		assertTrue(r.errors().isEmpty(), r.messages.toString());
	}

	/** A piped target is read while the preprocessor writes it, on another thread, past the pipe's buffer. */
	@Test
	void outputIsReadThroughAPipeWhileItIsWritten() {
		String src = " A = 1;\n".repeat(300);
		PpRun r = PpRun.text();
		PipedDataSource pipe = new PipedDataSource("main.pli");
		Thread writer = new Thread(() -> new Pl1Preprocessor(null, null).process(
				new DefaultPreprocessorFrontend(new StringDataSource("main.pli", src)), new PpTextBackend(pipe, null), r.logger, r.ctrl));
		writer.setDaemon(true);
		// The lambda runs on another thread and is aborted after 20 seconds. If the writer and the
		// reader block each other on the pipe, the test fails instead of hanging; the writer is a
		// daemon, so a blocked writer does not keep the JVM running.
		String out = assertTimeoutPreemptively(Duration.ofSeconds(20), () -> {
			try (Reader in = pipe.getInput()) {
				writer.start();
				StringBuilder sb = new StringBuilder();
				for (int c; (c = in.read()) >= 0;) {
					sb.append((char) c);
				}
				return sb.toString();
			}
		});
		// No source line holds a %, so the text read from the pipe is the source unchanged.
		// Reaching the end of the stream means the writer side was closed.
		assertEquals(src, out);
		assertTrue(r.messages.isEmpty(), r.messages.toString());
	}
}
