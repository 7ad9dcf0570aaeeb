/*
 * Stand-in for org.eclipse.rse.services.clientserver.SystemSearchString of RSE (Eclipse TM),
 * which no Maven registry serves: what a remote search looks for, and in which files.
 */
package org.eclipse.rse.services.clientserver;

public class SystemSearchString
{
	private final String _textString;
	private final boolean _isCaseSensitive;
	private final boolean _isTextStringRegex;
	private final String _fileNamesString;
	private final boolean _isFileNamesRegex;
	private final boolean _includeArchives;
	private final boolean _includeSubfolders;

	public SystemSearchString(String textString, boolean isCaseSensitive, boolean isTextStringRegex,
			String fileNamesString, boolean isFileNamesRegex, boolean includeArchives, boolean includeSubfolders)
	{
		_textString = textString;
		_isCaseSensitive = isCaseSensitive;
		_isTextStringRegex = isTextStringRegex;
		_fileNamesString = fileNamesString;
		_isFileNamesRegex = isFileNamesRegex;
		_includeArchives = includeArchives;
		_includeSubfolders = includeSubfolders;
	}
}
