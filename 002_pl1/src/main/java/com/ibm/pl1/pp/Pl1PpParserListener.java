package com.ibm.pl1.pp;

import org.antlr.v4.runtime.tree.ParseTreeListener;

/**
 * This interface defines a complete listener for a parse tree produced by
 * {@link Pl1PpParser}.
 */
public interface Pl1PpParserListener extends ParseTreeListener {
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.ProcessHeaderContext}.
	 * @param ctx the parse tree
	 */
	void enterProcessHeader(Pl1PpParser.ProcessHeaderContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.ProcessHeaderContext}.
	 * @param ctx the parse tree
	 */
	void exitProcessHeader(Pl1PpParser.ProcessHeaderContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.ProcessHeaderListContext}.
	 * @param ctx the parse tree
	 */
	void enterProcessHeaderList(Pl1PpParser.ProcessHeaderListContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.ProcessHeaderListContext}.
	 * @param ctx the parse tree
	 */
	void exitProcessHeaderList(Pl1PpParser.ProcessHeaderListContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.UnitContext}.
	 * @param ctx the parse tree
	 */
	void enterUnit(Pl1PpParser.UnitContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.UnitContext}.
	 * @param ctx the parse tree
	 */
	void exitUnit(Pl1PpParser.UnitContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.ElementContext}.
	 * @param ctx the parse tree
	 */
	void enterElement(Pl1PpParser.ElementContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.ElementContext}.
	 * @param ctx the parse tree
	 */
	void exitElement(Pl1PpParser.ElementContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.TextContext}.
	 * @param ctx the parse tree
	 */
	void enterText(Pl1PpParser.TextContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.TextContext}.
	 * @param ctx the parse tree
	 */
	void exitText(Pl1PpParser.TextContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.TextItemContext}.
	 * @param ctx the parse tree
	 */
	void enterTextItem(Pl1PpParser.TextItemContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.TextItemContext}.
	 * @param ctx the parse tree
	 */
	void exitTextItem(Pl1PpParser.TextItemContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.DirectiveContext}.
	 * @param ctx the parse tree
	 */
	void enterDirective(Pl1PpParser.DirectiveContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.DirectiveContext}.
	 * @param ctx the parse tree
	 */
	void exitDirective(Pl1PpParser.DirectiveContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.IgnoredStmtContext}.
	 * @param ctx the parse tree
	 */
	void enterIgnoredStmt(Pl1PpParser.IgnoredStmtContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.IgnoredStmtContext}.
	 * @param ctx the parse tree
	 */
	void exitIgnoredStmt(Pl1PpParser.IgnoredStmtContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.DeclareContext}.
	 * @param ctx the parse tree
	 */
	void enterDeclare(Pl1PpParser.DeclareContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.DeclareContext}.
	 * @param ctx the parse tree
	 */
	void exitDeclare(Pl1PpParser.DeclareContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.DeclareArgContext}.
	 * @param ctx the parse tree
	 */
	void enterDeclareArg(Pl1PpParser.DeclareArgContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.DeclareArgContext}.
	 * @param ctx the parse tree
	 */
	void exitDeclareArg(Pl1PpParser.DeclareArgContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.DeclFuncVarsGroupsContext}.
	 * @param ctx the parse tree
	 */
	void enterDeclFuncVarsGroups(Pl1PpParser.DeclFuncVarsGroupsContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.DeclFuncVarsGroupsContext}.
	 * @param ctx the parse tree
	 */
	void exitDeclFuncVarsGroups(Pl1PpParser.DeclFuncVarsGroupsContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.DeclFuncVarsGroupContext}.
	 * @param ctx the parse tree
	 */
	void enterDeclFuncVarsGroup(Pl1PpParser.DeclFuncVarsGroupContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.DeclFuncVarsGroupContext}.
	 * @param ctx the parse tree
	 */
	void exitDeclFuncVarsGroup(Pl1PpParser.DeclFuncVarsGroupContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.DeclFuncVarTypeContext}.
	 * @param ctx the parse tree
	 */
	void enterDeclFuncVarType(Pl1PpParser.DeclFuncVarTypeContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.DeclFuncVarTypeContext}.
	 * @param ctx the parse tree
	 */
	void exitDeclFuncVarType(Pl1PpParser.DeclFuncVarTypeContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.DeclNameContext}.
	 * @param ctx the parse tree
	 */
	void enterDeclName(Pl1PpParser.DeclNameContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.DeclNameContext}.
	 * @param ctx the parse tree
	 */
	void exitDeclName(Pl1PpParser.DeclNameContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.DeclVarsGroupsContext}.
	 * @param ctx the parse tree
	 */
	void enterDeclVarsGroups(Pl1PpParser.DeclVarsGroupsContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.DeclVarsGroupsContext}.
	 * @param ctx the parse tree
	 */
	void exitDeclVarsGroups(Pl1PpParser.DeclVarsGroupsContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.DeclVarsGroupContext}.
	 * @param ctx the parse tree
	 */
	void enterDeclVarsGroup(Pl1PpParser.DeclVarsGroupContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.DeclVarsGroupContext}.
	 * @param ctx the parse tree
	 */
	void exitDeclVarsGroup(Pl1PpParser.DeclVarsGroupContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.DeclVarsContext}.
	 * @param ctx the parse tree
	 */
	void enterDeclVars(Pl1PpParser.DeclVarsContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.DeclVarsContext}.
	 * @param ctx the parse tree
	 */
	void exitDeclVars(Pl1PpParser.DeclVarsContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.DeclVarContext}.
	 * @param ctx the parse tree
	 */
	void enterDeclVar(Pl1PpParser.DeclVarContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.DeclVarContext}.
	 * @param ctx the parse tree
	 */
	void exitDeclVar(Pl1PpParser.DeclVarContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.FullDeclVarContext}.
	 * @param ctx the parse tree
	 */
	void enterFullDeclVar(Pl1PpParser.FullDeclVarContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.FullDeclVarContext}.
	 * @param ctx the parse tree
	 */
	void exitFullDeclVar(Pl1PpParser.FullDeclVarContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.DeclDimsContext}.
	 * @param ctx the parse tree
	 */
	void enterDeclDims(Pl1PpParser.DeclDimsContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.DeclDimsContext}.
	 * @param ctx the parse tree
	 */
	void exitDeclDims(Pl1PpParser.DeclDimsContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.DeclDimContext}.
	 * @param ctx the parse tree
	 */
	void enterDeclDim(Pl1PpParser.DeclDimContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.DeclDimContext}.
	 * @param ctx the parse tree
	 */
	void exitDeclDim(Pl1PpParser.DeclDimContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.DeclDimLowContext}.
	 * @param ctx the parse tree
	 */
	void enterDeclDimLow(Pl1PpParser.DeclDimLowContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.DeclDimLowContext}.
	 * @param ctx the parse tree
	 */
	void exitDeclDimLow(Pl1PpParser.DeclDimLowContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.DeclDimHighContext}.
	 * @param ctx the parse tree
	 */
	void enterDeclDimHigh(Pl1PpParser.DeclDimHighContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.DeclDimHighContext}.
	 * @param ctx the parse tree
	 */
	void exitDeclDimHigh(Pl1PpParser.DeclDimHighContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.DeclVarsAttrsContext}.
	 * @param ctx the parse tree
	 */
	void enterDeclVarsAttrs(Pl1PpParser.DeclVarsAttrsContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.DeclVarsAttrsContext}.
	 * @param ctx the parse tree
	 */
	void exitDeclVarsAttrs(Pl1PpParser.DeclVarsAttrsContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.DeclVarsAttrContext}.
	 * @param ctx the parse tree
	 */
	void enterDeclVarsAttr(Pl1PpParser.DeclVarsAttrContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.DeclVarsAttrContext}.
	 * @param ctx the parse tree
	 */
	void exitDeclVarsAttr(Pl1PpParser.DeclVarsAttrContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.DeclVarInitContext}.
	 * @param ctx the parse tree
	 */
	void enterDeclVarInit(Pl1PpParser.DeclVarInitContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.DeclVarInitContext}.
	 * @param ctx the parse tree
	 */
	void exitDeclVarInit(Pl1PpParser.DeclVarInitContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.DeclVarTypeContext}.
	 * @param ctx the parse tree
	 */
	void enterDeclVarType(Pl1PpParser.DeclVarTypeContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.DeclVarTypeContext}.
	 * @param ctx the parse tree
	 */
	void exitDeclVarType(Pl1PpParser.DeclVarTypeContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.DeclVarScopeContext}.
	 * @param ctx the parse tree
	 */
	void enterDeclVarScope(Pl1PpParser.DeclVarScopeContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.DeclVarScopeContext}.
	 * @param ctx the parse tree
	 */
	void exitDeclVarScope(Pl1PpParser.DeclVarScopeContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.DeclVarScanContext}.
	 * @param ctx the parse tree
	 */
	void enterDeclVarScan(Pl1PpParser.DeclVarScanContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.DeclVarScanContext}.
	 * @param ctx the parse tree
	 */
	void exitDeclVarScan(Pl1PpParser.DeclVarScanContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.ProcedureContext}.
	 * @param ctx the parse tree
	 */
	void enterProcedure(Pl1PpParser.ProcedureContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.ProcedureContext}.
	 * @param ctx the parse tree
	 */
	void exitProcedure(Pl1PpParser.ProcedureContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.ProcBodyContext}.
	 * @param ctx the parse tree
	 */
	void enterProcBody(Pl1PpParser.ProcBodyContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.ProcBodyContext}.
	 * @param ctx the parse tree
	 */
	void exitProcBody(Pl1PpParser.ProcBodyContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.ProcBodyElementContext}.
	 * @param ctx the parse tree
	 */
	void enterProcBodyElement(Pl1PpParser.ProcBodyElementContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.ProcBodyElementContext}.
	 * @param ctx the parse tree
	 */
	void exitProcBodyElement(Pl1PpParser.ProcBodyElementContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.ProcHeadContext}.
	 * @param ctx the parse tree
	 */
	void enterProcHead(Pl1PpParser.ProcHeadContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.ProcHeadContext}.
	 * @param ctx the parse tree
	 */
	void exitProcHead(Pl1PpParser.ProcHeadContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.ProcProtoContext}.
	 * @param ctx the parse tree
	 */
	void enterProcProto(Pl1PpParser.ProcProtoContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.ProcProtoContext}.
	 * @param ctx the parse tree
	 */
	void exitProcProto(Pl1PpParser.ProcProtoContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.ProcProtoOptionContext}.
	 * @param ctx the parse tree
	 */
	void enterProcProtoOption(Pl1PpParser.ProcProtoOptionContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.ProcProtoOptionContext}.
	 * @param ctx the parse tree
	 */
	void exitProcProtoOption(Pl1PpParser.ProcProtoOptionContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.ProcEndStmtContext}.
	 * @param ctx the parse tree
	 */
	void enterProcEndStmt(Pl1PpParser.ProcEndStmtContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.ProcEndStmtContext}.
	 * @param ctx the parse tree
	 */
	void exitProcEndStmt(Pl1PpParser.ProcEndStmtContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.ProcEndImplContext}.
	 * @param ctx the parse tree
	 */
	void enterProcEndImpl(Pl1PpParser.ProcEndImplContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.ProcEndImplContext}.
	 * @param ctx the parse tree
	 */
	void exitProcEndImpl(Pl1PpParser.ProcEndImplContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.EndStmtContext}.
	 * @param ctx the parse tree
	 */
	void enterEndStmt(Pl1PpParser.EndStmtContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.EndStmtContext}.
	 * @param ctx the parse tree
	 */
	void exitEndStmt(Pl1PpParser.EndStmtContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.EndStmtImplContext}.
	 * @param ctx the parse tree
	 */
	void enterEndStmtImpl(Pl1PpParser.EndStmtImplContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.EndStmtImplContext}.
	 * @param ctx the parse tree
	 */
	void exitEndStmtImpl(Pl1PpParser.EndStmtImplContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.EndContext}.
	 * @param ctx the parse tree
	 */
	void enterEnd(Pl1PpParser.EndContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.EndContext}.
	 * @param ctx the parse tree
	 */
	void exitEnd(Pl1PpParser.EndContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.ProcParamsContext}.
	 * @param ctx the parse tree
	 */
	void enterProcParams(Pl1PpParser.ProcParamsContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.ProcParamsContext}.
	 * @param ctx the parse tree
	 */
	void exitProcParams(Pl1PpParser.ProcParamsContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.ProcReturnTypeContext}.
	 * @param ctx the parse tree
	 */
	void enterProcReturnType(Pl1PpParser.ProcReturnTypeContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.ProcReturnTypeContext}.
	 * @param ctx the parse tree
	 */
	void exitProcReturnType(Pl1PpParser.ProcReturnTypeContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.ParamContext}.
	 * @param ctx the parse tree
	 */
	void enterParam(Pl1PpParser.ParamContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.ParamContext}.
	 * @param ctx the parse tree
	 */
	void exitParam(Pl1PpParser.ParamContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.LabelsDclContext}.
	 * @param ctx the parse tree
	 */
	void enterLabelsDcl(Pl1PpParser.LabelsDclContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.LabelsDclContext}.
	 * @param ctx the parse tree
	 */
	void exitLabelsDcl(Pl1PpParser.LabelsDclContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.LabelDclContext}.
	 * @param ctx the parse tree
	 */
	void enterLabelDcl(Pl1PpParser.LabelDclContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.LabelDclContext}.
	 * @param ctx the parse tree
	 */
	void exitLabelDcl(Pl1PpParser.LabelDclContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.LabelContext}.
	 * @param ctx the parse tree
	 */
	void enterLabel(Pl1PpParser.LabelContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.LabelContext}.
	 * @param ctx the parse tree
	 */
	void exitLabel(Pl1PpParser.LabelContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.ActivateContext}.
	 * @param ctx the parse tree
	 */
	void enterActivate(Pl1PpParser.ActivateContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.ActivateContext}.
	 * @param ctx the parse tree
	 */
	void exitActivate(Pl1PpParser.ActivateContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.ActDeclContext}.
	 * @param ctx the parse tree
	 */
	void enterActDecl(Pl1PpParser.ActDeclContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.ActDeclContext}.
	 * @param ctx the parse tree
	 */
	void exitActDecl(Pl1PpParser.ActDeclContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.ScanDeclContext}.
	 * @param ctx the parse tree
	 */
	void enterScanDecl(Pl1PpParser.ScanDeclContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.ScanDeclContext}.
	 * @param ctx the parse tree
	 */
	void exitScanDecl(Pl1PpParser.ScanDeclContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.DeactivateContext}.
	 * @param ctx the parse tree
	 */
	void enterDeactivate(Pl1PpParser.DeactivateContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.DeactivateContext}.
	 * @param ctx the parse tree
	 */
	void exitDeactivate(Pl1PpParser.DeactivateContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.DeactDeclContext}.
	 * @param ctx the parse tree
	 */
	void enterDeactDecl(Pl1PpParser.DeactDeclContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.DeactDeclContext}.
	 * @param ctx the parse tree
	 */
	void exitDeactDecl(Pl1PpParser.DeactDeclContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.MinusAltContext}.
	 * @param ctx the parse tree
	 */
	void enterMinusAlt(Pl1PpParser.MinusAltContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.MinusAltContext}.
	 * @param ctx the parse tree
	 */
	void exitMinusAlt(Pl1PpParser.MinusAltContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.PlusAltContext}.
	 * @param ctx the parse tree
	 */
	void enterPlusAlt(Pl1PpParser.PlusAltContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.PlusAltContext}.
	 * @param ctx the parse tree
	 */
	void exitPlusAlt(Pl1PpParser.PlusAltContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.IntAltContext}.
	 * @param ctx the parse tree
	 */
	void enterIntAlt(Pl1PpParser.IntAltContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.IntAltContext}.
	 * @param ctx the parse tree
	 */
	void exitIntAlt(Pl1PpParser.IntAltContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.RootExprContext}.
	 * @param ctx the parse tree
	 */
	void enterRootExpr(Pl1PpParser.RootExprContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.RootExprContext}.
	 * @param ctx the parse tree
	 */
	void exitRootExpr(Pl1PpParser.RootExprContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.EqualsOpContext}.
	 * @param ctx the parse tree
	 */
	void enterEqualsOp(Pl1PpParser.EqualsOpContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.EqualsOpContext}.
	 * @param ctx the parse tree
	 */
	void exitEqualsOp(Pl1PpParser.EqualsOpContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.OrOpContext}.
	 * @param ctx the parse tree
	 */
	void enterOrOp(Pl1PpParser.OrOpContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.OrOpContext}.
	 * @param ctx the parse tree
	 */
	void exitOrOp(Pl1PpParser.OrOpContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.GreaterThanOpContext}.
	 * @param ctx the parse tree
	 */
	void enterGreaterThanOp(Pl1PpParser.GreaterThanOpContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.GreaterThanOpContext}.
	 * @param ctx the parse tree
	 */
	void exitGreaterThanOp(Pl1PpParser.GreaterThanOpContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.StringConstExprContext}.
	 * @param ctx the parse tree
	 */
	void enterStringConstExpr(Pl1PpParser.StringConstExprContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.StringConstExprContext}.
	 * @param ctx the parse tree
	 */
	void exitStringConstExpr(Pl1PpParser.StringConstExprContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.LessThanOpContext}.
	 * @param ctx the parse tree
	 */
	void enterLessThanOp(Pl1PpParser.LessThanOpContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.LessThanOpContext}.
	 * @param ctx the parse tree
	 */
	void exitLessThanOp(Pl1PpParser.LessThanOpContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.CallExprRuleContext}.
	 * @param ctx the parse tree
	 */
	void enterCallExprRule(Pl1PpParser.CallExprRuleContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.CallExprRuleContext}.
	 * @param ctx the parse tree
	 */
	void exitCallExprRule(Pl1PpParser.CallExprRuleContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.IntConstExprContext}.
	 * @param ctx the parse tree
	 */
	void enterIntConstExpr(Pl1PpParser.IntConstExprContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.IntConstExprContext}.
	 * @param ctx the parse tree
	 */
	void exitIntConstExpr(Pl1PpParser.IntConstExprContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.NotOpContext}.
	 * @param ctx the parse tree
	 */
	void enterNotOp(Pl1PpParser.NotOpContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.NotOpContext}.
	 * @param ctx the parse tree
	 */
	void exitNotOp(Pl1PpParser.NotOpContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.GreaterThanEqualsOpContext}.
	 * @param ctx the parse tree
	 */
	void enterGreaterThanEqualsOp(Pl1PpParser.GreaterThanEqualsOpContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.GreaterThanEqualsOpContext}.
	 * @param ctx the parse tree
	 */
	void exitGreaterThanEqualsOp(Pl1PpParser.GreaterThanEqualsOpContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.ConcatOpContext}.
	 * @param ctx the parse tree
	 */
	void enterConcatOp(Pl1PpParser.ConcatOpContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.ConcatOpContext}.
	 * @param ctx the parse tree
	 */
	void exitConcatOp(Pl1PpParser.ConcatOpContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.BitConstExprContext}.
	 * @param ctx the parse tree
	 */
	void enterBitConstExpr(Pl1PpParser.BitConstExprContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.BitConstExprContext}.
	 * @param ctx the parse tree
	 */
	void exitBitConstExpr(Pl1PpParser.BitConstExprContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.ParanExprContext}.
	 * @param ctx the parse tree
	 */
	void enterParanExpr(Pl1PpParser.ParanExprContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.ParanExprContext}.
	 * @param ctx the parse tree
	 */
	void exitParanExpr(Pl1PpParser.ParanExprContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.MultDivOperatorsContext}.
	 * @param ctx the parse tree
	 */
	void enterMultDivOperators(Pl1PpParser.MultDivOperatorsContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.MultDivOperatorsContext}.
	 * @param ctx the parse tree
	 */
	void exitMultDivOperators(Pl1PpParser.MultDivOperatorsContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.LessThanEqualsOpContext}.
	 * @param ctx the parse tree
	 */
	void enterLessThanEqualsOp(Pl1PpParser.LessThanEqualsOpContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.LessThanEqualsOpContext}.
	 * @param ctx the parse tree
	 */
	void exitLessThanEqualsOp(Pl1PpParser.LessThanEqualsOpContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.PlusMinusUnaryOperatorsContext}.
	 * @param ctx the parse tree
	 */
	void enterPlusMinusUnaryOperators(Pl1PpParser.PlusMinusUnaryOperatorsContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.PlusMinusUnaryOperatorsContext}.
	 * @param ctx the parse tree
	 */
	void exitPlusMinusUnaryOperators(Pl1PpParser.PlusMinusUnaryOperatorsContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.UnaryNotOpContext}.
	 * @param ctx the parse tree
	 */
	void enterUnaryNotOp(Pl1PpParser.UnaryNotOpContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.UnaryNotOpContext}.
	 * @param ctx the parse tree
	 */
	void exitUnaryNotOp(Pl1PpParser.UnaryNotOpContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.NotEqualsOpContext}.
	 * @param ctx the parse tree
	 */
	void enterNotEqualsOp(Pl1PpParser.NotEqualsOpContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.NotEqualsOpContext}.
	 * @param ctx the parse tree
	 */
	void exitNotEqualsOp(Pl1PpParser.NotEqualsOpContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.NotGreaterThanOpContext}.
	 * @param ctx the parse tree
	 */
	void enterNotGreaterThanOp(Pl1PpParser.NotGreaterThanOpContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.NotGreaterThanOpContext}.
	 * @param ctx the parse tree
	 */
	void exitNotGreaterThanOp(Pl1PpParser.NotGreaterThanOpContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.IdRefExprContext}.
	 * @param ctx the parse tree
	 */
	void enterIdRefExpr(Pl1PpParser.IdRefExprContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.IdRefExprContext}.
	 * @param ctx the parse tree
	 */
	void exitIdRefExpr(Pl1PpParser.IdRefExprContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.NotLessThanOpContext}.
	 * @param ctx the parse tree
	 */
	void enterNotLessThanOp(Pl1PpParser.NotLessThanOpContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.NotLessThanOpContext}.
	 * @param ctx the parse tree
	 */
	void exitNotLessThanOp(Pl1PpParser.NotLessThanOpContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.PlusMinusBinaryOperatorsContext}.
	 * @param ctx the parse tree
	 */
	void enterPlusMinusBinaryOperators(Pl1PpParser.PlusMinusBinaryOperatorsContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.PlusMinusBinaryOperatorsContext}.
	 * @param ctx the parse tree
	 */
	void exitPlusMinusBinaryOperators(Pl1PpParser.PlusMinusBinaryOperatorsContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.AndOpContext}.
	 * @param ctx the parse tree
	 */
	void enterAndOp(Pl1PpParser.AndOpContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.AndOpContext}.
	 * @param ctx the parse tree
	 */
	void exitAndOp(Pl1PpParser.AndOpContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.IntConstContext}.
	 * @param ctx the parse tree
	 */
	void enterIntConst(Pl1PpParser.IntConstContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.IntConstContext}.
	 * @param ctx the parse tree
	 */
	void exitIntConst(Pl1PpParser.IntConstContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.BitStringConstContext}.
	 * @param ctx the parse tree
	 */
	void enterBitStringConst(Pl1PpParser.BitStringConstContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.BitStringConstContext}.
	 * @param ctx the parse tree
	 */
	void exitBitStringConst(Pl1PpParser.BitStringConstContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.HexaBitStringConstContext}.
	 * @param ctx the parse tree
	 */
	void enterHexaBitStringConst(Pl1PpParser.HexaBitStringConstContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.HexaBitStringConstContext}.
	 * @param ctx the parse tree
	 */
	void exitHexaBitStringConst(Pl1PpParser.HexaBitStringConstContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.StringConstContext}.
	 * @param ctx the parse tree
	 */
	void enterStringConst(Pl1PpParser.StringConstContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.StringConstContext}.
	 * @param ctx the parse tree
	 */
	void exitStringConst(Pl1PpParser.StringConstContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.CallExprContext}.
	 * @param ctx the parse tree
	 */
	void enterCallExpr(Pl1PpParser.CallExprContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.CallExprContext}.
	 * @param ctx the parse tree
	 */
	void exitCallExpr(Pl1PpParser.CallExprContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.FuncArgContext}.
	 * @param ctx the parse tree
	 */
	void enterFuncArg(Pl1PpParser.FuncArgContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.FuncArgContext}.
	 * @param ctx the parse tree
	 */
	void exitFuncArg(Pl1PpParser.FuncArgContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.AssignmentContext}.
	 * @param ctx the parse tree
	 */
	void enterAssignment(Pl1PpParser.AssignmentContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.AssignmentContext}.
	 * @param ctx the parse tree
	 */
	void exitAssignment(Pl1PpParser.AssignmentContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.RightAssignmentExprContext}.
	 * @param ctx the parse tree
	 */
	void enterRightAssignmentExpr(Pl1PpParser.RightAssignmentExprContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.RightAssignmentExprContext}.
	 * @param ctx the parse tree
	 */
	void exitRightAssignmentExpr(Pl1PpParser.RightAssignmentExprContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.LeftAssignmentExprContext}.
	 * @param ctx the parse tree
	 */
	void enterLeftAssignmentExpr(Pl1PpParser.LeftAssignmentExprContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.LeftAssignmentExprContext}.
	 * @param ctx the parse tree
	 */
	void exitLeftAssignmentExpr(Pl1PpParser.LeftAssignmentExprContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.AssignOperatorContext}.
	 * @param ctx the parse tree
	 */
	void enterAssignOperator(Pl1PpParser.AssignOperatorContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.AssignOperatorContext}.
	 * @param ctx the parse tree
	 */
	void exitAssignOperator(Pl1PpParser.AssignOperatorContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.IfStmtContext}.
	 * @param ctx the parse tree
	 */
	void enterIfStmt(Pl1PpParser.IfStmtContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.IfStmtContext}.
	 * @param ctx the parse tree
	 */
	void exitIfStmt(Pl1PpParser.IfStmtContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.IfExprContext}.
	 * @param ctx the parse tree
	 */
	void enterIfExpr(Pl1PpParser.IfExprContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.IfExprContext}.
	 * @param ctx the parse tree
	 */
	void exitIfExpr(Pl1PpParser.IfExprContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.IfThenContext}.
	 * @param ctx the parse tree
	 */
	void enterIfThen(Pl1PpParser.IfThenContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.IfThenContext}.
	 * @param ctx the parse tree
	 */
	void exitIfThen(Pl1PpParser.IfThenContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.CommentInDirectiveContext}.
	 * @param ctx the parse tree
	 */
	void enterCommentInDirective(Pl1PpParser.CommentInDirectiveContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.CommentInDirectiveContext}.
	 * @param ctx the parse tree
	 */
	void exitCommentInDirective(Pl1PpParser.CommentInDirectiveContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.IfElseContext}.
	 * @param ctx the parse tree
	 */
	void enterIfElse(Pl1PpParser.IfElseContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.IfElseContext}.
	 * @param ctx the parse tree
	 */
	void exitIfElse(Pl1PpParser.IfElseContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.NullStmtContext}.
	 * @param ctx the parse tree
	 */
	void enterNullStmt(Pl1PpParser.NullStmtContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.NullStmtContext}.
	 * @param ctx the parse tree
	 */
	void exitNullStmt(Pl1PpParser.NullStmtContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.GotoStmtContext}.
	 * @param ctx the parse tree
	 */
	void enterGotoStmt(Pl1PpParser.GotoStmtContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.GotoStmtContext}.
	 * @param ctx the parse tree
	 */
	void exitGotoStmt(Pl1PpParser.GotoStmtContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.GotoKwdContext}.
	 * @param ctx the parse tree
	 */
	void enterGotoKwd(Pl1PpParser.GotoKwdContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.GotoKwdContext}.
	 * @param ctx the parse tree
	 */
	void exitGotoKwd(Pl1PpParser.GotoKwdContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.IncludeDirectiveContext}.
	 * @param ctx the parse tree
	 */
	void enterIncludeDirective(Pl1PpParser.IncludeDirectiveContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.IncludeDirectiveContext}.
	 * @param ctx the parse tree
	 */
	void exitIncludeDirective(Pl1PpParser.IncludeDirectiveContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.IncludeContext}.
	 * @param ctx the parse tree
	 */
	void enterInclude(Pl1PpParser.IncludeContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.IncludeContext}.
	 * @param ctx the parse tree
	 */
	void exitInclude(Pl1PpParser.IncludeContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.ExecSqlIncludeContext}.
	 * @param ctx the parse tree
	 */
	void enterExecSqlInclude(Pl1PpParser.ExecSqlIncludeContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.ExecSqlIncludeContext}.
	 * @param ctx the parse tree
	 */
	void exitExecSqlInclude(Pl1PpParser.ExecSqlIncludeContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.IncludeStubContext}.
	 * @param ctx the parse tree
	 */
	void enterIncludeStub(Pl1PpParser.IncludeStubContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.IncludeStubContext}.
	 * @param ctx the parse tree
	 */
	void exitIncludeStub(Pl1PpParser.IncludeStubContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.SimpleIncludeContext}.
	 * @param ctx the parse tree
	 */
	void enterSimpleInclude(Pl1PpParser.SimpleIncludeContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.SimpleIncludeContext}.
	 * @param ctx the parse tree
	 */
	void exitSimpleInclude(Pl1PpParser.SimpleIncludeContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.XincludeContext}.
	 * @param ctx the parse tree
	 */
	void enterXinclude(Pl1PpParser.XincludeContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.XincludeContext}.
	 * @param ctx the parse tree
	 */
	void exitXinclude(Pl1PpParser.XincludeContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.IncludeArgsContext}.
	 * @param ctx the parse tree
	 */
	void enterIncludeArgs(Pl1PpParser.IncludeArgsContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.IncludeArgsContext}.
	 * @param ctx the parse tree
	 */
	void exitIncludeArgs(Pl1PpParser.IncludeArgsContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.IncludeMemberContext}.
	 * @param ctx the parse tree
	 */
	void enterIncludeMember(Pl1PpParser.IncludeMemberContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.IncludeMemberContext}.
	 * @param ctx the parse tree
	 */
	void exitIncludeMember(Pl1PpParser.IncludeMemberContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.IncludeLibraryMemberContext}.
	 * @param ctx the parse tree
	 */
	void enterIncludeLibraryMember(Pl1PpParser.IncludeLibraryMemberContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.IncludeLibraryMemberContext}.
	 * @param ctx the parse tree
	 */
	void exitIncludeLibraryMember(Pl1PpParser.IncludeLibraryMemberContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.IncludeFileContext}.
	 * @param ctx the parse tree
	 */
	void enterIncludeFile(Pl1PpParser.IncludeFileContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.IncludeFileContext}.
	 * @param ctx the parse tree
	 */
	void exitIncludeFile(Pl1PpParser.IncludeFileContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.LibContext}.
	 * @param ctx the parse tree
	 */
	void enterLib(Pl1PpParser.LibContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.LibContext}.
	 * @param ctx the parse tree
	 */
	void exitLib(Pl1PpParser.LibContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.InscanContext}.
	 * @param ctx the parse tree
	 */
	void enterInscan(Pl1PpParser.InscanContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.InscanContext}.
	 * @param ctx the parse tree
	 */
	void exitInscan(Pl1PpParser.InscanContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.XinscanContext}.
	 * @param ctx the parse tree
	 */
	void enterXinscan(Pl1PpParser.XinscanContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.XinscanContext}.
	 * @param ctx the parse tree
	 */
	void exitXinscan(Pl1PpParser.XinscanContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.DoGroupContext}.
	 * @param ctx the parse tree
	 */
	void enterDoGroup(Pl1PpParser.DoGroupContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.DoGroupContext}.
	 * @param ctx the parse tree
	 */
	void exitDoGroup(Pl1PpParser.DoGroupContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.DoBodyContext}.
	 * @param ctx the parse tree
	 */
	void enterDoBody(Pl1PpParser.DoBodyContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.DoBodyContext}.
	 * @param ctx the parse tree
	 */
	void exitDoBody(Pl1PpParser.DoBodyContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.DoBodyElementContext}.
	 * @param ctx the parse tree
	 */
	void enterDoBodyElement(Pl1PpParser.DoBodyElementContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.DoBodyElementContext}.
	 * @param ctx the parse tree
	 */
	void exitDoBodyElement(Pl1PpParser.DoBodyElementContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.DoStmtContext}.
	 * @param ctx the parse tree
	 */
	void enterDoStmt(Pl1PpParser.DoStmtContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.DoStmtContext}.
	 * @param ctx the parse tree
	 */
	void exitDoStmt(Pl1PpParser.DoStmtContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.DoFormContext}.
	 * @param ctx the parse tree
	 */
	void enterDoForm(Pl1PpParser.DoFormContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.DoFormContext}.
	 * @param ctx the parse tree
	 */
	void exitDoForm(Pl1PpParser.DoFormContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.DoSkipContext}.
	 * @param ctx the parse tree
	 */
	void enterDoSkip(Pl1PpParser.DoSkipContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.DoSkipContext}.
	 * @param ctx the parse tree
	 */
	void exitDoSkip(Pl1PpParser.DoSkipContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.DoBlockContext}.
	 * @param ctx the parse tree
	 */
	void enterDoBlock(Pl1PpParser.DoBlockContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.DoBlockContext}.
	 * @param ctx the parse tree
	 */
	void exitDoBlock(Pl1PpParser.DoBlockContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.DoWhileContext}.
	 * @param ctx the parse tree
	 */
	void enterDoWhile(Pl1PpParser.DoWhileContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.DoWhileContext}.
	 * @param ctx the parse tree
	 */
	void exitDoWhile(Pl1PpParser.DoWhileContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.DoForContext}.
	 * @param ctx the parse tree
	 */
	void enterDoFor(Pl1PpParser.DoForContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.DoForContext}.
	 * @param ctx the parse tree
	 */
	void exitDoFor(Pl1PpParser.DoForContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.DoForLimitContext}.
	 * @param ctx the parse tree
	 */
	void enterDoForLimit(Pl1PpParser.DoForLimitContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.DoForLimitContext}.
	 * @param ctx the parse tree
	 */
	void exitDoForLimit(Pl1PpParser.DoForLimitContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.DoForCondContext}.
	 * @param ctx the parse tree
	 */
	void enterDoForCond(Pl1PpParser.DoForCondContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.DoForCondContext}.
	 * @param ctx the parse tree
	 */
	void exitDoForCond(Pl1PpParser.DoForCondContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.DoLoopContext}.
	 * @param ctx the parse tree
	 */
	void enterDoLoop(Pl1PpParser.DoLoopContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.DoLoopContext}.
	 * @param ctx the parse tree
	 */
	void exitDoLoop(Pl1PpParser.DoLoopContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.IterateContext}.
	 * @param ctx the parse tree
	 */
	void enterIterate(Pl1PpParser.IterateContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.IterateContext}.
	 * @param ctx the parse tree
	 */
	void exitIterate(Pl1PpParser.IterateContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.LeaveContext}.
	 * @param ctx the parse tree
	 */
	void enterLeave(Pl1PpParser.LeaveContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.LeaveContext}.
	 * @param ctx the parse tree
	 */
	void exitLeave(Pl1PpParser.LeaveContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.SelectGroupContext}.
	 * @param ctx the parse tree
	 */
	void enterSelectGroup(Pl1PpParser.SelectGroupContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.SelectGroupContext}.
	 * @param ctx the parse tree
	 */
	void exitSelectGroup(Pl1PpParser.SelectGroupContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.SelectStmtContext}.
	 * @param ctx the parse tree
	 */
	void enterSelectStmt(Pl1PpParser.SelectStmtContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.SelectStmtContext}.
	 * @param ctx the parse tree
	 */
	void exitSelectStmt(Pl1PpParser.SelectStmtContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.SelectBodyContext}.
	 * @param ctx the parse tree
	 */
	void enterSelectBody(Pl1PpParser.SelectBodyContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.SelectBodyContext}.
	 * @param ctx the parse tree
	 */
	void exitSelectBody(Pl1PpParser.SelectBodyContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.WhenClauseContext}.
	 * @param ctx the parse tree
	 */
	void enterWhenClause(Pl1PpParser.WhenClauseContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.WhenClauseContext}.
	 * @param ctx the parse tree
	 */
	void exitWhenClause(Pl1PpParser.WhenClauseContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.OtherwiseClauseContext}.
	 * @param ctx the parse tree
	 */
	void enterOtherwiseClause(Pl1PpParser.OtherwiseClauseContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.OtherwiseClauseContext}.
	 * @param ctx the parse tree
	 */
	void exitOtherwiseClause(Pl1PpParser.OtherwiseClauseContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.NoteContext}.
	 * @param ctx the parse tree
	 */
	void enterNote(Pl1PpParser.NoteContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.NoteContext}.
	 * @param ctx the parse tree
	 */
	void exitNote(Pl1PpParser.NoteContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.ReplaceContext}.
	 * @param ctx the parse tree
	 */
	void enterReplace(Pl1PpParser.ReplaceContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.ReplaceContext}.
	 * @param ctx the parse tree
	 */
	void exitReplace(Pl1PpParser.ReplaceContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.ReturnStmtContext}.
	 * @param ctx the parse tree
	 */
	void enterReturnStmt(Pl1PpParser.ReturnStmtContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.ReturnStmtContext}.
	 * @param ctx the parse tree
	 */
	void exitReturnStmt(Pl1PpParser.ReturnStmtContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.AnswerContext}.
	 * @param ctx the parse tree
	 */
	void enterAnswer(Pl1PpParser.AnswerContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.AnswerContext}.
	 * @param ctx the parse tree
	 */
	void exitAnswer(Pl1PpParser.AnswerContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.AnsArgContext}.
	 * @param ctx the parse tree
	 */
	void enterAnsArg(Pl1PpParser.AnsArgContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.AnsArgContext}.
	 * @param ctx the parse tree
	 */
	void exitAnsArg(Pl1PpParser.AnsArgContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.AnswOptPageContext}.
	 * @param ctx the parse tree
	 */
	void enterAnswOptPage(Pl1PpParser.AnswOptPageContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.AnswOptPageContext}.
	 * @param ctx the parse tree
	 */
	void exitAnswOptPage(Pl1PpParser.AnswOptPageContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.AnswOptScanContext}.
	 * @param ctx the parse tree
	 */
	void enterAnswOptScan(Pl1PpParser.AnswOptScanContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.AnswOptScanContext}.
	 * @param ctx the parse tree
	 */
	void exitAnswOptScan(Pl1PpParser.AnswOptScanContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.AnswOptSkipContext}.
	 * @param ctx the parse tree
	 */
	void enterAnswOptSkip(Pl1PpParser.AnswOptSkipContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.AnswOptSkipContext}.
	 * @param ctx the parse tree
	 */
	void exitAnswOptSkip(Pl1PpParser.AnswOptSkipContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.AnswOptColumnContext}.
	 * @param ctx the parse tree
	 */
	void enterAnswOptColumn(Pl1PpParser.AnswOptColumnContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.AnswOptColumnContext}.
	 * @param ctx the parse tree
	 */
	void exitAnswOptColumn(Pl1PpParser.AnswOptColumnContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.AnswOptMarginsContext}.
	 * @param ctx the parse tree
	 */
	void enterAnswOptMargins(Pl1PpParser.AnswOptMarginsContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.AnswOptMarginsContext}.
	 * @param ctx the parse tree
	 */
	void exitAnswOptMargins(Pl1PpParser.AnswOptMarginsContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.AnsMarginsContext}.
	 * @param ctx the parse tree
	 */
	void enterAnsMargins(Pl1PpParser.AnsMarginsContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.AnsMarginsContext}.
	 * @param ctx the parse tree
	 */
	void exitAnsMargins(Pl1PpParser.AnsMarginsContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.CallContext}.
	 * @param ctx the parse tree
	 */
	void enterCall(Pl1PpParser.CallContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.CallContext}.
	 * @param ctx the parse tree
	 */
	void exitCall(Pl1PpParser.CallContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.DebugContext}.
	 * @param ctx the parse tree
	 */
	void enterDebug(Pl1PpParser.DebugContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.DebugContext}.
	 * @param ctx the parse tree
	 */
	void exitDebug(Pl1PpParser.DebugContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.PplogContext}.
	 * @param ctx the parse tree
	 */
	void enterPplog(Pl1PpParser.PplogContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.PplogContext}.
	 * @param ctx the parse tree
	 */
	void exitPplog(Pl1PpParser.PplogContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.CallStmtExprContext}.
	 * @param ctx the parse tree
	 */
	void enterCallStmtExpr(Pl1PpParser.CallStmtExprContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.CallStmtExprContext}.
	 * @param ctx the parse tree
	 */
	void exitCallStmtExpr(Pl1PpParser.CallStmtExprContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.CallStmtExprRuleContext}.
	 * @param ctx the parse tree
	 */
	void enterCallStmtExprRule(Pl1PpParser.CallStmtExprRuleContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.CallStmtExprRuleContext}.
	 * @param ctx the parse tree
	 */
	void exitCallStmtExprRule(Pl1PpParser.CallStmtExprRuleContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.CallArgsListContext}.
	 * @param ctx the parse tree
	 */
	void enterCallArgsList(Pl1PpParser.CallArgsListContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.CallArgsListContext}.
	 * @param ctx the parse tree
	 */
	void exitCallArgsList(Pl1PpParser.CallArgsListContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.CommaContext}.
	 * @param ctx the parse tree
	 */
	void enterComma(Pl1PpParser.CommaContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.CommaContext}.
	 * @param ctx the parse tree
	 */
	void exitComma(Pl1PpParser.CommaContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.CallArgContext}.
	 * @param ctx the parse tree
	 */
	void enterCallArg(Pl1PpParser.CallArgContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.CallArgContext}.
	 * @param ctx the parse tree
	 */
	void exitCallArg(Pl1PpParser.CallArgContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.LineContext}.
	 * @param ctx the parse tree
	 */
	void enterLine(Pl1PpParser.LineContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.LineContext}.
	 * @param ctx the parse tree
	 */
	void exitLine(Pl1PpParser.LineContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.NoprintContext}.
	 * @param ctx the parse tree
	 */
	void enterNoprint(Pl1PpParser.NoprintContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.NoprintContext}.
	 * @param ctx the parse tree
	 */
	void exitNoprint(Pl1PpParser.NoprintContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.PageContext}.
	 * @param ctx the parse tree
	 */
	void enterPage(Pl1PpParser.PageContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.PageContext}.
	 * @param ctx the parse tree
	 */
	void exitPage(Pl1PpParser.PageContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.PushContext}.
	 * @param ctx the parse tree
	 */
	void enterPush(Pl1PpParser.PushContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.PushContext}.
	 * @param ctx the parse tree
	 */
	void exitPush(Pl1PpParser.PushContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.PopContext}.
	 * @param ctx the parse tree
	 */
	void enterPop(Pl1PpParser.PopContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.PopContext}.
	 * @param ctx the parse tree
	 */
	void exitPop(Pl1PpParser.PopContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.ProcessContext}.
	 * @param ctx the parse tree
	 */
	void enterProcess(Pl1PpParser.ProcessContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.ProcessContext}.
	 * @param ctx the parse tree
	 */
	void exitProcess(Pl1PpParser.ProcessContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.ProcessHeaderElementContext}.
	 * @param ctx the parse tree
	 */
	void enterProcessHeaderElement(Pl1PpParser.ProcessHeaderElementContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.ProcessHeaderElementContext}.
	 * @param ctx the parse tree
	 */
	void exitProcessHeaderElement(Pl1PpParser.ProcessHeaderElementContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.ProcessOptListContext}.
	 * @param ctx the parse tree
	 */
	void enterProcessOptList(Pl1PpParser.ProcessOptListContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.ProcessOptListContext}.
	 * @param ctx the parse tree
	 */
	void exitProcessOptList(Pl1PpParser.ProcessOptListContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.ProcessOptContext}.
	 * @param ctx the parse tree
	 */
	void enterProcessOpt(Pl1PpParser.ProcessOptContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.ProcessOptContext}.
	 * @param ctx the parse tree
	 */
	void exitProcessOpt(Pl1PpParser.ProcessOptContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.ProcessCaseContext}.
	 * @param ctx the parse tree
	 */
	void enterProcessCase(Pl1PpParser.ProcessCaseContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.ProcessCaseContext}.
	 * @param ctx the parse tree
	 */
	void exitProcessCase(Pl1PpParser.ProcessCaseContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.ProcessKwContext}.
	 * @param ctx the parse tree
	 */
	void enterProcessKw(Pl1PpParser.ProcessKwContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.ProcessKwContext}.
	 * @param ctx the parse tree
	 */
	void exitProcessKw(Pl1PpParser.ProcessKwContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.ProcessKwStringContext}.
	 * @param ctx the parse tree
	 */
	void enterProcessKwString(Pl1PpParser.ProcessKwStringContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.ProcessKwStringContext}.
	 * @param ctx the parse tree
	 */
	void exitProcessKwString(Pl1PpParser.ProcessKwStringContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.ProcessMarginsContext}.
	 * @param ctx the parse tree
	 */
	void enterProcessMargins(Pl1PpParser.ProcessMarginsContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.ProcessMarginsContext}.
	 * @param ctx the parse tree
	 */
	void exitProcessMargins(Pl1PpParser.ProcessMarginsContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.ProcessNamesContext}.
	 * @param ctx the parse tree
	 */
	void enterProcessNames(Pl1PpParser.ProcessNamesContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.ProcessNamesContext}.
	 * @param ctx the parse tree
	 */
	void exitProcessNames(Pl1PpParser.ProcessNamesContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.ProcessGenericOptContext}.
	 * @param ctx the parse tree
	 */
	void enterProcessGenericOpt(Pl1PpParser.ProcessGenericOptContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.ProcessGenericOptContext}.
	 * @param ctx the parse tree
	 */
	void exitProcessGenericOpt(Pl1PpParser.ProcessGenericOptContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.ProcessGenericOptArgsContext}.
	 * @param ctx the parse tree
	 */
	void enterProcessGenericOptArgs(Pl1PpParser.ProcessGenericOptArgsContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.ProcessGenericOptArgsContext}.
	 * @param ctx the parse tree
	 */
	void exitProcessGenericOptArgs(Pl1PpParser.ProcessGenericOptArgsContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.ProcessGenericOptArgContext}.
	 * @param ctx the parse tree
	 */
	void enterProcessGenericOptArg(Pl1PpParser.ProcessGenericOptArgContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.ProcessGenericOptArgContext}.
	 * @param ctx the parse tree
	 */
	void exitProcessGenericOptArg(Pl1PpParser.ProcessGenericOptArgContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.SkipContext}.
	 * @param ctx the parse tree
	 */
	void enterSkip(Pl1PpParser.SkipContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.SkipContext}.
	 * @param ctx the parse tree
	 */
	void exitSkip(Pl1PpParser.SkipContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.IdRefContext}.
	 * @param ctx the parse tree
	 */
	void enterIdRef(Pl1PpParser.IdRefContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.IdRefContext}.
	 * @param ctx the parse tree
	 */
	void exitIdRef(Pl1PpParser.IdRefContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.IdContext}.
	 * @param ctx the parse tree
	 */
	void enterId(Pl1PpParser.IdContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.IdContext}.
	 * @param ctx the parse tree
	 */
	void exitId(Pl1PpParser.IdContext ctx);
	/**
	 * Enter a parse tree of type {@link Pl1PpParser.KeywordContext}.
	 * @param ctx the parse tree
	 */
	void enterKeyword(Pl1PpParser.KeywordContext ctx);
	/**
	 * Exit a parse tree of type {@link Pl1PpParser.KeywordContext}.
	 * @param ctx the parse tree
	 */
	void exitKeyword(Pl1PpParser.KeywordContext ctx);
}
