package com.ibm.cdz.remote.search.subsystem;

import org.eclipse.rse.ui.view.ISystemEditableRemoteObject;

/**
 * A subsystem that keeps host working copies of the remote C/C++ files open in editors.
 */
public interface ICDZSubSystem
{
	boolean isConnected();

	/**
	 * Whether the file is on this subsystem's host.
	 */
	boolean isApplicable(ISystemEditableRemoteObject file);

	String getHostLineSeparator();

	/**
	 * Applies the edits (PendingDelta forms joined by "<<>>") to the file's host working copy.
	 */
	void deltaUpdateWorkingCopy(ISystemEditableRemoteObject file, String deltaList);

	void removeWorkingCopyFromHost(ISystemEditableRemoteObject file);
}
