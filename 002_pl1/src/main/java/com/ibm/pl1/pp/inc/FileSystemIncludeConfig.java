/*
 * Holds the settings for resolving includes from the file system: member and file search
 * directories, charset, default library, library file extensions, ignored libraries and members,
 * and the case and flat-layout flags. The constructors copy every given set, so later changes to
 * the caller's sets do not reach it. The path and extension copies keep insertion order, so
 * lookups try them in the order they were added. The package's builder writes these fields
 * directly before handing the object out.
 */
package com.ibm.pl1.pp.inc;

import com.ibm.pl1.parser.validator.Args;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Include resolution configuration object
 */
public class FileSystemIncludeConfig {

	public static final String DEFAULT_LIBRARY = "SYSLIB";

	Set<String> memberIncludePaths;
	Set<String> fileIncludePaths;
	String charset;
	String defaultLibrary;
	Set<String> librayFileExtensions;
	HashSet<String> ignoredLibraries;
	HashSet<String> ignoredMembers;
	/**
	 * Only the builder sets this; both constructors leave it false.
	 */
	boolean caseInsensitive = false;
	boolean useFlatLayout = false;

	public static FileSystemIncludeConfigBuilder newBuilder(String charset) {
		return new FileSystemIncludeConfigBuilder(new FileSystemIncludeConfig(charset));
	}

	public FileSystemIncludeConfig(String charset) {
		// Starts with no paths, extensions or ignored names, flat layout off, and the default
		// library falling back to SYSLIB.
		this(charset, Collections.emptySet(), Collections.emptySet(), null, Collections.emptySet(), false,
				Collections.emptySet(), Collections.emptySet());

	}

	public FileSystemIncludeConfig(String charset, Set<String> fileIncludePaths, Set<String> memberIncludePaths,
			String defaultLibrary, Set<String> librayFileExtensions, boolean useFlatLayout, Set<String> ignoredLibraries,
			Set<String> ignoredMembers) {
		Args.argNotEmpty(charset);
		Args.argNotNull(memberIncludePaths);
		Args.argNotNull(fileIncludePaths);
		Args.argNotNull(librayFileExtensions);
		this.charset = charset;
		// The copy keeps the caller's iteration order and drops duplicates.
		this.memberIncludePaths = new LinkedHashSet<>(memberIncludePaths);
		this.fileIncludePaths = new LinkedHashSet<>(fileIncludePaths);
		this.defaultLibrary = defaultLibrary != null ? defaultLibrary : DEFAULT_LIBRARY;
		this.ignoredLibraries = new HashSet<>(ignoredLibraries);
		this.ignoredMembers = new HashSet<>(ignoredMembers);
		this.librayFileExtensions = new LinkedHashSet<>(librayFileExtensions);
		this.useFlatLayout = useFlatLayout;
	}

	/**
	 * @return the directories to be inspected for included members
	 */

	public Set<String> getMemberIncludePaths() {

		// Returns the internal set itself, not a copy, so a caller's additions change the
		// directories searched.
		return memberIncludePaths;
	}

	public Set<String> getFileIncludePaths() {
		return fileIncludePaths;
	}

	public String getCharset() {

		return charset;
	}

	public String getDefaultLibrary() {
		return defaultLibrary;
	}

	public Set<String> getLibrayFileExtensions() {
		return librayFileExtensions;
	}

	public HashSet<String> getIgnoredLibraries() {
		return ignoredLibraries;
	}

	public HashSet<String> getIgnoredMembers() {
		return ignoredMembers;
	}

	public boolean isCaseInsensitive() {
		return caseInsensitive;
	}

	public boolean isUseFlatLayout() {
		return useFlatLayout;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("FileSystemIncludeConfig [memberIncludePaths=").append(memberIncludePaths)
				.append(", fileIncludePaths=").append(this.fileIncludePaths).append(", charset=").append(charset)
				.append(", defaultLibrary=").append(defaultLibrary).append(", librayFileExtensions=")
				.append(librayFileExtensions).append(", ignoredLibraries=").append(ignoredLibraries)
				.append(", ignoredMembers=").append(ignoredMembers).append(", caseInsensitive=").append(caseInsensitive)
				.append("]");
		return builder.toString();
	}

}
