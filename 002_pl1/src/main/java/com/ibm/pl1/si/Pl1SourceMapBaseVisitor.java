package com.ibm.pl1.si;

import org.antlr.v4.runtime.tree.AbstractParseTreeVisitor;

/*
 * This class provides an empty implementation of {@link Pl1SourceMapVisitor},
 * which can be extended to create a visitor which only needs to handle a subset
 * of the available methods.
 * @param <T> The return type of the visit operation. Use {@link Void} for
 * operations with no return type.
 */
public class Pl1SourceMapBaseVisitor<T> extends AbstractParseTreeVisitor<T> implements Pl1SourceMapVisitor<T> {

    /**
     * Each default visits every child in order. With the base aggregation, the result is the last
     * child's value, or null when there are no children.
     */
    @Override
    public T visitUnit(Pl1SourceMapParser.UnitContext ctx) { return visitChildren(ctx); }

    @Override
    public T visitDirective(Pl1SourceMapParser.DirectiveContext ctx) { return visitChildren(ctx); }

    @Override
    public T visitEndInclude(Pl1SourceMapParser.EndIncludeContext ctx) { return visitChildren(ctx); }

    @Override
    public T visitEndExpand(Pl1SourceMapParser.EndExpandContext ctx) { return visitChildren(ctx); }

    @Override
    public T visitEndRegion(Pl1SourceMapParser.EndRegionContext ctx) { return visitChildren(ctx); }

    @Override
    public T visitIncludeFile(Pl1SourceMapParser.IncludeFileContext ctx) { return visitChildren(ctx); }

    @Override
    public T visitIncludeMember(Pl1SourceMapParser.IncludeMemberContext ctx) { return visitChildren(ctx); }

    @Override
    public T visitIncludeRegion(Pl1SourceMapParser.IncludeRegionContext ctx) { return visitChildren(ctx); }

    @Override
    public T visitExpandMacro(Pl1SourceMapParser.ExpandMacroContext ctx) { return visitChildren(ctx); }

    @Override
    public T visitComment(Pl1SourceMapParser.CommentContext ctx) { return visitChildren(ctx); }

    /**
     * An override that skips visitChildren stops the descent into that subtree.
     */
    @Override
    public T visitSourcePoint(Pl1SourceMapParser.SourcePointContext ctx) { return visitChildren(ctx); }

    @Override
    public T visitFileList(Pl1SourceMapParser.FileListContext ctx) { return visitChildren(ctx); }

    @Override
    public T visitMemberList(Pl1SourceMapParser.MemberListContext ctx) { return visitChildren(ctx); }

    @Override
    public T visitMemberInfo(Pl1SourceMapParser.MemberInfoContext ctx) { return visitChildren(ctx); }
}
