/*
 * Stand-in for org.eclipse.rse.core.model.SystemStartHere of the Remote System Explorer (Eclipse
 * TM), which no Maven registry serves. Looks subsystems up by the id of the configuration that made
 * them.
 */
package org.eclipse.rse.core.model;

import org.eclipse.rse.core.RSECorePlugin;
import org.eclipse.rse.core.subsystems.ISubSystem;
import org.eclipse.rse.internal.core.model.SystemRegistry;

public class SystemStartHere
{
	/**
	 * The subsystems of the host made by the configuration with that id; empty when none.
	 */
	public static ISubSystem[] getSubSystems(String subsystemConfigurationId, IHost host)
	{
		return ((SystemRegistry) RSECorePlugin.getTheSystemRegistry()).getSubSystems(subsystemConfigurationId, host);
	}
}
