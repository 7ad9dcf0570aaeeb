package com.ibm.cdz.remote.core.extensionpoints.api;

import org.eclipse.core.resources.IFile;
import org.eclipse.rse.ui.view.ISystemEditableRemoteObject;

/**
 * Maps the local copy of a remote file to the remote file.
 */
public interface IResourceResolver
{
	/**
	 * The remote file the local copy stands for, or null; with openEditor an editor is opened on
	 * it.
	 */
	ISystemEditableRemoteObject getRemoteEditable(IFile file, boolean openEditor);
}
