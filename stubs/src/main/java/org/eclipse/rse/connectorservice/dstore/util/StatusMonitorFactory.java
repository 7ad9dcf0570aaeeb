/*
 * Stand-in for org.eclipse.rse.connectorservice.dstore.util.StatusMonitorFactory of the Remote
 * System Explorer (Eclipse TM), which no Maven registry serves. One status monitor per DataStore.
 */
package org.eclipse.rse.connectorservice.dstore.util;

import java.util.IdentityHashMap;
import java.util.Map;

import org.eclipse.dstore.core.model.DataStore;
import org.eclipse.rse.core.subsystems.IConnectorService;

public class StatusMonitorFactory
{
	private static final StatusMonitorFactory _instance = new StatusMonitorFactory();

	private final Map<DataStore, StatusMonitor> _monitors = new IdentityHashMap<DataStore, StatusMonitor>();

	public static StatusMonitorFactory getInstance()
	{
		return _instance;
	}

	public synchronized StatusMonitor getStatusMonitorFor(IConnectorService connectorService, DataStore dataStore)
	{
		StatusMonitor monitor = _monitors.get(dataStore);
		if (monitor == null)
		{
			monitor = new StatusMonitor(connectorService, dataStore);
			_monitors.put(dataStore, monitor);
		}
		return monitor;
	}
}
