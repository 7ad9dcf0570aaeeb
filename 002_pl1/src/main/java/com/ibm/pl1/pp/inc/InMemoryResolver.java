/*
 * Serves %INCLUDE lookups from three string maps: plain members, library-qualified members and
 * file paths. Each resolve call wraps the stored text in a new StringReader inside an IncludeInfo,
 * and unmatched names give null. Instances come from the public constructor, which exposes
 * read-only views of the caller's maps, or from InMemoryResolverBuilder, which fills the mutable
 * maps made by the package-private constructor and then hands the resolver over.
 */
package com.ibm.pl1.pp.inc;

import com.ibm.pl1.parser.validator.Args;

import java.io.StringReader;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Include resolver entirely backed by in-memory "files" and "members".
 * 
 */
public final class InMemoryResolver implements IncludeResolver {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5737-B16\n\u00a9 Copyright Example Corp. 2003, 2017.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	final Map<String, String> files;
	final Map<String, String> members;
	/**
	 * Keys are two-element {library, member} arrays; the builder keeps at most one key per library
	 * and member pair.
	 */
	final Map<String[], String> libraryMembers;

	/**
	 * 
	 * @return a new {@link InMemoryResolverBuilder}
	 */
	public static InMemoryResolverBuilder newBuilder() {
		return new InMemoryResolverBuilder();
	}

	public InMemoryResolver(Map<String, String> files,
			Map<String, String> members, Map<String[], String> libraryMembers) {
		Args.argNotNull(files);
		Args.argNotNull(members);
		Args.argNotNull(libraryMembers);
		// These are views, not copies: later changes to the caller's maps show through here, but
		// this resolver cannot write to them.
		this.files = Collections.unmodifiableMap(files);
		this.members = Collections.unmodifiableMap(members);
		this.libraryMembers = Collections.unmodifiableMap(libraryMembers);
	}

	/**
	 * Creates mutable maps that InMemoryResolverBuilder fills directly through the package-visible
	 * fields.
	 */
	InMemoryResolver() {
		this.files = new HashMap<String, String>();
		this.members = new HashMap<String, String>();
		this.libraryMembers = new HashMap<String[], String>();
	}

	@Override
	public IncludeInfo resolve(String library, String member) {
		Args.argNotNull(member);
		String data = null;
		if (library != null) {
			// Array keys hash by identity, so compare their contents instead.
			String[] key = new String[] { library, member };
			for (Map.Entry<String[], String> entry : libraryMembers.entrySet()) {
				if (Arrays.equals(entry.getKey(), key)) {
					data = entry.getValue();
					break;
				}
			}
		} else {
			data = members.get(member);
		}
		if (data != null) {
			// The source name is the member alone, or library:member, so library L with member M
			// gives "L:M".
			return new IncludeInfo(new StringReader(data), library == null ? member : String.format("%s:%s", library, member));
		}
		return null;
	}

	@Override
	public IncludeInfo resolve(String path) {
		Args.argNotNull(path);
		String data = files.get(path);
		if (data != null) {
			// Each call creates its own reader, so repeated includes of one path each read the
			// text from the start.
			return new IncludeInfo(new StringReader(data), path);
		}
		return null;
	}
}
