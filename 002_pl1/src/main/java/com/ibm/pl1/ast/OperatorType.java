/*
 * Every PL/I operator the tree can hold, each paired with its arity and a string code. Unary
 * operators come first, then binary ones. Each code is spelled the same as its constant name, so
 * getCode gives the same text as name() for every constant. The arity lets callers tell how many
 * operands an operator node should have without listing constants.
 */
package com.ibm.pl1.ast;

public enum OperatorType {
    // Unary
    UNARY_PLUS(OperatorArity.Unary, "UNARY_PLUS"),
    UNARY_MINUS(OperatorArity.Unary, "UNARY_MINUS"),
    UNARY_NOT(OperatorArity.Unary, "UNARY_NOT"),

    // Binary
    MULT(OperatorArity.Binary, "MULT"), // *
    DIV(OperatorArity.Binary, "DIV"), // /
    EXP(OperatorArity.Binary, "EXP"),  // **
    PLUS(OperatorArity.Binary, "PLUS"), // +
    MINUS(OperatorArity.Binary, "MINUS"), // -
    CONCAT(OperatorArity.Binary, "CONCAT"), // ||
    LT(OperatorArity.Binary, "LT"), // <
    NLT(OperatorArity.Binary, "NLT"), // ┐<
    LTEQ(OperatorArity.Binary, "LTEQ"), // <=
    EQ(OperatorArity.Binary, "EQ"),
    NEQ(OperatorArity.Binary, "NEQ"), // ^=, ¬=, or ~=
    GTEQ(OperatorArity.Binary, "GTEQ"), // >=
    GT(OperatorArity.Binary, "GT"), // >
    NGT(OperatorArity.Binary, "NGT"), // ┐>
    AND(OperatorArity.Binary, "AND"), // &
    OR(OperatorArity.Binary, "OR"), // |
    NOT(OperatorArity.Binary, "NOT"), // ~, ¬, or ^
    LTOR(OperatorArity.Binary, "LTOR"), // ->
    POINT(OperatorArity.Binary, "POINT"), // .
    HLTOR(OperatorArity.Binary, "HLTOR"); // !>

    private OperatorArity arity;
    private String code;

    /**
     * Arity and code are fixed per constant at class load and never change.
     */
    private OperatorType(OperatorArity arity, String code) {
        this.arity = arity;
        this.code = code;
    }

    public OperatorArity getArity() {
        return arity;
    }

    public String getCode() {
        return code;
    }
}
