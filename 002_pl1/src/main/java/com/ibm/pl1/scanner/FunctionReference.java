/*
 * Read-only view of one parsed function-style reference: its name, its text as written in the
 * source, its positional arguments in order and its named arguments keyed by name.
 */
package com.ibm.pl1.scanner;

import java.util.List;
import java.util.Map;

public interface FunctionReference {
	public static final String COPYRIGHT = "" + //
			"\n" + //
			"\n" + //
			"Licensed Materials - Property of IBM\n" + //
			"5737-B16\n" + //
			"\u00A9 Copyright IBM Corp. 2003, 2018.\n" + //
			"US Government Users Restricted Rights - Use, duplication or disclosure\n" + //
			"restricted by GSA ADP Schedule Contract with IBM Corp.\n" + //
			"\n";
	String getName();
	
	List<String> getPosArgs();
	
	String getOrigText();

	Map<String, String> getNamedArgs();
}
