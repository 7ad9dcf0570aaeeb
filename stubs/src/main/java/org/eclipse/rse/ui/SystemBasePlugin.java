/*
 * Stand-in for org.eclipse.rse.ui.SystemBasePlugin of the Remote System Explorer (Eclipse TM),
 * which no Maven registry serves. Logging, and the active workbench window: the stubs run without a
 * workbench, so that window is a plain one whose active page has no editors open.
 */
package org.eclipse.rse.ui;

import java.lang.reflect.Proxy;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;

public abstract class SystemBasePlugin
{
	private static final Logger LOG = Logger.getLogger("org.eclipse.rse.ui"); //$NON-NLS-1$

	private static final IWorkbenchPage PAGE = (IWorkbenchPage) Proxy.newProxyInstance(SystemBasePlugin.class.getClassLoader(),
			new Class<?>[] { IWorkbenchPage.class }, (proxy, method, args) -> {
				if (method.getName().equals("getEditorReferences")) //$NON-NLS-1$
					return new IEditorReference[0];
				return objectMethod(proxy, method.getName(), args, "workbench page"); //$NON-NLS-1$
			});

	private static final IWorkbenchWindow WINDOW = (IWorkbenchWindow) Proxy.newProxyInstance(SystemBasePlugin.class.getClassLoader(),
			new Class<?>[] { IWorkbenchWindow.class }, (proxy, method, args) -> {
				if (method.getName().equals("getActivePage")) //$NON-NLS-1$
					return PAGE;
				return objectMethod(proxy, method.getName(), args, "workbench window"); //$NON-NLS-1$
			});

	private static Object objectMethod(Object proxy, String name, Object[] args, String what)
	{
		if (name.equals("equals")) //$NON-NLS-1$
			return proxy == args[0];
		if (name.equals("hashCode")) //$NON-NLS-1$
			return System.identityHashCode(proxy);
		if (name.equals("toString")) //$NON-NLS-1$
			return what;
		throw new UnsupportedOperationException(name + " of the stand-in " + what); //$NON-NLS-1$
	}

	public static IWorkbenchWindow getActiveWorkbenchWindow()
	{
		return WINDOW;
	}

	public static void logError(String message)
	{
		LOG.log(Level.SEVERE, message);
	}

	public static void logError(String message, Throwable exception)
	{
		LOG.log(Level.SEVERE, message, exception);
	}
}
