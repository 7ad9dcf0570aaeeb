package com.ibm.cdz.remote.core;

import com.ibm.cdz.remote.core.extensionpoints.api.IRemoteEditor;
import com.ibm.lpex.alef.LpexTextEditor;

/**
 * Helpers of the remote C/C++ editors.
 */
public class CDZUtility
{
	/**
	 * System property naming the parser: "default" (or unset) for the default C/C++ parser, any
	 * other value for the parser of the file's language, which adds its own symbols.
	 */
	public static final String PARSER_PROPERTY = "com.ibm.cdz.parser"; //$NON-NLS-1$

	/**
	 * The remote editor an LPEX editor is, or adapts to; null when it is not one.
	 */
	public static IRemoteEditor getRemoteEditor(LpexTextEditor editor)
	{
		if (editor instanceof IRemoteEditor)
			return (IRemoteEditor) editor;
		return editor.getAdapter(IRemoteEditor.class);
	}

	public static boolean isDefaultParsing()
	{
		String parser = System.getProperty(PARSER_PROPERTY);
		return parser == null || parser.equals("default"); //$NON-NLS-1$
	}
}
