/*
 * Builds an Evaluator with every special form from Stmts.HANDLERS and a PpEvaluationContext over
 * one global scope. Each test hands it list expressions whose first child is an operator or
 * statement head and whose other children are its operands, then checks the value that comes back.
 * setUp builds a new scope and context before each test, so names declared in one test are not
 * seen in another. The helpers below build DECL, CALL, NAME_LOOKUP and procedure nodes in that
 * list shape.
 */
package com.ibm.pl1.pp.interp.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pl1.opts.Pl1Options;
import com.ibm.pl1.pp.Pl1PreprocessorContext;
import com.ibm.pl1.pp.Pl1PreprocessorController;
import com.ibm.pl1.pp.ast.ArrayDim;
import com.ibm.pl1.pp.ast.DataType;
import com.ibm.pl1.pp.ast.NameAct;
import com.ibm.pl1.pp.ast.NameDecl;
import com.ibm.pl1.pp.ast.Pl1Name;
import com.ibm.pl1.pp.ast.ProcReturnInfo;
import com.ibm.pl1.pp.ast.ScanType;
import com.ibm.pl1.pp.ast.StorageType;
import com.ibm.pl1.pp.backend.impl.AbsoluteLineMapper;
import com.ibm.pl1.pp.backend.impl.TextGeneratorController;
import com.ibm.pl1.pp.data.CharValue;
import com.ibm.pl1.pp.data.ErrValue;
import com.ibm.pl1.pp.data.FixedValue;
import com.ibm.pl1.pp.data.Pl1Math;
import com.ibm.pl1.pp.data.Pl1Operations;
import com.ibm.pl1.pp.interp.DefaultListExpression;
import com.ibm.pl1.pp.interp.Evaluator;
import com.ibm.pl1.pp.interp.Expression;
import com.ibm.pl1.pp.interp.SpecialForm;
import com.ibm.pl1.pp.interp.SpecialFormHandler;

import java.io.StringWriter;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.configuration.BaseConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The evaluation rules of the preprocessor interpreter, on expressions of the shape the
 * expression generator emits, evaluated by an Evaluator and context wired as the full-text
 * generator wires them.
 */
class PpEvaluatorTest {

	private final Evaluator ev = new Evaluator();
	private PpEvaluationContext ctx;

	/**
	 * The handlers must be in place before any eval, because eval dispatches statement heads such
	 * as DECL, IF and ENABLE_ANSWER to them.
	 */
	@BeforeEach
	void setUp() {
		Pl1Options opts = Pl1Options.newBuilder().toOptions();
		for (Map.Entry<SpecialForm, SpecialFormHandler> e : Stmts.HANDLERS.entrySet()) {
			ev.addTypeHandler(e.getKey(), e.getValue());
		}
		Pl1Operations operations = new Pl1Operations(opts);
		// The generated text goes to a StringWriter that the tests never read. This controller's
		// expansion state is what ENABLE_ANSWER turns on and off, and
		// answerTextIsCollectedOnlyWhileEnabled reads it back through ctx.getController().
		TextGeneratorController out = new TextGeneratorController(new StringWriter(), null,
				new AbsoluteLineMapper("test"));
		PpEvaluationController ctrl = new PpEvaluationController(opts, out, operations);
		Pl1PreprocessorContext ppCtx = new Pl1PreprocessorContext(new Pl1PreprocessorController(),
				new BaseConfiguration(), null);
		// The global scope has no parent, and its case setting comes from the default options. The
		// tests rely on that setting when they look up "count" after declaring "Count".
		EvalScope global = new DefaultEvalScope(new VariableStorage(opts.isCaseInsensitive()), null,
				Collections.emptyMap(), true, opts.isCaseInsensitive());
		ctx = new PpEvaluationContext(ctrl, null, global, ev, ppCtx, operations, new HashMap<>());
	}

	private Expression eval(Expression e) {
		return ev.eval(e, ctx);
	}

	private static DefaultListExpression l(Expression... children) {
		return new DefaultListExpression(children);
	}

