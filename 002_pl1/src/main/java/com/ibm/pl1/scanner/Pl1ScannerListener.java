package com.ibm.pl1.scanner;

import org.antlr.v4.runtime.tree.ParseTreeListener;

/**
 * This interface defines a complete listener for a parse tree produced by
 * {@link Pl1ScannerParser}.
 */
public interface Pl1ScannerListener extends ParseTreeListener {
	/**
	 * Enter a parse tree produced by {@link Pl1ScannerParser#unit}.
	 * @param ctx the parse tree
	 */
	void enterUnit(Pl1ScannerParser.UnitContext ctx);
	/**
	 * Exit a parse tree produced by {@link Pl1ScannerParser#unit}.
	 * @param ctx the parse tree
	 */
	void exitUnit(Pl1ScannerParser.UnitContext ctx);
	/**
	 * Enter a parse tree produced by {@link Pl1ScannerParser#var}.
	 * @param ctx the parse tree
	 */
	void enterVar(Pl1ScannerParser.VarContext ctx);
	/**
	 * Exit a parse tree produced by {@link Pl1ScannerParser#var}.
	 * @param ctx the parse tree
	 */
	void exitVar(Pl1ScannerParser.VarContext ctx);
	/**
	 * Enter a parse tree produced by {@link Pl1ScannerParser#white}.
	 * @param ctx the parse tree
	 */
	void enterWhite(Pl1ScannerParser.WhiteContext ctx);
	/**
	 * Exit a parse tree produced by {@link Pl1ScannerParser#white}.
	 * @param ctx the parse tree
	 */
	void exitWhite(Pl1ScannerParser.WhiteContext ctx);
	/**
	 * Enter a parse tree produced by {@link Pl1ScannerParser#func}.
	 * @param ctx the parse tree
	 */
	void enterFunc(Pl1ScannerParser.FuncContext ctx);
	/**
	 * Exit a parse tree produced by {@link Pl1ScannerParser#func}.
	 * @param ctx the parse tree
	 */
	void exitFunc(Pl1ScannerParser.FuncContext ctx);
	/**
	 * Enter a parse tree produced by {@link Pl1ScannerParser#args}.
	 * @param ctx the parse tree
	 */
	void enterArgs(Pl1ScannerParser.ArgsContext ctx);
	/**
	 * Exit a parse tree produced by {@link Pl1ScannerParser#args}.
	 * @param ctx the parse tree
	 */
	void exitArgs(Pl1ScannerParser.ArgsContext ctx);
	/**
	 * Enter a parse tree produced by {@link Pl1ScannerParser#posArg}.
	 * @param ctx the parse tree
	 */
	void enterPosArg(Pl1ScannerParser.PosArgContext ctx);
	/**
	 * Exit a parse tree produced by {@link Pl1ScannerParser#posArg}.
	 * @param ctx the parse tree
	 */
	void exitPosArg(Pl1ScannerParser.PosArgContext ctx);
	/**
	 * Enter a parse tree produced by {@link Pl1ScannerParser#argList}.
	 * @param ctx the parse tree
	 */
	void enterArgList(Pl1ScannerParser.ArgListContext ctx);
	/**
	 * Exit a parse tree produced by {@link Pl1ScannerParser#argList}.
	 * @param ctx the parse tree
	 */
	void exitArgList(Pl1ScannerParser.ArgListContext ctx);
	/**
	 * Enter a parse tree produced by {@link Pl1ScannerParser#comma}.
	 * @param ctx the parse tree
	 */
	void enterComma(Pl1ScannerParser.CommaContext ctx);
	/**
	 * Exit a parse tree produced by {@link Pl1ScannerParser#comma}.
	 * @param ctx the parse tree
	 */
	void exitComma(Pl1ScannerParser.CommaContext ctx);
	/**
	 * Enter a parse tree produced by {@link Pl1ScannerParser#arg}.
	 * @param ctx the parse tree
	 */
	void enterArg(Pl1ScannerParser.ArgContext ctx);
	/**
	 * Exit a parse tree produced by {@link Pl1ScannerParser#arg}.
	 * @param ctx the parse tree
	 */
	void exitArg(Pl1ScannerParser.ArgContext ctx);
	/**
	 * Enter a parse tree produced by {@link Pl1ScannerParser#nArg}.
	 * @param ctx the parse tree
	 */
	void enterNArg(Pl1ScannerParser.NArgContext ctx);
	/**
	 * Exit a parse tree produced by {@link Pl1ScannerParser#nArg}.
	 * @param ctx the parse tree
	 */
	void exitNArg(Pl1ScannerParser.NArgContext ctx);
	/**
	 * Enter a parse tree produced by {@link Pl1ScannerParser#group}.
	 * @param ctx the parse tree
	 */
	void enterGroup(Pl1ScannerParser.GroupContext ctx);
	/**
	 * Exit a parse tree produced by {@link Pl1ScannerParser#group}.
	 * @param ctx the parse tree
	 */
	void exitGroup(Pl1ScannerParser.GroupContext ctx);
	/**
	 * Enter a parse tree produced by {@link Pl1ScannerParser#argPart}.
	 * @param ctx the parse tree
	 */
	void enterArgPart(Pl1ScannerParser.ArgPartContext ctx);
	/**
	 * Exit a parse tree produced by {@link Pl1ScannerParser#argPart}.
	 * @param ctx the parse tree
	 */
	void exitArgPart(Pl1ScannerParser.ArgPartContext ctx);
	/**
	 * Enter a parse tree produced by {@link Pl1ScannerParser#txt}.
	 * @param ctx the parse tree
	 */
	void enterText(Pl1ScannerParser.TextContext ctx);
	/**
	 * Exit a parse tree produced by {@link Pl1ScannerParser#txt}.
	 * @param ctx the parse tree
	 */
	void exitText(Pl1ScannerParser.TextContext ctx);
	/**
	 * Enter a parse tree produced by {@link Pl1ScannerParser#namedArg}.
	 * @param ctx the parse tree
	 */
	void enterNamedArg(Pl1ScannerParser.NamedArgContext ctx);
	/**
	 * Exit a parse tree produced by {@link Pl1ScannerParser#namedArg}.
	 * @param ctx the parse tree
	 */
	void exitNamedArg(Pl1ScannerParser.NamedArgContext ctx);
}
