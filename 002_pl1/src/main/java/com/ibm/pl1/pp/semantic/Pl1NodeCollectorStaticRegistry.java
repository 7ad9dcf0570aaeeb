/*
 * Holds one shared collector registry, filled once when the class is loaded, that maps
 * preprocessor parse-tree context classes to the collector used for each.
 */
package com.ibm.pl1.pp.semantic;

import com.ibm.pl1.pp.Pl1PpParser;
import com.ibm.pl1.pp.semantic.collector.Pl1ActivateCollector;
import com.ibm.pl1.pp.semantic.collector.Pl1DeactivateCollector;
import com.ibm.pl1.pp.semantic.collector.Pl1FormalParamsCollector;
import com.ibm.pl1.pp.semantic.collector.Pl1FuncVarDeclCollector;
import com.ibm.pl1.pp.semantic.collector.Pl1LabelsDclCollector;
import com.ibm.pl1.pp.semantic.collector.Pl1NodeCollectorRegistry;
import com.ibm.pl1.pp.semantic.collector.Pl1ProcCollector;
import com.ibm.pl1.pp.semantic.collector.Pl1VarDeclCollector;

public class Pl1NodeCollectorStaticRegistry {

    public final static String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n5737-B16\n\u00a9 Copyright Acme Corp. 2003, 2017.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Acme Corp.\n\n";

    /**
     * Filled by the static block below. Because it is public and not final, code that reassigns it
     * replaces the registry for every later reader.
     */
    public static Pl1NodeCollectorRegistry INSTANCE;

    static {
        INSTANCE = new Pl1NodeCollectorRegistry();
        // Each call pairs one parser context class with one collector instance. Together they
        // cover procedure bodies, function and variable declaration groups, procedures, activate
        // and deactivate statements, and label declarations.
        INSTANCE.addCollector(Pl1PpParser.ProcBodyContext.class,
                new Pl1FormalParamsCollector());
        INSTANCE.addCollector(Pl1PpParser.DeclFuncVarsGroupContext.class,
                new Pl1FuncVarDeclCollector());
        INSTANCE.addCollector(Pl1PpParser.DeclVarsGroupContext.class,
                new Pl1VarDeclCollector());
        INSTANCE.addCollector(Pl1PpParser.ProcedureContext.class, new Pl1ProcCollector());

        INSTANCE.addCollector(Pl1PpParser.ActivateContext.class, new Pl1ActivateCollector());
        INSTANCE.addCollector(Pl1PpParser.DeactivateContext.class, new Pl1DeactivateCollector());

        INSTANCE.addCollector(Pl1PpParser.LabelsDclContext.class, new Pl1LabelsDclCollector());
    }

}
