/*
 * Declares the callbacks that a walk over a Pl1Parser parse tree can invoke. Each context type
 * gets an enter method and an exit method, both taking that context and returning void. With
 * ANTLR's ParseTreeWalker, a rule node is handled in this order: enterEveryRule, then the
 * context's own enterRule hook, then its children, then the context's exitRule hook, then
 * exitEveryRule. So for any node, the exit call comes after every call made for its descendants.
 * Implementors can keep shared state such as a stack, pushing in an enter method and popping in
 * the exit method of the same pair.
 */
package com.ibm.pl1.parser;

import org.antlr.v4.runtime.tree.ParseTreeListener;

/**
 * Because this interface extends ParseTreeListener, an implementing class must also supply
 * visitTerminal, visitErrorNode, enterEveryRule and exitEveryRule. None of the methods declared
 * here has a default body, so the class must also implement every enter and exit method, even
 * those it leaves empty. With ParseTreeWalker, tokens reach only visitTerminal and error nodes
 * only visitErrorNode. Token text for a construct therefore has to be read from the context passed
 * to these methods.
 */
public interface Pl1ParserListener extends ParseTreeListener {

    /**
     * The interface is also accepted by Parser.addParseListener. In that mode, enter methods run
     * when the parser starts a rule, before the context's children exist. Code that inspects
     * children or their text belongs in the exit methods if the listener may be attached to the
     * parser rather than walked over a finished tree.
     */
    void enterUnit(Pl1Parser.UnitContext ctx);
    /**
     * ParseTreeWalker does not catch exceptions. An exception thrown from any callback here leaves
     * walk at once, and no exit method runs for nodes that are still open. Any stack or counter
     * balanced by enter/exit pairs is then left in an intermediate state and should not be reused
     * for a new walk without resetting it.
     */
    void exitUnit(Pl1Parser.UnitContext ctx);

    /**
     * Dispatch is by context type. enterStmt runs for StmtContext nodes, while SimpleStmtContext,
     * MultiStatementContext and KeywordStmtContext nodes get their own pairs. Logic meant for
     * every statement form must be placed in each pair it applies to.
     */
    void enterStmt(Pl1Parser.StmtContext ctx);
    void exitStmt(Pl1Parser.StmtContext ctx);

    void enterSimpleStmt(Pl1Parser.SimpleStmtContext ctx);
    void exitSimpleStmt(Pl1Parser.SimpleStmtContext ctx);

    void enterMultiStatement(Pl1Parser.MultiStatementContext ctx);
    void exitMultiStatement(Pl1Parser.MultiStatementContext ctx);

    void enterPkg(Pl1Parser.PkgContext ctx);
    void exitPkg(Pl1Parser.PkgContext ctx);

    /**
     * ProcContext, ProcHeaderContext and BlockBodyContext are separate types with separate pairs.
     * A scope tracker should open and close its scope within one pair, for example enterProc and
     * exitProc. Splitting the push and pop across different types breaks the balance whenever
     * those nodes do not occur together.
     */
    void enterProc(Pl1Parser.ProcContext ctx);
    void exitProc(Pl1Parser.ProcContext ctx);

    void enterBlockBody(Pl1Parser.BlockBodyContext ctx);
    void exitBlockBody(Pl1Parser.BlockBodyContext ctx);

    void enterProcHeader(Pl1Parser.ProcHeaderContext ctx);
    void exitProcHeader(Pl1Parser.ProcHeaderContext ctx);

    /**
     * The word Entry here is part of the context name, not a hook for entering a node.
     * enterEntryStmt is the enter callback of EntryStmtContext and exitEntryStmt its exit
     * callback. The same reading applies to EntryRef, EntryAttribute, EntryOptions and EntryOpt
     * further down.
     */
    void enterEntryStmt(Pl1Parser.EntryStmtContext ctx);
    void exitEntryStmt(Pl1Parser.EntryStmtContext ctx);

    void enterPackageArgs(Pl1Parser.PackageArgsContext ctx);
    void exitPackageArgs(Pl1Parser.PackageArgsContext ctx);

    /**
     * ExportsContext, ReservesContext and AllOrListContext are distinct types, so a listener
     * handling one of them receives nothing through the others' methods.
     */
    void enterExports(Pl1Parser.ExportsContext ctx);
    void exitExports(Pl1Parser.ExportsContext ctx);

    void enterReserves(Pl1Parser.ReservesContext ctx);
    void exitReserves(Pl1Parser.ReservesContext ctx);

    void enterAllOrList(Pl1Parser.AllOrListContext ctx);
    void exitAllOrList(Pl1Parser.AllOrListContext ctx);

    /**
     * ExtNameContext and ExternalAttributeContext are different types despite the shared stem.
     * exitExtName and exitExternalAttribute are each called only for their own node.
     */
    void enterExtName(Pl1Parser.ExtNameContext ctx);
    void exitExtName(Pl1Parser.ExtNameContext ctx);

    void enterExternalAttribute(Pl1Parser.ExternalAttributeContext ctx);
    void exitExternalAttribute(Pl1Parser.ExternalAttributeContext ctx);

    void enterPackageOpts(Pl1Parser.PackageOptsContext ctx);
    void exitPackageOpts(Pl1Parser.PackageOptsContext ctx);

    /**
     * PkgOptContext and PackageOptsContext are distinct types with separate pairs. The same holds
     * for the other option-like names in this interface, such as AttrOpt, OptList, EntryOpt,
     * SingleOpt and the read and write option contexts.
     */
    void enterPkgOpt(Pl1Parser.PkgOptContext ctx);
    void exitPkgOpt(Pl1Parser.PkgOptContext ctx);

