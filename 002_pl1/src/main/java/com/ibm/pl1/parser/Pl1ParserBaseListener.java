/*
 * Gives every callback declared by Pl1ParserListener an empty body, so a class that extends it
 * overrides only the grammar contexts it cares about and ignores the rest without writing any
 * stubs. An ANTLR ParseTreeWalker, or the parser itself when the object is registered with
 * addParseListener, drives the calls. For each rule context it calls enterEveryRule, then the
 * matching enter method, then the callbacks of the children in order, then the matching exit
 * method and last exitEveryRule. Token leaves go to visitTerminal and error leaves go to
 * visitErrorNode. The class has no fields, so it keeps no state between calls or between walks.
 */
package com.ibm.pl1.parser;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ErrorNode;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * Neither abstract nor stateful, so it can be used directly as a listener that does nothing, or
 * subclassed. The class compiles only while it has a body for every method of Pl1ParserListener,
 * so a rule added to that interface needs a matching empty enter and exit pair here too.
 */
public class Pl1ParserBaseListener implements Pl1ParserListener {

    /**
     * The body is empty, so an override never has to call super. During a walk this runs before
     * any callback for the nodes beneath ctx, which lets a subclass set up state that the nested
     * callbacks then fill.
     */
    @Override
    public void enterUnit(final Pl1Parser.UnitContext ctx) {
    }

    /**
     * Runs only after every callback for the nodes under this context has returned. A subclass
     * that reads results gathered by nested callbacks therefore sees them complete here, and not
     * yet in enterUnit.
     */
    @Override
    public void exitUnit(final Pl1Parser.UnitContext ctx) {
    }

    /**
     * Enter and exit for one context receive the same ctx object, so a subclass may push in
     * enterStmt and pop in exitStmt. The walker keeps that pairing balanced for nested statements
     * unless a callback throws, which ends the walk midway.
     */
    @Override
    public void enterStmt(final Pl1Parser.StmtContext ctx) {
    }

    /**
     * A subclass that keeps a stack for statements pops it here. Because the exit for an inner
     * statement always runs before the exit for the one enclosing it, the top of the stack is this
     * ctx whenever pushes and pops are paired.
     */
    @Override
    public void exitStmt(final Pl1Parser.StmtContext ctx) {
    }

    /**
     * Worked order: for a SimpleStmt context holding two tokens, a walk makes six calls on this
     * listener. They are enterEveryRule, enterSimpleStmt, visitTerminal twice in source order,
     * exitSimpleStmt and finally exitEveryRule.
     */
    @Override
    public void enterSimpleStmt(final Pl1Parser.SimpleStmtContext ctx) {
    }

    @Override
    public void exitSimpleStmt(final Pl1Parser.SimpleStmtContext ctx) {
    }

    /**
     * If the listener is attached with addParseListener instead of being walked, this fires while
     * parsing, when ctx has no children yet. Code that reads the children belongs in
     * exitMultiStatement in that mode.
     */
    @Override
    public void enterMultiStatement(final Pl1Parser.MultiStatementContext ctx) {
    }

    /**
     * In parse-listener mode the exit callback fires once the rule has finished matching, so ctx
     * then holds its full subtree, just as it does during a walk.
     */
    @Override
    public void exitMultiStatement(final Pl1Parser.MultiStatementContext ctx) {
    }

    /**
     * Listener methods return void, so a subclass that computes something for a Pkg context must
     * keep it in a field or in a ParseTreeProperty keyed by ctx, and read it back later.
     */
    @Override
    public void enterPkg(final Pl1Parser.PkgContext ctx) {
    }

    /**
     * A common pattern stores a value for ctx in a ParseTreeProperty here and lets the parent's
     * exit method fetch it. That works because the exits of child contexts always run before the
     * exit of their parent.
     */
    @Override
    public void exitPkg(final Pl1Parser.PkgContext ctx) {
    }

    @Override
    public void enterProc(final Pl1Parser.ProcContext ctx) {
    }

    /**
     * The final modifier on ctx only stops this body from reassigning the parameter. It is not
     * part of the signature, so overrides may leave it out.
     */
    @Override
    public void exitProc(final Pl1Parser.ProcContext ctx) {
    }

    /**
     * ctx.getText() on this context joins the text of its tokens with nothing in between. Tokens
     * the lexer skipped or sent to a hidden channel are not in the tree, so whitespace between
     * words is absent from that string.
     */
    @Override
    public void enterBlockBody(final Pl1Parser.BlockBodyContext ctx) {
    }

    @Override
    public void exitBlockBody(final Pl1Parser.BlockBodyContext ctx) {
    }

    /**
     * ctx.getStart() returns the first token of this match. Its getLine and getCharPositionInLine
     * values place the header in the source, which is how a subclass can report positions.
     */
    @Override
    public void enterProcHeader(final Pl1Parser.ProcHeaderContext ctx) {
    }

    @Override
    public void exitProcHeader(final Pl1Parser.ProcHeaderContext ctx) {
    }

    /**
     * With this left empty, entry statements pass through a walk unnoticed. A subclass that
     * collects them can override this method alone; an exit override is needed only when work must
     * happen after the children.
     */
    @Override
    public void enterEntryStmt(final Pl1Parser.EntryStmtContext ctx) {
    }

    @Override
    public void exitEntryStmt(final Pl1Parser.EntryStmtContext ctx) {
    }

    @Override
    public void enterPackageArgs(final Pl1Parser.PackageArgsContext ctx) {
    }

    @Override
    public void exitPackageArgs(final Pl1Parser.PackageArgsContext ctx) {
    }

    /**
     * Each context type has its own pair of callbacks, and none of these bodies forwards to
     * another. Overriding enterExports therefore has no effect on how Reserves or any other
     * context is handled.
     */
    @Override
    public void enterExports(final Pl1Parser.ExportsContext ctx) {
    }

    @Override
    public void exitExports(final Pl1Parser.ExportsContext ctx) {
    }

    @Override
    public void enterReserves(final Pl1Parser.ReservesContext ctx) {
    }

    @Override
    public void exitReserves(final Pl1Parser.ReservesContext ctx) {
    }

    /**
     * Children are walked in the order the parser attached them, which is source order, so
     * callbacks for the items under an AllOrList context arrive left to right.
     */
    @Override
    public void enterAllOrList(final Pl1Parser.AllOrListContext ctx) {
    }

    @Override
    public void exitAllOrList(final Pl1Parser.AllOrListContext ctx) {
    }

    @Override
    public void enterExtName(final Pl1Parser.ExtNameContext ctx) {
    }

    @Override
    public void exitExtName(final Pl1Parser.ExtNameContext ctx) {
    }

    /**
     * The walker reaches a context only if the parser built one for it. Input that does not use
     * this construct produces no ExternalAttribute context, so this method is simply never called.
     */
    @Override
    public void enterExternalAttribute(final Pl1Parser.ExternalAttributeContext ctx) {
    }

    @Override
    public void exitExternalAttribute(final Pl1Parser.ExternalAttributeContext ctx) {
    }

    @Override
    public void enterPackageOpts(final Pl1Parser.PackageOptsContext ctx) {
    }

    @Override
    public void exitPackageOpts(final Pl1Parser.PackageOptsContext ctx) {
    }

    @Override
    public void enterPkgOpt(final Pl1Parser.PkgOptContext ctx) {
    }

    @Override
    public void exitPkgOpt(final Pl1Parser.PkgOptContext ctx) {
    }

    /**
     * One listener instance may be walked over several trees. Because this class stores nothing,
     * reuse is harmless here, but a subclass that adds fields must reset them itself between
     * walks.
     */
    @Override
    public void enterScopeAttribute(final Pl1Parser.ScopeAttributeContext ctx) {
    }

    @Override
    public void exitScopeAttribute(final Pl1Parser.ScopeAttributeContext ctx) {
    }