	private static Pl1NativeValue dec(int v) {
		return new Pl1NativeValue(Pl1Math.makeDec(v));
	}

	private static Pl1NativeValue chr(String s) {
		return new Pl1NativeValue(Pl1Math.makeChar(s));
	}

	private static Pl1Name n(String s) {
		return new Pl1Name(s);
	}

	private static Pl1NameValue var(String s) {
		return new Pl1NameValue(n(s), Pl1NameValue.Type.Variable);
	}

	private static Expression lookup(String s) {
		return l(Operators.NAME_LOOKUP, var(s));
	}

	/**
	 * Builds a CALL node: the name is typed Builtin or Procedure, and the arguments sit in a list
	 * headed by IDENT. For example, call("ADD", Procedure, dec(2), dec(3)) builds (CALL ADD (IDENT
	 * 2 3)).
	 */
	private static Expression call(String name, Pl1NameValue.Type type, Expression... args) {
		Expression[] ident = new Expression[args.length + 1];
		ident[0] = Operators.IDENT;
		System.arraycopy(args, 0, ident, 1, args.length);
		return l(Operators.CALL, new Pl1NameValue(n(name), type), l(ident));
	}

	private static Expression decl(NameDecl d) {
		return l(Stmts.DECL, new Pl1NameDeclValue(d), NameDecl.makeInitialValue(d));
	}

	/**
	 * Declares a STATIC PROCEDURE name. Its initial value is a Pl1ProcValue with the given
	 * parameters and a Character return, and its body is wrapped in PROCEDURE_SCOPE with an
	 * IdValue taken from the name's hash code.
	 */
	private static Expression proc(String name, Expression body, String... params) {
		NameDecl d = NameDecl.newBuilder(n(name), DataType.PROCEDURE).setStorageType(StorageType.STATIC)
				.toNameDecl();
		Pl1ProcValue pv = new Pl1ProcValue(Arrays.asList(Arrays.stream(params).map(Pl1Name::new)
				.toArray(Pl1Name[]::new)), ProcReturnInfo.Character,
				l(Stmts.PROCEDURE_SCOPE, new IdValue(name.hashCode()), body));
		return l(Stmts.DECL, new Pl1NameDeclValue(d), pv);
	}

	/**
	 * The result must be a native value that FixedValue.fromValue can read; a null from fromValue
	 * means the value is not FIXED.
	 */
	private static int intOf(Expression e) {
		assertTrue(e instanceof Pl1NativeValue, "not native: " + e);
		FixedValue fv = FixedValue.fromValue((Pl1NativeValue) e);
		assertTrue(fv != null, "not FIXED: " + e);
		return fv.asInt();
	}

	@Test
	void declaredVariablesTakeAssignedValuesInTheirTypeAndIgnoreCase() {
		// The initial value is FIXED 0 and is found under a different case. Assigning '12' stores
		// it converted to FIXED, so 12 + 1 gives 13. The assignment itself evaluates to the unit
		// value.
		eval(decl(NameDecl.newBuilder(n("Count"), DataType.FIXED).toNameDecl()));
		assertEquals(0, intOf(eval(lookup("count"))));
		assertSame(Pl1UnitValue.INSTANCE, eval(l(Operators.ASSIGN, var("COUNT"), chr("12"))));
		assertEquals(13, intOf(eval(l(Operators.PLUS, lookup("cOuNt"), dec(1)))));

		// A CHARACTER variable starts as the empty string. Assigning FIXED 5 stores a CharValue in
		// which the number is right-aligned, so the test trims it.
		eval(decl(NameDecl.newBuilder(n("S"), DataType.CHARACTER).toNameDecl()));
		assertEquals("", ((Pl1Value) eval(lookup("S"))).asString());
		eval(l(Operators.ASSIGN, var("s"), dec(5)));
		Expression s = eval(lookup("S"));
		assertTrue(((Pl1NativeValue) s).getImpl() instanceof CharValue);
		assertEquals("5", ((Pl1Value) s).asString().trim());
	}

