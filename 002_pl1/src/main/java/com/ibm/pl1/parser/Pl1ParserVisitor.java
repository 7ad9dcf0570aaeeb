package com.ibm.pl1.parser;

import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * This interface defines a complete generic visitor for a parse tree produced
 * by {@link Pl1Parser}.
 *
 * @param <T> The return type of the visit operation. Use {@link Void} for
 * operations with no return type.
 */
public interface Pl1ParserVisitor<T> extends ParseTreeVisitor<T> {
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#unit}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitUnit(Pl1Parser.UnitContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#stmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitStmt(Pl1Parser.StmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#simpleStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitSimpleStmt(Pl1Parser.SimpleStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#multiStatement}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitMultiStatement(Pl1Parser.MultiStatementContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#pkg}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitPkg(Pl1Parser.PkgContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#proc}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitProc(Pl1Parser.ProcContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#blockBody}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitBlockBody(Pl1Parser.BlockBodyContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#procHeader}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitProcHeader(Pl1Parser.ProcHeaderContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#entryStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitEntryStmt(Pl1Parser.EntryStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#packageArgs}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitPackageArgs(Pl1Parser.PackageArgsContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#exports}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitExports(Pl1Parser.ExportsContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#reserves}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitReserves(Pl1Parser.ReservesContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#allOrList}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitAllOrList(Pl1Parser.AllOrListContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#extName}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitExtName(Pl1Parser.ExtNameContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#externalAttribute}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitExternalAttribute(Pl1Parser.ExternalAttributeContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#packageOpts}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitPackageOpts(Pl1Parser.PackageOptsContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#pkgOpt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitPkgOpt(Pl1Parser.PkgOptContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#scopeAttribute}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitScopeAttribute(Pl1Parser.ScopeAttributeContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#returnsAttribute}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitReturnsAttribute(Pl1Parser.ReturnsAttributeContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#optionsAttribute}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitOptionsAttribute(Pl1Parser.OptionsAttributeContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#freeFormAttrs}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFreeFormAttrs(Pl1Parser.FreeFormAttrsContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#freeFormAttribute}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFreeFormAttribute(Pl1Parser.FreeFormAttributeContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#attrOpt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitAttrOpt(Pl1Parser.AttrOptContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#optList}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitOptList(Pl1Parser.OptListContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#keywordStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitKeywordStmt(Pl1Parser.KeywordStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#returnStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitReturnStmt(Pl1Parser.ReturnStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#callStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitCallStmt(Pl1Parser.CallStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#callExp}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitCallExp(Pl1Parser.CallExpContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#gotoStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitGotoStmt(Pl1Parser.GotoStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#assignStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitAssignStmt(Pl1Parser.AssignStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#assignOption}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitAssignOption(Pl1Parser.AssignOptionContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#compoundAssignOp}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitCompoundAssignOp(Pl1Parser.CompoundAssignOpContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#targetList}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitTargetList(Pl1Parser.TargetListContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#target}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitTarget(Pl1Parser.TargetContext ctx);
	/**
	 * Visit a parse tree produced by the {@code CompoundReferenceExpr}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitCompoundReferenceExpr(Pl1Parser.CompoundReferenceExprContext ctx);
	/**
	 * Visit a parse tree produced by the {@code CallLikeReferenceExpr}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitCallLikeReferenceExpr(Pl1Parser.CallLikeReferenceExprContext ctx);
	/**
	 * Visit a parse tree produced by the {@code BasicReferenceExpr}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitBasicReferenceExpr(Pl1Parser.BasicReferenceExprContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#idReferenceExpr}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitIdReferenceExpr(Pl1Parser.IdReferenceExprContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#nullStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitNullStmt(Pl1Parser.NullStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#block}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitBlock(Pl1Parser.BlockContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#begin}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitBegin(Pl1Parser.BeginContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#beginOpts}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitBeginOpts(Pl1Parser.BeginOptsContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#end}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitEnd(Pl1Parser.EndContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#endLabel}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitEndLabel(Pl1Parser.EndLabelContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#rootExpr}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitRootExpr(Pl1Parser.RootExprContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#leafExpr}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitLeafExpr(Pl1Parser.LeafExprContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#groupExpr}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitGroupExpr(Pl1Parser.GroupExprContext ctx);
	/**
	 * Visit a parse tree produced by the {@code TypeFuncCallExpr}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitTypeFuncCallExpr(Pl1Parser.TypeFuncCallExprContext ctx);
	/**
	 * Visit a parse tree produced by the {@code IdExpr}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitIdExpr(Pl1Parser.IdExprContext ctx);
	/**
	 * Visit a parse tree produced by the {@code BinaryExpr}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitBinaryExpr(Pl1Parser.BinaryExprContext ctx);
	/**
	 * Visit a parse tree produced by the {@code UnaryExpr}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitUnaryExpr(Pl1Parser.UnaryExprContext ctx);
	/**
	 * Visit a parse tree produced by the {@code RefExpr}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitRefExpr(Pl1Parser.RefExprContext ctx);
	/**
	 * Visit a parse tree produced by the {@code SimpleExpr}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitSimpleExpr(Pl1Parser.SimpleExprContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#typeFuncCall}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitTypeFuncCall(Pl1Parser.TypeFuncCallContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#typeFuncName}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitTypeFuncName(Pl1Parser.TypeFuncNameContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#actualArgList}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitActualArgList(Pl1Parser.ActualArgListContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#actualArgs}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitActualArgs(Pl1Parser.ActualArgsContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#actualArg}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitActualArg(Pl1Parser.ActualArgContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#prefix}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitPrefix(Pl1Parser.PrefixContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#conditions}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitConditions(Pl1Parser.ConditionsContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#cond}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitCond(Pl1Parser.CondContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#label}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitLabel(Pl1Parser.LabelContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#genericExec}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitGenericExec(Pl1Parser.GenericExecContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#defineAliasStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDefineAliasStmt(Pl1Parser.DefineAliasStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#defineOrdinalStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDefineOrdinalStmt(Pl1Parser.DefineOrdinalStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#dos_valueList}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDos_valueList(Pl1Parser.Dos_valueListContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#dos_value}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDos_value(Pl1Parser.Dos_valueContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#precision}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitPrecision(Pl1Parser.PrecisionContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#dos_sign}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDos_sign(Pl1Parser.Dos_signContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#defineStructStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDefineStructStmt(Pl1Parser.DefineStructStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#structDecl}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitStructDecl(Pl1Parser.StructDeclContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#minorStructure}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitMinorStructure(Pl1Parser.MinorStructureContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#declStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDeclStmt(Pl1Parser.DeclStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#declList}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDeclList(Pl1Parser.DeclListContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#singleDecl}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitSingleDecl(Pl1Parser.SingleDeclContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#factor}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFactor(Pl1Parser.FactorContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#declLevel}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDeclLevel(Pl1Parser.DeclLevelContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#declName}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDeclName(Pl1Parser.DeclNameContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#declAttribute}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDeclAttribute(Pl1Parser.DeclAttributeContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#definedAttribute}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDefinedAttribute(Pl1Parser.DefinedAttributeContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#factorAttribute}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFactorAttribute(Pl1Parser.FactorAttributeContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#namedDimAttribute}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitNamedDimAttribute(Pl1Parser.NamedDimAttributeContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#unnamedDimAttribute}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitUnnamedDimAttribute(Pl1Parser.UnnamedDimAttributeContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#bound}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitBound(Pl1Parser.BoundContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#lowerBound}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitLowerBound(Pl1Parser.LowerBoundContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#upperBound}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitUpperBound(Pl1Parser.UpperBoundContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#boundExp}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitBoundExp(Pl1Parser.BoundExpContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#valueAttribute}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitValueAttribute(Pl1Parser.ValueAttributeContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#valuePart}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitValuePart(Pl1Parser.ValuePartContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#initAttribute}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitInitAttribute(Pl1Parser.InitAttributeContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#addressOf}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitAddressOf(Pl1Parser.AddressOfContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#initItemList}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitInitItemList(Pl1Parser.InitItemListContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#initItem}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitInitItem(Pl1Parser.InitItemContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#iterSpec}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitIterSpec(Pl1Parser.IterSpecContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#iterFactor}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitIterFactor(Pl1Parser.IterFactorContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#iterItem}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitIterItem(Pl1Parser.IterItemContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#locatesAttribute}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitLocatesAttribute(Pl1Parser.LocatesAttributeContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#areaAttribute}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitAreaAttribute(Pl1Parser.AreaAttributeContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#handleAttribute}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitHandleAttribute(Pl1Parser.HandleAttributeContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#handleName}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitHandleName(Pl1Parser.HandleNameContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#typeAttribute}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitTypeAttribute(Pl1Parser.TypeAttributeContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#ordinalAttribute}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitOrdinalAttribute(Pl1Parser.OrdinalAttributeContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#refStyleAttribute}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitRefStyleAttribute(Pl1Parser.RefStyleAttributeContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#refParenStyleAttribute}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitRefParenStyleAttribute(Pl1Parser.RefParenStyleAttributeContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#genericAttribute}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitGenericAttribute(Pl1Parser.GenericAttributeContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#genericRef}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitGenericRef(Pl1Parser.GenericRefContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#descriptorList}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDescriptorList(Pl1Parser.DescriptorListContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#descriptorAttr}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDescriptorAttr(Pl1Parser.DescriptorAttrContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#otherwiseRef}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitOtherwiseRef(Pl1Parser.OtherwiseRefContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#entryRef}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitEntryRef(Pl1Parser.EntryRefContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#entryAttribute}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitEntryAttribute(Pl1Parser.EntryAttributeContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#entryOptions}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitEntryOptions(Pl1Parser.EntryOptionsContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#entryOpt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitEntryOpt(Pl1Parser.EntryOptContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#paramDescr}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitParamDescr(Pl1Parser.ParamDescrContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#structUnionDescr}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitStructUnionDescr(Pl1Parser.StructUnionDescrContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#pictureAttribute}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitPictureAttribute(Pl1Parser.PictureAttributeContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#envAttribute}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitEnvAttribute(Pl1Parser.EnvAttributeContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#envOption}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitEnvOption(Pl1Parser.EnvOptionContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#labelAttribute}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitLabelAttribute(Pl1Parser.LabelAttributeContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#pointerAttribute}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitPointerAttribute(Pl1Parser.PointerAttributeContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#offsetAttribute}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitOffsetAttribute(Pl1Parser.OffsetAttributeContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#ifStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitIfStmt(Pl1Parser.IfStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#doStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDoStmt(Pl1Parser.DoStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#doHeader}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDoHeader(Pl1Parser.DoHeaderContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#doType1}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDoType1(Pl1Parser.DoType1Context ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#doWhilePart}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDoWhilePart(Pl1Parser.DoWhilePartContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#doUntilPart}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDoUntilPart(Pl1Parser.DoUntilPartContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#doType3}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDoType3(Pl1Parser.DoType3Context ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#doType3Form}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDoType3Form(Pl1Parser.DoType3FormContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#doSpec}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDoSpec(Pl1Parser.DoSpecContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#doValue}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDoValue(Pl1Parser.DoValueContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#doDownThru}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDoDownThru(Pl1Parser.DoDownThruContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#doUpThru}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDoUpThru(Pl1Parser.DoUpThruContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#doRepeat}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDoRepeat(Pl1Parser.DoRepeatContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#doTo}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDoTo(Pl1Parser.DoToContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#doBy}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDoBy(Pl1Parser.DoByContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#exitStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitExitStmt(Pl1Parser.ExitStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#iterateStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitIterateStmt(Pl1Parser.IterateStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#leaveStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitLeaveStmt(Pl1Parser.LeaveStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#selectStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitSelectStmt(Pl1Parser.SelectStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#whenClause}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitWhenClause(Pl1Parser.WhenClauseContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#otherwiseClause}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitOtherwiseClause(Pl1Parser.OtherwiseClauseContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#onStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitOnStmt(Pl1Parser.OnStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#condList}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitCondList(Pl1Parser.CondListContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#condition}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitCondition(Pl1Parser.ConditionContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#genericCondition}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitGenericCondition(Pl1Parser.GenericConditionContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#allocateStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitAllocateStmt(Pl1Parser.AllocateStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#allocList}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitAllocList(Pl1Parser.AllocListContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#singleAlloc}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitSingleAlloc(Pl1Parser.SingleAllocContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#allocAttribute}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitAllocAttribute(Pl1Parser.AllocAttributeContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#bitAttribute}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitBitAttribute(Pl1Parser.BitAttributeContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#widecharAttribute}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitWidecharAttribute(Pl1Parser.WidecharAttributeContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#charAttribute}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitCharAttribute(Pl1Parser.CharAttributeContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#graphicAttribute}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitGraphicAttribute(Pl1Parser.GraphicAttributeContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#inAttribute}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitInAttribute(Pl1Parser.InAttributeContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#setAttribute}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitSetAttribute(Pl1Parser.SetAttributeContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#assertStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitAssertStmt(Pl1Parser.AssertStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#assertCond}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitAssertCond(Pl1Parser.AssertCondContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#assertText}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitAssertText(Pl1Parser.AssertTextContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#compOp}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitCompOp(Pl1Parser.CompOpContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#attachStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitAttachStmt(Pl1Parser.AttachStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#threadPart}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitThreadPart(Pl1Parser.ThreadPartContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#envPart}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitEnvPart(Pl1Parser.EnvPartContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#tstack}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitTstack(Pl1Parser.TstackContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#cancelThreadStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitCancelThreadStmt(Pl1Parser.CancelThreadStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#waitThreadStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitWaitThreadStmt(Pl1Parser.WaitThreadStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#waitEventStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitWaitEventStmt(Pl1Parser.WaitEventStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#detachThreadStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDetachThreadStmt(Pl1Parser.DetachThreadStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#closeStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitCloseStmt(Pl1Parser.CloseStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#flushStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFlushStmt(Pl1Parser.FlushStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#fileRef}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFileRef(Pl1Parser.FileRefContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#delayStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDelayStmt(Pl1Parser.DelayStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#deleteStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDeleteStmt(Pl1Parser.DeleteStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#keyOpt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitKeyOpt(Pl1Parser.KeyOptContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#displayStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDisplayStmt(Pl1Parser.DisplayStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#replyPart}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitReplyPart(Pl1Parser.ReplyPartContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#defaultStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDefaultStmt(Pl1Parser.DefaultStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#defaultList}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDefaultList(Pl1Parser.DefaultListContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#defPart}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDefPart(Pl1Parser.DefPartContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#rangeExp}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitRangeExp(Pl1Parser.RangeExpContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#idList}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitIdList(Pl1Parser.IdListContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#rangePart}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitRangePart(Pl1Parser.RangePartContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#defaultFactor}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDefaultFactor(Pl1Parser.DefaultFactorContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#fetchStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFetchStmt(Pl1Parser.FetchStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#fetchPart}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFetchPart(Pl1Parser.FetchPartContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#fetchSet}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFetchSet(Pl1Parser.FetchSetContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#titleOpt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitTitleOpt(Pl1Parser.TitleOptContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#formatStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFormatStmt(Pl1Parser.FormatStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#formatList}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFormatList(Pl1Parser.FormatListContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#fmtPart}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFmtPart(Pl1Parser.FmtPartContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#fmtIter}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFmtIter(Pl1Parser.FmtIterContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#fmtItem}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFmtItem(Pl1Parser.FmtItemContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#pageSpec}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitPageSpec(Pl1Parser.PageSpecContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#lineSpec}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitLineSpec(Pl1Parser.LineSpecContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#skipSpec}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitSkipSpec(Pl1Parser.SkipSpecContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#listSpec}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitListSpec(Pl1Parser.ListSpecContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#freeStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFreeStmt(Pl1Parser.FreeStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#freePart}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFreePart(Pl1Parser.FreePartContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#getStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitGetStmt(Pl1Parser.GetStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#putStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitPutStmt(Pl1Parser.PutStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#streamSpec}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitStreamSpec(Pl1Parser.StreamSpecContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#copySpec}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitCopySpec(Pl1Parser.CopySpecContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#stringSpec}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitStringSpec(Pl1Parser.StringSpecContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#dataSpec}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDataSpec(Pl1Parser.DataSpecContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#dataDirected}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDataDirected(Pl1Parser.DataDirectedContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#listDirected}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitListDirected(Pl1Parser.ListDirectedContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#editDirected}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitEditDirected(Pl1Parser.EditDirectedContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#dataList}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDataList(Pl1Parser.DataListContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#dataListItem}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDataListItem(Pl1Parser.DataListItemContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#locateStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitLocateStmt(Pl1Parser.LocateStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#locateOpt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitLocateOpt(Pl1Parser.LocateOptContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#openStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitOpenStmt(Pl1Parser.OpenStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#openOpts}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitOpenOpts(Pl1Parser.OpenOptsContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#lineSizeOpt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitLineSizeOpt(Pl1Parser.LineSizeOptContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#pageSizeOpt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitPageSizeOpt(Pl1Parser.PageSizeOptContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#singleOpt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitSingleOpt(Pl1Parser.SingleOptContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#readStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitReadStmt(Pl1Parser.ReadStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#readOpt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitReadOpt(Pl1Parser.ReadOptContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#eventOpt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitEventOpt(Pl1Parser.EventOptContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#ignoreOpt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitIgnoreOpt(Pl1Parser.IgnoreOptContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#intoOpt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitIntoOpt(Pl1Parser.IntoOptContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#keyToOpt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitKeyToOpt(Pl1Parser.KeyToOptContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#reinitStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitReinitStmt(Pl1Parser.ReinitStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#releaseStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitReleaseStmt(Pl1Parser.ReleaseStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#resignalStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitResignalStmt(Pl1Parser.ResignalStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#signalStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitSignalStmt(Pl1Parser.SignalStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#revertStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitRevertStmt(Pl1Parser.RevertStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#writeStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitWriteStmt(Pl1Parser.WriteStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#writeOpt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitWriteOpt(Pl1Parser.WriteOptContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#fromOpt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFromOpt(Pl1Parser.FromOptContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#keyFromOpt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitKeyFromOpt(Pl1Parser.KeyFromOptContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#rewriteStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitRewriteStmt(Pl1Parser.RewriteStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#stopStmt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitStopStmt(Pl1Parser.StopStmtContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#keyword}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitKeyword(Pl1Parser.KeywordContext ctx);
	/**
	 * Visit a parse tree produced by {@link Pl1Parser#id}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitId(Pl1Parser.IdContext ctx);
}
