/*
 * Handles a grouped declaration of variables that share one type. It resolves the type once from
 * the group's type node, then builds a static, RESCAN declaration for every variable in the group.
 * Each declaration is attached to the variable's name node and added to the enclosing scope.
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

import org.antlr.v4.runtime.ParserRuleContext;

/**
 * The Class Pl1FuncVarDeclCollector.
 */
public class Pl1FuncVarDeclCollector extends Pl1BaseCollector {

    /** The Constant COPYRIGHT. */
    public static final String COPYRIGHT =
            "\n\nLicensed Materials - Property of Example Vendor\n" +
                    "5737-B16\n" +
                    "© Copyright Example Vendor Inc. 2003, 2017.\n" +
                    "US Government Users Restricted Rights - Use, duplication or\n" +
                    "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";

    @Override
    protected void doCollect(Pl1AnnotatedParseTree pt, ParserRuleContext ctx) {
        Args.argIsInstance(ctx, Pl1PpParser.DeclFuncVarsGroupContext.class);
        Pl1PpParser.DeclFuncVarsGroupContext dctx = (Pl1PpParser.DeclFuncVarsGroupContext) ctx;

        Scope s = pt.findFirstScope(ctx);
        Constraints.checkNotNull(s);

        Pl1Name typeName = getAttribute(pt, dctx.declFuncVarType(),
                "pl1.pp.id.type", Pl1Name.class);
        DataType type;
        // When no type name comes back the group falls back to FIXED; otherwise the name is mapped
        // through DataType.get.
        if (typeName != null) {
            type = DataType.get(typeName.getName());
        } else {
            type = DataType.FIXED;
        }

        for (Pl1PpParser.DeclVarContext dvctx : dctx.declVars().declVar()) {

            Pl1Name name = getAttribute(pt, dvctx.declName(), "pl1.pp.id",
                    Pl1Name.class);
            // Every variable in the group gets the same resolved type; only the name differs
            // between declarations.
            NameDecl decl = NameDecl.newBuilder(name, type)
                    .setScanType(ScanType.RESCAN)
                    .setStorageType(StorageType.STATIC).toNameDecl();
            // The declaration is both stored on the name node under the declare key and registered
            // in the scope, so it can be reached from the tree or through the scope.
            setAttribute(pt, dvctx.declName(), "pl1.pp.id.declare", decl);
            s.addDecl(decl);
        }

    }

}
