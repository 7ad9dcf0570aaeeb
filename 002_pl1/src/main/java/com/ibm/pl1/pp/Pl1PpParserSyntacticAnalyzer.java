/*
 * Walks the preprocessor parse tree as an ANTLR listener and builds its annotations, declaration
 * attributes, error marks and include lists. Each rule that pushes gets a new annotation whose
 * parent is the current stack top; the annotation is recorded in the annotated parse tree and in
 * the context's field a, and the matching exit pops it and checks it is the same object. Procedure
 * and DO bodies also push typed scopes onto a separate scope stack, which isProcedureContext and
 * isDoContext read. Syntax errors and warnings mark the error-sink annotations found for the
 * failing context and log a message if a logger is set. Completed include statements are turned
 * into file or library-member targets by the nested collector.
 */
package com.ibm.pl1.pp;

import com.ibm.pl1.opts.Pl1Options;
import com.ibm.pl1.parser.errors.Level;
import com.ibm.pl1.parser.errors.MessageLogger;
import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.ast.DefaultScope;
import com.ibm.pl1.pp.ast.Pl1Name;
import com.ibm.pl1.pp.ast.Scope;
import com.ibm.pl1.pp.ast.ScopeType;
import com.ibm.pl1.pp.inc.FileTarget;
import com.ibm.pl1.pp.inc.IncludeTarget;
import com.ibm.pl1.pp.inc.LibraryMember;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.util.ParseUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Stack;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.tree.ParseTree;
import org.antlr.v4.runtime.tree.TerminalNodeImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/* Parser actions. */
class Pl1PpParserSyntacticAnalyzer extends Pl1PpParserBaseListener {
	public static final String COPYRIGHT = "\n"
			+ "\nLicensed Materials - Property of Acme"
			+ "\n5737-B16"
			+ "\n"
			+ "\u00A9"
			+ " Copyright Acme Corp. 2003, 2017."
			+ "\nUS Government Users Restricted Rights - Use, duplication or"
			+ "\ndisclosure restricted by GSA ADP Schedule Contract with Acme Corp." + "\n\n";
    private static final Logger L = LoggerFactory.getLogger(Pl1PpParserSyntacticAnalyzer.class);

    /**
     * Lexical scope stack; only procedure and DO bodies push it, and each pop is checked against
     * the scope saved on the context.
     */
    final ScopeStack scopes;
    /**
     * Mirrors the nesting of annotated rules; its top is the parent for every new annotation, so
     * pushes and pops must pair exactly.
     */
    final Stack<Pl1PpAnnotation> annStack = new Stack<Pl1PpAnnotation>();
    final Pl1AnnotatedParseTree apt;

    /**
     * May stay null; then messages are not logged, but annotations are still marked with errors
     * and warnings.
     */
    MessageLogger msgLogger;

    /* Compile-time options (%PROCESS). */
    Pl1Options opts;

    /* Name of the source currently being compiled.
     * It's included in messages.
     */
    String sourceName;

    boolean included = false;

    /**
     * The root annotation is pushed here and not in enterUnit, so it exists before any listener
     * call and has no parent.
     */
    Pl1PpParserSyntacticAnalyzer(Pl1Options opts, String sourceName, Pl1AnnotatedParseTree apt, Scope rootScope) {
        Args.argNotNull(opts);
        Args.argNotNull(sourceName);
        Args.argNotNull(apt);

        // A missing root scope is replaced by a fresh global scope, so the scope and annotation
        // stacks always start with one entry.
        if (rootScope == null) {
            rootScope = new DefaultScope(ScopeType.Global);
        }

        this.opts = opts;
        this.sourceName = sourceName;
        this.apt = apt;
        this.scopes = new ScopeStack(rootScope);

        // Push global scope.
        annStack.push(new Pl1PpAnnotation(null, rootScope, Pl1PpAnnotation.ErrorActionType.Sink));
    }

