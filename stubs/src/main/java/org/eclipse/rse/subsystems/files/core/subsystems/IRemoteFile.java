/*
 * Stand-in for org.eclipse.rse.subsystems.files.core.subsystems.IRemoteFile of the Remote System
 * Explorer (Eclipse TM), which no Maven registry serves. A remote file or folder in the workbench.
 */
package org.eclipse.rse.subsystems.files.core.subsystems;

import org.eclipse.rse.services.files.IHostFile;

public interface IRemoteFile
{
	boolean exists();

	IHostFile getHostFile();

	String getAbsolutePath();

	IRemoteFileSubSystem getParentRemoteFileSubSystem();
}
