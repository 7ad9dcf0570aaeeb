package com.ibm.pl1.pp;

/** 
 * Various annotation keys in the semantic annotation map (see
 * {@link com.ibm.pl1.pp.Pl1PpAnnotation})
 * 
 */

public class Pl1PpAnnotations  {
    /**
     * Keys use a dotted "pl1.pp." prefix. Without reset, setAttribute rejects a second value under
     * the same key.
     */
    public static final String COPYRIGHT = 
        "\n\nLicensed Materials - Property of IBM\n"+
        "5737-B16\n"+
        "© Copyright IBM Corp. 2003, 2017.\n"+
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n" +
        "\n";
    /** 'declare' ID */
    public static final String PL1_PP_ANN_ID_DECLARE = "pl1.pp.id.declare";
    /** 'activate' ID */
    public static final String PL1_PP_ANN_ID_ACTIVATE = "pl1.pp.id.activate";
    /** One of ID types */
    public static final String PL1_PP_ANN_ID = "pl1.pp.id";
    /** Type of ID: DECLARE, ACTIVATE */
    public static final String PL1_PP_ANN_ID_TYPE = "pl1.pp.id.type";
    /** ID scope reference @see {{@link com.ibm.pl1.pp.ast.Scope}} */
    public static final String PL1_PP_ANN_ID_SCOPE = "pl1.pp.id.scope";
    /** Reference to 'Scan' structure */
    public static final String PL1_PP_ANN_ID_SCAN = "pl1.pp.id.scan";
    /** Marker that this directive is array */
    public static final String PL1_PP_ANN_ID_IS_ARRAY = "pl1.pp.id.isarray";
    /** Outmost context class */
    public static final String PL1_PP_ANN_CTX_CLASS = "pl1.pp.ctx.class";

    /** @todo: move this in own class */
    public static final String PL1_PP_ANN_DIRECTIVE_NAME = "pl1.pp.directive.name";
    /**
     * These two are values stored under PL1_PP_ANN_DIRECTIVE_NAME, not attribute keys.
     */
    public static final String PL1_PP_ANN_DIRECTIVE_NAME_DECLARE = "DECLARE";
    public static final String PL1_PP_ANN_DIRECTIVE_NAME_PROCEDURE = "PROCEDURE";

    /**
     * String that designate source for lexer
     */
    public static final String PL1_PP_ANN_SOURCE_NAME = "pl1.pp.sourcename";    
    /** 
     * Array/list of PP targets included on this construct.
     */
    public static final String PL1_PP_ANN_INCLUDED_TARGET_LIST = "pl1.pp.included_target_list";
    /**
     * If specified, annotate unresolved INCLUDE target.
     * May be, a file name, key into map, whatever.
     * IMPORTANT: do not set this attribute TOGETHER with
     * PL1_PP_ANN_INCLUDED_RESOLVED_TARGET
     */
    public static final String PL1_PP_ANN_INCLUDED_TARGET = "pl1.pp.included_target";
    /**
     * If specified, annotate resolved INCLUDE target.
     * IMPORTANT: do not set this attribute TOGETHER with
     * PL1_PP_ANN_INCLUDED_TARGET
     */
    public static final String PL1_PP_ANN_INCLUDED_RESOLVED_TARGET = "pl1.pp.included_resolved_target";
    
    
    /**
     * If specified on PPToken, this token is a reference to identifier.
     */
    public static final String PL1_PP_ANN_ID_REF = "pl1.pp.id_ref";


    /** 
     * List of statement labels
     */
    public static final String PL1_PP_ANN_LABELS_LIST = "pl1.pp.labels_list";
}
