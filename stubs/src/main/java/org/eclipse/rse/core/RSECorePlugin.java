/*
 * Stand-in for org.eclipse.rse.core.RSECorePlugin of the Remote System Explorer (Eclipse TM), which
 * no Maven registry serves. Gives the one system registry of this process.
 */
package org.eclipse.rse.core;

import org.eclipse.rse.core.model.ISystemRegistry;
import org.eclipse.rse.internal.core.model.SystemRegistry;

public class RSECorePlugin
{
	private static final SystemRegistry _registry = new SystemRegistry();

	public static ISystemRegistry getTheSystemRegistry()
	{
		return _registry;
	}
}
