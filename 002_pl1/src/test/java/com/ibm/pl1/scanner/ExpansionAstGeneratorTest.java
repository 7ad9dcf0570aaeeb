package com.ibm.pl1.scanner;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.pl1.opts.Pl1Options;
import com.ibm.pl1.pp.ast.DataType;
import com.ibm.pl1.pp.ast.NameAct;
import com.ibm.pl1.pp.ast.NameDecl;
import com.ibm.pl1.pp.ast.Pl1Name;
import com.ibm.pl1.pp.ast.ScanType;
import com.ibm.pl1.pp.data.Pl1Math;
import com.ibm.pl1.pp.interp.impl.DefaultEvalScope;
import com.ibm.pl1.pp.interp.impl.Pl1NativeValue;
import com.ibm.pl1.pp.interp.impl.VariableStorage;
import com.ibm.pl1.scanner.ast.Text;
import com.ibm.pl1.si.SourcePoint;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * The scanner's chunks as ExpansionAstGenerator returns them: each input character in exactly
 * one chunk, in order, with its position; active variable X (value abc) and active ENTRY name F
 * (without a procedure value, so a reference to it keeps its text).
 */
class ExpansionAstGeneratorTest {

	private static List<String> chunks(Pl1Options opts, String text) {
		DefaultEvalScope scope = new DefaultEvalScope(new VariableStorage(true), null, null, false, true);
		Pl1Name x = new Pl1Name("X");
		scope.declare(NameDecl.newBuilder(x, DataType.CHARACTER).toNameDecl(),
				new Pl1NativeValue(Pl1Math.makeChar("abc")));
		scope.activate(new NameAct(x, ScanType.SCAN));
		Pl1Name f = new Pl1Name("F");
		scope.declare(NameDecl.newBuilder(f, DataType.ENTRY).toNameDecl(),
				new Pl1NativeValue(Pl1Math.makeChar("")));
		scope.activate(new NameAct(f, ScanType.SCAN));
		List<Text> ast = new ExpansionAstGenerator(opts, new NullExpansionCodeExecutor(), null, null)
				.process("src", new SourcePoint(3, 2), text, scope);
		return ast.stream().map(t -> t.getClass().getSimpleName() + " " + t.getSourceInfo().getStartLine() + ":"
				+ t.getSourceInfo().getStartCol() + "-" + t.getSourceInfo().getEndLine() + ":"
				+ t.getSourceInfo().getEndCol() + " |" + t.getText() + "| " + t.getOrigIdText())
				.collect(Collectors.toList());
	}

	@Test
	void everyCharacterIsInOneChunkWithItsPosition() {
		// A chunk ending in a newline ends at column 0 of the next line: NL is token type 3.
		assertEquals(Arrays.asList(
				"RawText 3:2-3:5 |a = | null",
				"ExpandedText 3:6-3:6 |abc| X",
				"RawText 3:7-4:0 | /* X */\n| null",
				"RawText 4:0-4:9 |F (1, (2))| F",
				"RawText 4:10-5:0 | 'X''s'B;\r\n | null",
				"ExpandedText 5:1-5:1 |abc| x"),
				chunks(null, "a = X /* X */\nF (1, (2)) 'X''s'B;\r\n x"));
	}

	@Test
	void stringDelimiterAndBlanksFromTheOptions() {
		Pl1Options opts = Pl1Options.newBuilder().setStringDelim('~')
				.setBlankChars(Collections.singleton('!')).toOptions();
		// ~X~ is a string, "X" is not; ! is a blank, so F!(X) is one reference.
		assertEquals(Arrays.asList(
				"RawText 3:2-3:8 |~X~~X~ | null",
				"RawText 3:9-3:13 |F!(X)| F",
				"RawText 3:14-3:14 |\"| null",
				"ExpandedText 3:15-3:15 |abc| X",
				"RawText 3:16-3:16 |\"| null"),
				chunks(opts, "~X~~X~ F!(X)\"X\""));
	}
}
