/*
 * Stand-in for org.eclipse.rse.files.ui.resources.SystemEditableRemoteFile of the Remote System
 * Explorer (Eclipse TM), which no Maven registry serves. A remote file the workbench edits. Its
 * local copy is RemoteSystemsTempFiles/<host name>/<host path> (in the workspace when one is open,
 * else under java.io.tmpdir for downloads). The stubs have no workbench, so no editor opens.
 */
package org.eclipse.rse.files.ui.resources;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.rse.core.subsystems.ISubSystem;
import org.eclipse.rse.subsystems.files.core.subsystems.IRemoteFile;
import org.eclipse.rse.ui.view.ISystemEditableRemoteObject;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PartInitException;

public class SystemEditableRemoteFile implements ISystemEditableRemoteObject
{
	public static final String TEMP_FILES_PROJECT = "RemoteSystemsTempFiles"; //$NON-NLS-1$

	private final IRemoteFile _remoteFile;

	public SystemEditableRemoteFile(IRemoteFile remoteFile)
	{
		_remoteFile = remoteFile;
	}

	public IAdaptable getRemoteObject()
	{
		return (IAdaptable) _remoteFile;
	}

	public ISubSystem getSubSystem()
	{
		return _remoteFile.getParentRemoteFileSubSystem();
	}

	public String getAbsolutePath()
	{
		return _remoteFile.getAbsolutePath();
	}

	public boolean exists()
	{
		return _remoteFile.exists();
	}

	private String getLocalPath()
	{
		String path = getAbsolutePath();
		return TEMP_FILES_PROJECT + "/" + getSubSystem().getHost().getHostName() + (path.startsWith("/") ? "" : "/") + path; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	public IFile getLocalResource()
	{
		try
		{
			return ResourcesPlugin.getWorkspace().getRoot().getFile(org.eclipse.core.runtime.IPath.fromPortableString(getLocalPath()));
		}
		catch (IllegalStateException e)
		{
			// no workspace is open
			return null;
		}
	}

	public boolean download(IProgressMonitor monitor) throws Exception
	{
		Path local = new File(System.getProperty("java.io.tmpdir"), getLocalPath()).toPath(); //$NON-NLS-1$
		Files.createDirectories(local.getParent());
		Files.copy(new File(getAbsolutePath()).toPath(), local, StandardCopyOption.REPLACE_EXISTING);
		return true;
	}

	public IEditorPart getEditorPart()
	{
		return null;
	}

	public void openEditor() throws PartInitException
	{
		throw new PartInitException("no workbench to open " + getAbsolutePath() + " in"); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
