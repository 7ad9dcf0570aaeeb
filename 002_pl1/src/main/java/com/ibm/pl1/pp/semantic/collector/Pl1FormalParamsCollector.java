/*
 * Declares a procedure's formal parameters. Starting from the body node, it steps up to the
 * procedure node, walks the parameter list of its prototype, and adds one implicit CHARACTER
 * declaration with INTERNAL scope per parameter. Each parameter's name comes from an annotation
 * set earlier on that parameter node.
 */
package com.ibm.pl1.pp.semantic.collector;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.pp.Pl1AnnotatedParseTree;
import com.ibm.pl1.pp.Pl1PpParser;
import com.ibm.pl1.pp.ast.DataType;
import com.ibm.pl1.pp.ast.DeclScopeType;
import com.ibm.pl1.pp.ast.NameDecl;
import com.ibm.pl1.pp.ast.Pl1Name;
import com.ibm.pl1.pp.ast.Scope;

import org.antlr.v4.runtime.ParserRuleContext;

/**
 * The Class Pl1FormalParamsCollector.
 */
public class Pl1FormalParamsCollector extends Pl1BaseCollector {

    /** The Constant COPYRIGHT. */
    public static final String COPYRIGHT =
            "\n\nLicensed Materials - Property of Example Vendor\n" +
                    "5737-B16\n" +
                    "© Copyright Example Vendor Inc. 2003, 2017.\n" +
                    "US Government Users Restricted Rights - Use, duplication or\n" +
                    "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";

    @Override
    protected void doCollect(Pl1AnnotatedParseTree pt, ParserRuleContext ctx) {
        Args.argIsInstance(ctx, Pl1PpParser.ProcBodyContext.class);
        Pl1PpParser.ProcBodyContext pbctx = (Pl1PpParser.ProcBodyContext) ctx;

        // The scope is the one findFirstScope finds from the body node, and every parameter is
        // added there.
        Scope s = pt.findFirstScope(ctx);
        Constraints.checkNotNull(s);

        // The cast relies on the body node's parent being a procedure node; any other parent
        // throws ClassCastException.
        Pl1PpParser.ProcedureContext pc = (Pl1PpParser.ProcedureContext) pbctx
                .getParent();

        Pl1PpParser.ProcParamsContext ppc = pc.procProto().procParams();
        // A prototype without a parameter list adds nothing.
        if (ppc != null) {
            for (Pl1PpParser.ParamContext parc : ppc.param()) {
                Pl1Name pname = getAttribute(pt, parc, "pl1.pp.id_ref",
                        Pl1Name.class);
                NameDecl decl = NameDecl
                        .newBuilder(pname, DataType.CHARACTER)
                        .setDeclScopeType(DeclScopeType.INTERNAL).toNameDecl();
                s.addImplicit(decl);
            }
        }

    }

}
