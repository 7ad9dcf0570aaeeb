package com.ibm.pl1.pp.inc;

/**
 * Interface between the preprocessor and low-level mechanisms that resolve to
 * %INCLUDE targets and produces {@link IncludeInfo} descriptors.
 */
public interface IncludeResolver {
	/**
	 * Resolve to some "library member".
	 * <p>
	 * 
	 * @param library
	 *            name of "library" from which member should be drawn. This is
	 *            supposed to be the optional library of a %INCLUDE [library:]member form.
	 *            If not specified, this is null.
	 * @param member
	 *            name of member in the library to resolve to (never null).
	 * @return {@link IncludeInfo} or null if lookup results in no match.
	 */
	IncludeInfo resolve(String library, String member);

	/**
	 * Resolve to some "file".
	 * <p>
	 * 
	 * @param path
	 *            name of file path that should be mapped somehow.
	 * @return {@link IncludeInfo} or null if lookup results in no match.
	 */
	IncludeInfo resolve(String path);

}
