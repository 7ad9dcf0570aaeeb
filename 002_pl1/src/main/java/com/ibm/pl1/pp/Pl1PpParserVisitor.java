package com.ibm.pl1.pp;

import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * This interface defines a complete generic visitor for a parse tree produced
 * by {@link Pl1PpParser}.
 *
 * @param <T> The return type of the visit operation. Use {@link Void} for
 * operations with no return type.
 */
public interface Pl1PpParserVisitor<T> extends ParseTreeVisitor<T> {
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#processHeader}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitProcessHeader(Pl1PpParser.ProcessHeaderContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#processHeaderList}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitProcessHeaderList(Pl1PpParser.ProcessHeaderListContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#unit}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitUnit(Pl1PpParser.UnitContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#element}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitElement(Pl1PpParser.ElementContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#text}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitText(Pl1PpParser.TextContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#textItem}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitTextItem(Pl1PpParser.TextItemContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#directive}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDirective(Pl1PpParser.DirectiveContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#ignoredStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitIgnoredStmt(Pl1PpParser.IgnoredStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#declare}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDeclare(Pl1PpParser.DeclareContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#declareArg}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDeclareArg(Pl1PpParser.DeclareArgContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#declFuncVarsGroups}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDeclFuncVarsGroups(Pl1PpParser.DeclFuncVarsGroupsContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#declFuncVarsGroup}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDeclFuncVarsGroup(Pl1PpParser.DeclFuncVarsGroupContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#declFuncVarType}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDeclFuncVarType(Pl1PpParser.DeclFuncVarTypeContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#declName}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDeclName(Pl1PpParser.DeclNameContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#declVarsGroups}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDeclVarsGroups(Pl1PpParser.DeclVarsGroupsContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#declVarsGroup}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDeclVarsGroup(Pl1PpParser.DeclVarsGroupContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#declVars}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDeclVars(Pl1PpParser.DeclVarsContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#declVar}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDeclVar(Pl1PpParser.DeclVarContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#fullDeclVar}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFullDeclVar(Pl1PpParser.FullDeclVarContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#declDims}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDeclDims(Pl1PpParser.DeclDimsContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#declDim}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDeclDim(Pl1PpParser.DeclDimContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#declDimLow}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDeclDimLow(Pl1PpParser.DeclDimLowContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#declDimHigh}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDeclDimHigh(Pl1PpParser.DeclDimHighContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#declVarsAttrs}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDeclVarsAttrs(Pl1PpParser.DeclVarsAttrsContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#declVarsAttr}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDeclVarsAttr(Pl1PpParser.DeclVarsAttrContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#declVarInit}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDeclVarInit(Pl1PpParser.DeclVarInitContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#declVarType}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDeclVarType(Pl1PpParser.DeclVarTypeContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#declVarScope}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDeclVarScope(Pl1PpParser.DeclVarScopeContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#declVarScan}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDeclVarScan(Pl1PpParser.DeclVarScanContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#procedure}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitProcedure(Pl1PpParser.ProcedureContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#procBody}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitProcBody(Pl1PpParser.ProcBodyContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#procBodyElement}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitProcBodyElement(Pl1PpParser.ProcBodyElementContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#procHead}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitProcHead(Pl1PpParser.ProcHeadContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#procProto}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitProcProto(Pl1PpParser.ProcProtoContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#procProtoOption}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitProcProtoOption(Pl1PpParser.ProcProtoOptionContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#procEndStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitProcEndStmt(Pl1PpParser.ProcEndStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#procEndImpl}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitProcEndImpl(Pl1PpParser.ProcEndImplContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#endStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitEndStmt(Pl1PpParser.EndStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#endStmtImpl}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitEndStmtImpl(Pl1PpParser.EndStmtImplContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#end}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitEnd(Pl1PpParser.EndContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#procParams}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitProcParams(Pl1PpParser.ProcParamsContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#procReturnType}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitProcReturnType(Pl1PpParser.ProcReturnTypeContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#param}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitParam(Pl1PpParser.ParamContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#labelsDcl}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitLabelsDcl(Pl1PpParser.LabelsDclContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#labelDcl}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitLabelDcl(Pl1PpParser.LabelDclContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#label}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitLabel(Pl1PpParser.LabelContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#activate}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitActivate(Pl1PpParser.ActivateContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#actDecl}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitActDecl(Pl1PpParser.ActDeclContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#scanDecl}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitScanDecl(Pl1PpParser.ScanDeclContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#deactivate}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDeactivate(Pl1PpParser.DeactivateContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#deactDecl}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDeactDecl(Pl1PpParser.DeactDeclContext ctx);
	/**
	 * Visit a parse tree produced by the {@code minusAlt}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitMinusAlt(Pl1PpParser.MinusAltContext ctx);
	/**
	 * Visit a parse tree produced by the {@code plusAlt}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitPlusAlt(Pl1PpParser.PlusAltContext ctx);
	/**
	 * Visit a parse tree produced by the {@code intAlt}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitIntAlt(Pl1PpParser.IntAltContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#rootExpr}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitRootExpr(Pl1PpParser.RootExprContext ctx);
	/**
	 * Visit a parse tree produced by the {@code equalsOp}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitEqualsOp(Pl1PpParser.EqualsOpContext ctx);
	/**
	 * Visit a parse tree produced by the {@code orOp}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitOrOp(Pl1PpParser.OrOpContext ctx);
	/**
	 * Visit a parse tree produced by the {@code greaterThanOp}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitGreaterThanOp(Pl1PpParser.GreaterThanOpContext ctx);
	/**
	 * Visit a parse tree produced by the {@code stringConstExpr}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitStringConstExpr(Pl1PpParser.StringConstExprContext ctx);
	/**
	 * Visit a parse tree produced by the {@code lessThanOp}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitLessThanOp(Pl1PpParser.LessThanOpContext ctx);
	/**
	 * Visit a parse tree produced by the {@code callExprRule}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitCallExprRule(Pl1PpParser.CallExprRuleContext ctx);
	/**
	 * Visit a parse tree produced by the {@code intConstExpr}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitIntConstExpr(Pl1PpParser.IntConstExprContext ctx);
	/**
	 * Visit a parse tree produced by the {@code notOp}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitNotOp(Pl1PpParser.NotOpContext ctx);
	/**
	 * Visit a parse tree produced by the {@code greaterThanEqualsOp}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitGreaterThanEqualsOp(Pl1PpParser.GreaterThanEqualsOpContext ctx);
	/**
	 * Visit a parse tree produced by the {@code concatOp}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitConcatOp(Pl1PpParser.ConcatOpContext ctx);
	/**
	 * Visit a parse tree produced by the {@code bitConstExpr}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitBitConstExpr(Pl1PpParser.BitConstExprContext ctx);
	/**
	 * Visit a parse tree produced by the {@code paranExpr}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitParanExpr(Pl1PpParser.ParanExprContext ctx);
	/**
	 * Visit a parse tree produced by the {@code multDivOperators}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitMultDivOperators(Pl1PpParser.MultDivOperatorsContext ctx);
	/**
	 * Visit a parse tree produced by the {@code lessThanEqualsOp}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitLessThanEqualsOp(Pl1PpParser.LessThanEqualsOpContext ctx);
	/**
	 * Visit a parse tree produced by the {@code plusMinusUnaryOperators}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitPlusMinusUnaryOperators(Pl1PpParser.PlusMinusUnaryOperatorsContext ctx);
	/**
	 * Visit a parse tree produced by the {@code unaryNotOp}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitUnaryNotOp(Pl1PpParser.UnaryNotOpContext ctx);
	/**
	 * Visit a parse tree produced by the {@code notEqualsOp}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitNotEqualsOp(Pl1PpParser.NotEqualsOpContext ctx);
	/**
	 * Visit a parse tree produced by the {@code notGreaterThanOp}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitNotGreaterThanOp(Pl1PpParser.NotGreaterThanOpContext ctx);
	/**
	 * Visit a parse tree produced by the {@code idRefExpr}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitIdRefExpr(Pl1PpParser.IdRefExprContext ctx);
	/**
	 * Visit a parse tree produced by the {@code notLessThanOp}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitNotLessThanOp(Pl1PpParser.NotLessThanOpContext ctx);
	/**
	 * Visit a parse tree produced by the {@code plusMinusBinaryOperators}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitPlusMinusBinaryOperators(Pl1PpParser.PlusMinusBinaryOperatorsContext ctx);
	/**
	 * Visit a parse tree produced by the {@code andOp}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitAndOp(Pl1PpParser.AndOpContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#intConst}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitIntConst(Pl1PpParser.IntConstContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#bitStringConst}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitBitStringConst(Pl1PpParser.BitStringConstContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#hexaBitStringConst}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitHexaBitStringConst(Pl1PpParser.HexaBitStringConstContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#stringConst}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitStringConst(Pl1PpParser.StringConstContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#callExpr}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitCallExpr(Pl1PpParser.CallExprContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#funcArg}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFuncArg(Pl1PpParser.FuncArgContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#assignment}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitAssignment(Pl1PpParser.AssignmentContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#rightAssignmentExpr}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitRightAssignmentExpr(Pl1PpParser.RightAssignmentExprContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#leftAssignmentExpr}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitLeftAssignmentExpr(Pl1PpParser.LeftAssignmentExprContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#assignOperator}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitAssignOperator(Pl1PpParser.AssignOperatorContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#ifStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitIfStmt(Pl1PpParser.IfStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#ifExpr}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitIfExpr(Pl1PpParser.IfExprContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#ifThen}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitIfThen(Pl1PpParser.IfThenContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#commentInDirective}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitCommentInDirective(Pl1PpParser.CommentInDirectiveContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#ifElse}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitIfElse(Pl1PpParser.IfElseContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#nullStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitNullStmt(Pl1PpParser.NullStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#gotoStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitGotoStmt(Pl1PpParser.GotoStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#gotoKwd}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitGotoKwd(Pl1PpParser.GotoKwdContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#includeDirective}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitIncludeDirective(Pl1PpParser.IncludeDirectiveContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#include}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitInclude(Pl1PpParser.IncludeContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#execSqlInclude}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitExecSqlInclude(Pl1PpParser.ExecSqlIncludeContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#includeStub}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitIncludeStub(Pl1PpParser.IncludeStubContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#simpleInclude}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitSimpleInclude(Pl1PpParser.SimpleIncludeContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#xinclude}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitXinclude(Pl1PpParser.XincludeContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#includeArgs}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitIncludeArgs(Pl1PpParser.IncludeArgsContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#includeMember}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitIncludeMember(Pl1PpParser.IncludeMemberContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#includeLibraryMember}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitIncludeLibraryMember(Pl1PpParser.IncludeLibraryMemberContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#includeFile}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitIncludeFile(Pl1PpParser.IncludeFileContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#lib}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitLib(Pl1PpParser.LibContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#inscan}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitInscan(Pl1PpParser.InscanContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#xinscan}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitXinscan(Pl1PpParser.XinscanContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#doGroup}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDoGroup(Pl1PpParser.DoGroupContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#doBody}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDoBody(Pl1PpParser.DoBodyContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#doBodyElement}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDoBodyElement(Pl1PpParser.DoBodyElementContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#doStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDoStmt(Pl1PpParser.DoStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#doForm}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDoForm(Pl1PpParser.DoFormContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#doSkip}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDoSkip(Pl1PpParser.DoSkipContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#doBlock}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDoBlock(Pl1PpParser.DoBlockContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#doWhile}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDoWhile(Pl1PpParser.DoWhileContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#doFor}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDoFor(Pl1PpParser.DoForContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#doForLimit}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDoForLimit(Pl1PpParser.DoForLimitContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#doForCond}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDoForCond(Pl1PpParser.DoForCondContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#doLoop}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDoLoop(Pl1PpParser.DoLoopContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#iterate}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitIterate(Pl1PpParser.IterateContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#leave}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitLeave(Pl1PpParser.LeaveContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#selectGroup}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitSelectGroup(Pl1PpParser.SelectGroupContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#selectStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitSelectStmt(Pl1PpParser.SelectStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#selectBody}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitSelectBody(Pl1PpParser.SelectBodyContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#whenClause}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitWhenClause(Pl1PpParser.WhenClauseContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#otherwiseClause}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitOtherwiseClause(Pl1PpParser.OtherwiseClauseContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#note}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitNote(Pl1PpParser.NoteContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#replace}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitReplace(Pl1PpParser.ReplaceContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#returnStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitReturnStmt(Pl1PpParser.ReturnStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#answer}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitAnswer(Pl1PpParser.AnswerContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#ansArg}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitAnsArg(Pl1PpParser.AnsArgContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#answOptPage}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitAnswOptPage(Pl1PpParser.AnswOptPageContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#answOptScan}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitAnswOptScan(Pl1PpParser.AnswOptScanContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#answOptSkip}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitAnswOptSkip(Pl1PpParser.AnswOptSkipContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#answOptColumn}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitAnswOptColumn(Pl1PpParser.AnswOptColumnContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#answOptMargins}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitAnswOptMargins(Pl1PpParser.AnswOptMarginsContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#ansMargins}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitAnsMargins(Pl1PpParser.AnsMarginsContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#call}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitCall(Pl1PpParser.CallContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#debug}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDebug(Pl1PpParser.DebugContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#pplog}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitPplog(Pl1PpParser.PplogContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#callStmtExpr}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitCallStmtExpr(Pl1PpParser.CallStmtExprContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#callStmtExprRule}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitCallStmtExprRule(Pl1PpParser.CallStmtExprRuleContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#callArgsList}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitCallArgsList(Pl1PpParser.CallArgsListContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#comma}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitComma(Pl1PpParser.CommaContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#callArg}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitCallArg(Pl1PpParser.CallArgContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#line}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitLine(Pl1PpParser.LineContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#noprint}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitNoprint(Pl1PpParser.NoprintContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#page}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitPage(Pl1PpParser.PageContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#push}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitPush(Pl1PpParser.PushContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#pop}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitPop(Pl1PpParser.PopContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#process}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitProcess(Pl1PpParser.ProcessContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#processHeaderElement}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitProcessHeaderElement(Pl1PpParser.ProcessHeaderElementContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#processOptList}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitProcessOptList(Pl1PpParser.ProcessOptListContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#processOpt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitProcessOpt(Pl1PpParser.ProcessOptContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#processCase}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitProcessCase(Pl1PpParser.ProcessCaseContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#processKw}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitProcessKw(Pl1PpParser.ProcessKwContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#processKwString}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitProcessKwString(Pl1PpParser.ProcessKwStringContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#processMargins}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitProcessMargins(Pl1PpParser.ProcessMarginsContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#processNames}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitProcessNames(Pl1PpParser.ProcessNamesContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#processGenericOpt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitProcessGenericOpt(Pl1PpParser.ProcessGenericOptContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#processGenericOptArgs}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitProcessGenericOptArgs(Pl1PpParser.ProcessGenericOptArgsContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#processGenericOptArg}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitProcessGenericOptArg(Pl1PpParser.ProcessGenericOptArgContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#skip}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitSkip(Pl1PpParser.SkipContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#idRef}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitIdRef(Pl1PpParser.IdRefContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#id}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitId(Pl1PpParser.IdContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1PpParser#keyword}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitKeyword(Pl1PpParser.KeywordContext ctx);
}
