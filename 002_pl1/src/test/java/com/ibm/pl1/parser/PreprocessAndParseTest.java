/*
 * Chains the preprocessor and the parser through one StringWriter. The adapter is the
 * preprocessor's back-end and writes into text; the DataSource "between" then reads that text back
 * as main.pli when the adapter acts as the processor's front-end. Preprocessing must therefore
 * finish before r.process(adapter, be) runs. The expected AST shows the replacement of N by 3 and
 * the included declaration.
 */
package com.ibm.pl1.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pl1.io.DataSource;
import com.ibm.pl1.io.DefaultDataSource;
import com.ibm.pl1.io.StringDataSource;
import com.ibm.pl1.parser.backend.AstTextBackend;
import com.ibm.pl1.parser.frontend.DefaultPreprocessorFrontendAdapter;
import com.ibm.pl1.pp.Pl1Preprocessor;
import com.ibm.pl1.pp.Pl1PreprocessorController;
import com.ibm.pl1.pp.frontend.DefaultPreprocessorFrontend;
import com.ibm.pl1.pp.inc.InMemoryResolverBuilder;

import java.io.StringReader;
import java.io.StringWriter;

import org.junit.jupiter.api.Test;

/**
 * Preprocessing and parsing in one chain: the DefaultPreprocessorFrontendAdapter is the
 * preprocessor's back-end and the processor's front-end.
 */
class PreprocessAndParseTest {

	@Test
	void preprocessedTextIsParsed() {
		Pl1Run r = new Pl1Run();
		StringWriter text = new StringWriter();
		// The reader is created from text's content at the time it is opened, and the writer is
		// text itself.
		DataSource between = DefaultDataSource.make("main.pli", () -> new StringReader(text.toString()), () -> text);
		DefaultPreprocessorFrontendAdapter adapter = new DefaultPreprocessorFrontendAdapter(between, null, r.opts, true);

		String src = ""
				+ " %DCL N FIXED;\n"
				+ " %N = 3;\n"
				+ " P: PROC;\n"
				+ " %INCLUDE DECLS;\n"
				+ "   X = N;\n"
				+ " END P;\n";
		// DECLS has no library (null) in the in-memory resolver, matching the plain %INCLUDE DECLS
		// in the source.
		Pl1Preprocessor pp = new Pl1Preprocessor(r.opts,
				new InMemoryResolverBuilder().addMember(null, "DECLS", "   DCL X FIXED BIN;\n").build());
		pp.process(new DefaultPreprocessorFrontend(new StringDataSource("main.pli", src)), adapter, r.logger,
				new Pl1PreprocessorController());

		StringWriter json = new StringWriter();
		AstTextBackend be = new AstTextBackend(DefaultDataSource.makeWithWriter("main.json", () -> json));
		r.process(adapter, be);

		assertEquals(0, be.getResult().getErrors());
		assertTrue(r.messages.isEmpty(), r.messages.toString());
		assertEquals("UNIT(PROCEDURE(PREFIX(LABEL:P) PROCSTMT STMT_BLOCK(DECLARE(DECLARATION(ID:X ATTRIBUTE ATTRIBUTE)) "
				+ "ASSIGN(ID:X EXPR(GENERIC_LITERAL:3))) END(ID:P)))", Pl1Run.outline(json.toString()));
	}
}