    void enterScopeAttribute(Pl1Parser.ScopeAttributeContext ctx);
    void exitScopeAttribute(Pl1Parser.ScopeAttributeContext ctx);

    void enterReturnsAttribute(Pl1Parser.ReturnsAttributeContext ctx);
    void exitReturnsAttribute(Pl1Parser.ReturnsAttributeContext ctx);

    void enterOptionsAttribute(Pl1Parser.OptionsAttributeContext ctx);
    void exitOptionsAttribute(Pl1Parser.OptionsAttributeContext ctx);

    void enterFreeFormAttrs(Pl1Parser.FreeFormAttrsContext ctx);
    void exitFreeFormAttrs(Pl1Parser.FreeFormAttrsContext ctx);

    void enterFreeFormAttribute(Pl1Parser.FreeFormAttributeContext ctx);
    void exitFreeFormAttribute(Pl1Parser.FreeFormAttributeContext ctx);

    void enterAttrOpt(Pl1Parser.AttrOptContext ctx);
    void exitAttrOpt(Pl1Parser.AttrOptContext ctx);

    void enterOptList(Pl1Parser.OptListContext ctx);
    void exitOptList(Pl1Parser.OptListContext ctx);

    void enterKeywordStmt(Pl1Parser.KeywordStmtContext ctx);
    void exitKeywordStmt(Pl1Parser.KeywordStmtContext ctx);

    void enterReturnStmt(Pl1Parser.ReturnStmtContext ctx);
    void exitReturnStmt(Pl1Parser.ReturnStmtContext ctx);

    void enterCallStmt(Pl1Parser.CallStmtContext ctx);
    void exitCallStmt(Pl1Parser.CallStmtContext ctx);

    void enterCallExp(Pl1Parser.CallExpContext ctx);
    void exitCallExp(Pl1Parser.CallExpContext ctx);

    void enterGotoStmt(Pl1Parser.GotoStmtContext ctx);
    void exitGotoStmt(Pl1Parser.GotoStmtContext ctx);

    void enterAssignStmt(Pl1Parser.AssignStmtContext ctx);
    void exitAssignStmt(Pl1Parser.AssignStmtContext ctx);

    /**
     * AssignOptionContext and CompoundAssignOpContext are separate types from AssignStmtContext.
     * Code reacting to an assignment in its exit method can rely on these pairs for any such
     * children having already finished, since children are walked before the parent's exit.
     */
    void enterAssignOption(Pl1Parser.AssignOptionContext ctx);
    void exitAssignOption(Pl1Parser.AssignOptionContext ctx);

    void enterCompoundAssignOp(Pl1Parser.CompoundAssignOpContext ctx);
    void exitCompoundAssignOp(Pl1Parser.CompoundAssignOpContext ctx);

    void enterTargetList(Pl1Parser.TargetListContext ctx);
    void exitTargetList(Pl1Parser.TargetListContext ctx);

    void enterTarget(Pl1Parser.TargetContext ctx);
    void exitTarget(Pl1Parser.TargetContext ctx);

    /**
     * The four reference expression context types, CompoundReferenceExpr, CallLikeReferenceExpr,
     * BasicReferenceExpr and IdReferenceExpr, each have their own pair. A listener that should
     * react to any of them must implement all four.
     */
    void enterCompoundReferenceExpr(Pl1Parser.CompoundReferenceExprContext ctx);
    void exitCompoundReferenceExpr(Pl1Parser.CompoundReferenceExprContext ctx);

    void enterCallLikeReferenceExpr(Pl1Parser.CallLikeReferenceExprContext ctx);
    void exitCallLikeReferenceExpr(Pl1Parser.CallLikeReferenceExprContext ctx);

    void enterBasicReferenceExpr(Pl1Parser.BasicReferenceExprContext ctx);
    void exitBasicReferenceExpr(Pl1Parser.BasicReferenceExprContext ctx);

    void enterIdReferenceExpr(Pl1Parser.IdReferenceExprContext ctx);
    void exitIdReferenceExpr(Pl1Parser.IdReferenceExprContext ctx);

    void enterNullStmt(Pl1Parser.NullStmtContext ctx);
    void exitNullStmt(Pl1Parser.NullStmtContext ctx);

    /**
     * BlockContext, BeginContext, BeginOptsContext and BlockBodyContext are four different types.
     * enterBlock is not called for a BeginContext node unless that node is itself a BlockContext.
     */
    void enterBlock(Pl1Parser.BlockContext ctx);
    void exitBlock(Pl1Parser.BlockContext ctx);

    void enterBegin(Pl1Parser.BeginContext ctx);
    void exitBegin(Pl1Parser.BeginContext ctx);

    void enterBeginOpts(Pl1Parser.BeginOptsContext ctx);
    void exitBeginOpts(Pl1Parser.BeginOptsContext ctx);

    /**
     * exitEnd is the exit callback of EndContext, called when that node is left. It does not
     * signal that the walk is over; the walk finishes when the call to ParseTreeWalker.walk
     * returns.
     */
    void enterEnd(Pl1Parser.EndContext ctx);
    void exitEnd(Pl1Parser.EndContext ctx);

    /**
     * EndLabelContext is distinct from LabelContext and LabelAttributeContext, so label handling
     * written for one of these pairs is not triggered by the others.
     */
    void enterEndLabel(Pl1Parser.EndLabelContext ctx);
    void exitEndLabel(Pl1Parser.EndLabelContext ctx);

    /**
     * The expression context types RootExpr, LeafExpr, GroupExpr, TypeFuncCallExpr, IdExpr,
     * BinaryExpr, UnaryExpr, RefExpr and SimpleExpr each have their own pair. A listener that
     * builds values bottom-up typically pushes a result in the exit method of every expression
     * type it supports. If one type is left empty, its parent's exit method finds fewer results
     * than it expects.
     */
    void enterRootExpr(Pl1Parser.RootExprContext ctx);
    void exitRootExpr(Pl1Parser.RootExprContext ctx);

