/*
 * Empty ANTLR parse-tree listener for the source-map grammar. Every rule-specific enter and exit
 * callback does nothing, and so do the generic every-rule, terminal and error-node hooks. A
 * subclass overrides only the rules it needs and passes the instance to an ANTLR ParseTreeWalker.
 * The walker calls enter on the way down the tree and exit on the way back up, so an unmodified
 * instance walks a tree with no effect.
 */
package com.ibm.pl1.si;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ErrorNode;
import org.antlr.v4.runtime.tree.TerminalNode;

/*
 * This class provides an empty implementation of {@link Pl1SourceMapListener},
 * which can be extended to create a listener which only needs to handle a subset
 * of the available methods.
 */
public class Pl1SourceMapBaseListener implements Pl1SourceMapListener {

    @Override
    public void enterUnit(Pl1SourceMapParser.UnitContext ctx) { }

    @Override
    public void exitUnit(Pl1SourceMapParser.UnitContext ctx) { }

    @Override
    public void enterDirective(Pl1SourceMapParser.DirectiveContext ctx) { }

    @Override
    public void exitDirective(Pl1SourceMapParser.DirectiveContext ctx) { }

    @Override
    public void enterEndInclude(Pl1SourceMapParser.EndIncludeContext ctx) { }

    @Override
    public void exitEndInclude(Pl1SourceMapParser.EndIncludeContext ctx) { }

    @Override
    public void enterEndExpand(Pl1SourceMapParser.EndExpandContext ctx) { }

    @Override
    public void exitEndExpand(Pl1SourceMapParser.EndExpandContext ctx) { }

    @Override
    public void enterEndRegion(Pl1SourceMapParser.EndRegionContext ctx) { }

    @Override
    public void exitEndRegion(Pl1SourceMapParser.EndRegionContext ctx) { }

    @Override
    public void enterIncludeFile(Pl1SourceMapParser.IncludeFileContext ctx) { }

    @Override
    public void exitIncludeFile(Pl1SourceMapParser.IncludeFileContext ctx) { }

    @Override
    public void enterIncludeMember(Pl1SourceMapParser.IncludeMemberContext ctx) { }

    @Override
    public void exitIncludeMember(Pl1SourceMapParser.IncludeMemberContext ctx) { }

    @Override
    public void enterIncludeRegion(Pl1SourceMapParser.IncludeRegionContext ctx) { }

    @Override
    public void exitIncludeRegion(Pl1SourceMapParser.IncludeRegionContext ctx) { }

    @Override
    public void enterExpandMacro(Pl1SourceMapParser.ExpandMacroContext ctx) { }

    @Override
    public void exitExpandMacro(Pl1SourceMapParser.ExpandMacroContext ctx) { }

    @Override
    public void enterComment(Pl1SourceMapParser.CommentContext ctx) { }

    @Override
    public void exitComment(Pl1SourceMapParser.CommentContext ctx) { }

    @Override
    public void enterSourcePoint(Pl1SourceMapParser.SourcePointContext ctx) { }

    @Override
    public void exitSourcePoint(Pl1SourceMapParser.SourcePointContext ctx) { }

    @Override
    public void enterFileList(Pl1SourceMapParser.FileListContext ctx) { }

    @Override
    public void exitFileList(Pl1SourceMapParser.FileListContext ctx) { }

    @Override
    public void enterMemberList(Pl1SourceMapParser.MemberListContext ctx) { }

    @Override
    public void exitMemberList(Pl1SourceMapParser.MemberListContext ctx) { }

    @Override
    public void enterMemberInfo(Pl1SourceMapParser.MemberInfoContext ctx) { }

    @Override
    public void exitMemberInfo(Pl1SourceMapParser.MemberInfoContext ctx) { }

    /**
     * The walker calls this before the rule-specific enter method of every node, so an override
     * here sees each rule without naming them one by one.
     */
    @Override
    public void enterEveryRule(ParserRuleContext ctx) { }

    /**
     * Called after the rule-specific exit method, mirroring enterEveryRule.
     */
    @Override
    public void exitEveryRule(ParserRuleContext ctx) { }

    /**
     * Called once for every token leaf in the tree; it is ignored here.
     */
    @Override
    public void visitTerminal(TerminalNode node) { }

    /**
     * Called for tokens the parser created or skipped during error recovery; left empty, so a
     * malformed map reports nothing through this listener.
     */
    @Override
    public void visitErrorNode(ErrorNode node) { }
}
