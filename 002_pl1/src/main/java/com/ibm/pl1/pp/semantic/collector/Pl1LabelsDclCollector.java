/*
 * Gathers the names of all labels in a label list, in source order. They are stored as one list on
 * the annotation that findFirstErrorSink returns for the list node.
 */
package com.ibm.pl1.pp.semantic.collector;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.pp.Pl1AnnotatedParseTree;
import com.ibm.pl1.pp.Pl1PpAnnotation;
import com.ibm.pl1.pp.Pl1PpParser;
import com.ibm.pl1.pp.ast.Pl1Name;

import java.util.LinkedList;

import org.antlr.v4.runtime.ParserRuleContext;

/**
 * The Class Pl1LabelsDclCollector.
 */
public class Pl1LabelsDclCollector extends Pl1BaseCollector {

    /** The Constant COPYRIGHT. */
    public static final String COPYRIGHT =
            "\n\nLicensed Materials - Property of Example Vendor\n" +
                    "5737-B16\n" +
                    "© Copyright Example Vendor Inc. 2003, 2017.\n" +
                    "US Government Users Restricted Rights - Use, duplication or\n" +
                    "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";

    @Override
    protected void doCollect(Pl1AnnotatedParseTree pt, ParserRuleContext ctx) {
        Args.argIsInstance(ctx, Pl1PpParser.LabelsDclContext.class);
        Pl1PpParser.LabelsDclContext lx = (Pl1PpParser.LabelsDclContext) ctx;

        LinkedList<Pl1Name> labels = new LinkedList<>();

        for (Pl1PpParser.LabelDclContext ldc : lx.labelDcl()) {
            // Each label must already carry a name under the id_ref key; a missing annotation or a
            // null name fails the constraint checks.
            Pl1Name name = getAttribute(pt, ldc.label(), "pl1.pp.id_ref",
                    Pl1Name.class);
            Constraints.checkNotNull(name);

            labels.add(name);
        }

        Pl1PpAnnotation stmta = pt.findFirstErrorSink(ctx);
        Constraints.checkNotNull(stmta);

        // The list goes on that annotation, not on the label list node itself; an empty label list
        // stores an empty list.
        stmta.setAttribute("pl1.pp.labels_list", labels);
    }
}