    @Override
    public void enterReturnsAttribute(final Pl1Parser.ReturnsAttributeContext ctx) {
    }

    @Override
    public void exitReturnsAttribute(final Pl1Parser.ReturnsAttributeContext ctx) {
    }

    /**
     * Several listeners can be walked over the same tree one after another. Each walk repeats the
     * full enter and exit sequence, so work split across listeners sees the tree in the same order
     * every time.
     */
    @Override
    public void enterOptionsAttribute(final Pl1Parser.OptionsAttributeContext ctx) {
    }

    @Override
    public void exitOptionsAttribute(final Pl1Parser.OptionsAttributeContext ctx) {
    }

    @Override
    public void enterFreeFormAttrs(final Pl1Parser.FreeFormAttrsContext ctx) {
    }

    @Override
    public void exitFreeFormAttrs(final Pl1Parser.FreeFormAttrsContext ctx) {
    }

    @Override
    public void enterFreeFormAttribute(final Pl1Parser.FreeFormAttributeContext ctx) {
    }

    @Override
    public void exitFreeFormAttribute(final Pl1Parser.FreeFormAttributeContext ctx) {
    }

    @Override
    public void enterAttrOpt(final Pl1Parser.AttrOptContext ctx) {
    }

    @Override
    public void exitAttrOpt(final Pl1Parser.AttrOptContext ctx) {
    }

    @Override
    public void enterOptList(final Pl1Parser.OptListContext ctx) {
    }

    @Override
    public void exitOptList(final Pl1Parser.OptListContext ctx) {
    }

    /**
     * Because enterEveryRule runs just before this method, a subclass that overrides both sees the
     * generic call first and this specific one second, for the same ctx.
     */
    @Override
    public void enterKeywordStmt(final Pl1Parser.KeywordStmtContext ctx) {
    }

    @Override
    public void exitKeywordStmt(final Pl1Parser.KeywordStmtContext ctx) {
    }

    @Override
    public void enterReturnStmt(final Pl1Parser.ReturnStmtContext ctx) {
    }

    @Override
    public void exitReturnStmt(final Pl1Parser.ReturnStmtContext ctx) {
    }

    /**
     * enterCallStmt and enterCallExp serve different context classes. Overriding one does not make
     * the other fire, so a subclass that wants both kinds of node must override both.
     */
    @Override
    public void enterCallStmt(final Pl1Parser.CallStmtContext ctx) {
    }

    @Override
    public void exitCallStmt(final Pl1Parser.CallStmtContext ctx) {
    }

    /**
     * A nested call expression gets its own enter and exit pair, inside the pair of whatever
     * context holds it, so the innermost call's exit runs first.
     */
    @Override
    public void enterCallExp(final Pl1Parser.CallExpContext ctx) {
    }

    @Override
    public void exitCallExp(final Pl1Parser.CallExpContext ctx) {
    }

    @Override
    public void enterGotoStmt(final Pl1Parser.GotoStmtContext ctx) {
    }

    @Override
    public void exitGotoStmt(final Pl1Parser.GotoStmtContext ctx) {
    }

    /**
     * ParseTreeWalker does not catch exceptions from an override. A failure here stops the walk
     * and skips every remaining exit, including those of the enclosing contexts.
     */
    @Override
    public void enterAssignStmt(final Pl1Parser.AssignStmtContext ctx) {
    }

    @Override
    public void exitAssignStmt(final Pl1Parser.AssignStmtContext ctx) {
    }

    /**
     * Left empty, this adds no cost beyond the method call the walker makes. A subclass therefore
     * pays only for the callbacks it actually overrides.
     */
    @Override
    public void enterAssignOption(final Pl1Parser.AssignOptionContext ctx) {
    }

    @Override
    public void exitAssignOption(final Pl1Parser.AssignOptionContext ctx) {
    }

    @Override
    public void enterCompoundAssignOp(final Pl1Parser.CompoundAssignOpContext ctx) {
    }

    @Override
    public void exitCompoundAssignOp(final Pl1Parser.CompoundAssignOpContext ctx) {
    }

    @Override
    public void enterTargetList(final Pl1Parser.TargetListContext ctx) {
    }

    @Override
    public void exitTargetList(final Pl1Parser.TargetListContext ctx) {
    }

    @Override
    public void enterTarget(final Pl1Parser.TargetContext ctx) {
    }

    @Override
    public void exitTarget(final Pl1Parser.TargetContext ctx) {
    }

    /**
     * Which reference callback runs for a node depends on the context class the parser created for
     * it. Each of the reference context types has its own pair here, and none chains to another.
     */
    @Override
    public void enterCompoundReferenceExpr(final Pl1Parser.CompoundReferenceExprContext ctx) {
    }

    @Override
    public void exitCompoundReferenceExpr(final Pl1Parser.CompoundReferenceExprContext ctx) {
    }

    @Override
    public void enterCallLikeReferenceExpr(final Pl1Parser.CallLikeReferenceExprContext ctx) {
    }

    @Override
    public void exitCallLikeReferenceExpr(final Pl1Parser.CallLikeReferenceExprContext ctx) {
    }

    /**
     * A subclass overriding several reference callbacks can share one helper method taking
     * ParserRuleContext. Each typed callback passes its own ctx to it, since every one of these
     * context classes is a ParserRuleContext.
     */
    @Override
    public void enterBasicReferenceExpr(final Pl1Parser.BasicReferenceExprContext ctx) {
    }

    @Override
    public void exitBasicReferenceExpr(final Pl1Parser.BasicReferenceExprContext ctx) {
    }

    /**
     * Returning from here without work lets the walker go straight on to the children of ctx.
     * Nothing an enter method returns, or leaves unchanged, can stop the children from being
     * visited.
     */
    @Override
    public void enterIdReferenceExpr(final Pl1Parser.IdReferenceExprContext ctx) {
    }

    @Override
    public void exitIdReferenceExpr(final Pl1Parser.IdReferenceExprContext ctx) {
    }

    /**
     * Even a context with no meaning for a subclass still raises enterEveryRule and exitEveryRule
     * around this pair, so a generic counter of rule contexts includes it.
     */
    @Override
    public void enterNullStmt(final Pl1Parser.NullStmtContext ctx) {
    }

    @Override
    public void exitNullStmt(final Pl1Parser.NullStmtContext ctx) {
    }

    /**
     * Work that should apply to everything inside a block goes in enterBlock and is undone in
     * exitBlock. The enter runs first and the exit last among all callbacks for that subtree.
     */
    @Override
    public void enterBlock(final Pl1Parser.BlockContext ctx) {
    }

    @Override
    public void exitBlock(final Pl1Parser.BlockContext ctx) {
    }

    /**
     * A state flag set here is visible to every callback beneath this context. Clearing it in
     * exitBegin stops it from leaking into the siblings that the walk reaches afterwards.
     */
    @Override
    public void enterBegin(final Pl1Parser.BeginContext ctx) {
    }

    @Override
    public void exitBegin(final Pl1Parser.BeginContext ctx) {
    }

    @Override
    public void enterBeginOpts(final Pl1Parser.BeginOptsContext ctx) {
    }

    @Override
    public void exitBeginOpts(final Pl1Parser.BeginOptsContext ctx) {
    }

    /**
     * A walk calls enterEnd and exitEnd once for each End context in the tree. With no override
     * both do nothing, and the walk moves on.
     */
    @Override
    public void enterEnd(final Pl1Parser.EndContext ctx) {
    }

    @Override
    public void exitEnd(final Pl1Parser.EndContext ctx) {
    }

    /**
     * Text read from ctx here covers only the tokens matched by this context, not those of the
     * block around it.
     */
    @Override
    public void enterEndLabel(final Pl1Parser.EndLabelContext ctx) {
    }

    @Override
    public void exitEndLabel(final Pl1Parser.EndLabelContext ctx) {
    }

