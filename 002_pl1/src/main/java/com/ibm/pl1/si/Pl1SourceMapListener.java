package com.ibm.pl1.si;

import org.antlr.v4.runtime.tree.ParseTreeListener;

/*
 * This interface defines a complete listener for a parse tree produced by
 * {@link Pl1SourceMapParser}.
 */
public interface Pl1SourceMapListener extends ParseTreeListener {
    /*
     * Enter a parse tree produced by {@link Pl1SourceMapParser#unit}.
     * @param ctx the parse tree
     */
    public void enterUnit(Pl1SourceMapParser.UnitContext ctx);
    /*
     * Exit a parse tree produced by {@link Pl1SourceMapParser#unit}.
     * @param ctx the parse tree
     */
    public void exitUnit(Pl1SourceMapParser.UnitContext ctx);
    /*
     * Enter a parse tree produced by {@link Pl1SourceMapParser#directive}.
     * @param ctx the parse tree
     */
    public void enterDirective(Pl1SourceMapParser.DirectiveContext ctx);
    /*
     * Exit a parse tree produced by {@link Pl1SourceMapParser#directive}.
     * @param ctx the parse tree
     */
    public void exitDirective(Pl1SourceMapParser.DirectiveContext ctx);
    /*
     * Enter a parse tree produced by {@link Pl1SourceMapParser#endInclude}.
     * @param ctx the parse tree
     */
    public void enterEndInclude(Pl1SourceMapParser.EndIncludeContext ctx);
    /*
     * Exit a parse tree produced by {@link Pl1SourceMapParser#endInclude}.
     * @param ctx the parse tree
     */
    public void exitEndInclude(Pl1SourceMapParser.EndIncludeContext ctx);
    /*
     * Enter a parse tree produced by {@link Pl1SourceMapParser#endExpand}.
     * @param ctx the parse tree
     */
    public void enterEndExpand(Pl1SourceMapParser.EndExpandContext ctx);
    /*
     * Exit a parse tree produced by {@link Pl1SourceMapParser#endExpand}.
     * @param ctx the parse tree
     */
    public void exitEndExpand(Pl1SourceMapParser.EndExpandContext ctx);
    /*
     * Enter a parse tree produced by {@link Pl1SourceMapParser#endRegion}.
     * @param ctx the parse tree
     */
    public void enterEndRegion(Pl1SourceMapParser.EndRegionContext ctx);
    /*
     * Exit a parse tree produced by {@link Pl1SourceMapParser#endRegion}.
     * @param ctx the parse tree
     */
    public void exitEndRegion(Pl1SourceMapParser.EndRegionContext ctx);
    /*
     * Enter a parse tree produced by {@link Pl1SourceMapParser#includeFile}.
     * @param ctx the parse tree
     */
    public void enterIncludeFile(Pl1SourceMapParser.IncludeFileContext ctx);
    /*
     * Exit a parse tree produced by {@link Pl1SourceMapParser#includeFile}.
     * @param ctx the parse tree
     */
    public void exitIncludeFile(Pl1SourceMapParser.IncludeFileContext ctx);
    /*
     * Enter a parse tree produced by {@link Pl1SourceMapParser#includeMember}.
     * @param ctx the parse tree
     */
    public void enterIncludeMember(Pl1SourceMapParser.IncludeMemberContext ctx);
    /*
     * Exit a parse tree produced by {@link Pl1SourceMapParser#includeMember}.
     * @param ctx the parse tree
     */
    public void exitIncludeMember(Pl1SourceMapParser.IncludeMemberContext ctx);
    /*
     * Enter a parse tree produced by {@link Pl1SourceMapParser#includeRegion}.
     * @param ctx the parse tree
     */
    public void enterIncludeRegion(Pl1SourceMapParser.IncludeRegionContext ctx);
    /*
     * Exit a parse tree produced by {@link Pl1SourceMapParser#includeRegion}.
     * @param ctx the parse tree
     */
    public void exitIncludeRegion(Pl1SourceMapParser.IncludeRegionContext ctx);
    /*
     * Enter a parse tree produced by {@link Pl1SourceMapParser#expandMacro}.
     * @param ctx the parse tree
     */
    public void enterExpandMacro(Pl1SourceMapParser.ExpandMacroContext ctx);
    /*
     * Exit a parse tree produced by {@link Pl1SourceMapParser#expandMacro}.
     * @param ctx the parse tree
     */
    public void exitExpandMacro(Pl1SourceMapParser.ExpandMacroContext ctx);
    /*
     * Enter a parse tree produced by {@link Pl1SourceMapParser#comment}.
     * @param ctx the parse tree
     */
    public void enterComment(Pl1SourceMapParser.CommentContext ctx);
    /*
     * Exit a parse tree produced by {@link Pl1SourceMapParser#comment}.
     * @param ctx the parse tree
     */
    public void exitComment(Pl1SourceMapParser.CommentContext ctx);
    /*
     * Enter a parse tree produced by {@link Pl1SourceMapParser#sourcePoint}.
     * @param ctx the parse tree
     */
    public void enterSourcePoint(Pl1SourceMapParser.SourcePointContext ctx);
    /*
     * Exit a parse tree produced by {@link Pl1SourceMapParser#sourcePoint}.
     * @param ctx the parse tree
     */
    public void exitSourcePoint(Pl1SourceMapParser.SourcePointContext ctx);
    /*
     * Enter a parse tree produced by {@link Pl1SourceMapParser#fileList}.
     * @param ctx the parse tree
     */
    public void enterFileList(Pl1SourceMapParser.FileListContext ctx);
    /*
     * Exit a parse tree produced by {@link Pl1SourceMapParser#fileList}.
     * @param ctx the parse tree
     */
    public void exitFileList(Pl1SourceMapParser.FileListContext ctx);
    /*
     * Enter a parse tree produced by {@link Pl1SourceMapParser#memberList}.
     * @param ctx the parse tree
     */
    public void enterMemberList(Pl1SourceMapParser.MemberListContext ctx);
    /*
     * Exit a parse tree produced by {@link Pl1SourceMapParser#memberList}.
     * @param ctx the parse tree
     */
    public void exitMemberList(Pl1SourceMapParser.MemberListContext ctx);
    /*
     * Enter a parse tree produced by {@link Pl1SourceMapParser#memberInfo}.
     * @param ctx the parse tree
     */
    public void enterMemberInfo(Pl1SourceMapParser.MemberInfoContext ctx);
    /*
     * Exit a parse tree produced by {@link Pl1SourceMapParser#memberInfo}.
     * @param ctx the parse tree
     */
    public void exitMemberInfo(Pl1SourceMapParser.MemberInfoContext ctx);
}
