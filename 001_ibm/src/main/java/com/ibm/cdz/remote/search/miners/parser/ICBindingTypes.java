package com.ibm.cdz.remote.search.miners.parser;

/**
 * Type tags of reported C/C++ elements, as written into result elements and index documents.
 */
public interface ICBindingTypes
{
	public static final String C_MACRO = "Ctype_Macro"; //$NON-NLS-1$
}