    /**
     * Any context reached through this callback also gets the generic enterEveryRule call first,
     * so a generic trace and a typed handler can run together without either one calling the
     * other.
     */
    @Override
    public void enterRootExpr(final Pl1Parser.RootExprContext ctx) {
    }

    @Override
    public void exitRootExpr(final Pl1Parser.RootExprContext ctx) {
    }

    @Override
    public void enterLeafExpr(final Pl1Parser.LeafExprContext ctx) {
    }

    @Override
    public void exitLeafExpr(final Pl1Parser.LeafExprContext ctx) {
    }

    /**
     * A grouping context wraps a nested expression. Its exit therefore runs after the whole inner
     * expression has finished, which is the point where a result for the group is complete.
     */
    @Override
    public void enterGroupExpr(final Pl1Parser.GroupExprContext ctx) {
    }

    @Override
    public void exitGroupExpr(final Pl1Parser.GroupExprContext ctx) {
    }

    @Override
    public void enterTypeFuncCallExpr(final Pl1Parser.TypeFuncCallExprContext ctx) {
    }

    @Override
    public void exitTypeFuncCallExpr(final Pl1Parser.TypeFuncCallExprContext ctx) {
    }

    @Override
    public void enterIdExpr(final Pl1Parser.IdExprContext ctx) {
    }

    @Override
    public void exitIdExpr(final Pl1Parser.IdExprContext ctx) {
    }

    /**
     * Worked nesting: for a BinaryExpr context whose operands are contexts A and B, the calls run
     * enterBinaryExpr, all of A's callbacks, visitTerminal for any tokens between them, all of B's
     * callbacks, and then exitBinaryExpr.
     */
    @Override
    public void enterBinaryExpr(final Pl1Parser.BinaryExprContext ctx) {
    }

    /**
     * An evaluator stores each operand's value in that operand's exit and combines the two values
     * here. At this point both exits have already run, so both values are present.
     */
    @Override
    public void exitBinaryExpr(final Pl1Parser.BinaryExprContext ctx) {
    }

    /**
     * Enter for a unary context fires before its operand is walked. Code that needs the operand's
     * value belongs in exitUnaryExpr instead.
     */
    @Override
    public void enterUnaryExpr(final Pl1Parser.UnaryExprContext ctx) {
    }

    @Override
    public void exitUnaryExpr(final Pl1Parser.UnaryExprContext ctx) {
    }

    @Override
    public void enterRefExpr(final Pl1Parser.RefExprContext ctx) {
    }

    @Override
    public void exitRefExpr(final Pl1Parser.RefExprContext ctx) {
    }

    @Override
    public void enterSimpleExpr(final Pl1Parser.SimpleExprContext ctx) {
    }

    @Override
    public void exitSimpleExpr(final Pl1Parser.SimpleExprContext ctx) {
    }

    /**
     * The context served here differs from the one served by enterTypeFuncCallExpr. A node of one
     * class raises only its own pair of callbacks.
     */
    @Override
    public void enterTypeFuncCall(final Pl1Parser.TypeFuncCallContext ctx) {
    }

    @Override
    public void exitTypeFuncCall(final Pl1Parser.TypeFuncCallContext ctx) {
    }

    @Override
    public void enterTypeFuncName(final Pl1Parser.TypeFuncNameContext ctx) {
    }

    @Override
    public void exitTypeFuncName(final Pl1Parser.TypeFuncNameContext ctx) {
    }

    /**
     * Arguments are walked in source order. A subclass that appends a value in exitActualArg
     * therefore builds a list whose first element is the leftmost argument.
     */
    @Override
    public void enterActualArgList(final Pl1Parser.ActualArgListContext ctx) {
    }

    @Override
    public void exitActualArgList(final Pl1Parser.ActualArgListContext ctx) {
    }

    /**
     * Starting a fresh list in this enter method and closing it in exitActualArgs keeps the
     * arguments of nested calls apart, because an inner list opens and closes wholly inside the
     * outer one.
     */
    @Override
    public void enterActualArgs(final Pl1Parser.ActualArgsContext ctx) {
    }

    @Override
    public void exitActualArgs(final Pl1Parser.ActualArgsContext ctx) {
    }

    @Override
    public void enterActualArg(final Pl1Parser.ActualArgContext ctx) {
    }

    @Override
    public void exitActualArg(final Pl1Parser.ActualArgContext ctx) {
    }

    /**
     * Tokens directly under this context reach visitTerminal, not this method. A subclass wanting
     * their text can read them from ctx here or handle them there.
     */
    @Override
    public void enterPrefix(final Pl1Parser.PrefixContext ctx) {
    }

    @Override
    public void exitPrefix(final Pl1Parser.PrefixContext ctx) {
    }

    @Override
    public void enterConditions(final Pl1Parser.ConditionsContext ctx) {
    }

    @Override
    public void exitConditions(final Pl1Parser.ConditionsContext ctx) {
    }

    @Override
    public void enterCond(final Pl1Parser.CondContext ctx) {
    }

    @Override
    public void exitCond(final Pl1Parser.CondContext ctx) {
    }

    /**
     * A subclass that records labels can key them by ctx, since the same object arrives at both
     * enterLabel and exitLabel.
     */
    @Override
    public void enterLabel(final Pl1Parser.LabelContext ctx) {
    }

    @Override
    public void exitLabel(final Pl1Parser.LabelContext ctx) {
    }

    @Override
    public void enterGenericExec(final Pl1Parser.GenericExecContext ctx) {
    }

    @Override
    public void exitGenericExec(final Pl1Parser.GenericExecContext ctx) {
    }

    @Override
    public void enterDefineAliasStmt(final Pl1Parser.DefineAliasStmtContext ctx) {
    }

    @Override
    public void exitDefineAliasStmt(final Pl1Parser.DefineAliasStmtContext ctx) {
    }

    @Override
    public void enterDefineOrdinalStmt(final Pl1Parser.DefineOrdinalStmtContext ctx) {
    }

    @Override
    public void exitDefineOrdinalStmt(final Pl1Parser.DefineOrdinalStmtContext ctx) {
    }

    /**
     * The name is used exactly as the parser defines it, and the callback fires for each
     * Dos_valueList context the walk reaches.
     */
    @Override
    public void enterDos_valueList(final Pl1Parser.Dos_valueListContext ctx) {
    }

    @Override
    public void exitDos_valueList(final Pl1Parser.Dos_valueListContext ctx) {
    }

    @Override
    public void enterDos_value(final Pl1Parser.Dos_valueContext ctx) {
    }

    @Override
    public void exitDos_value(final Pl1Parser.Dos_valueContext ctx) {
    }

    @Override
    public void enterPrecision(final Pl1Parser.PrecisionContext ctx) {
    }

    @Override
    public void exitPrecision(final Pl1Parser.PrecisionContext ctx) {
    }

    @Override
    public void enterDos_sign(final Pl1Parser.Dos_signContext ctx) {
    }

    @Override
    public void exitDos_sign(final Pl1Parser.Dos_signContext ctx) {
    }

    @Override
    public void enterDefineStructStmt(final Pl1Parser.DefineStructStmtContext ctx) {
    }

    @Override
    public void exitDefineStructStmt(final Pl1Parser.DefineStructStmtContext ctx) {
    }

    @Override
    public void enterStructDecl(final Pl1Parser.StructDeclContext ctx) {
    }

    @Override
    public void exitStructDecl(final Pl1Parser.StructDeclContext ctx) {
    }

    @Override
    public void enterMinorStructure(final Pl1Parser.MinorStructureContext ctx) {
    }

    @Override
    public void exitMinorStructure(final Pl1Parser.MinorStructureContext ctx) {
    }

    /**
     * Declarations nest statements, lists and single entries. The exit of each inner context runs
     * before this statement's exit, so totals for the statement are final in exitDeclStmt.
     */
    @Override
    public void enterDeclStmt(final Pl1Parser.DeclStmtContext ctx) {
    }

