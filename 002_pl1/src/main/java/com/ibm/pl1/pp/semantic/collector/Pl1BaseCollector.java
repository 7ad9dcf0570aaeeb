package com.ibm.pl1.pp.semantic.collector;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.pp.Pl1AnnotatedParseTree;
import com.ibm.pl1.pp.Pl1PpAnnotation;

import org.antlr.v4.runtime.ParserRuleContext;

/**
 * The Class Pl1BaseCollector.
 */
public abstract class Pl1BaseCollector implements Pl1NodeCollector {

    /** The Constant COPYRIGHT. */
    public static final String COPYRIGHT =
            "\n\nLicensed Materials - Property of Example Vendor\n" +
                    "5737-B16\n" +
                    "© Copyright Example Vendor Inc. 2003, 2017.\n" +
                    "US Government Users Restricted Rights - Use, duplication or\n" +
                    "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";

    /**
     * Both arguments are checked for null here, so subclasses' doCollect can rely on non-null pt
     * and ctx.
     */
    @Override
    public void collect(Pl1AnnotatedParseTree pt, ParserRuleContext ctx) {
        Args.argNotNull(pt);
        Args.argNotNull(ctx);

        doCollect(pt, ctx);
    }

    /**
     * Do collect.
     *
     * @param pt the pt
     * @param ctx the ctx
     */
    protected abstract void doCollect(Pl1AnnotatedParseTree pt,
            ParserRuleContext ctx);

    /**
     * Gets the attribute.
     *
     * @param <T> the generic type
     * @param pt the pt
     * @param ctx the ctx
     * @param name the name
     * @param vclazz the vclazz
     * @return the attribute
     */
    protected <T> T getAttribute(Pl1AnnotatedParseTree pt,
            ParserRuleContext ctx,
            String name,
            Class<? extends T> vclazz) {
        Args.argNotNull(pt);
        Args.argNotNull(ctx);
        Args.argNotNull(name);
        Args.argNotNull(vclazz);

        Pl1PpAnnotation annotation = pt.getAnnotation(ctx);
        Constraints.checkNotNull(annotation);

        // Reading never creates an annotation. Unlike setAttribute, a node without one goes to
        // Constraints.checkNotNull above.
        return annotation.getNotNullAttribute(name, vclazz);
    }

    /**
     * Sets the attribute.
     *
     * @param <T> the generic type
     * @param pt the pt
     * @param ctx the ctx
     * @param name the name
     * @param value the value
     */
    protected <T> void setAttribute(Pl1AnnotatedParseTree pt,
            ParserRuleContext ctx,
            String name, T value) {
        // This short form always passes reset as true.
        setAttribute(pt, ctx, name, value, true);
    }

    /**
     * Sets the attribute.
     *
     * @param <T> the generic type
     * @param pt the pt
     * @param ctx the ctx
     * @param name the name
     * @param value the value
     * @param reset the reset
     * @return the pl 1 pp annotation
     */
    protected <T> Pl1PpAnnotation setAttribute(Pl1AnnotatedParseTree pt,
            ParserRuleContext ctx,
            String name, T value,
            boolean reset) {
        Args.argNotNull(pt);
        Args.argNotNull(ctx);
        Args.argNotNull(name);
        // Null values are not accepted, so an attribute cannot be cleared through this method.
        Args.argNotNull(value);

        // The first write to a node creates its annotation. It is built from the first annotation
        // and scope found for ctx, uses the Ignore error action, and is stored on the tree so
        // later writes reuse it.
        Pl1PpAnnotation annotation = pt.getAnnotation(ctx);
        if (annotation == null) {
            annotation = new Pl1PpAnnotation(pt.findFirstAnnotation(ctx),
                    pt.findFirstScope(ctx),
                    Pl1PpAnnotation.ErrorActionType.Ignore);
            pt.setAnnotation(ctx, annotation);
        }

        annotation.setAttribute(name, value, reset);

        return annotation;
    }
}