    void enterLeafExpr(Pl1Parser.LeafExprContext ctx);
    void exitLeafExpr(Pl1Parser.LeafExprContext ctx);

    void enterGroupExpr(Pl1Parser.GroupExprContext ctx);
    void exitGroupExpr(Pl1Parser.GroupExprContext ctx);

    /**
     * TypeFuncCallExprContext and TypeFuncCallContext below are separate types. Both pairs fire
     * only if both kinds of node are present, in parent-before-child order on enter and
     * child-before-parent order on exit.
     */
    void enterTypeFuncCallExpr(Pl1Parser.TypeFuncCallExprContext ctx);
    void exitTypeFuncCallExpr(Pl1Parser.TypeFuncCallExprContext ctx);

    void enterIdExpr(Pl1Parser.IdExprContext ctx);
    void exitIdExpr(Pl1Parser.IdExprContext ctx);

    void enterBinaryExpr(Pl1Parser.BinaryExprContext ctx);
    void exitBinaryExpr(Pl1Parser.BinaryExprContext ctx);

    void enterUnaryExpr(Pl1Parser.UnaryExprContext ctx);
    void exitUnaryExpr(Pl1Parser.UnaryExprContext ctx);

    void enterRefExpr(Pl1Parser.RefExprContext ctx);
    void exitRefExpr(Pl1Parser.RefExprContext ctx);

    void enterSimpleExpr(Pl1Parser.SimpleExprContext ctx);
    void exitSimpleExpr(Pl1Parser.SimpleExprContext ctx);

    void enterTypeFuncCall(Pl1Parser.TypeFuncCallContext ctx);
    void exitTypeFuncCall(Pl1Parser.TypeFuncCallContext ctx);

    void enterTypeFuncName(Pl1Parser.TypeFuncNameContext ctx);
    void exitTypeFuncName(Pl1Parser.TypeFuncNameContext ctx);

    /**
     * ActualArgListContext, ActualArgsContext and ActualArgContext are three different types.
     * Collecting arguments is usually done by adding in exitActualArg and reading the collected
     * list in the exit method of the enclosing node.
     */
    void enterActualArgList(Pl1Parser.ActualArgListContext ctx);
    void exitActualArgList(Pl1Parser.ActualArgListContext ctx);

    void enterActualArgs(Pl1Parser.ActualArgsContext ctx);
    void exitActualArgs(Pl1Parser.ActualArgsContext ctx);

    void enterActualArg(Pl1Parser.ActualArgContext ctx);
    void exitActualArg(Pl1Parser.ActualArgContext ctx);

    void enterPrefix(Pl1Parser.PrefixContext ctx);
    void exitPrefix(Pl1Parser.PrefixContext ctx);

    /**
     * ConditionsContext and CondContext are distinct from CondListContext, ConditionContext,
     * GenericConditionContext and AssertCondContext further down. Each name gets only its own
     * callbacks.
     */
    void enterConditions(Pl1Parser.ConditionsContext ctx);
    void exitConditions(Pl1Parser.ConditionsContext ctx);

    void enterCond(Pl1Parser.CondContext ctx);
    void exitCond(Pl1Parser.CondContext ctx);

    void enterLabel(Pl1Parser.LabelContext ctx);
    void exitLabel(Pl1Parser.LabelContext ctx);

    void enterGenericExec(Pl1Parser.GenericExecContext ctx);
    void exitGenericExec(Pl1Parser.GenericExecContext ctx);

    void enterDefineAliasStmt(Pl1Parser.DefineAliasStmtContext ctx);
    void exitDefineAliasStmt(Pl1Parser.DefineAliasStmtContext ctx);

    void enterDefineOrdinalStmt(Pl1Parser.DefineOrdinalStmtContext ctx);
    void exitDefineOrdinalStmt(Pl1Parser.DefineOrdinalStmtContext ctx);

    /**
     * Dos_valueListContext and Dos_valueContext are different types from DoValueContext, which
     * belongs to the do statement pairs. The underscore and case difference is the only thing
     * separating Dos_value from DoValue.
     */
    void enterDos_valueList(Pl1Parser.Dos_valueListContext ctx);
    void exitDos_valueList(Pl1Parser.Dos_valueListContext ctx);

    void enterDos_value(Pl1Parser.Dos_valueContext ctx);
    void exitDos_value(Pl1Parser.Dos_valueContext ctx);

    void enterPrecision(Pl1Parser.PrecisionContext ctx);
    void exitPrecision(Pl1Parser.PrecisionContext ctx);

    void enterDos_sign(Pl1Parser.Dos_signContext ctx);
    void exitDos_sign(Pl1Parser.Dos_signContext ctx);

    void enterDefineStructStmt(Pl1Parser.DefineStructStmtContext ctx);
    void exitDefineStructStmt(Pl1Parser.DefineStructStmtContext ctx);

    void enterStructDecl(Pl1Parser.StructDeclContext ctx);
    void exitStructDecl(Pl1Parser.StructDeclContext ctx);

    void enterMinorStructure(Pl1Parser.MinorStructureContext ctx);
    void exitMinorStructure(Pl1Parser.MinorStructureContext ctx);

    void enterDeclStmt(Pl1Parser.DeclStmtContext ctx);
    void exitDeclStmt(Pl1Parser.DeclStmtContext ctx);

    void enterDeclList(Pl1Parser.DeclListContext ctx);
    void exitDeclList(Pl1Parser.DeclListContext ctx);

