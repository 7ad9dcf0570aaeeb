package com.ibm.cdz.remote.search;

import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * The plug-in of the remote C/C++ search, with the icons of its results.
 */
public class SearchPlugin extends AbstractUIPlugin
{
	public static final String PLUGIN_ID = "com.ibm.cdz.remote.search"; //$NON-NLS-1$

	/**
	 * The icon of a result of that kind (a Ctype_* tag), icons/<tag>.gif; null for a kind without
	 * an icon.
	 */
	public static ImageDescriptor getCImageDescriptor(String ctype)
	{
		URL url = ctype == null ? null : SearchPlugin.class.getResource("/icons/" + ctype + ".gif"); //$NON-NLS-1$ //$NON-NLS-2$
		return url != null ? ImageDescriptor.createFromURL(url) : null;
	}
}
