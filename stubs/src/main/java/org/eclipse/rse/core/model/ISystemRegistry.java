/*
 * Stand-in for org.eclipse.rse.core.model.ISystemRegistry of the Remote System Explorer (Eclipse
 * TM), which no Maven registry serves. The hosts and subsystems the workbench knows.
 */
package org.eclipse.rse.core.model;

import org.eclipse.rse.core.subsystems.ISubSystem;

public interface ISystemRegistry
{
	IHost[] getHosts();

	/**
	 * The subsystems of the host, in the order they were made.
	 */
	ISubSystem[] getSubSystems(IHost host);
}