    void enterSingleDecl(Pl1Parser.SingleDeclContext ctx);
    void exitSingleDecl(Pl1Parser.SingleDeclContext ctx);

    /**
     * FactorContext is separate from FactorAttributeContext, DefaultFactorContext and
     * IterFactorContext. Each name gets only its own callbacks.
     */
    void enterFactor(Pl1Parser.FactorContext ctx);
    void exitFactor(Pl1Parser.FactorContext ctx);

    void enterDeclLevel(Pl1Parser.DeclLevelContext ctx);
    void exitDeclLevel(Pl1Parser.DeclLevelContext ctx);

    void enterDeclName(Pl1Parser.DeclNameContext ctx);
    void exitDeclName(Pl1Parser.DeclNameContext ctx);

    void enterDeclAttribute(Pl1Parser.DeclAttributeContext ctx);
    void exitDeclAttribute(Pl1Parser.DeclAttributeContext ctx);

    void enterDefinedAttribute(Pl1Parser.DefinedAttributeContext ctx);
    void exitDefinedAttribute(Pl1Parser.DefinedAttributeContext ctx);

    void enterFactorAttribute(Pl1Parser.FactorAttributeContext ctx);
    void exitFactorAttribute(Pl1Parser.FactorAttributeContext ctx);

    void enterNamedDimAttribute(Pl1Parser.NamedDimAttributeContext ctx);
    void exitNamedDimAttribute(Pl1Parser.NamedDimAttributeContext ctx);

    void enterUnnamedDimAttribute(Pl1Parser.UnnamedDimAttributeContext ctx);
    void exitUnnamedDimAttribute(Pl1Parser.UnnamedDimAttributeContext ctx);

    /**
     * BoundContext, LowerBoundContext, UpperBoundContext and BoundExpContext are separate types. A
     * dimension collector that records lower and upper bounds separately needs both the LowerBound
     * and UpperBound pairs, not only the Bound pair.
     */
    void enterBound(Pl1Parser.BoundContext ctx);
    void exitBound(Pl1Parser.BoundContext ctx);

    void enterLowerBound(Pl1Parser.LowerBoundContext ctx);
    void exitLowerBound(Pl1Parser.LowerBoundContext ctx);

    void enterUpperBound(Pl1Parser.UpperBoundContext ctx);
    void exitUpperBound(Pl1Parser.UpperBoundContext ctx);

    void enterBoundExp(Pl1Parser.BoundExpContext ctx);
    void exitBoundExp(Pl1Parser.BoundExpContext ctx);

    void enterValueAttribute(Pl1Parser.ValueAttributeContext ctx);
    void exitValueAttribute(Pl1Parser.ValueAttributeContext ctx);

    void enterValuePart(Pl1Parser.ValuePartContext ctx);
    void exitValuePart(Pl1Parser.ValuePartContext ctx);

    void enterInitAttribute(Pl1Parser.InitAttributeContext ctx);
    void exitInitAttribute(Pl1Parser.InitAttributeContext ctx);

    void enterAddressOf(Pl1Parser.AddressOfContext ctx);
    void exitAddressOf(Pl1Parser.AddressOfContext ctx);

    /**
     * InitItemListContext, InitItemContext, IterSpecContext, IterFactorContext and IterItemContext
     * each have their own pair. State that groups init items should be opened and closed within a
     * single pair so nested items keep their own grouping.
     */
    void enterInitItemList(Pl1Parser.InitItemListContext ctx);
    void exitInitItemList(Pl1Parser.InitItemListContext ctx);

    void enterInitItem(Pl1Parser.InitItemContext ctx);
    void exitInitItem(Pl1Parser.InitItemContext ctx);

    void enterIterSpec(Pl1Parser.IterSpecContext ctx);
    void exitIterSpec(Pl1Parser.IterSpecContext ctx);

    void enterIterFactor(Pl1Parser.IterFactorContext ctx);
    void exitIterFactor(Pl1Parser.IterFactorContext ctx);

    void enterIterItem(Pl1Parser.IterItemContext ctx);
    void exitIterItem(Pl1Parser.IterItemContext ctx);

    void enterLocatesAttribute(Pl1Parser.LocatesAttributeContext ctx);
    void exitLocatesAttribute(Pl1Parser.LocatesAttributeContext ctx);

    void enterAreaAttribute(Pl1Parser.AreaAttributeContext ctx);
    void exitAreaAttribute(Pl1Parser.AreaAttributeContext ctx);

    void enterHandleAttribute(Pl1Parser.HandleAttributeContext ctx);
    void exitHandleAttribute(Pl1Parser.HandleAttributeContext ctx);

    void enterHandleName(Pl1Parser.HandleNameContext ctx);
    void exitHandleName(Pl1Parser.HandleNameContext ctx);

    void enterTypeAttribute(Pl1Parser.TypeAttributeContext ctx);
    void exitTypeAttribute(Pl1Parser.TypeAttributeContext ctx);

    void enterOrdinalAttribute(Pl1Parser.OrdinalAttributeContext ctx);
    void exitOrdinalAttribute(Pl1Parser.OrdinalAttributeContext ctx);

    void enterRefStyleAttribute(Pl1Parser.RefStyleAttributeContext ctx);
    void exitRefStyleAttribute(Pl1Parser.RefStyleAttributeContext ctx);

    void enterRefParenStyleAttribute(Pl1Parser.RefParenStyleAttributeContext ctx);
    void exitRefParenStyleAttribute(Pl1Parser.RefParenStyleAttributeContext ctx);

    void enterGenericAttribute(Pl1Parser.GenericAttributeContext ctx);
    void exitGenericAttribute(Pl1Parser.GenericAttributeContext ctx);

    void enterGenericRef(Pl1Parser.GenericRefContext ctx);
    void exitGenericRef(Pl1Parser.GenericRefContext ctx);

