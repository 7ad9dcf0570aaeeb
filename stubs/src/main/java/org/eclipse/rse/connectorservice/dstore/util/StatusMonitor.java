/*
 * Stand-in for org.eclipse.rse.connectorservice.dstore.util.StatusMonitor of the Remote System
 * Explorer (Eclipse TM), which no Maven registry serves. Waits until the status of a command is
 * "done", the user cancels, or the time given is up.
 */
package org.eclipse.rse.connectorservice.dstore.util;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.dstore.core.model.DataElement;
import org.eclipse.dstore.core.model.DataStore;
import org.eclipse.rse.core.subsystems.IConnectorService;

public class StatusMonitor
{
	private static final String DONE = "done"; //$NON-NLS-1$
	private static final int POLL = 100;

	private final IConnectorService _connectorService;
	private final DataStore _dataStore;

	public StatusMonitor(IConnectorService connectorService, DataStore dataStore)
	{
		_connectorService = connectorService;
		_dataStore = dataStore;
	}

	public DataElement waitForUpdate(DataElement status) throws InterruptedException
	{
		return waitForUpdate(status, null, 0);
	}

	public DataElement waitForUpdate(DataElement status, IProgressMonitor monitor) throws InterruptedException
	{
		return waitForUpdate(status, monitor, 0);
	}

	/**
	 * Returns the status once it is done, the monitor is cancelled, the connection is lost, or
	 * wait milliseconds have passed (0: no limit).
	 */
	public DataElement waitForUpdate(DataElement status, IProgressMonitor monitor, int wait) throws InterruptedException
	{
		long end = wait > 0 ? System.currentTimeMillis() + wait : Long.MAX_VALUE;
		while (!_dataStore.waitUntil(status, DONE, POLL))
		{
			if (monitor != null && monitor.isCanceled())
				break;
			if (!_connectorService.isConnected() || System.currentTimeMillis() >= end)
				break;
		}
		return status;
	}
}
