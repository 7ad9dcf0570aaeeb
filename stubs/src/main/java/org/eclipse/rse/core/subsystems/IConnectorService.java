/*
 * Stand-in for org.eclipse.rse.core.subsystems.IConnectorService of the Remote System Explorer
 * (Eclipse TM), which no Maven registry serves. The connection to a host that its subsystems share.
 */
package org.eclipse.rse.core.subsystems;

public interface IConnectorService
{
	boolean isConnected();

	void registerSubSystem(ISubSystem subSystem);

	IServerLauncherProperties getRemoteServerLauncherProperties();
}