    /**
     * DescriptorListContext and DescriptorAttrContext are distinct from ParamDescrContext and
     * StructUnionDescrContext. Handling of descriptors has to be split across these pairs
     * according to which node type is present.
     */
    void enterDescriptorList(Pl1Parser.DescriptorListContext ctx);
    void exitDescriptorList(Pl1Parser.DescriptorListContext ctx);

    void enterDescriptorAttr(Pl1Parser.DescriptorAttrContext ctx);
    void exitDescriptorAttr(Pl1Parser.DescriptorAttrContext ctx);

    void enterOtherwiseRef(Pl1Parser.OtherwiseRefContext ctx);
    void exitOtherwiseRef(Pl1Parser.OtherwiseRefContext ctx);

    void enterEntryRef(Pl1Parser.EntryRefContext ctx);
    void exitEntryRef(Pl1Parser.EntryRefContext ctx);

    void enterEntryAttribute(Pl1Parser.EntryAttributeContext ctx);
    void exitEntryAttribute(Pl1Parser.EntryAttributeContext ctx);

    void enterEntryOptions(Pl1Parser.EntryOptionsContext ctx);
    void exitEntryOptions(Pl1Parser.EntryOptionsContext ctx);

    void enterEntryOpt(Pl1Parser.EntryOptContext ctx);
    void exitEntryOpt(Pl1Parser.EntryOptContext ctx);

    void enterParamDescr(Pl1Parser.ParamDescrContext ctx);
    void exitParamDescr(Pl1Parser.ParamDescrContext ctx);

    void enterStructUnionDescr(Pl1Parser.StructUnionDescrContext ctx);
    void exitStructUnionDescr(Pl1Parser.StructUnionDescrContext ctx);

    void enterPictureAttribute(Pl1Parser.PictureAttributeContext ctx);
    void exitPictureAttribute(Pl1Parser.PictureAttributeContext ctx);

    void enterEnvAttribute(Pl1Parser.EnvAttributeContext ctx);
    void exitEnvAttribute(Pl1Parser.EnvAttributeContext ctx);

    void enterEnvOption(Pl1Parser.EnvOptionContext ctx);
    void exitEnvOption(Pl1Parser.EnvOptionContext ctx);

    void enterLabelAttribute(Pl1Parser.LabelAttributeContext ctx);
    void exitLabelAttribute(Pl1Parser.LabelAttributeContext ctx);

    void enterPointerAttribute(Pl1Parser.PointerAttributeContext ctx);
    void exitPointerAttribute(Pl1Parser.PointerAttributeContext ctx);

    void enterOffsetAttribute(Pl1Parser.OffsetAttributeContext ctx);
    void exitOffsetAttribute(Pl1Parser.OffsetAttributeContext ctx);

    void enterIfStmt(Pl1Parser.IfStmtContext ctx);
    void exitIfStmt(Pl1Parser.IfStmtContext ctx);

    /**
     * DoStmtContext, DoHeaderContext and the DoType1, DoWhilePart, DoUntilPart, DoType3,
     * DoType3Form and DoSpec contexts are all separate types. The loop-part types DoValue,
     * DoDownThru, DoUpThru, DoRepeat, DoTo and DoBy are separate as well. A listener
     * reconstructing a loop must read each part in its own exit method and assemble the loop in
     * exitDoStmt, which runs after all of them.
     */
    void enterDoStmt(Pl1Parser.DoStmtContext ctx);
    void exitDoStmt(Pl1Parser.DoStmtContext ctx);

    void enterDoHeader(Pl1Parser.DoHeaderContext ctx);
    void exitDoHeader(Pl1Parser.DoHeaderContext ctx);

    void enterDoType1(Pl1Parser.DoType1Context ctx);
    void exitDoType1(Pl1Parser.DoType1Context ctx);

    void enterDoWhilePart(Pl1Parser.DoWhilePartContext ctx);
    void exitDoWhilePart(Pl1Parser.DoWhilePartContext ctx);

    void enterDoUntilPart(Pl1Parser.DoUntilPartContext ctx);
    void exitDoUntilPart(Pl1Parser.DoUntilPartContext ctx);

    void enterDoType3(Pl1Parser.DoType3Context ctx);
    void exitDoType3(Pl1Parser.DoType3Context ctx);

    void enterDoType3Form(Pl1Parser.DoType3FormContext ctx);
    void exitDoType3Form(Pl1Parser.DoType3FormContext ctx);

    void enterDoSpec(Pl1Parser.DoSpecContext ctx);
    void exitDoSpec(Pl1Parser.DoSpecContext ctx);

    void enterDoValue(Pl1Parser.DoValueContext ctx);
    void exitDoValue(Pl1Parser.DoValueContext ctx);

    void enterDoDownThru(Pl1Parser.DoDownThruContext ctx);
    void exitDoDownThru(Pl1Parser.DoDownThruContext ctx);

    void enterDoUpThru(Pl1Parser.DoUpThruContext ctx);
    void exitDoUpThru(Pl1Parser.DoUpThruContext ctx);

    void enterDoRepeat(Pl1Parser.DoRepeatContext ctx);
    void exitDoRepeat(Pl1Parser.DoRepeatContext ctx);

    void enterDoTo(Pl1Parser.DoToContext ctx);
    void exitDoTo(Pl1Parser.DoToContext ctx);

    void enterDoBy(Pl1Parser.DoByContext ctx);
    void exitDoBy(Pl1Parser.DoByContext ctx);

    /**
     * The first Exit in enterExitStmt is part of the context name ExitStmt. enterExitStmt runs
     * when an ExitStmtContext node is entered and exitExitStmt when it is left. Neither relates to
     * leaving any other construct.
     */
    void enterExitStmt(Pl1Parser.ExitStmtContext ctx);
    void exitExitStmt(Pl1Parser.ExitStmtContext ctx);

