/*
 * Stand-in for org.eclipse.rse.services.clientserver.SystemSearchString of RSE (Eclipse TM),
 * which no Maven registry serves: what a remote search looks for, and in which files. Nothing
 * reads it back here, so it keeps none of it.
 */
package org.eclipse.rse.services.clientserver;

public class SystemSearchString
{
	public SystemSearchString(String textString, boolean isCaseSensitive, boolean isTextStringRegex,
			String fileNamesString, boolean isFileNamesRegex, boolean includeArchives, boolean includeSubfolders)
	{
	}
}
