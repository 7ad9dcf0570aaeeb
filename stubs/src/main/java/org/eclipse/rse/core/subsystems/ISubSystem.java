/*
 * Stand-in for org.eclipse.rse.core.subsystems.ISubSystem of the Remote System Explorer (Eclipse
 * TM), which no Maven registry serves. One service (files, search, ...) of a host.
 */
package org.eclipse.rse.core.subsystems;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.services.clientserver.messages.SystemMessageException;

public interface ISubSystem
{
	IHost getHost();

	IConnectorService getConnectorService();

	/**
	 * A setting a vendor stored on the subsystem, or null.
	 */
	String getVendorAttribute(String vendor, String attributeName);

	/**
	 * Called by the connector service once it is connected.
	 */
	void initializeSubSystem(IProgressMonitor monitor) throws SystemMessageException;
}
