/*
 * Stand-in for org.eclipse.rse.subsystems.files.core.model.RemoteFileUtility of the Remote System
 * Explorer (Eclipse TM), which no Maven registry serves.
 */
package org.eclipse.rse.subsystems.files.core.model;

import org.eclipse.rse.core.RSECorePlugin;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.core.subsystems.ISubSystem;
import org.eclipse.rse.subsystems.files.core.subsystems.IRemoteFileSubSystem;

public class RemoteFileUtility
{
	/**
	 * The host's first file subsystem, or null.
	 */
	public static IRemoteFileSubSystem getFileSubSystem(IHost host)
	{
		ISubSystem[] subSystems = RSECorePlugin.getTheSystemRegistry().getSubSystems(host);
		for (int i = 0; i < subSystems.length; i++)
		{
			if (subSystems[i] instanceof IRemoteFileSubSystem)
				return (IRemoteFileSubSystem) subSystems[i];
		}
		return null;
	}
}