    void enterIterateStmt(Pl1Parser.IterateStmtContext ctx);
    void exitIterateStmt(Pl1Parser.IterateStmtContext ctx);

    void enterLeaveStmt(Pl1Parser.LeaveStmtContext ctx);
    void exitLeaveStmt(Pl1Parser.LeaveStmtContext ctx);

    /**
     * SelectStmtContext, WhenClauseContext and OtherwiseClauseContext have separate pairs.
     * exitSelectStmt runs only after the exit methods of all its clause children have been called.
     */
    void enterSelectStmt(Pl1Parser.SelectStmtContext ctx);
    void exitSelectStmt(Pl1Parser.SelectStmtContext ctx);

    void enterWhenClause(Pl1Parser.WhenClauseContext ctx);
    void exitWhenClause(Pl1Parser.WhenClauseContext ctx);

    void enterOtherwiseClause(Pl1Parser.OtherwiseClauseContext ctx);
    void exitOtherwiseClause(Pl1Parser.OtherwiseClauseContext ctx);

    void enterOnStmt(Pl1Parser.OnStmtContext ctx);
    void exitOnStmt(Pl1Parser.OnStmtContext ctx);

    void enterCondList(Pl1Parser.CondListContext ctx);
    void exitCondList(Pl1Parser.CondListContext ctx);

    void enterCondition(Pl1Parser.ConditionContext ctx);
    void exitCondition(Pl1Parser.ConditionContext ctx);

    void enterGenericCondition(Pl1Parser.GenericConditionContext ctx);
    void exitGenericCondition(Pl1Parser.GenericConditionContext ctx);

    /**
     * AllocateStmtContext, AllocListContext, SingleAllocContext and AllocAttributeContext are
     * distinct types. The attribute contexts that follow, from BitAttribute to SetAttribute, are
     * again separate pairs.
     */
    void enterAllocateStmt(Pl1Parser.AllocateStmtContext ctx);
    void exitAllocateStmt(Pl1Parser.AllocateStmtContext ctx);

    void enterAllocList(Pl1Parser.AllocListContext ctx);
    void exitAllocList(Pl1Parser.AllocListContext ctx);

    void enterSingleAlloc(Pl1Parser.SingleAllocContext ctx);
    void exitSingleAlloc(Pl1Parser.SingleAllocContext ctx);

    void enterAllocAttribute(Pl1Parser.AllocAttributeContext ctx);
    void exitAllocAttribute(Pl1Parser.AllocAttributeContext ctx);

    void enterBitAttribute(Pl1Parser.BitAttributeContext ctx);
    void exitBitAttribute(Pl1Parser.BitAttributeContext ctx);

    void enterWidecharAttribute(Pl1Parser.WidecharAttributeContext ctx);
    void exitWidecharAttribute(Pl1Parser.WidecharAttributeContext ctx);

    void enterCharAttribute(Pl1Parser.CharAttributeContext ctx);
    void exitCharAttribute(Pl1Parser.CharAttributeContext ctx);

    void enterGraphicAttribute(Pl1Parser.GraphicAttributeContext ctx);
    void exitGraphicAttribute(Pl1Parser.GraphicAttributeContext ctx);

    void enterInAttribute(Pl1Parser.InAttributeContext ctx);
    void exitInAttribute(Pl1Parser.InAttributeContext ctx);

    void enterSetAttribute(Pl1Parser.SetAttributeContext ctx);
    void exitSetAttribute(Pl1Parser.SetAttributeContext ctx);

    void enterAssertStmt(Pl1Parser.AssertStmtContext ctx);
    void exitAssertStmt(Pl1Parser.AssertStmtContext ctx);

    void enterAssertCond(Pl1Parser.AssertCondContext ctx);
    void exitAssertCond(Pl1Parser.AssertCondContext ctx);

    void enterAssertText(Pl1Parser.AssertTextContext ctx);
    void exitAssertText(Pl1Parser.AssertTextContext ctx);

    void enterCompOp(Pl1Parser.CompOpContext ctx);
    void exitCompOp(Pl1Parser.CompOpContext ctx);

    void enterAttachStmt(Pl1Parser.AttachStmtContext ctx);
    void exitAttachStmt(Pl1Parser.AttachStmtContext ctx);

    void enterThreadPart(Pl1Parser.ThreadPartContext ctx);
    void exitThreadPart(Pl1Parser.ThreadPartContext ctx);

    void enterEnvPart(Pl1Parser.EnvPartContext ctx);
    void exitEnvPart(Pl1Parser.EnvPartContext ctx);

    void enterTstack(Pl1Parser.TstackContext ctx);
    void exitTstack(Pl1Parser.TstackContext ctx);

    void enterCancelThreadStmt(Pl1Parser.CancelThreadStmtContext ctx);
    void exitCancelThreadStmt(Pl1Parser.CancelThreadStmtContext ctx);

    void enterWaitThreadStmt(Pl1Parser.WaitThreadStmtContext ctx);
    void exitWaitThreadStmt(Pl1Parser.WaitThreadStmtContext ctx);

    void enterWaitEventStmt(Pl1Parser.WaitEventStmtContext ctx);
    void exitWaitEventStmt(Pl1Parser.WaitEventStmtContext ctx);

    void enterDetachThreadStmt(Pl1Parser.DetachThreadStmtContext ctx);
    void exitDetachThreadStmt(Pl1Parser.DetachThreadStmtContext ctx);

    void enterCloseStmt(Pl1Parser.CloseStmtContext ctx);
    void exitCloseStmt(Pl1Parser.CloseStmtContext ctx);

