/*
 * Base for %INCLUDE targets whose identity is a type-prefixed key. Because equals and hashCode
 * compare only that key, includeOnce and sourceInfo play no part in equality.
 */
package com.ibm.pl1.pp.inc;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.SourceInfo;

public abstract class IncludeTarget {
	public static final String TYPE_FILE = "f";
	public static final String TYPE_MEMBER = "m";
	public static final String TYPE_LIBRARY_MEMBER = "lb";

	protected final boolean includeOnce;
	protected final String uniqueKey;
	protected final String type;
	protected SourceInfo sourceInfo;

	protected IncludeTarget(String type, String uniqueKey, boolean includeOnce, SourceInfo sourceInfo) {
		Args.argNotNull(type);
		Args.argNotNull(uniqueKey);
		Args.argNotNull(sourceInfo);

		this.type = type;
		this.includeOnce = includeOnce;
		// The prefix keeps kinds apart: type "m" with key "X" gives "m:X", which never equals the
		// file target "f:X".
		this.uniqueKey = String.format("%s:%s", type, uniqueKey);
		this.sourceInfo = sourceInfo;
	}

	public boolean isIncludeOnce() {
		return includeOnce;
	}

	public SourceInfo getSourceInfo() {
		return sourceInfo;
	}

	public String getType() {
		return this.type;
	}

	public abstract String getDisplayName();

	@Override
	public int hashCode() {
		return uniqueKey.hashCode();
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof IncludeTarget)) {
			return false;
		}
		IncludeTarget it = (IncludeTarget) o;
		return it.uniqueKey.equals(this.uniqueKey);
	}

}
