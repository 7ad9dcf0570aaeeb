/*
 * Pins Pl1PpLexer's numeric token constants and keyword rule names, which the preprocessor code
 * compares against, and checks the token kinds produced for text and directives. The tokens helper
 * wraps the lexer in the token source from PpTokenSourceFactory and fills the stream. It drops
 * hidden-channel tokens and EOF, and prefixes "2:" to tokens on channel 2.
 */
package com.ibm.pl1.pp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.pl1.kw.Keyword;
import com.ibm.pl1.opts.Pl1Options;

import java.util.List;
import java.util.stream.Collectors;

import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.Token;
import org.junit.jupiter.api.Test;

/** The token numbers and token kinds the preprocessor code compares against. */
class Pl1PpLexerTest {

	private static List<String> tokens(String src, Pl1Options opts) {
		Pl1PpLexer lexer = new Pl1PpLexer(CharStreams.fromString(src, "t.pli"), opts, "t.pli", false);
		CommonTokenStream ts = new CommonTokenStream(PpTokenSourceFactory.create(lexer));
		ts.fill();
		// In the expected lists, channel 2 holds the PERCENT that opens each directive.
		return ts.getTokens().stream().filter(t -> t.getChannel() != Token.HIDDEN_CHANNEL && t.getType() != Token.EOF)
				.map(t -> (t.getChannel() == 2 ? "2:" : "") + Pl1PpLexer.VOCABULARY.getSymbolicName(t.getType()))
				.collect(Collectors.toList());
	}

	@Test
	void tokenNumbersMatchTheCode() {
		assertEquals(7, Pl1PpLexer.SQL_INCLUDE_MEMBER);
		assertEquals(12, Pl1PpLexer.ID);
		assertEquals(14, Pl1PpLexer.NL);
		assertEquals(22, Pl1PpLexer.SQL_INCLUDE_FILE);
		assertEquals(23, Pl1PpLexer.PLUS);
		assertEquals(24, Pl1PpLexer.MINUS);
		assertEquals(25, Pl1PpLexer.MULT);
		assertEquals(26, Pl1PpLexer.DIV);
		assertEquals(39, Pl1PpLexer.EQ);
		assertEquals(47, Pl1PpLexer.PLUS_EQ);
		assertEquals(50, Pl1PpLexer.DIV_EQ);
		// For each keyword and alias, the rule's symbolic name equals the keyword's name, except
		// SKIP, whose rule is SKIP_KW.
		for (Keyword k : Pl1PpKeywords.INSTANCE.getWithAliases().values()) {
			String name = Pl1PpLexer.VOCABULARY.getSymbolicName(k.getLexerRule());
			assertEquals(k.getName().replace("SKIP", "SKIP_KW"), name);
		}
	}

	@Test
	void textDirectivesAndCustomCharacters() {
		// With OR set to '!' and NOT to '^', "^=" lexes as NE, "!" as OR_SYM and "!!" as CONCAT. A
		// '%' inside a string or comment outside directives stays TEXT_STRING or TEXT_COMMENT and
		// opens no directive, and the lower-case "dcl" still lexes as DECLARE.
		Pl1Options opts = Pl1Options.newBuilder().setKeywordOption("OR", "!").setKeywordOption("NOT", "^").toOptions();
		assertEquals(List.of("WS", "TEXT", "WS", "TEXT_STRING", "WS", "TEXT_COMMENT", "WS", "2:PERCENT", "DECLARE", "ID",
				"FIXED", "SEMI", "NL", "WS", "2:PERCENT", "ID", "EQ", "ID", "NE", "ID", "OR_SYM", "ID", "CONCAT", "STRING", "SEMI", "NL"),
				tokens(" X '%' /* % */ %dcl n fixed;\n %N = A ^= B ! C !! \"d\";\n", opts));
	}
}
