/*
 * Holds one shared validator registry, built once at class load, holding a single contextual
 * validator. That entry applies Pl1UniqueDeclareTargetValidator to the pair of DeclareContext and
 * DeclNameContext parse-tree classes.
 */
package com.ibm.pl1.pp.semantic;

import com.ibm.pl1.pp.Pl1PpParser;
import com.ibm.pl1.pp.semantic.validator.Pl1NodeValidatorRegistry;
import com.ibm.pl1.pp.semantic.validator.Pl1UniqueDeclareTargetValidator;

public class Pl1NodeValidatorStaticRegistry {

    public final static String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n5737-B16\n\u00a9 Copyright Acme Corp. 2003, 2017.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Acme Corp.\n\n";

    public static Pl1NodeValidatorRegistry INSTANCE;

    static {
        INSTANCE = new Pl1NodeValidatorRegistry();
        INSTANCE.addContextualValidator(Pl1PpParser.DeclareContext.class, Pl1PpParser.DeclNameContext.class, new Pl1UniqueDeclareTargetValidator());
    }

}
