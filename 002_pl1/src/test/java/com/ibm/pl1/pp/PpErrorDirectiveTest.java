package com.ibm.pl1.pp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * A directive with errors is reported and left out; the text and directives after it are still
 * processed.
 */
class PpErrorDirectiveTest {

	@Test
	void aFaultyDirectiveIsSkippedAndTheRestRuns() {
		PpRun r = PpRun.full();
		String src = ""
				+ " a\n"
				+ " %X = ;\n"
				+ " b\n"
				+ " %DCL N FIXED; %N = 2;\n"
				+ " %IF N = 2 %THEN %DO; c %END;\n";
		assertEquals("a b c", r.words(src));
		assertTrue(r.errors().stream().anyMatch(m -> m.line == 2), r.messages.toString());
	}
}