    @Override
    public void exitDeclStmt(final Pl1Parser.DeclStmtContext ctx) {
    }

    @Override
    public void enterDeclList(final Pl1Parser.DeclListContext ctx) {
    }

    @Override
    public void exitDeclList(final Pl1Parser.DeclListContext ctx) {
    }

    /**
     * Counting example: a subclass that adds one here and starts at zero reaches 3 after walking a
     * tree that holds three SingleDecl contexts, however deeply they are nested, because the
     * walker visits every node exactly once.
     */
    @Override
    public void enterSingleDecl(final Pl1Parser.SingleDeclContext ctx) {
    }

    @Override
    public void exitSingleDecl(final Pl1Parser.SingleDeclContext ctx) {
    }

    @Override
    public void enterFactor(final Pl1Parser.FactorContext ctx) {
    }

    @Override
    public void exitFactor(final Pl1Parser.FactorContext ctx) {
    }

    /**
     * A value read from ctx here can be stored for the enclosing declaration to use. That
     * declaration's exit runs later, when the value is already set.
     */
    @Override
    public void enterDeclLevel(final Pl1Parser.DeclLevelContext ctx) {
    }

    @Override
    public void exitDeclLevel(final Pl1Parser.DeclLevelContext ctx) {
    }

    @Override
    public void enterDeclName(final Pl1Parser.DeclNameContext ctx) {
    }

    @Override
    public void exitDeclName(final Pl1Parser.DeclNameContext ctx) {
    }

    @Override
    public void enterDeclAttribute(final Pl1Parser.DeclAttributeContext ctx) {
    }

    @Override
    public void exitDeclAttribute(final Pl1Parser.DeclAttributeContext ctx) {
    }

    @Override
    public void enterDefinedAttribute(final Pl1Parser.DefinedAttributeContext ctx) {
    }

    @Override
    public void exitDefinedAttribute(final Pl1Parser.DefinedAttributeContext ctx) {
    }

    @Override
    public void enterFactorAttribute(final Pl1Parser.FactorAttributeContext ctx) {
    }

    @Override
    public void exitFactorAttribute(final Pl1Parser.FactorAttributeContext ctx) {
    }

    @Override
    public void enterNamedDimAttribute(final Pl1Parser.NamedDimAttributeContext ctx) {
    }

    @Override
    public void exitNamedDimAttribute(final Pl1Parser.NamedDimAttributeContext ctx) {
    }

    @Override
    public void enterUnnamedDimAttribute(final Pl1Parser.UnnamedDimAttributeContext ctx) {
    }

    @Override
    public void exitUnnamedDimAttribute(final Pl1Parser.UnnamedDimAttributeContext ctx) {
    }

    /**
     * Each Bound context raises this pair once. Nested bounds contexts raise their own pairs
     * inside this one, in the order they appear.
     */
    @Override
    public void enterBound(final Pl1Parser.BoundContext ctx) {
    }

    @Override
    public void exitBound(final Pl1Parser.BoundContext ctx) {
    }

    @Override
    public void enterLowerBound(final Pl1Parser.LowerBoundContext ctx) {
    }

    @Override
    public void exitLowerBound(final Pl1Parser.LowerBoundContext ctx) {
    }

    @Override
    public void enterUpperBound(final Pl1Parser.UpperBoundContext ctx) {
    }

    @Override
    public void exitUpperBound(final Pl1Parser.UpperBoundContext ctx) {
    }

    @Override
    public void enterBoundExp(final Pl1Parser.BoundExpContext ctx) {
    }

    @Override
    public void exitBoundExp(final Pl1Parser.BoundExpContext ctx) {
    }

    @Override
    public void enterValueAttribute(final Pl1Parser.ValueAttributeContext ctx) {
    }

    @Override
    public void exitValueAttribute(final Pl1Parser.ValueAttributeContext ctx) {
    }

    @Override
    public void enterValuePart(final Pl1Parser.ValuePartContext ctx) {
    }

    @Override
    public void exitValuePart(final Pl1Parser.ValuePartContext ctx) {
    }

    /**
     * Initialisation contexts may contain further nested contexts. A subclass should gather their
     * values in the inner exits and assemble them in exitInitAttribute.
     */
    @Override
    public void enterInitAttribute(final Pl1Parser.InitAttributeContext ctx) {
    }

    @Override
    public void exitInitAttribute(final Pl1Parser.InitAttributeContext ctx) {
    }

    @Override
    public void enterAddressOf(final Pl1Parser.AddressOfContext ctx) {
    }

    @Override
    public void exitAddressOf(final Pl1Parser.AddressOfContext ctx) {
    }

    @Override
    public void enterInitItemList(final Pl1Parser.InitItemListContext ctx) {
    }

    @Override
    public void exitInitItemList(final Pl1Parser.InitItemListContext ctx) {
    }

    @Override
    public void enterInitItem(final Pl1Parser.InitItemContext ctx) {
    }

    @Override
    public void exitInitItem(final Pl1Parser.InitItemContext ctx) {
    }

    /**
     * No cross-call bookkeeping happens here, so an override may hold state between this enter and
     * the matching exit without clashing with anything in the base class.
     */
    @Override
    public void enterIterSpec(final Pl1Parser.IterSpecContext ctx) {
    }

    @Override
    public void exitIterSpec(final Pl1Parser.IterSpecContext ctx) {
    }

    @Override
    public void enterIterFactor(final Pl1Parser.IterFactorContext ctx) {
    }

    @Override
    public void exitIterFactor(final Pl1Parser.IterFactorContext ctx) {
    }

    @Override
    public void enterIterItem(final Pl1Parser.IterItemContext ctx) {
    }

    @Override
    public void exitIterItem(final Pl1Parser.IterItemContext ctx) {
    }

    @Override
    public void enterLocatesAttribute(final Pl1Parser.LocatesAttributeContext ctx) {
    }

    @Override
    public void exitLocatesAttribute(final Pl1Parser.LocatesAttributeContext ctx) {
    }

    @Override
    public void enterAreaAttribute(final Pl1Parser.AreaAttributeContext ctx) {
    }

    @Override
    public void exitAreaAttribute(final Pl1Parser.AreaAttributeContext ctx) {
    }

    @Override
    public void enterHandleAttribute(final Pl1Parser.HandleAttributeContext ctx) {
    }

    @Override
    public void exitHandleAttribute(final Pl1Parser.HandleAttributeContext ctx) {
    }

    @Override
    public void enterHandleName(final Pl1Parser.HandleNameContext ctx) {
    }

    @Override
    public void exitHandleName(final Pl1Parser.HandleNameContext ctx) {
    }

    /**
     * Attributes are walked as separate contexts. A subclass that builds a record for a
     * declaration can add each attribute to it from that attribute's own exit.
     */
    @Override
    public void enterTypeAttribute(final Pl1Parser.TypeAttributeContext ctx) {
    }

    @Override
    public void exitTypeAttribute(final Pl1Parser.TypeAttributeContext ctx) {
    }

    @Override
    public void enterOrdinalAttribute(final Pl1Parser.OrdinalAttributeContext ctx) {
    }

    @Override
    public void exitOrdinalAttribute(final Pl1Parser.OrdinalAttributeContext ctx) {
    }

    @Override
    public void enterRefStyleAttribute(final Pl1Parser.RefStyleAttributeContext ctx) {
    }

    @Override
    public void exitRefStyleAttribute(final Pl1Parser.RefStyleAttributeContext ctx) {
    }

    @Override
    public void enterRefParenStyleAttribute(final Pl1Parser.RefParenStyleAttributeContext ctx) {
    }

    @Override
    public void exitRefParenStyleAttribute(final Pl1Parser.RefParenStyleAttributeContext ctx) {
    }

