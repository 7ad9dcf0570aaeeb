package com.ibm.pl1.pp.inc;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.SourceInfo;

/**
 * Represents a %INCLUDE file target
 *
 * The path may either be a normal filesystem path or a target to be resolved
 * by the IncludeResolver
 */
public class FileTarget extends IncludeTarget {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Software Ltd.\n5737-B16\n© Copyright Acme Software Ltd. 2003, 2017.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Acme Software Ltd.\n\n";
	private String path;

	/**
	 * The null check on path runs only after the superclass has received it. The same path is kept
	 * as the target and returned as the display name.
	 */
	public FileTarget( String path, boolean includeOnce, SourceInfo sourceInfo) {
		super("f", path, includeOnce, sourceInfo);
		Args.argNotNull(path);
		this.path = path;
	}

	public String getPath() {
		return path;
	}

	@Override
	public String getDisplayName() {
		return path;
	}

}