    void enterFlushStmt(Pl1Parser.FlushStmtContext ctx);
    void exitFlushStmt(Pl1Parser.FlushStmtContext ctx);

    void enterFileRef(Pl1Parser.FileRefContext ctx);
    void exitFileRef(Pl1Parser.FileRefContext ctx);

    void enterDelayStmt(Pl1Parser.DelayStmtContext ctx);
    void exitDelayStmt(Pl1Parser.DelayStmtContext ctx);

    void enterDeleteStmt(Pl1Parser.DeleteStmtContext ctx);
    void exitDeleteStmt(Pl1Parser.DeleteStmtContext ctx);

    /**
     * KeyOptContext, KeyToOptContext and KeyFromOptContext are three distinct types. Code reacting
     * to key options must implement each pair it needs.
     */
    void enterKeyOpt(Pl1Parser.KeyOptContext ctx);
    void exitKeyOpt(Pl1Parser.KeyOptContext ctx);

    void enterDisplayStmt(Pl1Parser.DisplayStmtContext ctx);
    void exitDisplayStmt(Pl1Parser.DisplayStmtContext ctx);

    void enterReplyPart(Pl1Parser.ReplyPartContext ctx);
    void exitReplyPart(Pl1Parser.ReplyPartContext ctx);

    void enterDefaultStmt(Pl1Parser.DefaultStmtContext ctx);
    void exitDefaultStmt(Pl1Parser.DefaultStmtContext ctx);

    void enterDefaultList(Pl1Parser.DefaultListContext ctx);
    void exitDefaultList(Pl1Parser.DefaultListContext ctx);

    void enterDefPart(Pl1Parser.DefPartContext ctx);
    void exitDefPart(Pl1Parser.DefPartContext ctx);

    void enterRangeExp(Pl1Parser.RangeExpContext ctx);
    void exitRangeExp(Pl1Parser.RangeExpContext ctx);

    void enterIdList(Pl1Parser.IdListContext ctx);
    void exitIdList(Pl1Parser.IdListContext ctx);

    void enterRangePart(Pl1Parser.RangePartContext ctx);
    void exitRangePart(Pl1Parser.RangePartContext ctx);

    void enterDefaultFactor(Pl1Parser.DefaultFactorContext ctx);
    void exitDefaultFactor(Pl1Parser.DefaultFactorContext ctx);

    void enterFetchStmt(Pl1Parser.FetchStmtContext ctx);
    void exitFetchStmt(Pl1Parser.FetchStmtContext ctx);

    void enterFetchPart(Pl1Parser.FetchPartContext ctx);
    void exitFetchPart(Pl1Parser.FetchPartContext ctx);

    void enterFetchSet(Pl1Parser.FetchSetContext ctx);
    void exitFetchSet(Pl1Parser.FetchSetContext ctx);

    void enterTitleOpt(Pl1Parser.TitleOptContext ctx);
    void exitTitleOpt(Pl1Parser.TitleOptContext ctx);

    void enterFormatStmt(Pl1Parser.FormatStmtContext ctx);
    void exitFormatStmt(Pl1Parser.FormatStmtContext ctx);

    void enterFormatList(Pl1Parser.FormatListContext ctx);
    void exitFormatList(Pl1Parser.FormatListContext ctx);

    void enterFmtPart(Pl1Parser.FmtPartContext ctx);
    void exitFmtPart(Pl1Parser.FmtPartContext ctx);

    void enterFmtIter(Pl1Parser.FmtIterContext ctx);
    void exitFmtIter(Pl1Parser.FmtIterContext ctx);

    void enterFmtItem(Pl1Parser.FmtItemContext ctx);
    void exitFmtItem(Pl1Parser.FmtItemContext ctx);

    void enterPageSpec(Pl1Parser.PageSpecContext ctx);
    void exitPageSpec(Pl1Parser.PageSpecContext ctx);

    void enterLineSpec(Pl1Parser.LineSpecContext ctx);
    void exitLineSpec(Pl1Parser.LineSpecContext ctx);

    void enterSkipSpec(Pl1Parser.SkipSpecContext ctx);
    void exitSkipSpec(Pl1Parser.SkipSpecContext ctx);

    /**
     * ListSpecContext belongs to the format contexts and is a different type from
     * ListDirectedContext below. Code for one is not reached through the other's methods.
     */
    void enterListSpec(Pl1Parser.ListSpecContext ctx);
    void exitListSpec(Pl1Parser.ListSpecContext ctx);

    void enterFreeStmt(Pl1Parser.FreeStmtContext ctx);
    void exitFreeStmt(Pl1Parser.FreeStmtContext ctx);

    void enterFreePart(Pl1Parser.FreePartContext ctx);
    void exitFreePart(Pl1Parser.FreePartContext ctx);

    void enterGetStmt(Pl1Parser.GetStmtContext ctx);
    void exitGetStmt(Pl1Parser.GetStmtContext ctx);

    void enterPutStmt(Pl1Parser.PutStmtContext ctx);
    void exitPutStmt(Pl1Parser.PutStmtContext ctx);

    void enterStreamSpec(Pl1Parser.StreamSpecContext ctx);
    void exitStreamSpec(Pl1Parser.StreamSpecContext ctx);

    void enterCopySpec(Pl1Parser.CopySpecContext ctx);
    void exitCopySpec(Pl1Parser.CopySpecContext ctx);

    void enterStringSpec(Pl1Parser.StringSpecContext ctx);
    void exitStringSpec(Pl1Parser.StringSpecContext ctx);

    void enterDataSpec(Pl1Parser.DataSpecContext ctx);
    void exitDataSpec(Pl1Parser.DataSpecContext ctx);

