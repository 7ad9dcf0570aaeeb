/*
 * Fills one InMemoryResolver's maps through chained add calls and releases it with build. After
 * build the builder holds null, so every later add or build call fails its not-null check.
 */
package com.ibm.pl1.pp.inc;

import java.util.Arrays;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;

public class InMemoryResolverBuilder {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5737-B16\n\u00a9 Copyright Example Corp. 2003, 2017.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	private InMemoryResolver r;

	public InMemoryResolverBuilder() {
		this.r = new InMemoryResolver();
	}

	public InMemoryResolverBuilder addFile(String path, String data) {
		Constraints.checkNotNull(r);
		Args.argNotNull(path);
		Args.argNotNull(data);

		r.files.put(path, data);
		return this;
	}

	public InMemoryResolverBuilder addMember(String library, String member,
			String data) {
		Constraints.checkNotNull(r);
		Args.argNotNull(member);

		if (library != null) {
			String[] key = new String[] { library, member };
			// Any existing key with the same library and member is dropped first, so adding the
			// pair again replaces the text instead of leaving two array keys.
			r.libraryMembers.keySet().removeIf(k -> Arrays.equals(k, key));
			r.libraryMembers.put(key, data);
		} else {
			// A null library stores the member in the unqualified map, which resolve(null, member)
			// reads.
			r.members.put(member, data);
		}
		return this;
	}

	/**
	 * 
	 * @return the resulting {@link InMemoryResolver}
	 */
	public InMemoryResolver build() {
		Constraints.checkNotNull(r);
		InMemoryResolver r = this.r;
		this.r = null;
		return r;
	}

}