	@Test
	void undeclaredNamesAreDeclaredImplicitly() {
		// a reference gives FIXED 0
		assertEquals(0, intOf(eval(lookup("NEVER"))));
		// an assignment declares the name with the type of the value
		eval(l(Operators.ASSIGN, var("T"), chr("abc")));
		// The first assignment to the undeclared T binds it to the CHARACTER value 'abc'. The
		// second stores 7, whose string form is trimmed before it is compared.
		assertEquals("abc", ((Pl1Value) eval(lookup("t"))).asString());
		eval(l(Operators.ASSIGN, var("T"), dec(7)));
		assertEquals("7", ((Pl1Value) eval(lookup("T"))).asString().trim());
	}

	@Test
	void arraysHaveEvaluatedBoundsAndCheckedSubscripts() {
		// %DCL A(2:1+3) FIXED;
		ArrayDim dim = new ArrayDim(dec(2), l(Operators.PLUS, dec(1), dec(3)));
		// The array is A(2:4): the high bound 1+3 is evaluated when the declaration runs, giving
		// three elements. ARRAY_DECL takes the low and high expressions after the initial value.
		NameDecl a = NameDecl.newBuilder(n("A"), DataType.FIXED)
				.setIsArray(true, Collections.singletonList(dim)).toNameDecl();
		assertSame(Pl1UnitValue.INSTANCE, eval(l(Stmts.ARRAY_DECL, new Pl1NameDeclValue(a),
				NameDecl.makeInitialValue(a), dim.getLow(), dim.getHigh())));

		// A fourth operand on ASSIGN is the subscript, so '7' is stored in A(3) converted to
		// FIXED. A(2) keeps its initial 0.
		eval(l(Operators.ASSIGN, var("A"), chr("7"), dec(3)));
		assertEquals(7, intOf(eval(l(Operators.ARRAY_VALUE, var("a"), l(Operators.IDENT, dec(3))))));
		assertEquals(0, intOf(eval(l(Operators.ARRAY_VALUE, var("A"), l(Operators.IDENT, dec(2))))));
		// out of bounds, wrong number of subscripts, not an array, unknown name
		assertSame(Pl1ErrorValue.INSTANCE, eval(l(Operators.ARRAY_VALUE, var("A"), l(Operators.IDENT, dec(5)))));
		// A one-dimensional array given two subscripts yields the error value, as does
		// subscripting the scalar X below. The unknown Q yields undefined instead.
		assertSame(Pl1ErrorValue.INSTANCE,
				eval(l(Operators.ARRAY_VALUE, var("A"), l(Operators.IDENT, dec(3), dec(3)))));
		eval(l(Operators.ASSIGN, var("X"), dec(1)));
		assertSame(Pl1ErrorValue.INSTANCE, eval(l(Operators.ARRAY_VALUE, var("X"), l(Operators.IDENT, dec(1)))));
		assertSame(Pl1UndefinedValue.INSTANCE, eval(l(Operators.ARRAY_VALUE, var("Q"), l(Operators.IDENT, dec(1)))));

		// DIMENSION is 4 - 2 + 1 = 3, LBOUND is 2, and HBOUND of dimension 1 is 4. Builtin names
		// are matched whatever their case, and DIMENSION of a scalar is an error.
		assertEquals(3, intOf(eval(call("DIMENSION", Pl1NameValue.Type.Builtin, lookup("A")))));
		assertEquals(2, intOf(eval(call("LBound", Pl1NameValue.Type.Builtin, lookup("A")))));
		assertEquals(4, intOf(eval(call("hbound", Pl1NameValue.Type.Builtin, lookup("A"), dec(1)))));
		assertSame(Pl1ErrorValue.INSTANCE, eval(call("dimension", Pl1NameValue.Type.Builtin, lookup("X"))));

		// a bound that is not a number fails the declaration
		NameDecl b = NameDecl.newBuilder(n("B"), DataType.FIXED)
				.setIsArray(true, Collections.singletonList(new ArrayDim(ArrayDim.DEFAULT_LOW, chr("x"))))
				.toNameDecl();
		// The high bound 'x' is not a number, so the whole ARRAY_DECL evaluates to the error
		// value.
		assertSame(Pl1ErrorValue.INSTANCE, eval(l(Stmts.ARRAY_DECL, new Pl1NameDeclValue(b),
				NameDecl.makeInitialValue(b), ArrayDim.DEFAULT_LOW, chr("x"))));
	}