    /**
     * DataDirectedContext, ListDirectedContext and EditDirectedContext are separate types. Code
     * that distinguishes these forms can do so by which pair is called, rather than by inspecting
     * the text of a shared context.
     */
    void enterDataDirected(Pl1Parser.DataDirectedContext ctx);
    void exitDataDirected(Pl1Parser.DataDirectedContext ctx);

    void enterListDirected(Pl1Parser.ListDirectedContext ctx);
    void exitListDirected(Pl1Parser.ListDirectedContext ctx);

    void enterEditDirected(Pl1Parser.EditDirectedContext ctx);
    void exitEditDirected(Pl1Parser.EditDirectedContext ctx);

    void enterDataList(Pl1Parser.DataListContext ctx);
    void exitDataList(Pl1Parser.DataListContext ctx);

    void enterDataListItem(Pl1Parser.DataListItemContext ctx);
    void exitDataListItem(Pl1Parser.DataListItemContext ctx);

    void enterLocateStmt(Pl1Parser.LocateStmtContext ctx);
    void exitLocateStmt(Pl1Parser.LocateStmtContext ctx);

    void enterLocateOpt(Pl1Parser.LocateOptContext ctx);
    void exitLocateOpt(Pl1Parser.LocateOptContext ctx);

    void enterOpenStmt(Pl1Parser.OpenStmtContext ctx);
    void exitOpenStmt(Pl1Parser.OpenStmtContext ctx);

    void enterOpenOpts(Pl1Parser.OpenOptsContext ctx);
    void exitOpenOpts(Pl1Parser.OpenOptsContext ctx);

    void enterLineSizeOpt(Pl1Parser.LineSizeOptContext ctx);
    void exitLineSizeOpt(Pl1Parser.LineSizeOptContext ctx);

    void enterPageSizeOpt(Pl1Parser.PageSizeOptContext ctx);
    void exitPageSizeOpt(Pl1Parser.PageSizeOptContext ctx);

    void enterSingleOpt(Pl1Parser.SingleOptContext ctx);
    void exitSingleOpt(Pl1Parser.SingleOptContext ctx);

    void enterReadStmt(Pl1Parser.ReadStmtContext ctx);
    void exitReadStmt(Pl1Parser.ReadStmtContext ctx);

    void enterReadOpt(Pl1Parser.ReadOptContext ctx);
    void exitReadOpt(Pl1Parser.ReadOptContext ctx);

    void enterEventOpt(Pl1Parser.EventOptContext ctx);
    void exitEventOpt(Pl1Parser.EventOptContext ctx);

    void enterIgnoreOpt(Pl1Parser.IgnoreOptContext ctx);
    void exitIgnoreOpt(Pl1Parser.IgnoreOptContext ctx);

    void enterIntoOpt(Pl1Parser.IntoOptContext ctx);
    void exitIntoOpt(Pl1Parser.IntoOptContext ctx);

    void enterKeyToOpt(Pl1Parser.KeyToOptContext ctx);
    void exitKeyToOpt(Pl1Parser.KeyToOptContext ctx);

    void enterReinitStmt(Pl1Parser.ReinitStmtContext ctx);
    void exitReinitStmt(Pl1Parser.ReinitStmtContext ctx);

    void enterReleaseStmt(Pl1Parser.ReleaseStmtContext ctx);
    void exitReleaseStmt(Pl1Parser.ReleaseStmtContext ctx);

    /**
     * ResignalStmtContext, SignalStmtContext and RevertStmtContext are distinct types, so a
     * handler for one statement is not reached through the others' methods.
     */
    void enterResignalStmt(Pl1Parser.ResignalStmtContext ctx);
    void exitResignalStmt(Pl1Parser.ResignalStmtContext ctx);

    void enterSignalStmt(Pl1Parser.SignalStmtContext ctx);
    void exitSignalStmt(Pl1Parser.SignalStmtContext ctx);

    void enterRevertStmt(Pl1Parser.RevertStmtContext ctx);
    void exitRevertStmt(Pl1Parser.RevertStmtContext ctx);

    void enterWriteStmt(Pl1Parser.WriteStmtContext ctx);
    void exitWriteStmt(Pl1Parser.WriteStmtContext ctx);

    void enterWriteOpt(Pl1Parser.WriteOptContext ctx);
    void exitWriteOpt(Pl1Parser.WriteOptContext ctx);

    void enterFromOpt(Pl1Parser.FromOptContext ctx);
    void exitFromOpt(Pl1Parser.FromOptContext ctx);

    void enterKeyFromOpt(Pl1Parser.KeyFromOptContext ctx);
    void exitKeyFromOpt(Pl1Parser.KeyFromOptContext ctx);

    void enterRewriteStmt(Pl1Parser.RewriteStmtContext ctx);
    void exitRewriteStmt(Pl1Parser.RewriteStmtContext ctx);

    void enterStopStmt(Pl1Parser.StopStmtContext ctx);
    void exitStopStmt(Pl1Parser.StopStmtContext ctx);

    /**
     * KeywordContext is a different type from KeywordStmtContext, so enterKeyword is not called
     * for KeywordStmt nodes unless they are themselves KeywordContext instances.
     */
    void enterKeyword(Pl1Parser.KeywordContext ctx);
    void exitKeyword(Pl1Parser.KeywordContext ctx);

    /**
     * IdContext is separate from IdExprContext, IdReferenceExprContext and IdListContext. A
     * listener that records every identifier occurrence through enterId or exitId will see an
     * IdContext nested under any of those nodes. It will not see identifiers that the grammar
     * places directly as tokens, which arrive only through visitTerminal.
     */
    void enterId(Pl1Parser.IdContext ctx);

    void exitId(Pl1Parser.IdContext ctx);
}
