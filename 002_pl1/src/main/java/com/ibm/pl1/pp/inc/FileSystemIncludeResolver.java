package com.ibm.pl1.pp.inc;

import com.ibm.pl1.ex.InputOutputException;
import com.ibm.pl1.io.IoUtils;
import com.ibm.pl1.parser.validator.Args;

import java.io.File;
import java.io.Reader;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.LinkedHashSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This resolver is to be used in case source files are laid out using a
 * filesystem hierarchy.
 * 
 * A path is resolved as given (absolute or relative to the current working
 * folder) or against the configured file include paths. A library/member pair
 * is looked up under the configured member include paths, trying the library
 * names and the member with each configured extension.
 */
public final class FileSystemIncludeResolver implements IncludeResolver {	
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Software Ltd.\n5737-B16\n© Copyright Acme Software Ltd. 2003, 2017.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Acme Software Ltd.\n\n";
	private static Logger L = LoggerFactory.getLogger(FileSystemIncludeResolver.class);

	private FileSystemIncludeConfig config;

	public FileSystemIncludeResolver(FileSystemIncludeConfig config) {
		Args.argNotNull(config);
		this.config = config;
	}

	/**
	 * Returns the first candidate that exists and opens, or null. Bases are tried first, then
	 * library names, then member file names. An ignored library is treated as if no library had
	 * been given.
	 */
	@Override
	public IncludeInfo resolve(String library, String member) {
		IncludeInfo ii = null;
		L.trace("Resolve: {}:{}", library, member);

		// [STEP ZERO] Filter on libraries
		if (config.getIgnoredLibraries().contains(library))
			library = null;

		// STEP ONE, library names to try: the given library, or else
		// no library (the base directory itself) followed by the default library
		LinkedHashSet<String> libraryNames = new LinkedHashSet<>();
		// With no library, null comes first so the member is looked for directly in the base
		// directory, then under the default library.
		if (library != null)
			libraryNames.add(library);
		else {
			libraryNames.add(null);
			libraryNames.add(config.getDefaultLibrary());
		}

		// STEP TWO, member file names: the plain member first
		LinkedHashSet<String> memberFileNames = new LinkedHashSet<>();
		// The plain member name is tried before any extension. Example: member ABC with extensions
		// .pli and .inc gives ABC, ABC.pli, ABC.inc.
		memberFileNames.add(member);

		// STEP TWO.5 apply configured extensions
		if (config.getLibrayFileExtensions().size() > 0)
			for (String ext : config.getLibrayFileExtensions()) {
				memberFileNames.add(member + ext);
			}

		// STEP THREE: apply search hierarchy in the folder context
		for (String base : config.getMemberIncludePaths()) {
			// base is the "grandfather" of the member in the hierarchy,
			for (String libraryName : libraryNames) {
				for (String memberFileName : memberFileNames) {
					String memberFile;
					// Arguments are file, parent, grandFather: the library is the parent and the
					// base is the grandfather, giving base/library/member.
					if (libraryName != null) {
						memberFile = config.isCaseInsensitive()
								? getCaseInsensitivePath(memberFileName, libraryName, base)
								: getCaseSensitivePath(memberFileName, libraryName, base);
					}
					else {
						// Without a library, the base is passed as the parent with no grandfather,
						// giving base/member.
						memberFile = config.isCaseInsensitive()
								? getCaseInsensitivePath(memberFileName, base, null)
								: getCaseSensitivePath(memberFileName, base, null);

					}
					if (memberFile != null) {
						L.trace("member found: {}", memberFile);
						try {
							ii = new IncludeInfo(makeReader(memberFile), memberFile);
							return ii;
						}
						catch (InputOutputException e) {
							L.error("Can't open: {}", memberFile);
						}
					}
				}
			}
		}
		return ii;
	}

	@Override
	public IncludeInfo resolve(String path) {
		Args.argNotNull(path);
		IncludeInfo ii = null;
		L.trace("Path: {}", path);
		// search
		String resolvedPath = resolveFile(path);

		if (resolvedPath == null)
			L.trace("Not found: {}", path);
		else {
			L.trace("Resolved file: {}", resolvedPath);
			try {
				ii = new IncludeInfo(makeReader(resolvedPath), resolvedPath);
			}
			catch (InputOutputException e) {
				L.error("Can't open: {}", resolvedPath);
			}
		}
		return ii;
	}

