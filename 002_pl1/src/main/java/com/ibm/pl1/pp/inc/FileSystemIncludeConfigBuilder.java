/*
 * Fills in a FileSystemIncludeConfig created by newBuilder by writing its fields directly, and
 * each setter returns the builder for chaining. Path, extension and ignored-name setters add to
 * the existing sets rather than replacing them. build hands the config over and drops the
 * builder's reference to it, so a builder works once: any call after build fails its not-null
 * check.
 */
package com.ibm.pl1.pp.inc;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileSystemIncludeConfigBuilder {
	final static Logger L = LoggerFactory.getLogger(FileSystemIncludeConfigBuilder.class);

	private FileSystemIncludeConfig re;

	FileSystemIncludeConfigBuilder(FileSystemIncludeConfig re) {
		this.re = re;
	}

	public FileSystemIncludeConfigBuilder setDefaultLibrary(String defaultLibrary) {
		// Fails once build has run, because build nulls re; every setter starts with the same
		// check.
		Constraints.checkNotNull(re);
		Args.argNotNull(defaultLibrary);
		re.defaultLibrary = defaultLibrary;
		return this;
	}

	public FileSystemIncludeConfigBuilder addMemberIncludePaths(List<String> paths) {
		Constraints.checkNotNull(re);
		// The list form requires a non-empty list, while the single-path form only requires
		// non-null.
		Args.argNotEmpty(paths);
		for (String path : paths) {
			this.re.memberIncludePaths.add(path);
		}
		return this;
	}

	public FileSystemIncludeConfigBuilder addMemberIncludePath(String path) {
		Constraints.checkNotNull(re);
		Args.argNotNull(path);
		this.re.memberIncludePaths.add(path);
		return this;
	}

	public FileSystemIncludeConfigBuilder addIncludePaths(List<String> paths) {
		Constraints.checkNotNull(re);
		Args.argNotEmpty(paths);
		for (String path : paths) {
			this.re.fileIncludePaths.add(path);
		}
		return this;
	}

	public FileSystemIncludeConfigBuilder addIncludePath(String path) {
		Constraints.checkNotNull(re);
		Args.argNotNull(path);
		this.re.fileIncludePaths.add(path);
		return this;
	}

	public FileSystemIncludeConfigBuilder addIgnoredLibraries(List<String> ignorredLibraries) {
		Constraints.checkNotNull(re);
		// Unlike the path lists, an empty list is accepted here and adds nothing, while the
		// single-name form rejects an empty name.
		Args.argNotNull(ignorredLibraries);
		for (String library : ignorredLibraries) {
			this.re.ignoredLibraries.add(library);
		}
		return this;
	}

	public FileSystemIncludeConfigBuilder addIgnoredLibrary(String library) {
		Constraints.checkNotNull(re);
		Args.argNotEmpty(library);
		this.re.ignoredLibraries.add(library);
		return this;
	}

	public FileSystemIncludeConfigBuilder addIgnoredMembers(List<String> ignorredMembers) {
		Constraints.checkNotNull(re);
		Args.argNotNull(ignorredMembers);
		for (String member : ignorredMembers) {
			this.re.ignoredMembers.add(member);
		}
		return this;
	}

	public FileSystemIncludeConfigBuilder addIgnoredMember(String member) {
		Constraints.checkNotNull(re);
		Args.argNotEmpty(member);
		this.re.ignoredMembers.add(member);
		return this;
	}

	public FileSystemIncludeConfigBuilder addLibrayFileExtension(String ext) {
		Constraints.checkNotNull(re);
		// The resolver appends the extension verbatim to the member name, so any dot must be part
		// of it, as in ".inc".
		Args.argNotNull(ext);
		this.re.librayFileExtensions.add(ext);
		return this;
	}

	public FileSystemIncludeConfigBuilder setCaseInsensitive(boolean caseInsensitive) {
		Constraints.checkNotNull(re);
		// Only logs a warning; the flag is stored either way.
		if (caseInsensitive)
			L.warn("Turning case insensitive on might slow down include lookup.");
		this.re.caseInsensitive = caseInsensitive;
		return this;
	}

	public FileSystemIncludeConfigBuilder addLibrayFileExtensions(List<String> exts) {
		Constraints.checkNotNull(re);
		Args.argNotNull(exts);
		// Extensions are added in list order after any existing ones, and one already present
		// keeps its earlier position.
		this.re.librayFileExtensions.addAll(exts);
		return this;
	}

	public FileSystemIncludeConfigBuilder setUseFlatLayout(boolean useFlatLayout) {
		Constraints.checkNotNull(re);
		// With flat layout on, the resolver drops the library directory and looks for members
		// directly under each base directory.
		this.re.useFlatLayout = useFlatLayout;
		return this;
	}

	public FileSystemIncludeConfig build() {
		Constraints.checkNotNull(re);
		FileSystemIncludeConfig re = this.re;
		// Clearing the field makes the builder single-use, so no later setter call can change the
		// config once it has been returned.
		this.re = null;
		return re;
	}

}
