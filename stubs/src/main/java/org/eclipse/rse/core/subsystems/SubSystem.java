/*
 * Stand-in for org.eclipse.rse.core.subsystems.SubSystem of the Remote System Explorer (Eclipse
 * TM), which no Maven registry serves. The base of a subsystem: its host, its connector service
 * (which it registers with, as RSE's configurations do). RSE keeps vendor attributes in the
 * profile, where property pages store them; nothing here stores any, so a subsystem has none.
 */
package org.eclipse.rse.core.subsystems;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.services.clientserver.messages.SystemMessageException;

public abstract class SubSystem implements ISubSystem, IAdaptable
{
	private final IHost _host;
	private final IConnectorService _connectorService;

	protected SubSystem(IHost host, IConnectorService connectorService)
	{
		_host = host;
		_connectorService = connectorService;
		if (connectorService != null)
			connectorService.registerSubSystem(this);
	}

	public IHost getHost()
	{
		return _host;
	}

	public String getHostName()
	{
		return _host.getHostName();
	}

	public IConnectorService getConnectorService()
	{
		return _connectorService;
	}

	public boolean isConnected()
	{
		return _connectorService != null && _connectorService.isConnected();
	}

	public String getName()
	{
		return getClass().getSimpleName();
	}

	/**
	 * A hidden subsystem is left out of the Remote Systems view, which the stubs do not have.
	 */
	public void setHidden(boolean hidden)
	{
	}

	public String getVendorAttribute(String vendor, String attributeName)
	{
		return null;
	}

	public void initializeSubSystem(IProgressMonitor monitor) throws SystemMessageException
	{
	}

	public <T> T getAdapter(Class<T> adapter)
	{
		return adapter.isInstance(this) ? adapter.cast(this) : null;
	}
}
