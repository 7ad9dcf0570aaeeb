/*
 * Stand-in for org.eclipse.rse.connectorservice.dstore.DStoreConnectorService of the Remote System
 * Explorer (Eclipse TM), which no Maven registry serves. In RSE it starts or reaches a DStore server
 * on the host and gives its DataStore; here connecting makes the in-memory DataStore of the stubs,
 * whose miners run in this process, on this machine.
 */
package org.eclipse.rse.connectorservice.dstore;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.dstore.core.model.DataStore;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.core.subsystems.IConnectorService;
import org.eclipse.rse.core.subsystems.IServerLauncherProperties;
import org.eclipse.rse.core.subsystems.ISubSystem;
import org.eclipse.rse.services.clientserver.messages.SystemMessageException;

public class DStoreConnectorService implements IConnectorService
{
	private final List<ISubSystem> _subSystems = new ArrayList<ISubSystem>();
	private DataStore _dataStore;

	public DStoreConnectorService(IHost host)
	{
	}

	public void registerSubSystem(ISubSystem subSystem)
	{
		if (!_subSystems.contains(subSystem))
			_subSystems.add(subSystem);
	}

	/**
	 * Makes the DataStore, then lets each registered subsystem initialize (activate its miners).
	 */
	public void connect(IProgressMonitor monitor) throws SystemMessageException
	{
		if (_dataStore != null)
			return;
		_dataStore = new DataStore();
		for (ISubSystem subSystem : new ArrayList<ISubSystem>(_subSystems))
			subSystem.initializeSubSystem(monitor);
	}

	public void disconnect(IProgressMonitor monitor)
	{
		_dataStore = null;
	}

	public boolean isConnected()
	{
		return _dataStore != null;
	}

	/**
	 * The DataStore of the connection; null while not connected.
	 */
	public DataStore getDataStore()
	{
		return _dataStore;
	}

	/**
	 * The in-process DataStore is made by connect, not started by a server launcher: null.
	 */
	public IServerLauncherProperties getRemoteServerLauncherProperties()
	{
		return null;
	}
}
