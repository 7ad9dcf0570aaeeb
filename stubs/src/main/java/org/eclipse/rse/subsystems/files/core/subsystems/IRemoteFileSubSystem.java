/*
 * Stand-in for org.eclipse.rse.subsystems.files.core.subsystems.IRemoteFileSubSystem of the Remote
 * System Explorer (Eclipse TM), which no Maven registry serves. The file service of a host.
 */
package org.eclipse.rse.subsystems.files.core.subsystems;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.rse.core.subsystems.ISubSystem;
import org.eclipse.rse.services.clientserver.messages.SystemMessageException;

public interface IRemoteFileSubSystem extends ISubSystem
{
	/**
	 * The remote file or folder at that host path, whether or not it exists.
	 */
	IRemoteFile getRemoteFileObject(String path, IProgressMonitor monitor) throws SystemMessageException;
}