    /**
     * The message text and exception are dropped; the report goes through the error path keyed on
     * the offending token text.
     */
    public void notifyErrorListeners(ParserRuleContext ctx, Token offendingToken, String msg, RecognitionException e) {
        // Reported as a syntax error; the message text is not used.
        syntaxError(ctx, offendingToken, e);
    }

    /**
     * Error marking happens even without a logger; only the message needs msgLogger. The line
     * comes from the offending token.
     */
    public void syntaxError(ParserRuleContext ctx, Token offendingToken, RecognitionException e) {
        Args.argNotNull(ctx);
        Args.argNotNull(offendingToken);

        annotateWithError(ctx);

        if (msgLogger != null) {
            int line = offendingToken.getLine();
            msgLogger.log(Level.Error, sourceName, line, "pl1.parser.syntax.error_at_token", new Object[] { offendingToken.getText() });
        }
    }

    /**
     * Same flow as syntaxError, at warning level, with a fixed message key and no message
     * arguments.
     */
    public void syntaxWarning(ParserRuleContext ctx, Token offendingToken, RecognitionException e) {
        Args.argNotNull(ctx);
        Args.argNotNull(offendingToken);

        annotateWithWarning(ctx);

        if (msgLogger != null) {
            int line = offendingToken.getLine();
            offendingToken.getCharPositionInLine();
            msgLogger.log(Level.Warning, sourceName, line, "pl1.parser.syntax.warning", null);
        }
    }

    public void syntaxError(ParserRuleContext ctx, Token offendingToken, String msgKey) {
        syntaxError(ctx, offendingToken, msgKey, null);
    }

    public void syntaxWarning(ParserRuleContext ctx, Token offendingToken, String msgKey) {
        syntaxWarning(ctx, offendingToken, msgKey, null);
    }

    /**
     * The caller picks the message key and arguments; the context is still marked with errors
     * through its error sinks.
     */
    public void syntaxError(ParserRuleContext ctx, Token offendingToken, String msgKey, Object[] msgArgs) {
        Args.argNotNull(ctx);
        Args.argNotNull(offendingToken);
        Args.argNotNull(msgKey);

        annotateWithError(ctx);

        if (msgLogger != null) {
            int line = offendingToken.getLine();
            msgLogger.log(Level.Error, sourceName, line, msgKey, msgArgs);
        }
    }

    public void syntaxWarning(ParserRuleContext ctx, Token offendingToken, String msgKey, Object[] msgArgs) {
        Args.argNotNull(ctx);
        Args.argNotNull(offendingToken);
        Args.argNotNull(msgKey);

        annotateWithWarning(ctx);

        if (msgLogger != null) {
            int line = offendingToken.getLine();
            msgLogger.log(Level.Warning, sourceName, line, msgKey, msgArgs);
        }
    }