	/**
	 * Resolves path as given, from the current working directory, or against
	 * the configured file include paths
	 * 
	 * @param path
	 * @return resolved path or null if the file is not found
	 */
	private String resolveFile(String path) {

		File file = new File(path);
		File absoluteFile = null;
		// A relative path is tried against the working directory first; the file include paths are
		// consulted only when it does not exist there.
		if (!file.isAbsolute()) {
			file = file.getAbsoluteFile();// rebase on CWD
			if (!file.exists()) {
				for (String base : config.getFileIncludePaths()) {
					String candidate = config.isCaseInsensitive()
							? getCaseInsensitivePath(path, base, null)
							: getCaseSensitivePath(path, base, null);
					if (candidate != null) {
						absoluteFile = new File(candidate);
						break;
					}
				}
			}
			else {
				absoluteFile = file;
			}
		}
		else {
			// Absolute paths are returned without an existence check.
			absoluteFile = file;
		}
		return (absoluteFile != null) ? absoluteFile.getPath() : null;
	}

	private final Reader makeReader(String path) {
		return IoUtils.getReader(path, config.getCharset());
	}

	/**
	 * Flat layout drops the library level: base/library/member becomes base/member. With no
	 * grandfather, parent is already the base and is kept.
	 */
	private final Path makePath(String grandFather, String parent, String file) {
		// without a grandfather, parent is the base directory rather than a library
		if (config.isUseFlatLayout() && grandFather != null) {
			L.warn("using flat layout. Ignoring library");
			parent = null;
		}
		if (grandFather != null) {
			if (parent == null)
				return Paths.get(grandFather, file);
			else
				return Paths.get(grandFather, parent, file);
		}
		else {
			if (parent == null)
				return Paths.get(file);
			else
				return Paths.get(parent, file);
		}

	}

	/**
	 * 
	 * Computes the path of file in the hierarchy defined by grandFather and
	 * parent, if it exists on the file system.
	 * 
	 * Only the exact case is tried.
	 * 
	 * @param file
	 * @param parent
	 * @param grandFather
	 * @return grandFather/parent/file if it exists, otherwise null
	 */
	private final String getCaseSensitivePath(String file, String parent, String grandFather) {
		L.trace("looking for (CS): {} :: {} :: {}", grandFather, parent, file);
		Path p = makePath(grandFather, parent, file);
		L.trace("as: {}", p);
		if (p.toFile().exists()) {
			return p.toString();
		}
		else {
			return null;
		}
	}

	/**
	 * 
	 * Computes the path of file in the hierarchy defined by grandFather and
	 * parent, if it exists on the file system.
	 * 
	 * The given, lower case and upper case forms of parent and file are tried,
	 * and the first existing match is returned.
	 * 
	 * @param file
	 * @param parent
	 * @param grandFather
	 * @return the first existing grandFather/parent/file variant, otherwise
	 *         null
	 */
	private final String getCaseInsensitivePath(String file, String parent, String grandFather) {
		// Probes up to nine variants in order: as given; lower-case parent with given, lower and
		// upper file; upper-case parent with the same three; given parent with upper and lower
		// file.
		String found = null;
		// When there is no grandfather, parent is the base directory itself, so an empty base is
		// rejected here.
		Args.argNotEmpty(file);
		Args.argNotEmpty(parent);

		L.trace("looking for (CI): {} :: {} :: {}", grandFather, parent, file);

		Path p = makePath(grandFather, parent, file);
		L.trace("as: {}", p);
		if (p.toFile().exists()) {
			found = p.toString();
		}
		else {
			// there could be uppercase of libraryname with non uppercase
			// membername or vice versa
			if (found == null) {
				p = makePath(grandFather, parent.toLowerCase(), file);
				L.trace("as: {}", p);
				if (p.toFile().exists()) {
					found = p.toString();
				}
				else {
					p = makePath(grandFather, parent.toLowerCase(), file.toLowerCase());
					L.trace("as: {}", p);
					if (p.toFile().exists()) {
						found = p.toString();
					}
					else {
						p = makePath(grandFather, parent.toLowerCase(), file.toUpperCase());
						L.trace("as: {}", p);
						if (p.toFile().exists()) {
							found = p.toString();
						}
					}
				}
			}
			if (found == null) {
				p = makePath(grandFather, parent.toUpperCase(), file);
				L.trace("as: {}", p);
				if (p.toFile().exists()) {
					found = p.toString();
				}
				else {
					p = makePath(grandFather, parent.toUpperCase(), file.toLowerCase());
					L.trace("as: {}", p);
					if (p.toFile().exists()) {
						found = p.toString();
					}
					else {
						p = makePath(grandFather, parent.toUpperCase(), file.toUpperCase());
						L.trace("as: {}", p);
						if (p.toFile().exists()) {
							found = p.toString();
						}
					}
				}
			}
			if (found == null) {
				p = makePath(grandFather, parent, file.toUpperCase());
				L.trace("as: {}", p);
				if (p.toFile().exists()) {
					found = p.toString();
				}
				else {
					p = makePath(grandFather, parent, file.toLowerCase());
					L.trace("as: {}", p);
					if (p.toFile().exists()) {
						found = p.toString();
					}
				}
			}
		}

		if (found == null) {
			L.trace("not found");
		}

		return found;
	}

}