	@Test
	void proceduresBindArgumentsAndReturnTheirValue() {
		// The lookup of "y" finds parameter Y although it differs in case, so ADD(2, 3) returns 5.
		eval(proc("ADD", l(Operators.RETURN, l(Operators.PLUS, lookup("X"), lookup("y"))), "X", "Y"));
		assertEquals(5, intOf(eval(call("add", Pl1NameValue.Type.Procedure, dec(2), dec(3)))));
		// a missing argument is undefined, and arithmetic on it fails
		assertSame(Pl1ErrorValue.INSTANCE, eval(call("ADD", Pl1NameValue.Type.Procedure, dec(2))));

		// PARMSET tells which parameters got an argument
		eval(proc("P", l(Operators.RETURN, call("PARMSET", Pl1NameValue.Type.Builtin, chr("b"))), "A", "B"));
		// PARMSET('b') is false when P gets only one argument, because B is left unset; it turns
		// true once a second argument is passed.
		assertFalse(((Pl1Value) eval(call("P", Pl1NameValue.Type.Procedure, dec(1)))).asBoolean());
		assertTrue(((Pl1Value) eval(call("P", Pl1NameValue.Type.Procedure, dec(1), dec(2)))).asBoolean());

		// MACNAME is the running procedure, empty outside any
		eval(proc("M", l(Operators.RETURN, call("MACNAME", Pl1NameValue.Type.Builtin))));
		// Inside M, MACNAME gives "M"; at top level it gives the empty string.
		assertEquals("M", ((Pl1Value) eval(call("M", Pl1NameValue.Type.Procedure))).asString());
		assertEquals("", ((Pl1Value) eval(call("MACNAME", Pl1NameValue.Type.Builtin))).asString());

		// a procedure without RETURN value gives the empty string; an unknown one is undefined
		eval(proc("NOP", l(Operators.JOIN)));
		// The body of NOP is an empty JOIN with no RETURN, so the call yields "". Calling an
		// unknown name yields undefined, while calling a name bound to a variable yields the error
		// value.
		assertEquals("", ((Pl1Value) eval(call("NOP", Pl1NameValue.Type.Procedure))).asString());
		assertSame(Pl1UndefinedValue.INSTANCE, eval(call("NONE", Pl1NameValue.Type.Procedure)));
		// a name bound to a variable is not a procedure
		eval(l(Operators.ASSIGN, var("V"), dec(1)));
		assertSame(Pl1ErrorValue.INSTANCE, eval(call("V", Pl1NameValue.Type.Procedure)));
	}

	@Test
	void builtinsLeaveTheirArgumentsUnchanged() {
		eval(l(Operators.ASSIGN, var("X"), chr("a")));
		eval(l(Operators.ASSIGN, var("Y"), call("COMMENT", Pl1NameValue.Type.Builtin, lookup("X"))));
		assertEquals("/*a*/", ((Pl1Value) eval(lookup("Y"))).asString());
		assertEquals("a", ((Pl1Value) eval(lookup("X"))).asString());
	}

