/*
 * Checks that ParseUtil, given a lexer factory, a parser factory and a start rule, parses a named
 * source, counts its syntax errors and sends each one to the logger that was set.
 */
package com.ibm.pl1.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.pl1.parser.Pl1Lexer;
import com.ibm.pl1.parser.Pl1Parser;
import com.ibm.pl1.parser.errors.Level;
import com.ibm.pl1.parser.errors.MessageLogger;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** ParseUtil runs a grammar's start rule over a source and counts and reports its syntax errors. */
class ParseUtilTest {

	@Test
	void syntaxErrorsReachTheErrorLogger() {
		List<String> logged = new ArrayList<>();
		ParseUtil pu = new ParseUtil((in, name) -> new Pl1Lexer(in), (ts, name) -> new Pl1Parser(ts),
				p -> ((Pl1Parser) p).unit());
		pu.setErrorLogger(new MessageLogger() {
			@Override
			public void log(Level level, String sourceName, Integer line, String msgKey) {
				// Passes an empty argument array, so both overloads log in the same format.
				log(level, sourceName, line, msgKey, new Object[0]);
			}

			@Override
			public void log(Level level, String sourceName, Integer line, String msgKey, Object[] msgArgs) {
				logged.add(level + " " + sourceName + ":" + line + " " + msgKey + " " + List.of(msgArgs));
			}
		});
		ParseResult r = pu.parse("t.pli", " A = 1;\n B = ;\n");
		assertEquals(1, r.getErrors());
		assertEquals("[Error t.pli:2 pl1.parser.syntax.error_at_token [B]]", logged.toString());
	}
}
