/*
 * Stand-in for org.eclipse.rse.subsystems.files.core.subsystems.RemoteFileSubSystem of the Remote
 * System Explorer (Eclipse TM), which no Maven registry serves. The base of file subsystems.
 */
package org.eclipse.rse.subsystems.files.core.subsystems;

import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.core.subsystems.IConnectorService;
import org.eclipse.rse.core.subsystems.SubSystem;

public abstract class RemoteFileSubSystem extends SubSystem implements IRemoteFileSubSystem
{
	protected RemoteFileSubSystem(IHost host, IConnectorService connectorService)
	{
		super(host, connectorService);
	}
}
