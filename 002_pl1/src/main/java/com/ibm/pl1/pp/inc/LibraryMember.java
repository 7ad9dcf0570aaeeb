/*
 * Names a member, optionally qualified by a library, as an include target. Whether a library is
 * present picks type lb or m, and that type decides the target's identity.
 */
package com.ibm.pl1.pp.inc;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.SourceInfo;

public final class LibraryMember extends IncludeTarget {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5737-B16\n\u00a9 Copyright Example Corp. 2003, 2017.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	private String member;
	private String library;

	public LibraryMember(String member, String library, boolean includeOnce, SourceInfo sourceInfo) {
		// Library L with member M gives unique key "lb:L:M"; without a library the same member
		// gives "m:M".
		super(library != null ? TYPE_LIBRARY_MEMBER : TYPE_MEMBER, library != null ? String.format("%s:%s", library,
				member) : member, includeOnce, sourceInfo);
		Args.argNotNull(member);

		this.member = member;
		this.library = library;
	}

	public String getMember() {
		return member;
	}

	public String getLibrary() {
		return library;
	}

	@Override
	public String getDisplayName() {
		// A missing library shows as "<>", so member M alone displays as "[<>:M]".
		return String.format("[%s:%s]", this.library != null ? this.library : "<>", this.member);
	}

	@Override
	public String toString() {
		return "LibraryMember [member=" + member + ", library=" + library + "]";
	}

}
