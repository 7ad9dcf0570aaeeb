/*
 * Builds declarations for a grouped variable declaration. Group-level attributes are folded into a
 * default type, scan mode and scope, and each variable may override them with its own attributes
 * and may carry array bounds. Each resulting static declaration is stored on the variable's name
 * node and added to the enclosing scope. Attribute values are names that earlier passes attached
 * to the attribute nodes under the type, scan and scope keys.
 */
package com.ibm.pl1.pp.semantic.collector;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.pp.Pl1AnnotatedParseTree;
import com.ibm.pl1.pp.Pl1PpParser;
import com.ibm.pl1.pp.ast.ArrayDim;
import com.ibm.pl1.pp.ast.DataType;
import com.ibm.pl1.pp.ast.DeclScopeType;
import com.ibm.pl1.pp.ast.NameDecl;
import com.ibm.pl1.pp.ast.Pl1Name;
import com.ibm.pl1.pp.ast.ScanType;
import com.ibm.pl1.pp.ast.Scope;
import com.ibm.pl1.pp.ast.StorageType;
import com.ibm.pl1.pp.data.Pl1Math;
import com.ibm.pl1.pp.interp.Expression;
import com.ibm.pl1.pp.interp.impl.Pl1NativeValue;
import com.ibm.pl1.pp.interp.impl.Pl1UndefinedValue;

import java.util.LinkedList;
import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;

/**
 * The Class Pl1VarDeclCollector.
 */
public class Pl1VarDeclCollector extends Pl1BaseCollector {

    /** The Constant COPYRIGHT. */
    public static final String COPYRIGHT =
            "\n\nLicensed Materials - Property of Example Vendor\n" +
                    "5737-B16\n" +
                    "© Copyright Example Vendor Inc. 2003, 2017.\n" +
                    "US Government Users Restricted Rights - Use, duplication or\n" +
                    "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";

