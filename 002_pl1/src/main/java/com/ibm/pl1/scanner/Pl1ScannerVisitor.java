package com.ibm.pl1.scanner;

import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * This interface defines a complete generic visitor for a parse tree produced
 * by {@link Pl1ScannerParser}.
 *
 * @param <T> The return type of the visit operation. Use {@link Void} for
 * operations with no return type.
 */
public interface Pl1ScannerVisitor<T> extends ParseTreeVisitor<T> {
	/**
	 * Visit a parse tree produced by {@link Pl1ScannerParser#unit}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitUnit(Pl1ScannerParser.UnitContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1ScannerParser#var}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitVar(Pl1ScannerParser.VarContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1ScannerParser#white}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitWhite(Pl1ScannerParser.WhiteContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1ScannerParser#func}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFunc(Pl1ScannerParser.FuncContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1ScannerParser#args}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitArgs(Pl1ScannerParser.ArgsContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1ScannerParser#posArg}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitPosArg(Pl1ScannerParser.PosArgContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1ScannerParser#argList}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitArgList(Pl1ScannerParser.ArgListContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1ScannerParser#comma}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitComma(Pl1ScannerParser.CommaContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1ScannerParser#arg}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitArg(Pl1ScannerParser.ArgContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1ScannerParser#nArg}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitNArg(Pl1ScannerParser.NArgContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1ScannerParser#group}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitGroup(Pl1ScannerParser.GroupContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1ScannerParser#argPart}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitArgPart(Pl1ScannerParser.ArgPartContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1ScannerParser#txt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitText(Pl1ScannerParser.TextContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1ScannerParser#namedArg}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitNamedArg(Pl1ScannerParser.NamedArgContext ctx);
}
