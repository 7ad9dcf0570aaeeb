/*
 * Stand-in for org.eclipse.rse.ui.view.ISystemEditableRemoteObject of the Remote System Explorer
 * (Eclipse TM), which no Maven registry serves. A remote file as the workbench edits it: through a
 * local copy in the workspace and an editor.
 */
package org.eclipse.rse.ui.view;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.rse.core.subsystems.ISubSystem;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PartInitException;

public interface ISystemEditableRemoteObject
{
	/**
	 * The local copy in the workspace, or null when there is no workspace.
	 */
	IFile getLocalResource();

	/**
	 * The editor open on the file, or null.
	 */
	IEditorPart getEditorPart();

	IAdaptable getRemoteObject();

	void openEditor() throws PartInitException;

	/**
	 * Copies the remote file to its local copy.
	 */
	boolean download(IProgressMonitor monitor) throws Exception;

	String getAbsolutePath();

	ISubSystem getSubSystem();

	boolean exists();
}
