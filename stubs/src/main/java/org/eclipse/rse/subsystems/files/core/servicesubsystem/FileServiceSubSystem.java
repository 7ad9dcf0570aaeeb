/*
 * Stand-in for org.eclipse.rse.subsystems.files.core.servicesubsystem.FileServiceSubSystem of the
 * Remote System Explorer (Eclipse TM), which no Maven registry serves. The file subsystem of a
 * DStore connection: a remote file is a host file element of the connection's DataStore.
 */
package org.eclipse.rse.subsystems.files.core.servicesubsystem;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.dstore.core.model.DataElement;
import org.eclipse.dstore.core.model.DataStore;
import org.eclipse.rse.connectorservice.dstore.DStoreConnectorService;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.core.subsystems.IConnectorService;
import org.eclipse.rse.internal.services.dstore.files.DStoreHostFile;
import org.eclipse.rse.services.clientserver.messages.SystemMessageException;
import org.eclipse.rse.subsystems.files.core.subsystems.IRemoteFile;
import org.eclipse.rse.subsystems.files.core.subsystems.RemoteFile;
import org.eclipse.rse.subsystems.files.core.subsystems.RemoteFileSubSystem;

public class FileServiceSubSystem extends RemoteFileSubSystem
{
	public FileServiceSubSystem(IHost host, IConnectorService connectorService)
	{
		super(host, connectorService);
	}

	/**
	 * The context remote files are resolved in: this subsystem, with no filter.
	 */
	public Object getTheDefaultContext()
	{
		return this;
	}

	/**
	 * A "Type.File" (or, for a folder, "Type.Folder") element named by the last segment of the
	 * path, with the folder it is in as value.
	 */
	public IRemoteFile getRemoteFileObject(String path, IProgressMonitor monitor) throws SystemMessageException
	{
		DataStore dataStore = ((DStoreConnectorService) getConnectorService()).getDataStore();
		if (dataStore == null)
			throw new SystemMessageException("not connected to " + getHostName()); //$NON-NLS-1$
		String normal = path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path; //$NON-NLS-1$
		int slash = normal.lastIndexOf('/');
		String name = slash < 0 || normal.length() == 1 ? normal : normal.substring(slash + 1);
		String parent = slash < 0 || normal.length() == 1 ? "" : slash == 0 ? "/" : normal.substring(0, slash); //$NON-NLS-1$ //$NON-NLS-2$
		DataElement element = dataStore.createObject(null, "Type.File", name); //$NON-NLS-1$
		element.setAttribute(DataElement.A_VALUE, parent);
		RemoteFile file = new RemoteFile(this, new DStoreHostFile(element));
		if (file.isDirectory())
			element.setAttribute(DataElement.A_TYPE, "Type.Folder"); //$NON-NLS-1$
		return file;
	}
}
