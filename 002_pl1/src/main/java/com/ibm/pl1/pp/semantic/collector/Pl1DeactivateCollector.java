/*
 * Records a NameAct with NOSCAN for each entry of a preprocessor DEACTIVATE statement, reading the
 * name from the annotation already on the entry's identifier reference.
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
 * The Class Pl1DeactivateCollector.
 */
public class Pl1DeactivateCollector extends Pl1BaseCollector {

    /** The Constant COPYRIGHT. */
    public static final String COPYRIGHT =
            "\n\nLicensed Materials - Property of Example Vendor\n" +
                    "5737-B16\n" +
                    "© Copyright Example Vendor Inc. 2003, 2017.\n" +
                    "US Government Users Restricted Rights - Use, duplication or\n" +
                    "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";

    @Override
    protected void doCollect(Pl1AnnotatedParseTree pt, ParserRuleContext ctx) {
        Args.argIsInstance(ctx, Pl1PpParser.DeactivateContext.class);
        Pl1PpParser.DeactivateContext ax = (Pl1PpParser.DeactivateContext) ctx;

        for (Pl1PpParser.DeactDeclContext adc : ax.deactDecl()) {
            // getAttribute requires an annotation to exist on the identifier reference, so name
            // resolution must have run on it before this collector.
            Pl1Name name = getAttribute(pt, adc.idRef(), "pl1.pp.id_ref",
                    Pl1Name.class);
            // Uses the activate collector's key, so both statements share one attribute and differ
            // only in the scan type, here NOSCAN.
            setAttribute(pt, adc, "pl1.pp.id.activate", new NameAct(name,
                    ScanType.NOSCAN));
        }
    }
}
