package com.ibm.systemz.lsp.rexx.editor;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * Activator of the bundle com.ibm.systemz.lsp.rexx.editor: gives the bundle and its state location
 * to RexxStreamConnectionProvider and writes the editor's messages to the platform log.
 */
public class RexxEditorPlugin extends Plugin {

	public static final String PLUGIN_ID = "com.ibm.systemz.lsp.rexx.editor"; //$NON-NLS-1$

	private static RexxEditorPlugin plugin;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	/**
	 * @return the started plug-in, or null before the bundle is started and after it is stopped
	 */
	public static RexxEditorPlugin getDefault() {
		return plugin;
	}

	/**
	 * Logs an informational message.
	 * @param message
	 */
	public static void log(String message) {
		log(IStatus.INFO, message, null);
	}

	/**
	 * Logs an error with its exception, which may be null.
	 * @param message
	 * @param exception
	 */
	public static void log(String message, Exception exception) {
		log(IStatus.ERROR, message, exception);
	}

	private static void log(int severity, String message, Exception exception) {
		Status status = new Status(severity, PLUGIN_ID, message, exception);
		if (plugin != null) {
			plugin.getLog().log(status);
		} else {
			// Not started (no OSGi framework): standard error takes the message instead.
			System.err.println(status);
			if (exception != null) {
				exception.printStackTrace();
			}
		}
	}
}