    @Override
    public void enterGenericAttribute(final Pl1Parser.GenericAttributeContext ctx) {
    }

    @Override
    public void exitGenericAttribute(final Pl1Parser.GenericAttributeContext ctx) {
    }

    @Override
    public void enterGenericRef(final Pl1Parser.GenericRefContext ctx) {
    }

    @Override
    public void exitGenericRef(final Pl1Parser.GenericRefContext ctx) {
    }

    @Override
    public void enterDescriptorList(final Pl1Parser.DescriptorListContext ctx) {
    }

    @Override
    public void exitDescriptorList(final Pl1Parser.DescriptorListContext ctx) {
    }

    @Override
    public void enterDescriptorAttr(final Pl1Parser.DescriptorAttrContext ctx) {
    }

    @Override
    public void exitDescriptorAttr(final Pl1Parser.DescriptorAttrContext ctx) {
    }

    @Override
    public void enterOtherwiseRef(final Pl1Parser.OtherwiseRefContext ctx) {
    }

    @Override
    public void exitOtherwiseRef(final Pl1Parser.OtherwiseRefContext ctx) {
    }

    @Override
    public void enterEntryRef(final Pl1Parser.EntryRefContext ctx) {
    }

    @Override
    public void exitEntryRef(final Pl1Parser.EntryRefContext ctx) {
    }

    /**
     * Overriding only this enter, and not exitEntryAttribute, is valid. The exit then stays empty
     * and the walk is unchanged.
     */
    @Override
    public void enterEntryAttribute(final Pl1Parser.EntryAttributeContext ctx) {
    }

    @Override
    public void exitEntryAttribute(final Pl1Parser.EntryAttributeContext ctx) {
    }

    @Override
    public void enterEntryOptions(final Pl1Parser.EntryOptionsContext ctx) {
    }

    @Override
    public void exitEntryOptions(final Pl1Parser.EntryOptionsContext ctx) {
    }

    @Override
    public void enterEntryOpt(final Pl1Parser.EntryOptContext ctx) {
    }

    @Override
    public void exitEntryOpt(final Pl1Parser.EntryOptContext ctx) {
    }

    @Override
    public void enterParamDescr(final Pl1Parser.ParamDescrContext ctx) {
    }

    @Override
    public void exitParamDescr(final Pl1Parser.ParamDescrContext ctx) {
    }

    @Override
    public void enterStructUnionDescr(final Pl1Parser.StructUnionDescrContext ctx) {
    }

    @Override
    public void exitStructUnionDescr(final Pl1Parser.StructUnionDescrContext ctx) {
    }

    @Override
    public void enterPictureAttribute(final Pl1Parser.PictureAttributeContext ctx) {
    }

    @Override
    public void exitPictureAttribute(final Pl1Parser.PictureAttributeContext ctx) {
    }

    @Override
    public void enterEnvAttribute(final Pl1Parser.EnvAttributeContext ctx) {
    }

    @Override
    public void exitEnvAttribute(final Pl1Parser.EnvAttributeContext ctx) {
    }

    @Override
    public void enterEnvOption(final Pl1Parser.EnvOptionContext ctx) {
    }

    @Override
    public void exitEnvOption(final Pl1Parser.EnvOptionContext ctx) {
    }

    @Override
    public void enterLabelAttribute(final Pl1Parser.LabelAttributeContext ctx) {
    }

    @Override
    public void exitLabelAttribute(final Pl1Parser.LabelAttributeContext ctx) {
    }

    @Override
    public void enterPointerAttribute(final Pl1Parser.PointerAttributeContext ctx) {
    }

    @Override
    public void exitPointerAttribute(final Pl1Parser.PointerAttributeContext ctx) {
    }

    @Override
    public void enterOffsetAttribute(final Pl1Parser.OffsetAttributeContext ctx) {
    }

    @Override
    public void exitOffsetAttribute(final Pl1Parser.OffsetAttributeContext ctx) {
    }

    /**
     * Enter runs before the children are walked, so state set here is seen by every callback
     * inside the IF subtree. It should be undone in exitIfStmt so it does not leak to later
     * siblings.
     */
    @Override
    public void enterIfStmt(final Pl1Parser.IfStmtContext ctx) {
    }

    @Override
    public void exitIfStmt(final Pl1Parser.IfStmtContext ctx) {
    }

    /**
     * Depth example: with a counter raised here and lowered in exitDoStmt, a DO context nested
     * inside another sees the counter at 2 in its own enter, and the counter is back at 0 after
     * the outer exit.
     */
    @Override
    public void enterDoStmt(final Pl1Parser.DoStmtContext ctx) {
    }

    @Override
    public void exitDoStmt(final Pl1Parser.DoStmtContext ctx) {
    }

    @Override
    public void enterDoHeader(final Pl1Parser.DoHeaderContext ctx) {
    }

    @Override
    public void exitDoHeader(final Pl1Parser.DoHeaderContext ctx) {
    }

    @Override
    public void enterDoType1(final Pl1Parser.DoType1Context ctx) {
    }

    @Override
    public void exitDoType1(final Pl1Parser.DoType1Context ctx) {
    }

    @Override
    public void enterDoWhilePart(final Pl1Parser.DoWhilePartContext ctx) {
    }

    @Override
    public void exitDoWhilePart(final Pl1Parser.DoWhilePartContext ctx) {
    }

    @Override
    public void enterDoUntilPart(final Pl1Parser.DoUntilPartContext ctx) {
    }

    @Override
    public void exitDoUntilPart(final Pl1Parser.DoUntilPartContext ctx) {
    }

    @Override
    public void enterDoType3(final Pl1Parser.DoType3Context ctx) {
    }

    @Override
    public void exitDoType3(final Pl1Parser.DoType3Context ctx) {
    }

    @Override
    public void enterDoType3Form(final Pl1Parser.DoType3FormContext ctx) {
    }

    @Override
    public void exitDoType3Form(final Pl1Parser.DoType3FormContext ctx) {
    }

    @Override
    public void enterDoSpec(final Pl1Parser.DoSpecContext ctx) {
    }

    @Override
    public void exitDoSpec(final Pl1Parser.DoSpecContext ctx) {
    }

    @Override
    public void enterDoValue(final Pl1Parser.DoValueContext ctx) {
    }

    @Override
    public void exitDoValue(final Pl1Parser.DoValueContext ctx) {
    }

    @Override
    public void enterDoDownThru(final Pl1Parser.DoDownThruContext ctx) {
    }

    @Override
    public void exitDoDownThru(final Pl1Parser.DoDownThruContext ctx) {
    }

    @Override
    public void enterDoUpThru(final Pl1Parser.DoUpThruContext ctx) {
    }

    @Override
    public void exitDoUpThru(final Pl1Parser.DoUpThruContext ctx) {
    }

    @Override
    public void enterDoRepeat(final Pl1Parser.DoRepeatContext ctx) {
    }

    @Override
    public void exitDoRepeat(final Pl1Parser.DoRepeatContext ctx) {
    }

    @Override
    public void enterDoTo(final Pl1Parser.DoToContext ctx) {
    }

    @Override
    public void exitDoTo(final Pl1Parser.DoToContext ctx) {
    }

    @Override
    public void enterDoBy(final Pl1Parser.DoByContext ctx) {
    }

    @Override
    public void exitDoBy(final Pl1Parser.DoByContext ctx) {
    }

    @Override
    public void enterExitStmt(final Pl1Parser.ExitStmtContext ctx) {
    }

    @Override
    public void exitExitStmt(final Pl1Parser.ExitStmtContext ctx) {
    }

    @Override
    public void enterIterateStmt(final Pl1Parser.IterateStmtContext ctx) {
    }

    @Override
    public void exitIterateStmt(final Pl1Parser.IterateStmtContext ctx) {
    }

    @Override
    public void enterLeaveStmt(final Pl1Parser.LeaveStmtContext ctx) {
    }

