/*
 * Stand-in for org.eclipse.rse.core.subsystems.SubSystem of the Remote System Explorer (Eclipse
 * TM), which no Maven registry serves. The base of a subsystem: its host, its connector service
 * (which it registers with, as RSE's configurations do), its vendor attributes.
 */
package org.eclipse.rse.core.subsystems;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.services.clientserver.messages.SystemMessageException;

public abstract class SubSystem implements ISubSystem, IAdaptable
{
	private final IHost _host;
	private final IConnectorService _connectorService;
	private final Map<String, String> _vendorAttributes = new HashMap<String, String>();
	private boolean _hidden;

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

	public void setHidden(boolean hidden)
	{
		_hidden = hidden;
	}

	public synchronized String getVendorAttribute(String vendor, String attributeName)
	{
		return _vendorAttributes.get(vendor + ":" + attributeName); //$NON-NLS-1$
	}

	public synchronized void setVendorAttribute(String vendor, String attributeName, String value)
	{
		_vendorAttributes.put(vendor + ":" + attributeName, value); //$NON-NLS-1$
	}

	public void initializeSubSystem(IProgressMonitor monitor) throws SystemMessageException
	{
	}

	public <T> T getAdapter(Class<T> adapter)
	{
		return adapter.isInstance(this) ? adapter.cast(this) : null;
	}
}