    /**
     * Checks whether we are in the procedure lexical scope.
     *
     * @return true if we are in the procedure, false otherwise.
     */
    public final boolean isProcedureContext() {
        // Walks outward from the innermost scope through the parent links; any procedure ancestor,
        // however deep, gives true.
        for (Scope cs = scopes.peek(); cs != null; cs = cs.getParent()) {
            if (cs.getType() == ScopeType.Procedure) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks whether we are in the DO..END lexical scope.
     *
     * @return true if we are in the DO..END, false otherwise.
     */
    public final boolean isDoContext() {
        // The nearest enclosing Procedure or Block decides: a DO inside a procedure gives true,
        // but a procedure inside a DO gives false because the procedure scope is met first.
        for (Scope cs = scopes.peek(); cs != null; cs = cs.getParent()) {
            if (cs.getType() == ScopeType.Procedure) {
                return false;
            }
            if (cs.getType() == ScopeType.Block) {
                return true;
            }
        }
        return false;
    }


    // prog
    @Override
    public void enterUnit(Pl1PpParser.UnitContext ctx) {
        // Reuses the root annotation pushed by the constructor instead of pushing a new one, so
        // exitUnit pops that root and leaves the stack empty.
        Pl1PpAnnotation a = annStack.peek();
        a.setAttribute("pl1.pp.sourcename", sourceName);
        apt.setAnnotation(ctx, a);
        ctx.a = a;

        // set root
        if (apt.getRoot() == null && ctx.getParent() == null) {
            apt.setRoot(ctx.getRuleContext());
        }
    }

    @Override
    public void exitUnit(Pl1PpParser.UnitContext ctx) {
        popAnnotation(ctx.a);
    }

    // processHeaderElement
    @Override
    public void enterProcessHeaderElement(Pl1PpParser.ProcessHeaderElementContext ctx) {
        // Process header elements and directives are error sinks, so errors reported inside them
        // are recorded on these annotations.
        ctx.a = pushAnnotation(ctx, null, Pl1PpAnnotation.ErrorActionType.Sink);
    }

    @Override
    public void exitProcessHeaderElement(Pl1PpParser.ProcessHeaderElementContext ctx) {
        popAnnotation(ctx.a);
    }

    // directive
    @Override
    public void enterDirective(Pl1PpParser.DirectiveContext ctx) {
        ctx.a = pushAnnotation(ctx, null, Pl1PpAnnotation.ErrorActionType.Sink);
    }

    @Override
    public void exitDirective(Pl1PpParser.DirectiveContext ctx) {
        popAnnotation(ctx.a);
    }

    // endStmt
    @Override
    public void enterEndStmt(Pl1PpParser.EndStmtContext ctx) {
        // End statements, root expressions and call statement expressions use Propagate rather
        // than Sink, unlike directives.
        ctx.a = pushAnnotation(ctx, null, Pl1PpAnnotation.ErrorActionType.Propagate);
    }

    @Override
    public void exitEndStmt(Pl1PpParser.EndStmtContext ctx) {
        popAnnotation(ctx.a);
    }

    // procedure
    @Override
    public void enterProcedure(Pl1PpParser.ProcedureContext ctx) {
        // Tags the enclosing directive annotation, found by context class, with the directive
        // kind; it pushes no annotation of its own.
        setDirectiveName("PROCEDURE");
    }

    // procBody
    @Override
    public void enterProcBody(Pl1PpParser.ProcBodyContext ctx) {
        // The new Procedure scope is saved on the context so exitProcBody can check that the scope
        // it pops is the same one.
        scopes.push(ScopeType.Procedure);
        ctx.scope = scopes.peek();
        // A procedure body's annotation carries the procedure scope; a DO body's annotation is
        // given no scope even though a Block scope is pushed.
        ctx.a = pushAnnotation(ctx,ctx.scope,null);
    }

    @Override
    public void exitProcBody(Pl1PpParser.ProcBodyContext ctx) {
        Scope s = scopes.pop();
        // A mismatch is only logged by check; the pop has already happened, so the stacks continue
        // from there.
        check(ctx.scope == s,"Scopes do not match.");
        popAnnotation(ctx.a);
    }

    // doBody
    @Override
    public void enterDoBody(Pl1PpParser.DoBodyContext ctx) {
        scopes.push(ScopeType.Block);
        ctx.scope = scopes.peek();
        ctx.a = pushAnnotation(ctx, null, null);
    }

    @Override
    public void exitDoBody(Pl1PpParser.DoBodyContext ctx) {
        Scope s = scopes.pop();
        check(ctx.scope == s, "Scopes do not match.");
        popAnnotation(ctx.a);
    }

    // rootExpr
    @Override
    public void enterRootExpr(Pl1PpParser.RootExprContext ctx) {
        ctx.a = pushAnnotation(ctx,null,Pl1PpAnnotation.ErrorActionType.Propagate);
    }

    @Override
    public void exitRootExpr(Pl1PpParser.RootExprContext ctx) {
        popAnnotation(ctx.a);
    }

    // callStmtExpr
    @Override
    public void enterCallStmtExpr(Pl1PpParser.CallStmtExprContext ctx) {
        ctx.a = pushAnnotation(ctx,null,Pl1PpAnnotation.ErrorActionType.Propagate);
    }

    @Override
    public void exitCallStmtExpr(Pl1PpParser.CallStmtExprContext ctx) {
        popAnnotation(ctx.a);
    }

    @Override
    public void enterDeclare(Pl1PpParser.DeclareContext ctx) {
        setDirectiveName("DECLARE");
    }

    @Override
    public void exitDeclare(Pl1PpParser.DeclareContext ctx) { }

    // declName
    @Override
    public void enterDeclName(Pl1PpParser.DeclNameContext ctx) {
        ctx.a = pushAnnotation(ctx,null,null);
    }

    @Override
    public void exitDeclName(Pl1PpParser.DeclNameContext ctx) {
        // Popping first is harmless here because the id attribute is set on ctx.a directly, not
        // through the stack.
        popAnnotation(ctx.a);
        ctx.a.setAttribute("pl1.pp.id",new Pl1Name(ctx.id().value));
    }

    // idRef
    @Override
    public void enterIdRef(Pl1PpParser.IdRefContext ctx) {
        ctx.a = pushAnnotation(ctx,null,null);
    }

    @Override
    public void exitIdRef(Pl1PpParser.IdRefContext ctx) {
        // The id attribute is added only when the parsed id value is non-null; the annotation is
        // popped either way.
        String s = ctx.id().value;
        if (null != s) {
            setAttribute(ctx,"pl1.pp.id_ref",new Pl1Name(s));
        }
        popAnnotation(ctx.a);
    }

    // declFuncVarsGroup
    @Override
    public void enterDeclFuncVarsGroup(Pl1PpParser.DeclFuncVarsGroupContext ctx) {
        ctx.a = pushAnnotation(ctx,null,null);
    }

    @Override
    public void exitDeclFuncVarsGroup(Pl1PpParser.DeclFuncVarsGroupContext ctx) {
        popAnnotation(ctx.a);
    }

    // declVarsGroup
    @Override
    public void enterDeclVarsGroup(Pl1PpParser.DeclVarsGroupContext ctx) {
        ctx.a = pushAnnotation(ctx,null,null);
    }

    @Override
    public void exitDeclVarsGroup(Pl1PpParser.DeclVarsGroupContext ctx) {
        popAnnotation(ctx.a);
    }

    // declVar
    @Override
    public void enterDeclVar(Pl1PpParser.DeclVarContext ctx) {
        ctx.a = pushAnnotation(ctx,null,null);
    }

    @Override
    public void exitDeclVar(Pl1PpParser.DeclVarContext ctx) {
        popAnnotation(ctx.a);
    }

    // declDims
    @Override
    public void enterDeclDims(Pl1PpParser.DeclDimsContext ctx) {
        // Declaration parts such as dims, type, scope and scan push no annotation; setAttribute
        // writes to this context's own annotation, creating one if needed.
        setAttribute(ctx, "pl1.pp.id.isarray", true);
    }

    @Override
    public void exitDeclDims(Pl1PpParser.DeclDimsContext ctx) { }

    // declVarType
    @Override
    public void enterDeclVarType(Pl1PpParser.DeclVarTypeContext ctx) { }

    @Override
    public void exitDeclVarType(Pl1PpParser.DeclVarTypeContext ctx) {
        setAttribute(ctx, "pl1.pp.id.type", new Pl1Name(ctx.value));
    }

    // declVarScope
    @Override
    public void enterDeclVarScope(Pl1PpParser.DeclVarScopeContext ctx) { }

    @Override
    public void exitDeclVarScope(Pl1PpParser.DeclVarScopeContext ctx) {
        setAttribute(ctx, "pl1.pp.id.scope", new Pl1Name(ctx.value));
    }

    // declVarScan
    @Override
    public void enterDeclVarScan(Pl1PpParser.DeclVarScanContext ctx) { }

    @Override
    public void exitDeclVarScan(Pl1PpParser.DeclVarScanContext ctx) {
        setAttribute(ctx, "pl1.pp.id.scan", new Pl1Name(ctx.value));
    }

    // declFuncVarType
    @Override
    public void enterDeclFuncVarType(Pl1PpParser.DeclFuncVarTypeContext ctx) { }

    @Override
    public void exitDeclFuncVarType(Pl1PpParser.DeclFuncVarTypeContext ctx) {
        setAttribute(ctx, "pl1.pp.id.type", new Pl1Name(ctx.value));
    }

    // scanDecl
    @Override
    public void enterScanDecl(Pl1PpParser.ScanDeclContext ctx) { }

    @Override
    public void exitScanDecl(Pl1PpParser.ScanDeclContext ctx) {
        setAttribute(ctx, "pl1.pp.id.scan", new Pl1Name(ctx.value));
    }

    // label
    @Override
    public void enterLabel(Pl1PpParser.LabelContext ctx) {
        ctx.a = pushAnnotation(ctx,null,null);
    }

    @Override
    public void exitLabel(Pl1PpParser.LabelContext ctx) {
        String s = ctx.id().value;
        if (null != s) {
            setAttribute(ctx,"pl1.pp.id_ref",new Pl1Name(s));
        }
        popAnnotation(ctx.a);
    }

    // param
    @Override
    public void enterParam(Pl1PpParser.ParamContext ctx) {
        ctx.a = pushAnnotation(ctx, null, null);
    }

    @Override
    public void exitParam(Pl1PpParser.ParamContext ctx) {
        String s = ctx.id().value;
        if (null != s) {
            setAttribute(ctx, "pl1.pp.id_ref", new Pl1Name(s));
        }
        popAnnotation(ctx.a);
    }

    @Override
    public void enterInclude(Pl1PpParser.IncludeContext ctx) { }

    /**
     * A new collector is made for each include; it keeps no state between calls and writes its
     * results straight into apt.
     */
    @Override
    public void exitInclude(Pl1PpParser.IncludeContext ctx) {
        Pl1IncludeCollector ic = new Pl1IncludeCollector();
        ic.collect(apt, ctx);
    }

    /**
     * A context with no annotation gets one parented to the current stack top, but it is not
     * pushed, so no pop is needed. The context class is recorded so lookByContext can match it.
     */
    public final void setAttribute(ParserRuleContext ctx, String name, Object value) {
        Pl1PpAnnotation a = apt.getAnnotation(ctx);
        if (a == null) {
            a = new Pl1PpAnnotation(annStack.peek(), null, null);
            a.setAttribute("pl1.pp.ctx.class", ctx.getClass());
            apt.setAnnotation(ctx, a);
        }
        a.setAttribute(name, value);
    }

    /**
     * The returned annotation is stored by callers in ctx.a, which is what popAnnotation compares
     * against on exit.
     */
    public final Pl1PpAnnotation pushAnnotation(ParserRuleContext ctx, Scope scope, Pl1PpAnnotation.ErrorActionType errorAction) {
        Pl1PpAnnotation a = new Pl1PpAnnotation(annStack.peek(), scope, errorAction);
        a.setAttribute("pl1.pp.ctx.class", ctx.getClass());
        annStack.push(a);
        apt.setAnnotation(ctx, a);
        return a;
    }

    /**
     * Pops even when the popped annotation differs from the expected one; an empty stack is logged
     * and skipped instead of throwing.
     */
    public final void popAnnotation(Pl1PpAnnotation a) {
        Pl1PpAnnotation pa = null;
        int size = annStack.size();
        check(size > 0, "Annotations stack is empty.");
        if (size > 0) {
            pa = annStack.pop();
            check(a == pa, "Annotations do not match.");
        }
    }

    /**
     * Failures only write an error log line through SLF4J; execution always continues.
     */
    private final void check(boolean cond, String msg) {
        if (!cond) {
            L.error("Assertion failed: "+msg);
        }
    }

    /**
     * If no directive annotation is found, check logs it but execution still reaches the attribute
     * call.
     */
    public final void setDirectiveName(String name) {
        Pl1PpAnnotation a = lookByContext(Pl1PpParser.DirectiveContext.class);
        check(a != null, "Can't find annotation for context: " + Pl1PpParser.DirectiveContext.class);
        a.setAttribute("pl1.pp.directive.name", name);
    }

    public final Pl1PpAnnotation lookByContext(Class<? extends ParserRuleContext> ctxClass) {
        Pl1PpAnnotation a = annStack.peek();
        // Matches by the class stored under pl1.pp.ctx.class, searching from the current stack top
        // through Pl1PpAnnotation.find; the second argument is just the Class type token for the
        // lookup.
        return a.find(anot -> ctxClass == anot.getAttribute("pl1.pp.ctx.class", ParserRuleContext.class.getClass()));
    }

    public void annotateWithLevel(ParseTree pt, Level level) {
        // The sinks are chosen by the annotated parse tree from the given subtree; when none are
        // found the report is only trace-logged and no annotation is marked.
        List<Pl1PpAnnotation> l = apt.findErrorSinks(pt);
        if (l == null || l.size() == 0) {
            L.trace("Can't find error sinks: {}", pt);
        } else {
            for (Pl1PpAnnotation ann : l) {
                ann.notifyHasErrors(level);
            }
        }
    }

    public void annotateWithError(ParseTree pt) {
        annotateWithLevel(pt, Level.Error);
    }

    public void annotateWithWarning(ParseTree pt) {
        annotateWithLevel(pt, Level.Warning);
    }

    /**
     * Populates annotated parse tree with the list of included file/library targets.
     */
    public static class Pl1IncludeCollector {
        /**
         * Collects from all three include forms into one list; each form is null when absent and
         * is skipped in that case.
         */
        public void collect(Pl1AnnotatedParseTree pt, Pl1PpParser.IncludeContext ictx) {
            Args.argNotNull(pt);
            Args.argNotNull(ictx);

            // don't collect anything for a parser-error'd include context
            if (ictx.exception != null) {
                return;
            }

            LinkedList<IncludeTarget> list = new LinkedList<>();

            collect(ictx.simpleInclude(), list);
            collect(ictx.xinclude(), list);
            collectSql(ictx, ictx.execSqlInclude(), list);

            // Only includes that produced at least one target get the list attribute and are added
            // to the tree's include nodes.
            if (list.size() > 0) {
                setAttribute(pt, ictx, "pl1.pp.included_target_list", list);
                pt.addIncludeNode(ictx);
            }
        }

        // simpleInclude
        private void collect(Pl1PpParser.SimpleIncludeContext ctx, LinkedList<IncludeTarget> list) {
            if (ctx == null || ctx.exception != null) {
                return;
            }
            if (ctx.includeArgs() != null) {
                for (Pl1PpParser.IncludeArgContext iactx : ctx.includeArgs().includeArg()) {
                    collectSimple(ctx, iactx, list);
                }
            }
        }

        // xinclude
        private void collect(Pl1PpParser.XincludeContext ctx, LinkedList<IncludeTarget> list) {
            if (ctx == null || ctx.exception != null) {
                return;
            }
            if (ctx.includeArgs() != null) {
                for (Pl1PpParser.IncludeArgContext iactx : ctx.includeArgs().includeArg()) {
                    collectSimple(ctx, iactx, list);
                }
            }
        }

        // execSqlInclude
        private void collectSql(ParserRuleContext ictx, Pl1PpParser.ExecSqlIncludeContext ctx, LinkedList<IncludeTarget> list) {
            if (ctx == null || ctx.exception != null) {
                return;
            }
            // Source info is taken from the whole include statement, not the SQL part, so all
            // targets of one statement share the same position.
            SourceInfo si = ParseUtils.getSourceInfo(ictx, Pl1PpLexer.NL);

            // The child after the first one is taken as the include token; its token type tells a
            // file from a library member.
            TerminalNodeImpl t = (TerminalNodeImpl)ctx.getChild(1);

            // a file or a library member
            if (t.getSymbol().getType() == Pl1PpLexer.SQL_INCLUDE_FILE) {
                list.add(new FileTarget(t.getText(), true, si));
            } else if (t.getSymbol().getType() == Pl1PpLexer.SQL_INCLUDE_MEMBER) {
                list.add(new LibraryMember(t.getText(), null, true, si));
            }
        }

        /**
         * The ictx argument is the enclosing include form and is used only for the source
         * position.
         */
        private void collectSimple(ParserRuleContext ictx, Pl1PpParser.IncludeArgContext ctx, LinkedList<IncludeTarget> list) {
            if (ctx == null || ctx.exception != null) {
                return;
            }
            // Each argument kind maps to one target: a string constant becomes a file target, a
            // bare id becomes a library member with a null library, and a library-qualified member
            // keeps its library name.
            SourceInfo si = ParseUtils.getSourceInfo(ictx, Pl1PpLexer.NL);

            if (ctx instanceof Pl1PpParser.IncludeFileContext) {
                Pl1PpParser.IncludeFileContext ifctx = (Pl1PpParser.IncludeFileContext)ctx;
                list.add(new FileTarget(ifctx.stringConst().value, ifctx.includeOnce, si));
            }
            else if (ctx instanceof Pl1PpParser.IncludeMemberContext) {
                Pl1PpParser.IncludeMemberContext mctx = (Pl1PpParser.IncludeMemberContext)ctx;
                list.add(new LibraryMember(mctx.id().value, null, mctx.includeOnce, si));
            }
            else if (ctx instanceof Pl1PpParser.IncludeLibraryMemberContext) {
                Pl1PpParser.IncludeLibraryMemberContext mctx = (Pl1PpParser.IncludeLibraryMemberContext)ctx;
                Pl1PpParser.LibContext lctx = mctx.l;
                    /* The library name is built by concatenating the text
                     * of the identifiers held by the library context.
                     */
                StringBuilder lib = new StringBuilder();
                // For example, ids with text A and B give the library name AB.
                for (ParseTree ch : lctx.id()) {
                    lib.append(ch.getText());
                }
                list.add(new LibraryMember(mctx.m.value, lib.toString(), mctx.includeOnce, si));
            }
        }

        protected <T> void setAttribute(Pl1AnnotatedParseTree pt, ParserRuleContext ctx, String name, T value) {
            // Always calls with reset set to true.
            setAttribute(pt, ctx, name, value, true);
        }

        /**
         * The value must be non-null. A context with no annotation gets a new one whose parent and
         * scope come from the nearest annotated ancestor, with errors ignored.
         */
        protected <T> Pl1PpAnnotation setAttribute(Pl1AnnotatedParseTree pt, ParserRuleContext ctx, String name, T value, boolean reset) {
            Args.argNotNull(pt);
            Args.argNotNull(ctx);
            Args.argNotNull(name);
            Args.argNotNull(value);

            Pl1PpAnnotation an = pt.getAnnotation(ctx);
            if (an == null) {
                an = new Pl1PpAnnotation(pt.findFirstAnnotation(ctx), pt.findFirstScope(ctx), Pl1PpAnnotation.ErrorActionType.Ignore);
                pt.setAnnotation(ctx, an);
            }
            an.setAttribute(name, value, reset);
            return an;
        }
    }

}
