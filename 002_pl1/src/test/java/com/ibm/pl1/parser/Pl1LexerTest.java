package com.ibm.pl1.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pl1.kw.Keyword;
import com.ibm.pl1.opts.Pl1Options;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.Token;
import org.junit.jupiter.api.Test;

/** The token types the code relies on, and keywords that are names at the same time. */
class Pl1LexerTest {

	private static List<String> tokens(String text, Pl1Options opts) {
		Pl1Lexer lexer = new Pl1Lexer(CharStreams.fromString(text), opts);
		List<String> out = new ArrayList<>();
		for (Token t = lexer.nextToken(); t.getType() != Token.EOF; t = lexer.nextToken()) {
			if (t.getChannel() == Token.DEFAULT_CHANNEL) {
				out.add(lexer.getVocabulary().getSymbolicName(t.getType()) + "=" + t.getText());
			}
		}
		return out;
	}

	/**
	 * Every keyword and alias of Pl1Keywords lexes, in any case, to the type Pl1Keywords gives it;
	 * only WIDEPIC has a type of its own (PICTURE's 173 plus one), since the handlers tell the two
	 * apart.
	 */
	@Test
	void keywordTypesAreThoseOfPl1Keywords() {
		int checked = 0;
		for (Map.Entry<String, Keyword> e : Pl1Keywords.INSTANCE.getWithAliases().entrySet()) {
			Keyword kw = e.getValue();
			int expected = kw.getName().equals("WIDEPIC") ? 174 : kw.getLexerRule();
			List<String> spellings = new ArrayList<>(List.of(kw.getAliases()));
			spellings.add(kw.getName());
			for (String s : spellings) {
				for (String text : new String[] { s, s.toLowerCase() }) {
					Pl1Lexer lexer = new Pl1Lexer(CharStreams.fromString(text), Pl1Options.newBuilder().toOptions());
					Token t = lexer.nextToken();
					assertEquals(expected, t.getType(), text);
					assertEquals(Token.EOF, lexer.nextToken().getType(), text);
					checked++;
				}
			}
		}
		assertTrue(checked > 300, "" + checked);
		// the numbers the handlers and the token source compare against
		assertEquals(List.of("SEMI=;", "COLON=:", "LP=(", "ID=A", "EQ==", "PLUS=+", "MINUS=-", "MULT=*", "DIV=/",
				"POINT=.", "NOT=\u00AC", "AND=&", "OR=|", "CONCAT=||", "EXP=**", "NEQ=\u00AC=", "LTOR=->", "PLUSEQ=+=",
				"SKIP_=skip"), tokens("; : ( A = + - * / . \u00AC & | || ** \u00AC= -> += skip", null));
		assertEquals(List.of(15, 16, 10, 242, 5, 6, 7, 8, 9, 13, 17, 18, 19, 22, 23, 26, 29, 31, 182),
				List.of(Pl1Lexer.SEMI, Pl1Lexer.COLON, Pl1Lexer.LP, Pl1Lexer.ID, Pl1Lexer.EQ, Pl1Lexer.PLUS,
						Pl1Lexer.MINUS, Pl1Lexer.MULT, Pl1Lexer.DIV, Pl1Lexer.POINT, Pl1Lexer.NOT, Pl1Lexer.AND,
						Pl1Lexer.OR, Pl1Lexer.CONCAT, Pl1Lexer.EXP, Pl1Lexer.NEQ, Pl1Lexer.LTOR, Pl1Lexer.PLUSEQ,
						Pl1Lexer.SKIP_));
	}

	/** Keywords are not reserved: the parser takes them as names wherever a name may stand. */
	@Test
	void keywordsServeAsNames() {
		Pl1Run r = new Pl1Run();
		String ast = r.ast(" IF IF = THEN THEN THEN = ELSE; ELSE ELSE = IF;\n"
				+ " DCL END FIXED, DO(2) CHAR(5);\n"
				+ " CALL PUT(DO(1), END);\n");
		assertEquals(0, r.result.getErrors());
		assertEquals("UNIT(IF_STMT(EXPR(OPERATOR:=(ID:IF ID:THEN)) THEN(ASSIGN(ID:THEN EXPR(ID:ELSE))) "
				+ "ELSE(ASSIGN(ID:ELSE EXPR(ID:IF)))) "
				+ "DECLARE(DECLARATION(ID:END ATTRIBUTE) DECLARATION(ID:DO ATTRIBUTE(BOUND(EXPR(GENERIC_LITERAL:2))) "
				+ "ATTRIBUTE(EXPR(GENERIC_LITERAL:5)))) "
				+ "CALL_STMT(GENERIC_CALL(ID:PUT EXPR(GENERIC_CALL(ID:DO EXPR(GENERIC_LITERAL:1))) EXPR(ID:END))))", ast);
	}

	/** The OR, NOT and string delimiter options and the extra name characters reach the lexer. */
	@Test
	void lexerTakesCharactersFromTheOptions() {
		Pl1Options opts = Pl1Options.newBuilder().setOrChars(Set.of('!')).setNotChars(Set.of('\\'))
				.setStringDelim('`').toOptions();
		assertEquals(List.of("ID=A", "OR=!", "CONCAT=!!", "NEQ=\\=", "ID=$X#@", "SQUOTE=`it``s`", "SQUOTE=\"x\""),
				tokens("A ! !! \\= $X#@ `it``s` \"x\"", opts));
	}
}
