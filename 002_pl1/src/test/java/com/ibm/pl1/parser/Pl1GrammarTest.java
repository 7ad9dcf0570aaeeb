package com.ibm.pl1.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Grammar rules the AST generator rests on. */
class Pl1GrammarTest {

	/** A procedure, DO group or BEGIN block without statements still gets its (empty) statement block. */
	@Test
	void emptyGroupsHaveAnEmptyStatementBlock() {
		Pl1Run r = new Pl1Run();
		String ast = r.ast(" T: PROC;\n  DO WHILE(A); END;\n  BEGIN; END;\n  E: PROC; END E;\n END T;\n");
		assertEquals(0, r.result.getErrors());
		assertEquals("UNIT(PROCEDURE(PREFIX(LABEL:T) PROCSTMT STMT_BLOCK(DO_GROUP(DO(DOTYPE2(LOOPCONDITION(EXPR(ID:A)))) "
				+ "STMT_BLOCK END) BEGIN_BLOCK(BEGIN STMT_BLOCK END) PROCEDURE(PREFIX(LABEL:E) PROCSTMT STMT_BLOCK END(ID:E))) "
				+ "END(ID:T)))", ast);
	}

	/** Qualified references: one operator per node, a call-like reference may be qualified too. */
	@Test
	void qualifiedReferences() {
		Pl1Run r = new Pl1Run();
		String ast = r.ast(" S(I).F = ADDR(X)->Y.Z(2);\n A.B.C = P->Q;\n");
		assertEquals(0, r.result.getErrors());
		assertEquals("UNIT(ASSIGN(OPERATOR:.(GENERIC_CALL(ID:S EXPR(ID:I)) ID:F) EXPR(OPERATOR:.(OPERATOR:->("
				+ "GENERIC_CALL(ID:ADDR EXPR(ID:X)) ID:Y) GENERIC_CALL(ID:Z EXPR(GENERIC_LITERAL:2))))) "
				+ "ASSIGN(OPERATOR:.(OPERATOR:.(ID:A ID:B) ID:C) EXPR(OPERATOR:->(ID:P ID:Q))))", ast);
	}

	/** A factored declaration keeps its level: 2 (C, D) is one level-2 member holding C and D. */
	@Test
	void factoredDeclarationInAStructure() {
		Pl1Run r = new Pl1Run();
		String ast = r.ast(" DCL 1 S, 2 (C, D) FIXED, 2 E;\n");
		assertEquals(0, r.result.getErrors());
		assertEquals("UNIT(DECLARE(DECLARATION(LEVEL:1 ID:S DECLARATION(LEVEL:2 FACTOR(DECLARATION(ID:C) DECLARATION(ID:D)) "
				+ "ATTRIBUTE) DECLARATION(LEVEL:2 ID:E))))", ast);
	}

	/**
	 * The words of an EXEC statement are no keywords: its SELECT opens no block for the END
	 * tracking, so END T closes just the procedure.
	 */
	@Test
	void execStatementIsOpaque() {
		Pl1Run r = new Pl1Run();
		String ast = r.ast(" T: PROC;\n  EXEC SQL SELECT A INTO :B FROM TAB WHERE C = 'x';\n  X = 1;\n END T;\n");
		assertEquals(0, r.result.getErrors());
		assertTrue(r.messages.isEmpty(), r.messages.toString());
		assertEquals("UNIT(PROCEDURE(PREFIX(LABEL:T) PROCSTMT STMT_BLOCK(EXEC ASSIGN(ID:X EXPR(GENERIC_LITERAL:1))) "
				+ "END(ID:T)))", ast);
	}
}
