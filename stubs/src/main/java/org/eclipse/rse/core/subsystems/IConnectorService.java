/*
 * Stand-in for org.eclipse.rse.core.subsystems.IConnectorService of the Remote System Explorer
 * (Eclipse TM), which no Maven registry serves. The connection to a host that its subsystems share.
 */
package org.eclipse.rse.core.subsystems;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.rse.services.clientserver.messages.SystemMessageException;

public interface IConnectorService
{
	/**
	 * Connects, then initializes every subsystem registered with this connector.
	 */
	void connect(IProgressMonitor monitor) throws SystemMessageException;

	void disconnect(IProgressMonitor monitor);

	boolean isConnected();

	void registerSubSystem(ISubSystem subSystem);

	IServerLauncherProperties getRemoteServerLauncherProperties();
}
