package com.ibm.pl1.examples;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/** The example preprocesses examples/sample.pli (with its include SQUARE) and prints the text. */
class PreprocessFileTest {

	@Test
	void printsThePreprocessedSample() {
		PrintStream stdout = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true, StandardCharsets.UTF_8));
		try {
			PreprocessFile.main(new String[] { "examples/sample.pli" });
		} finally {
			System.setOut(stdout);
		}
		// names are replaced by their values; the blanks keep the source columns
		String out = buf.toString(StandardCharsets.UTF_8).replaceAll("\\s+", " ");
		assertTrue(out.contains("PUT SKIP LIST( 'Hello'); PUT SKIP LIST( 1); PUT SKIP LIST( 2); PUT SKIP LIST( 3);"), out);
		assertTrue(out.contains("PUT SKIP LIST('big'); PUT SKIP LIST( 16); END SAMPLE;"), out);
		assertFalse(out.contains("small"), out);
		// then the AST and the metrics AST of the preprocessed text, as JSON
		assertTrue(out.contains("\"type\" : \"PL1.PROCEDURE\""), out);
		assertTrue(out.contains("\"text\" : \"SAMPLE\""), out);
		assertTrue(out.contains("\"core:CALLABLE\""), out);
	}
}
