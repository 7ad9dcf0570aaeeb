/*
 * Stand-in for org.eclipse.rse.subsystems.files.core.subsystems.RemoteFile of the Remote System
 * Explorer (Eclipse TM), which no Maven registry serves. A remote file backed by its host file; it
 * caches contents by kind (such as search results) and adapts to the element adapter through which
 * the workbench edits it.
 */
package org.eclipse.rse.subsystems.files.core.subsystems;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.rse.core.model.ISystemContentsType;
import org.eclipse.rse.files.ui.resources.SystemEditableRemoteFile;
import org.eclipse.rse.services.files.IHostFile;
import org.eclipse.rse.ui.view.ISystemEditableRemoteObject;
import org.eclipse.rse.ui.view.ISystemRemoteElementAdapter;

public class RemoteFile implements IRemoteFile, IAdaptable
{
	private final IRemoteFileSubSystem _subSystem;
	private final IHostFile _hostFile;
	private final Map<String, Object[]> _contents = new HashMap<String, Object[]>();

	public RemoteFile(IRemoteFileSubSystem subSystem, IHostFile hostFile)
	{
		_subSystem = subSystem;
		_hostFile = hostFile;
	}

	public IHostFile getHostFile()
	{
		return _hostFile;
	}

	public String getAbsolutePath()
	{
		return _hostFile.getAbsolutePath();
	}

	public IRemoteFileSubSystem getParentRemoteFileSubSystem()
	{
		return _subSystem;
	}

	/**
	 * Whether the file is on the host; the DataStore of the stubs runs on this machine, so the
	 * host's file system is this one.
	 */
	public boolean exists()
	{
		return new File(getAbsolutePath()).exists();
	}

	public boolean isDirectory()
	{
		return new File(getAbsolutePath()).isDirectory();
	}

	public synchronized void setContents(ISystemContentsType type, String filter, Object[] contents)
	{
		_contents.put(type + ":" + filter, contents); //$NON-NLS-1$
	}

	/**
	 * What setContents stored for that kind and filter, or null.
	 */
	public synchronized Object[] getContents(ISystemContentsType type, String filter)
	{
		return _contents.get(type + ":" + filter); //$NON-NLS-1$
	}

	public <T> T getAdapter(Class<T> adapter)
	{
		if (adapter == ISystemRemoteElementAdapter.class)
			return adapter.cast(new ISystemRemoteElementAdapter()
			{
				public boolean canEdit(Object element)
				{
					return element instanceof RemoteFile && !((RemoteFile) element).isDirectory();
				}

				public ISystemEditableRemoteObject getEditableRemoteObject(Object element)
				{
					return new SystemEditableRemoteFile((IRemoteFile) element);
				}
			});
		return adapter.isInstance(this) ? adapter.cast(this) : null;
	}
}