    @Override
    public void exitLeaveStmt(final Pl1Parser.LeaveStmtContext ctx) {
    }

    /**
     * The clause contexts inside a select are walked in source order between this enter and
     * exitSelectStmt, so a subclass can number them as they arrive.
     */
    @Override
    public void enterSelectStmt(final Pl1Parser.SelectStmtContext ctx) {
    }

    @Override
    public void exitSelectStmt(final Pl1Parser.SelectStmtContext ctx) {
    }

    @Override
    public void enterWhenClause(final Pl1Parser.WhenClauseContext ctx) {
    }

    @Override
    public void exitWhenClause(final Pl1Parser.WhenClauseContext ctx) {
    }

    @Override
    public void enterOtherwiseClause(final Pl1Parser.OtherwiseClauseContext ctx) {
    }

    @Override
    public void exitOtherwiseClause(final Pl1Parser.OtherwiseClauseContext ctx) {
    }

    /**
     * State that must hold only while the nested contexts of an ON construct are walked is set
     * here and cleared in exitOnStmt.
     */
    @Override
    public void enterOnStmt(final Pl1Parser.OnStmtContext ctx) {
    }

    @Override
    public void exitOnStmt(final Pl1Parser.OnStmtContext ctx) {
    }

    @Override
    public void enterCondList(final Pl1Parser.CondListContext ctx) {
    }

    @Override
    public void exitCondList(final Pl1Parser.CondListContext ctx) {
    }

    @Override
    public void enterCondition(final Pl1Parser.ConditionContext ctx) {
    }

    @Override
    public void exitCondition(final Pl1Parser.ConditionContext ctx) {
    }

    @Override
    public void enterGenericCondition(final Pl1Parser.GenericConditionContext ctx) {
    }

    @Override
    public void exitGenericCondition(final Pl1Parser.GenericConditionContext ctx) {
    }

    /**
     * A list of allocations is walked item by item. Each item context raises its own pair inside
     * this statement's pair.
     */
    @Override
    public void enterAllocateStmt(final Pl1Parser.AllocateStmtContext ctx) {
    }

    @Override
    public void exitAllocateStmt(final Pl1Parser.AllocateStmtContext ctx) {
    }

    @Override
    public void enterAllocList(final Pl1Parser.AllocListContext ctx) {
    }

    @Override
    public void exitAllocList(final Pl1Parser.AllocListContext ctx) {
    }

    @Override
    public void enterSingleAlloc(final Pl1Parser.SingleAllocContext ctx) {
    }

    @Override
    public void exitSingleAlloc(final Pl1Parser.SingleAllocContext ctx) {
    }

    @Override
    public void enterAllocAttribute(final Pl1Parser.AllocAttributeContext ctx) {
    }

    @Override
    public void exitAllocAttribute(final Pl1Parser.AllocAttributeContext ctx) {
    }

    @Override
    public void enterBitAttribute(final Pl1Parser.BitAttributeContext ctx) {
    }

    @Override
    public void exitBitAttribute(final Pl1Parser.BitAttributeContext ctx) {
    }

    @Override
    public void enterWidecharAttribute(final Pl1Parser.WidecharAttributeContext ctx) {
    }

    @Override
    public void exitWidecharAttribute(final Pl1Parser.WidecharAttributeContext ctx) {
    }

    @Override
    public void enterCharAttribute(final Pl1Parser.CharAttributeContext ctx) {
    }

    @Override
    public void exitCharAttribute(final Pl1Parser.CharAttributeContext ctx) {
    }

    @Override
    public void enterGraphicAttribute(final Pl1Parser.GraphicAttributeContext ctx) {
    }

    @Override
    public void exitGraphicAttribute(final Pl1Parser.GraphicAttributeContext ctx) {
    }

    @Override
    public void enterInAttribute(final Pl1Parser.InAttributeContext ctx) {
    }

    @Override
    public void exitInAttribute(final Pl1Parser.InAttributeContext ctx) {
    }

    @Override
    public void enterSetAttribute(final Pl1Parser.SetAttributeContext ctx) {
    }

    @Override
    public void exitSetAttribute(final Pl1Parser.SetAttributeContext ctx) {
    }

    /**
     * When the parser hit a syntax error inside this statement, the tree may hold error leaves.
     * Those reach visitErrorNode during the walk, and this enter still fires for the context.
     */
    @Override
    public void enterAssertStmt(final Pl1Parser.AssertStmtContext ctx) {
    }

    @Override
    public void exitAssertStmt(final Pl1Parser.AssertStmtContext ctx) {
    }

    @Override
    public void enterAssertCond(final Pl1Parser.AssertCondContext ctx) {
    }

    @Override
    public void exitAssertCond(final Pl1Parser.AssertCondContext ctx) {
    }

    @Override
    public void enterAssertText(final Pl1Parser.AssertTextContext ctx) {
    }

    @Override
    public void exitAssertText(final Pl1Parser.AssertTextContext ctx) {
    }

    @Override
    public void enterCompOp(final Pl1Parser.CompOpContext ctx) {
    }

    @Override
    public void exitCompOp(final Pl1Parser.CompOpContext ctx) {
    }

    /**
     * Empty bodies mean a walk over thread-related statements has no side effect unless a subclass
     * overrides these callbacks.
     */
    @Override
    public void enterAttachStmt(final Pl1Parser.AttachStmtContext ctx) {
    }

    @Override
    public void exitAttachStmt(final Pl1Parser.AttachStmtContext ctx) {
    }

    @Override
    public void enterThreadPart(final Pl1Parser.ThreadPartContext ctx) {
    }

    @Override
    public void exitThreadPart(final Pl1Parser.ThreadPartContext ctx) {
    }

    @Override
    public void enterEnvPart(final Pl1Parser.EnvPartContext ctx) {
    }

    @Override
    public void exitEnvPart(final Pl1Parser.EnvPartContext ctx) {
    }

    @Override
    public void enterTstack(final Pl1Parser.TstackContext ctx) {
    }

    @Override
    public void exitTstack(final Pl1Parser.TstackContext ctx) {
    }

    @Override
    public void enterCancelThreadStmt(final Pl1Parser.CancelThreadStmtContext ctx) {
    }

    @Override
    public void exitCancelThreadStmt(final Pl1Parser.CancelThreadStmtContext ctx) {
    }

    @Override
    public void enterWaitThreadStmt(final Pl1Parser.WaitThreadStmtContext ctx) {
    }

    @Override
    public void exitWaitThreadStmt(final Pl1Parser.WaitThreadStmtContext ctx) {
    }

    @Override
    public void enterWaitEventStmt(final Pl1Parser.WaitEventStmtContext ctx) {
    }

    @Override
    public void exitWaitEventStmt(final Pl1Parser.WaitEventStmtContext ctx) {
    }

    @Override
    public void enterDetachThreadStmt(final Pl1Parser.DetachThreadStmtContext ctx) {
    }

    @Override
    public void exitDetachThreadStmt(final Pl1Parser.DetachThreadStmtContext ctx) {
    }

    /**
     * The exit for a context fires even when its children added nothing to the listener's state.
     * An override should allow for finding nothing recorded.
     */
    @Override
    public void enterCloseStmt(final Pl1Parser.CloseStmtContext ctx) {
    }

    @Override
    public void exitCloseStmt(final Pl1Parser.CloseStmtContext ctx) {
    }

    @Override
    public void enterFlushStmt(final Pl1Parser.FlushStmtContext ctx) {
    }

    @Override
    public void exitFlushStmt(final Pl1Parser.FlushStmtContext ctx) {
    }

    @Override
    public void enterFileRef(final Pl1Parser.FileRefContext ctx) {
    }

    @Override
    public void exitFileRef(final Pl1Parser.FileRefContext ctx) {
    }

