/*
 * Declares a procedure's entry names. Every label on the procedure prototype is turned into a
 * name, and together they form one static, NOSCAN declaration of type PROCEDURE. That declaration
 * is added to the scope found for the procedure node.
 */
package com.ibm.pl1.pp.semantic.collector;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.pp.Pl1AnnotatedParseTree;
import com.ibm.pl1.pp.Pl1PpParser;
import com.ibm.pl1.pp.ast.DataType;
import com.ibm.pl1.pp.ast.NameDecl;
import com.ibm.pl1.pp.ast.Pl1Name;
import com.ibm.pl1.pp.ast.ScanType;
import com.ibm.pl1.pp.ast.Scope;
import com.ibm.pl1.pp.ast.StorageType;

import java.util.LinkedList;

import org.antlr.v4.runtime.ParserRuleContext;

/**
 * The Class Pl1ProcCollector.
 */
public class Pl1ProcCollector extends Pl1BaseCollector {

    /** The Constant COPYRIGHT. */
    public static final String COPYRIGHT =
            "\n\nLicensed Materials - Property of Example Vendor\n5737-B16\n"
                    + "© Copyright Example Vendor Inc. 2003, 2017.\n"
                    + "US Government Users Restricted Rights - Use, duplication or\n"
                    + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";

    @Override
    protected void doCollect(Pl1AnnotatedParseTree pt, ParserRuleContext ctx) {
        Args.argIsInstance(ctx, Pl1PpParser.ProcedureContext.class);
        Pl1PpParser.ProcedureContext px = (Pl1PpParser.ProcedureContext) ctx;

        LinkedList<Pl1Name> names = new LinkedList<Pl1Name>();

        Scope s = pt.findFirstScope(ctx);
        Constraints.checkNotNull(s);

        // Labels are read in source order, so the first label becomes the first name handed to the
        // builder.
        for (Pl1PpParser.LabelDclContext ldc : px.procProto().labelsDcl()
                .labelDcl()) {
            Pl1PpParser.LabelContext lc = ldc.label();
            Pl1Name name = getAttribute(pt, lc, "pl1.pp.id_ref", Pl1Name.class);
            names.add(name);
        }

        // A prototype without labels adds no declaration. With two labels, a single declaration
        // covering both names is added, not two.
        if (!names.isEmpty()) {
            NameDecl decl = NameDecl.newBuilder(names, DataType.PROCEDURE)
                    .setStorageType(StorageType.STATIC)
                    .setScanType(ScanType.NOSCAN).toNameDecl();
            s.addDecl(decl);
        }
    }
}
