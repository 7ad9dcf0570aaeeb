/*
 * Turns each entry of a preprocessor ACTIVATE statement into a NameAct annotation, pairing the
 * name that an earlier pass left on the entry's identifier reference with a scan mode.
 */
package com.ibm.pl1.pp.semantic.collector;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.Pl1AnnotatedParseTree;
import com.ibm.pl1.pp.Pl1PpParser;
import com.ibm.pl1.pp.ast.NameAct;
import com.ibm.pl1.pp.ast.Pl1Name;
import com.ibm.pl1.pp.ast.ScanType;

import org.antlr.v4.runtime.ParserRuleContext;

/**
 * The Class Pl1ActivateCollector.
 */
public class Pl1ActivateCollector extends Pl1BaseCollector {

    /** The Constant COPYRIGHT. */
    public static final String COPYRIGHT =
            "\n\nLicensed Materials - Property of Example Vendor\n" +
                    "5737-B16\n" +
                    "© Copyright Example Vendor Inc. 2003, 2017.\n" +
                    "US Government Users Restricted Rights - Use, duplication or\n" +
                    "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";

    /**
     * Each entry is handled on its own, so a statement naming several identifiers yields one
     * NameAct per entry node.
     */
    @Override
    protected void doCollect(Pl1AnnotatedParseTree pt, ParserRuleContext ctx) {
        Args.argIsInstance(ctx, Pl1PpParser.ActivateContext.class);
        Pl1PpParser.ActivateContext ax = (Pl1PpParser.ActivateContext) ctx;

        for (Pl1PpParser.ActDeclContext adc : ax.actDecl()) {
            Pl1Name name = getAttribute(pt, adc.idRef(), "pl1.pp.id_ref",
                    Pl1Name.class);

            // RESCAN applies when the entry gives no scan clause; an explicit clause replaces it
            // through ScanType.get on the clause's parsed value.
            ScanType st = ScanType.RESCAN;
            if (adc.scanDecl() != null) {
                st = ScanType.get(adc.scanDecl().value);
            }
            // Written with reset on, under the same key the deactivate collector uses, so a later
            // write to this entry replaces the value.
            setAttribute(pt, adc, "pl1.pp.id.activate", new NameAct(name, st));
        }
    }
}