    @Override
    public void enterDelayStmt(final Pl1Parser.DelayStmtContext ctx) {
    }

    @Override
    public void exitDelayStmt(final Pl1Parser.DelayStmtContext ctx) {
    }

    @Override
    public void enterDeleteStmt(final Pl1Parser.DeleteStmtContext ctx) {
    }

    @Override
    public void exitDeleteStmt(final Pl1Parser.DeleteStmtContext ctx) {
    }

    @Override
    public void enterKeyOpt(final Pl1Parser.KeyOptContext ctx) {
    }

    @Override
    public void exitKeyOpt(final Pl1Parser.KeyOptContext ctx) {
    }

    @Override
    public void enterDisplayStmt(final Pl1Parser.DisplayStmtContext ctx) {
    }

    @Override
    public void exitDisplayStmt(final Pl1Parser.DisplayStmtContext ctx) {
    }

    @Override
    public void enterReplyPart(final Pl1Parser.ReplyPartContext ctx) {
    }

    @Override
    public void exitReplyPart(final Pl1Parser.ReplyPartContext ctx) {
    }

    /**
     * A subclass may compare ctx.getStart() and ctx.getStop() token indexes to learn which slice
     * of the token stream this statement covers.
     */
    @Override
    public void enterDefaultStmt(final Pl1Parser.DefaultStmtContext ctx) {
    }

    @Override
    public void exitDefaultStmt(final Pl1Parser.DefaultStmtContext ctx) {
    }

    @Override
    public void enterDefaultList(final Pl1Parser.DefaultListContext ctx) {
    }

    @Override
    public void exitDefaultList(final Pl1Parser.DefaultListContext ctx) {
    }

    @Override
    public void enterDefPart(final Pl1Parser.DefPartContext ctx) {
    }

    @Override
    public void exitDefPart(final Pl1Parser.DefPartContext ctx) {
    }

    @Override
    public void enterRangeExp(final Pl1Parser.RangeExpContext ctx) {
    }

    @Override
    public void exitRangeExp(final Pl1Parser.RangeExpContext ctx) {
    }

    @Override
    public void enterIdList(final Pl1Parser.IdListContext ctx) {
    }

    @Override
    public void exitIdList(final Pl1Parser.IdListContext ctx) {
    }

    @Override
    public void enterRangePart(final Pl1Parser.RangePartContext ctx) {
    }

    @Override
    public void exitRangePart(final Pl1Parser.RangePartContext ctx) {
    }

    @Override
    public void enterDefaultFactor(final Pl1Parser.DefaultFactorContext ctx) {
    }

    @Override
    public void exitDefaultFactor(final Pl1Parser.DefaultFactorContext ctx) {
    }

    @Override
    public void enterFetchStmt(final Pl1Parser.FetchStmtContext ctx) {
    }

    @Override
    public void exitFetchStmt(final Pl1Parser.FetchStmtContext ctx) {
    }

    @Override
    public void enterFetchPart(final Pl1Parser.FetchPartContext ctx) {
    }

    @Override
    public void exitFetchPart(final Pl1Parser.FetchPartContext ctx) {
    }

    @Override
    public void enterFetchSet(final Pl1Parser.FetchSetContext ctx) {
    }

    @Override
    public void exitFetchSet(final Pl1Parser.FetchSetContext ctx) {
    }

    @Override
    public void enterTitleOpt(final Pl1Parser.TitleOptContext ctx) {
    }

    @Override
    public void exitTitleOpt(final Pl1Parser.TitleOptContext ctx) {
    }

    /**
     * Format items may nest, and each nested context's pair fires inside this one. A recursive
     * structure can be rebuilt with one stack pushed in enter methods and popped in exits.
     */
    @Override
    public void enterFormatStmt(final Pl1Parser.FormatStmtContext ctx) {
    }

    @Override
    public void exitFormatStmt(final Pl1Parser.FormatStmtContext ctx) {
    }

    @Override
    public void enterFormatList(final Pl1Parser.FormatListContext ctx) {
    }

    @Override
    public void exitFormatList(final Pl1Parser.FormatListContext ctx) {
    }

    @Override
    public void enterFmtPart(final Pl1Parser.FmtPartContext ctx) {
    }

    @Override
    public void exitFmtPart(final Pl1Parser.FmtPartContext ctx) {
    }

    @Override
    public void enterFmtIter(final Pl1Parser.FmtIterContext ctx) {
    }

    @Override
    public void exitFmtIter(final Pl1Parser.FmtIterContext ctx) {
    }

    @Override
    public void enterFmtItem(final Pl1Parser.FmtItemContext ctx) {
    }

    @Override
    public void exitFmtItem(final Pl1Parser.FmtItemContext ctx) {
    }

    @Override
    public void enterPageSpec(final Pl1Parser.PageSpecContext ctx) {
    }

    @Override
    public void exitPageSpec(final Pl1Parser.PageSpecContext ctx) {
    }

    @Override
    public void enterLineSpec(final Pl1Parser.LineSpecContext ctx) {
    }

    @Override
    public void exitLineSpec(final Pl1Parser.LineSpecContext ctx) {
    }

    @Override
    public void enterSkipSpec(final Pl1Parser.SkipSpecContext ctx) {
    }

    @Override
    public void exitSkipSpec(final Pl1Parser.SkipSpecContext ctx) {
    }

    @Override
    public void enterListSpec(final Pl1Parser.ListSpecContext ctx) {
    }

    @Override
    public void exitListSpec(final Pl1Parser.ListSpecContext ctx) {
    }

    @Override
    public void enterFreeStmt(final Pl1Parser.FreeStmtContext ctx) {
    }

    @Override
    public void exitFreeStmt(final Pl1Parser.FreeStmtContext ctx) {
    }

    @Override
    public void enterFreePart(final Pl1Parser.FreePartContext ctx) {
    }

    @Override
    public void exitFreePart(final Pl1Parser.FreePartContext ctx) {
    }

    /**
     * Get and put statements are separate context types, so each needs its own override. Sharing
     * logic means calling a common helper from both.
     */
    @Override
    public void enterGetStmt(final Pl1Parser.GetStmtContext ctx) {
    }

    @Override
    public void exitGetStmt(final Pl1Parser.GetStmtContext ctx) {
    }

    @Override
    public void enterPutStmt(final Pl1Parser.PutStmtContext ctx) {
    }

    @Override
    public void exitPutStmt(final Pl1Parser.PutStmtContext ctx) {
    }

    @Override
    public void enterStreamSpec(final Pl1Parser.StreamSpecContext ctx) {
    }

    @Override
    public void exitStreamSpec(final Pl1Parser.StreamSpecContext ctx) {
    }

    @Override
    public void enterCopySpec(final Pl1Parser.CopySpecContext ctx) {
    }

    @Override
    public void exitCopySpec(final Pl1Parser.CopySpecContext ctx) {
    }

    @Override
    public void enterStringSpec(final Pl1Parser.StringSpecContext ctx) {
    }

    @Override
    public void exitStringSpec(final Pl1Parser.StringSpecContext ctx) {
    }

    @Override
    public void enterDataSpec(final Pl1Parser.DataSpecContext ctx) {
    }

    @Override
    public void exitDataSpec(final Pl1Parser.DataSpecContext ctx) {
    }

    @Override
    public void enterDataDirected(final Pl1Parser.DataDirectedContext ctx) {
    }

    @Override
    public void exitDataDirected(final Pl1Parser.DataDirectedContext ctx) {
    }

    @Override
    public void enterListDirected(final Pl1Parser.ListDirectedContext ctx) {
    }

    @Override
    public void exitListDirected(final Pl1Parser.ListDirectedContext ctx) {
    }

    @Override
    public void enterEditDirected(final Pl1Parser.EditDirectedContext ctx) {
    }

    @Override
    public void exitEditDirected(final Pl1Parser.EditDirectedContext ctx) {
    }

