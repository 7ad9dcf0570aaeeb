package com.ibm.cdz.common.util;

import org.eclipse.rse.core.subsystems.ISubSystem;
import org.eclipse.rse.subsystems.files.core.model.RemoteFileUtility;
import org.eclipse.rse.ui.view.ISystemEditableRemoteObject;

/**
 * The system include paths, user include paths and defined symbols that the C/C++ property page
 * stores for a remote folder or file. They are kept as vendor attributes ("com.ibm.cdz",
 * "<property>:<host path>") of the host's file subsystem; a file or folder without its own value
 * takes the value of the nearest folder above it that has one. Paths are listed ending with
 * commas ("/usr/include,/u/inc,"), symbols as "NAME=value," entries.
 */
public class PropertyUtil
{
	public static final String VENDOR = "com.ibm.cdz"; //$NON-NLS-1$
	public static final String SYSTEM_INCLUDES = "systemIncludes"; //$NON-NLS-1$
	public static final String USER_INCLUDES = "userIncludes"; //$NON-NLS-1$
	public static final String DEFINED_SYMBOLS = "definedSymbols"; //$NON-NLS-1$

	public static String getSystemIncludes(ISubSystem subSystem, String hostPath)
	{
		return getProperty(subSystem, hostPath, SYSTEM_INCLUDES);
	}

	public static String getUserIncludes(ISubSystem subSystem, String hostPath)
	{
		return getProperty(subSystem, hostPath, USER_INCLUDES);
	}

	public static String getDefinedSymbols(ISubSystem subSystem, String hostPath)
	{
		return getProperty(subSystem, hostPath, DEFINED_SYMBOLS);
	}

	public static String getSystemIncludes(ISystemEditableRemoteObject file)
	{
		return getProperty(file.getSubSystem(), file.getAbsolutePath(), SYSTEM_INCLUDES);
	}

	public static String getUserIncludes(ISystemEditableRemoteObject file)
	{
		return getProperty(file.getSubSystem(), file.getAbsolutePath(), USER_INCLUDES);
	}

	public static String getDefinedSymbols(ISystemEditableRemoteObject file)
	{
		return getProperty(file.getSubSystem(), file.getAbsolutePath(), DEFINED_SYMBOLS);
	}

	/**
	 * The value stored for the path or the nearest folder above it, or null.
	 */
	private static String getProperty(ISubSystem subSystem, String hostPath, String property)
	{
		ISubSystem files = RemoteFileUtility.getFileSubSystem(subSystem.getHost());
		if (files == null || hostPath == null)
			return null;
		String path = hostPath;
		while (path.length() > 0)
		{
			String value = files.getVendorAttribute(VENDOR, property + ":" + path); //$NON-NLS-1$
			if (value != null)
				return value;
			int slash = path.lastIndexOf('/');
			path = slash > 0 ? path.substring(0, slash) : slash == 0 && path.length() > 1 ? "/" : ""; //$NON-NLS-1$ //$NON-NLS-2$
		}
		return null;
	}
}