    @Override
    protected void doCollect(Pl1AnnotatedParseTree pt, ParserRuleContext ctx) {
        Args.argIsInstance(ctx, Pl1PpParser.DeclVarsGroupContext.class);
        Pl1PpParser.DeclVarsGroupContext dctx = (Pl1PpParser.DeclVarsGroupContext) ctx;
        Pl1PpParser.DeclVarsAttrsContext alctx = dctx.declVarsAttrs();

        // Defaults when the group names no attribute: CHARACTER type, SCAN mode, INTERNAL scope.
        DataType outType = DataType.CHARACTER;
        ScanType outScan = ScanType.SCAN;
        DeclScopeType outScope = DeclScopeType.INTERNAL;

        Scope s = pt.findFirstScope(ctx);
        Constraints.checkNotNull(s);

        if (alctx != null) {
            // Attributes are applied in order and each kind is overwritten by a later one, so if
            // the group lists two types the last one wins.
            for (Pl1PpParser.DeclVarsAttrContext actx : alctx.declVarsAttr()) {

                if (actx.declVarType() != null) {
                    Pl1Name typeName = getAttribute(pt, actx.declVarType(),
                            "pl1.pp.id.type", Pl1Name.class);
                    outType = DataType.get(typeName.getName());
                }

                if (actx.declVarScan() != null) {
                    Pl1Name scanName = getAttribute(pt, actx.declVarScan(),
                            "pl1.pp.id.scan", Pl1Name.class);
                    outScan = ScanType.get(scanName.getName());
                }

                if (actx.declVarScope() != null) {
                    Pl1Name scopeName = getAttribute(pt, actx.declVarScope(),
                            "pl1.pp.id.scope", Pl1Name.class);
                    outScope = DeclScopeType.get(scopeName.getName());
                }
            }
        }

        for (Pl1PpParser.DeclVarContext dvctx : dctx.declVars().declVar()) {
            Pl1PpParser.FullDeclVarContext fdctx = dvctx.fullDeclVar();
            // A variable comes either in full form, with optional attributes and dimensions, or as
            // a bare name; only the full form can be an array or override the group attributes.
            Pl1PpParser.DeclNameContext dnctx = fdctx != null ? fdctx
                    .declName() : dvctx.declName();

            Pl1PpParser.DeclDimsContext ddsc = fdctx != null ? fdctx.declDims()
                    : null;
            Boolean isArray = ddsc != null;

            // These are copies of the group values, so an override changes this variable only. A
            // group typed CHARACTER in which one variable gives its own FIXED yields FIXED for
            // that variable and CHARACTER for the rest.
            DataType type = outType;
            ScanType scan = outScan;
            DeclScopeType scope = outScope;
            // Stays empty for non-array variables and is passed to the builder as is.
            List<ArrayDim> arrayDim = new LinkedList<>();

            Pl1Name name = getAttribute(pt, dnctx, "pl1.pp.id", Pl1Name.class);

            Pl1PpParser.DeclVarsAttrsContext vctx = fdctx != null ? fdctx
                    .declVarsAttrs() : null;

            if (vctx != null) {
                for (Pl1PpParser.DeclVarsAttrContext actx : vctx
                        .declVarsAttr()) {
                    if (actx.declVarType() != null) {
                        Pl1Name typeName = getAttribute(pt,
                                actx.declVarType(),
                                "pl1.pp.id.type", Pl1Name.class);
                        type = DataType.get(typeName.getName());
                    }

                    if (actx.declVarScan() != null) {
                        Pl1Name scanName = getAttribute(pt,
                                actx.declVarScan(),
                                "pl1.pp.id.scan", Pl1Name.class);
                        scan = ScanType.get(scanName.getName());
                    }

                    if (actx.declVarScope() != null) {
                        Pl1Name scopeName = getAttribute(pt,
                                actx.declVarScope(),
                                "pl1.pp.id.scope", Pl1Name.class);
                        scope = DeclScopeType.get(scopeName.getName());
                    }
                }
            }

            if (isArray) {
                for (Pl1PpParser.DeclDimContext ddc : ddsc.declDim()) {
                    Expression l = null;
                    Expression h = null;

                    // Each dimension's parsed value must be a two-element array of low and high
                    // bound. A null bound takes the default, an Integer becomes a decimal value,
                    // and any other object is marked undefined.
                    Object[] ad = ddc.value;
                    Constraints.check(ad.length == 2);

                    Object lo = ad[0];
                    Object ho = ad[1];

                    // For a parsed pair {null, 10}, the low bound is ArrayDim.DEFAULT_LOW and the
                    // high bound is a native decimal 10.
                    if (lo == null) {
                        l = ArrayDim.DEFAULT_LOW;
                    } else if (lo instanceof Integer) {
                        l = new Pl1NativeValue(Pl1Math.makeDec(((Integer) lo)));
                    } else {
                        l = Pl1UndefinedValue.INSTANCE;
                    }

                    if (ho == null) {
                        h = ArrayDim.DEFAULT_HIGH;
                    } else if (ho instanceof Integer) {
                        h = new Pl1NativeValue(Pl1Math.makeDec((Integer) ho));
                    } else {
                        h = Pl1UndefinedValue.INSTANCE;
                    }
                    arrayDim.add(new ArrayDim(l, h));
                }
                // An array must end with at least one dimension; a dims node with no dimensions
                // fails here.
                Constraints.check(!arrayDim.isEmpty());
            }

            // Storage is always STATIC; the array flag and the bounds list are set together.
            NameDecl decl = NameDecl.newBuilder(name, type)
                    .setDeclScopeType(scope).setScanType(scan)
                    .setStorageType(StorageType.STATIC)
                    .setIsArray(isArray, arrayDim).toNameDecl();
            // Stored on the name node of either form, full or bare, and then registered in the
            // scope.
            setAttribute(pt, dnctx, "pl1.pp.id.declare", decl);
            s.addDecl(decl);
        }

    }

}
