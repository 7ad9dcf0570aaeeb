/*
 * Plugin class that keeps a static reference to the most recently constructed instance and offers
 * static logging and trace checks keyed by the plugin ID. The constructor registers itself in
 * sPlugin, which lets getInstance create one on demand; every log overload ends in a Status with
 * code -1 written to that instance's log.
 */
package com.ibm.systemz.cobol.editor.ui;

import com.ibm.ftt.common.tracing.Trace;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class Activator extends AbstractUIPlugin {

	public static final String kPluginID = "com.ibm.systemz.cobol.editor.ui";
	protected static Activator sPlugin;
	
    public static Activator getInstance() {
    	if(sPlugin == null) {
    		new Activator();
    	}
    	return sPlugin;
    }
    
	public Activator() {
		sPlugin = this;
	}

	public void start(BundleContext context) throws Exception {
		super.start(context);
	}

	public String getID() {
		return kPluginID;
	}
	
    /**
     * Returns true when this plugin's configured trace level is at least the requested one, e.g.
     * configured level 2 passes requests 1 and 2 but not 3.
     */
    public static boolean checkTraceLevel(int traceLevel) {

        // get the plugin tracelevel
    	String pluginID = kPluginID;
        int plugInTraceLevel = Trace.getTraceLevel(pluginID);

        // check if this trace level on
        if (plugInTraceLevel >= traceLevel) {

            return true;
        }

        return false;
    }
  	
	public static void log (String message) {
		log(IStatus.INFO , message);
	}
	
	public static void log (int severity, String message) {
		log(severity, message, null);
	}
	public static void log (int severity, String message, Throwable e) {
      Status status = new Status (severity, Activator.getInstance().getID(), -1, message, e);
      Activator.getInstance().getLog().log(status);
	}
}
