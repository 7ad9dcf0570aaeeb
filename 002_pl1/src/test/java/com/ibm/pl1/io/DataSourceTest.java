package com.ibm.pl1.io;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;

import org.junit.jupiter.api.Test;

class DataSourceTest {

	@Test
	void streamsPassMarkResetAndWritesThroughAndCloseFreesTheSlot() throws IOException {
		final StringWriter out = new StringWriter();
		final DataSource ds = DefaultDataSource.make("mem", () -> new StringReader("%DCL A;"), () -> out);

		// the scanner marks the stream, lets the lexer read ahead, and resets it for raw text
		final Reader r = ds.getInput();
		IoUtils.mark(r, 100);
		final char[] head = new char[4];
		assertEquals(4, r.read(head));
		assertEquals("%DCL", new String(head));
		IoUtils.reset(r);
		assertEquals("%DCL A;", IoUtils.toString(r));
		r.close();

		// closing the reader lets the writer be opened
		final Writer w = ds.getOutput();
		w.write("A = 1;", 0, 6);
		w.close();
		assertEquals("A = 1;", out.toString());
		// and closing the writer lets a reader be opened again
		assertEquals("%DCL A;", IoUtils.toString(ds.getInput()));
	}
}
