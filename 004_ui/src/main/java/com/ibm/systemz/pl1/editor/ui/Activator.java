package com.ibm.systemz.pl1.editor.ui;

import com.ibm.ftt.common.tracing.Trace;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends AbstractUIPlugin {

	public static final String kPluginID = "com.ibm.systemz.pl1.editor.ui";//$NON-NLS-1$
	
	// The shared instance
	protected static Activator sPlugin;
	
	/**
	 * Return the global Activator
	 */
	public static Activator getInstance() {
		// The constructor stores itself in sPlugin, so this creates the shared instance if the
		// framework has not yet done so. Any later construction replaces it.
		if (sPlugin == null) {
			new Activator(); // Instantiates the Activator and makes it the global instance (sPlugin)
		}
		return sPlugin;
	}
	
	/**
	 * Each new instance overwrites sPlugin, so the most recently constructed Activator is the
	 * shared one.
	 */
	public Activator() {
		sPlugin = this;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
	}

	public String getID() {
		return kPluginID;
	}
	
	/**
	 * Return true if the trace level is at least as high as the specified level
	 * @param level - the specified trace level
	 * @return - whether the current trace level is at least as high as the specified level
	 */
	public static boolean checkTraceLevel(int level) {
		// Returns true when the configured level equals the requested one as well as when it is
		// higher.
		if (Trace.getTraceLevel(kPluginID) >= level) {
			return true;
		}
		return false;
	}
	
	/**
	 * Write an informational message to the log.
	 */
	public static void log(String msg) {
		log(IStatus.INFO, msg);
	}

	/**
	 * Write a warning or error message to the log.
	 * @param severity IStatus.WARNING, IStatus.ERROR, etc.
	 * @param msg
	 */
	public static void log(int severity, String msg) {
		log(severity, msg, null);
	}
	
	/**
	 * Write a warning or error message to the log.
	 * @param severity - IStatus.WARNING, IStatus.ERROR, etc.
	 * @param msg - the message to be logged
	 * @param exception - the exception that caused the entry to be logged
	 */
	public static void log(int severity, String msg, Throwable exception) {
		// Uses -1 as the status code. The log entry is filed under this plug-in's ID.
		IStatus status = new Status(severity, Activator.getInstance().getID(), -1, msg, exception);
		Activator.getInstance().getLog().log(status);
	}

}
