package com.ibm.cdz.common.util;

import java.util.regex.Pattern;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.rse.core.RSECorePlugin;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.services.clientserver.messages.SystemMessageException;
import org.eclipse.rse.subsystems.files.core.model.RemoteFileUtility;
import org.eclipse.rse.subsystems.files.core.subsystems.IRemoteFileSubSystem;
import org.eclipse.rse.ui.view.ISystemEditableRemoteObject;
import org.eclipse.rse.ui.view.ISystemRemoteElementAdapter;

/**
 * Maps between remote files and their local copies, which the workbench keeps in the project
 * RemoteSystemsTempFiles as <project>/<host name>/<host path>.
 */
public class RemoteEditableUtil
{
	public static final String TEMP_FILES_PROJECT = "RemoteSystemsTempFiles"; //$NON-NLS-1$

	/**
	 * An MVS data set name, optionally with a member and a leading "//": "A.B.H", "//A.B(M)".
	 */
	private static final Pattern MVS_NAME = Pattern.compile(
			"(//)?'?[A-Z#$@][A-Z0-9#$@-]{0,7}(\\.[A-Z#$@][A-Z0-9#$@-]{0,7})+(\\([A-Z#$@][A-Z0-9#$@]{0,7}\\))?'?"); //$NON-NLS-1$

	/**
	 * The host path of a local copy (a path through RemoteSystemsTempFiles/<host>/); any other
	 * path is returned as it is.
	 */
	public static String getHostPath(String path)
	{
		if (path == null)
			return null;
		String portable = "/" + path.replace('\\', '/'); //$NON-NLS-1$
		String marker = "/" + TEMP_FILES_PROJECT + "/"; //$NON-NLS-1$ //$NON-NLS-2$
		int start = portable.indexOf(marker);
		if (start < 0)
			return path;
		String rest = portable.substring(start + marker.length());
		int hostEnd = rest.indexOf('/');
		if (hostEnd < 0)
			return path;
		String hostPath = rest.substring(hostEnd + 1);
		return isMVSPath(hostPath) ? hostPath : "/" + hostPath; //$NON-NLS-1$
	}

	/**
	 * Whether the path names an MVS data set (or member) rather than a z/OS UNIX file.
	 */
	public static boolean isMVSPath(String path)
	{
		return path != null && MVS_NAME.matcher(path).matches();
	}

	/**
	 * The editable remote file at that path of the host with that name, through the host's file
	 * subsystem; null when no such host or file subsystem is known, the object cannot be edited,
	 * or (with mustExist) the file does not exist.
	 */
	public static ISystemEditableRemoteObject getRemoteEditable(String hostName, String absolutePath, boolean mustExist) throws SystemMessageException
	{
		IHost[] hosts = RSECorePlugin.getTheSystemRegistry().getHosts();
		for (int i = 0; i < hosts.length; i++)
		{
			if (!hosts[i].getHostName().equals(hostName))
				continue;
			IRemoteFileSubSystem files = RemoteFileUtility.getFileSubSystem(hosts[i]);
			if (files == null)
				continue;
			IAdaptable remoteFile = (IAdaptable) files.getRemoteFileObject(absolutePath, null);
			ISystemRemoteElementAdapter adapter = remoteFile.getAdapter(ISystemRemoteElementAdapter.class);
			if (adapter == null || !adapter.canEdit(remoteFile))
				return null;
			ISystemEditableRemoteObject editable = adapter.getEditableRemoteObject(remoteFile);
			return mustExist && !editable.exists() ? null : editable;
		}
		return null;
	}

	/**
	 * The editable remote file whose local copy is the workspace file; null for a file outside
	 * RemoteSystemsTempFiles. With openEditor, an editor is opened on it.
	 */
	public static ISystemEditableRemoteObject getRemoteEditable(IFile file, boolean openEditor, boolean mustExist) throws Exception
	{
		IPath path = file.getFullPath();
		if (path.segmentCount() < 3 || !TEMP_FILES_PROJECT.equals(path.segment(0)))
			return null;
		String hostPath = path.removeFirstSegments(2).toString();
		ISystemEditableRemoteObject editable = getRemoteEditable(path.segment(1), isMVSPath(hostPath) ? hostPath : "/" + hostPath, mustExist); //$NON-NLS-1$
		if (editable != null && openEditor)
			editable.openEditor();
		return editable;
	}
}
