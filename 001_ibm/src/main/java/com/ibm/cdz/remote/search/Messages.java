package com.ibm.cdz.remote.search;

import org.eclipse.osgi.util.NLS;

/**
 * Texts of the remote C/C++ search, from messages.properties.
 */
public class Messages extends NLS
{
	private static final String BUNDLE_NAME = "com.ibm.cdz.remote.search.messages"; //$NON-NLS-1$

	public static String BUFFER_JOB;
	public static String SuggestedDownloadManager_downloading;
	public static String UniversalCDTSearchSubSystem_0;
	public static String UniversalCDTSearchSubSystem_1;

	static
	{
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The message with {0}, {1}, ... replaced by the substitutions.
	 */
	public static String getSubstitutedString(String message, Object[] substitutions)
	{
		return NLS.bind(message, substitutions);
	}
}
