/*
 * Stand-in for the system registry of the Remote System Explorer (Eclipse TM), which no Maven
 * registry serves. In RSE, subsystem configurations make the subsystems of each host and the
 * registry keeps them; here whoever makes a subsystem adds it (addSubSystem).
 */
package org.eclipse.rse.internal.core.model;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.core.model.ISystemRegistry;
import org.eclipse.rse.core.subsystems.ISubSystem;

public class SystemRegistry implements ISystemRegistry
{
	private final List<String> _configurationIds = new ArrayList<String>();
	private final List<ISubSystem> _subSystems = new ArrayList<ISubSystem>();

	/**
	 * Records a subsystem of its host, made by the configuration with that id.
	 */
	public synchronized void addSubSystem(String subsystemConfigurationId, ISubSystem subSystem)
	{
		_configurationIds.add(subsystemConfigurationId);
		_subSystems.add(subSystem);
	}

	/**
	 * Forgets the host and its subsystems.
	 */
	public synchronized void deleteHost(IHost host)
	{
		for (int i = _subSystems.size() - 1; i >= 0; i--)
		{
			if (_subSystems.get(i).getHost() == host)
			{
				_subSystems.remove(i);
				_configurationIds.remove(i);
			}
		}
	}

	public synchronized IHost[] getHosts()
	{
		List<IHost> hosts = new ArrayList<IHost>();
		for (ISubSystem subSystem : _subSystems)
		{
			if (!hosts.contains(subSystem.getHost()))
				hosts.add(subSystem.getHost());
		}
		return hosts.toArray(new IHost[hosts.size()]);
	}

	public ISubSystem[] getSubSystems(IHost host)
	{
		return getSubSystems(null, host);
	}

	/**
	 * The host's subsystems, only those of that configuration unless the id is null.
	 */
	public synchronized ISubSystem[] getSubSystems(String subsystemConfigurationId, IHost host)
	{
		List<ISubSystem> found = new ArrayList<ISubSystem>();
		for (int i = 0; i < _subSystems.size(); i++)
		{
			if (_subSystems.get(i).getHost() == host
					&& (subsystemConfigurationId == null || subsystemConfigurationId.equals(_configurationIds.get(i))))
				found.add(_subSystems.get(i));
		}
		return found.toArray(new ISubSystem[found.size()]);
	}
}