	@Test
	void undefinedAndErrorValuesPropagate() {
		// Undefined in arithmetic becomes the error value. The error value then passes unchanged
		// through CONCAT, through unary MINUS and through LENGTH.
		assertSame(Pl1ErrorValue.INSTANCE, eval(l(Operators.PLUS, Pl1UndefinedValue.INSTANCE, dec(1))));
		assertSame(Pl1ErrorValue.INSTANCE,
				eval(l(Operators.CONCAT, l(Operators.PLUS, Pl1ErrorValue.INSTANCE, dec(1)), chr("a"))));
		assertSame(Pl1ErrorValue.INSTANCE,
				eval(call("LENGTH", Pl1NameValue.Type.Builtin, l(Operators.MINUS, Pl1ErrorValue.INSTANCE))));
		// a failed data operation stays a native error value and tests false
		Expression e = eval(l(Operators.MULT, l(Operators.PLUS, chr("abc"), dec(1)), dec(2)));
		// 'abc' + 1 fails in the data layer. MULT passes on the native ErrValue instead of turning
		// it into Pl1ErrorValue.
		assertTrue(((Pl1NativeValue) e).getImpl() instanceof ErrValue);
		// A native error tests false, so IF takes the else value 2, and Pl1ErrorValue does the
		// same. In 1 < '2' the character operand is compared as a number, so the test is true and
		// IF gives 1.
		assertEquals(2, intOf(eval(l(Stmts.IF, l(Operators.PLUS, chr("abc"), dec(1)), dec(1), dec(2)))));
		assertEquals(2, intOf(eval(l(Stmts.IF, Pl1ErrorValue.INSTANCE, dec(1), dec(2)))));
		assertEquals(1, intOf(eval(l(Stmts.IF, l(Operators.LT, dec(1), chr("2")), dec(1), dec(2)))));
	}

	@Test
	void answerTextIsCollectedOnlyWhileEnabled() {
		Expression answers = l(Operators.JOIN, l(Operators.ANSWER, chr("ab"), Pl1UndefinedValue.INSTANCE),
				l(Operators.ANSWER, l(Operators.CONCAT, chr("c"), chr("d")), Pl1UndefinedValue.INSTANCE));
		// ENABLE_ANSWER returns the answered text in order, here "ab" followed by "cd".
		assertEquals("abcd", ((Pl1Value) eval(l(Stmts.ENABLE_ANSWER, answers))).asString());
		// the value of the expression itself is added after the answered text
		eval(proc("G", l(Operators.JOIN, l(Operators.ANSWER, chr("x"), Pl1UndefinedValue.INSTANCE),
				l(Operators.RETURN, chr("y")))));
		// G answers "x" and returns "y"; the returned value is appended after the answered text,
		// giving "xy".
		assertEquals("xy",
				((Pl1Value) eval(l(Stmts.ENABLE_ANSWER, call("G", Pl1NameValue.Type.Procedure)))).asString());
		// with expansion off nothing is queued, and enable/disable stay paired
		assertSame(Pl1UnitValue.INSTANCE, eval(answers));
		// Once ENABLE_ANSWER has returned, expansion is off again. This is why the ANSWER nodes
		// evaluated on their own queue nothing and give unit.
		assertFalse(ctx.getController().isExpansionEnabled());
	}

	@Test
	void activationSetsTheScanModeOfAName() {
		Pl1Name x = n("X");
		// Activating the undeclared X declares it as an empty CHARACTER and records RESCAN in the
		// current scope. A second ACTIVATE replaces that mode with NOSCAN, and the lookup finds X
		// in either case.
		eval(l(Operators.ACTIVATE, new Pl1NameActValue(new NameAct(x, ScanType.RESCAN))));
		// activating an unknown name declares it as CHARACTER
		assertEquals("", ((Pl1Value) eval(lookup("x"))).asString());
		assertEquals(ScanType.RESCAN, ctx.peekScope().getActivate(n("x")).getScanType());
		eval(l(Operators.ACTIVATE, new Pl1NameActValue(new NameAct(x, ScanType.NOSCAN))));
		assertEquals(ScanType.NOSCAN, ctx.peekScope().getActivate(x).getScanType());

		// a declared variable is active with SCAN, a procedure stays inactive until activated
		eval(decl(NameDecl.newBuilder(n("D"), DataType.FIXED).toNameDecl()));
		// A DECL makes the FIXED D active with SCAN, while the procedure F declared next stays at
		// NOSCAN because it was never activated.
		assertEquals(ScanType.SCAN, ctx.peekScope().getActivate(n("D")).getScanType());
		eval(proc("F", l(Operators.RETURN, chr("f"))));
		assertEquals(ScanType.NOSCAN, ctx.peekScope().getActivate(n("F")).getScanType());
	}
}