    @Override
    public void enterDataList(final Pl1Parser.DataListContext ctx) {
    }

    @Override
    public void exitDataList(final Pl1Parser.DataListContext ctx) {
    }

    @Override
    public void enterDataListItem(final Pl1Parser.DataListItemContext ctx) {
    }

    @Override
    public void exitDataListItem(final Pl1Parser.DataListItemContext ctx) {
    }

    @Override
    public void enterLocateStmt(final Pl1Parser.LocateStmtContext ctx) {
    }

    @Override
    public void exitLocateStmt(final Pl1Parser.LocateStmtContext ctx) {
    }

    @Override
    public void enterLocateOpt(final Pl1Parser.LocateOptContext ctx) {
    }

    @Override
    public void exitLocateOpt(final Pl1Parser.LocateOptContext ctx) {
    }

    /**
     * The option contexts of an OPEN statement are walked in source order, so a subclass can
     * detect a repeated option by recording each one as it arrives.
     */
    @Override
    public void enterOpenStmt(final Pl1Parser.OpenStmtContext ctx) {
    }

    @Override
    public void exitOpenStmt(final Pl1Parser.OpenStmtContext ctx) {
    }

    @Override
    public void enterOpenOpts(final Pl1Parser.OpenOptsContext ctx) {
    }

    @Override
    public void exitOpenOpts(final Pl1Parser.OpenOptsContext ctx) {
    }

    @Override
    public void enterLineSizeOpt(final Pl1Parser.LineSizeOptContext ctx) {
    }

    @Override
    public void exitLineSizeOpt(final Pl1Parser.LineSizeOptContext ctx) {
    }

    @Override
    public void enterPageSizeOpt(final Pl1Parser.PageSizeOptContext ctx) {
    }

    @Override
    public void exitPageSizeOpt(final Pl1Parser.PageSizeOptContext ctx) {
    }

    @Override
    public void enterSingleOpt(final Pl1Parser.SingleOptContext ctx) {
    }

    @Override
    public void exitSingleOpt(final Pl1Parser.SingleOptContext ctx) {
    }

    /**
     * Reading option values from ctx in this enter method works during a walk, because the tree is
     * complete. It does not work in parse-listener mode, where the children are not built yet.
     */
    @Override
    public void enterReadStmt(final Pl1Parser.ReadStmtContext ctx) {
    }

    @Override
    public void exitReadStmt(final Pl1Parser.ReadStmtContext ctx) {
    }

    @Override
    public void enterReadOpt(final Pl1Parser.ReadOptContext ctx) {
    }

    @Override
    public void exitReadOpt(final Pl1Parser.ReadOptContext ctx) {
    }

    @Override
    public void enterEventOpt(final Pl1Parser.EventOptContext ctx) {
    }

    @Override
    public void exitEventOpt(final Pl1Parser.EventOptContext ctx) {
    }

    @Override
    public void enterIgnoreOpt(final Pl1Parser.IgnoreOptContext ctx) {
    }

    @Override
    public void exitIgnoreOpt(final Pl1Parser.IgnoreOptContext ctx) {
    }

    @Override
    public void enterIntoOpt(final Pl1Parser.IntoOptContext ctx) {
    }

    @Override
    public void exitIntoOpt(final Pl1Parser.IntoOptContext ctx) {
    }

    @Override
    public void enterKeyToOpt(final Pl1Parser.KeyToOptContext ctx) {
    }

    @Override
    public void exitKeyToOpt(final Pl1Parser.KeyToOptContext ctx) {
    }

    @Override
    public void enterReinitStmt(final Pl1Parser.ReinitStmtContext ctx) {
    }

    @Override
    public void exitReinitStmt(final Pl1Parser.ReinitStmtContext ctx) {
    }

    @Override
    public void enterReleaseStmt(final Pl1Parser.ReleaseStmtContext ctx) {
    }

    @Override
    public void exitReleaseStmt(final Pl1Parser.ReleaseStmtContext ctx) {
    }

    @Override
    public void enterResignalStmt(final Pl1Parser.ResignalStmtContext ctx) {
    }

    @Override
    public void exitResignalStmt(final Pl1Parser.ResignalStmtContext ctx) {
    }

    @Override
    public void enterSignalStmt(final Pl1Parser.SignalStmtContext ctx) {
    }

    @Override
    public void exitSignalStmt(final Pl1Parser.SignalStmtContext ctx) {
    }

    @Override
    public void enterRevertStmt(final Pl1Parser.RevertStmtContext ctx) {
    }

    @Override
    public void exitRevertStmt(final Pl1Parser.RevertStmtContext ctx) {
    }

    /**
     * After exitWriteStmt returns, the walker moves to the next sibling or to the parent's exit.
     * Nothing in this class holds on to ctx.
     */
    @Override
    public void enterWriteStmt(final Pl1Parser.WriteStmtContext ctx) {
    }

    @Override
    public void exitWriteStmt(final Pl1Parser.WriteStmtContext ctx) {
    }

    @Override
    public void enterWriteOpt(final Pl1Parser.WriteOptContext ctx) {
    }

    @Override
    public void exitWriteOpt(final Pl1Parser.WriteOptContext ctx) {
    }

    @Override
    public void enterFromOpt(final Pl1Parser.FromOptContext ctx) {
    }

    @Override
    public void exitFromOpt(final Pl1Parser.FromOptContext ctx) {
    }

    @Override
    public void enterKeyFromOpt(final Pl1Parser.KeyFromOptContext ctx) {
    }

    @Override
    public void exitKeyFromOpt(final Pl1Parser.KeyFromOptContext ctx) {
    }

    @Override
    public void enterRewriteStmt(final Pl1Parser.RewriteStmtContext ctx) {
    }

    @Override
    public void exitRewriteStmt(final Pl1Parser.RewriteStmtContext ctx) {
    }

    @Override
    public void enterStopStmt(final Pl1Parser.StopStmtContext ctx) {
    }

    @Override
    public void exitStopStmt(final Pl1Parser.StopStmtContext ctx) {
    }

    /**
     * ctx.getText() here yields the keyword's text as the lexer produced it, and this class
     * applies no case folding or other change to it.
     */
    @Override
    public void enterKeyword(final Pl1Parser.KeywordContext ctx) {
    }

    @Override
    public void exitKeyword(final Pl1Parser.KeywordContext ctx) {
    }

    /**
     * Identifier contexts occur inside many other constructs. A subclass that handles them here
     * should check which enclosing callback is active, for example through its own stack, to know
     * what the name belongs to.
     */
    @Override
    public void enterId(final Pl1Parser.IdContext ctx) {
    }

    @Override
    public void exitId(final Pl1Parser.IdContext ctx) {
    }

    /**
     * Called for every rule context just before its specific enter method, including contexts
     * whose own callbacks stay empty, so one override here sees the whole tree. Raising a depth
     * counter here and lowering it in exitEveryRule gives 1 for the outermost context and 0 again
     * after the walk.
     */
    @Override
    public void enterEveryRule(final ParserRuleContext ctx) {
    }

    /**
     * Called after the specific exit method of each rule context, so any value that exit stored
     * for ctx is already in place when this runs.
     */
    @Override
    public void exitEveryRule(final ParserRuleContext ctx) {
    }

    /**
     * Receives each token leaf in source order, between the enter and exit of its parent context.
     * Error leaves do not arrive here: the walker tests for ErrorNode first and sends those leaves
     * to visitErrorNode.
     */
    @Override
    public void visitTerminal(final TerminalNode node) {
    }

    /**
     * Receives the leaves the parser put into the tree while recovering from a syntax error. With
     * this body empty those errors pass silently during a walk, so a subclass that must notice bad
     * input overrides this method or checks the parser's getNumberOfSyntaxErrors.
     */
    @Override
    public void visitErrorNode(final ErrorNode node) {
    }
}
