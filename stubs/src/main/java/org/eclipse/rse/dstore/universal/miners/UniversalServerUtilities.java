/*
 * Stand-in for org.eclipse.rse.dstore.universal.miners.UniversalServerUtilities of RSE (Eclipse
 * TM), which no Maven registry serves: the server's log, here standard error.
 */
package org.eclipse.rse.dstore.universal.miners;

import org.eclipse.dstore.core.model.DataStore;

public class UniversalServerUtilities
{
	public static void logInfo(String minerName, String message, DataStore dataStore)
	{
		System.err.println("[" + minerName + "] " + message);
	}
}
