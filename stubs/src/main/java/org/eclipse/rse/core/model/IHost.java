/*
 * Stand-in for org.eclipse.rse.core.model.IHost of the Remote System Explorer (Eclipse TM), which no
 * Maven registry serves. A connection to one remote machine.
 */
package org.eclipse.rse.core.model;

public interface IHost
{
	/**
	 * The name or address of the machine.
	 */
	String getHostName();
}
