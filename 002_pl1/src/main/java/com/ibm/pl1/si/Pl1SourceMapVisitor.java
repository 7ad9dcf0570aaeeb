package com.ibm.pl1.si;

import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/*
 * This interface defines a complete generic visitor for a parse tree produced
 * by {@link Pl1SourceMapParser}.
 * @param <T> The return type of the visit operation. Use {@link Void} for
 * operations with no return type.
 */
public interface Pl1SourceMapVisitor<T> extends ParseTreeVisitor<T> {
    /*
     * Visit a parse tree produced by {@link Pl1SourceMapParser#unit}.
     * @param ctx the parse tree
     * @return the visitor result
     */
    public T visitUnit(Pl1SourceMapParser.UnitContext ctx);
    /*
     * Visit a parse tree produced by {@link Pl1SourceMapParser#directive}.
     * @param ctx the parse tree
     * @return the visitor result
     */
    public T visitDirective(Pl1SourceMapParser.DirectiveContext ctx);
    /*
     * Visit a parse tree produced by {@link Pl1SourceMapParser#endInclude}.
     * @param ctx the parse tree
     * @return the visitor result
     */
    public T visitEndInclude(Pl1SourceMapParser.EndIncludeContext ctx);
    /*
     * Visit a parse tree produced by {@link Pl1SourceMapParser#endExpand}.
     * @param ctx the parse tree
     * @return the visitor result
     */
    public T visitEndExpand(Pl1SourceMapParser.EndExpandContext ctx);
    /*
     * Visit a parse tree produced by {@link Pl1SourceMapParser#endRegion}.
     * @param ctx the parse tree
     * @return the visitor result
     */
    public T visitEndRegion(Pl1SourceMapParser.EndRegionContext ctx);
    /*
     * Visit a parse tree produced by {@link Pl1SourceMapParser#includeFile}.
     * @param ctx the parse tree
     * @return the visitor result
     */
    public T visitIncludeFile(Pl1SourceMapParser.IncludeFileContext ctx);
    /*
     * Visit a parse tree produced by {@link Pl1SourceMapParser#includeMember}.
     * @param ctx the parse tree
     * @return the visitor result
     */
    public T visitIncludeMember(Pl1SourceMapParser.IncludeMemberContext ctx);
    /*
     * Visit a parse tree produced by {@link Pl1SourceMapParser#includeRegion}.
     * @param ctx the parse tree
     * @return the visitor result
     */
    public T visitIncludeRegion(Pl1SourceMapParser.IncludeRegionContext ctx);
    /*
     * Visit a parse tree produced by {@link Pl1SourceMapParser#expandMacro}.
     * @param ctx the parse tree
     * @return the visitor result
     */
    public T visitExpandMacro(Pl1SourceMapParser.ExpandMacroContext ctx);
    /*
     * Visit a parse tree produced by {@link Pl1SourceMapParser#comment}.
     * @param ctx the parse tree
     * @return the visitor result
     */
    public T visitComment(Pl1SourceMapParser.CommentContext ctx);
    /*
     * Visit a parse tree produced by {@link Pl1SourceMapParser#sourcePoint}.
     * @param ctx the parse tree
     * @return the visitor result
     */
    public T visitSourcePoint(Pl1SourceMapParser.SourcePointContext ctx);
    /*
     * Visit a parse tree produced by {@link Pl1SourceMapParser#fileList}.
     * @param ctx the parse tree
     * @return the visitor result
     */
    public T visitFileList(Pl1SourceMapParser.FileListContext ctx);
    /*
     * Visit a parse tree produced by {@link Pl1SourceMapParser#memberList}.
     * @param ctx the parse tree
     * @return the visitor result
     */
    public T visitMemberList(Pl1SourceMapParser.MemberListContext ctx);
    /*
     * Visit a parse tree produced by {@link Pl1SourceMapParser#memberInfo}.
     * @param ctx the parse tree
     * @return the visitor result
     */
    public T visitMemberInfo(Pl1SourceMapParser.MemberInfoContext ctx);
}
