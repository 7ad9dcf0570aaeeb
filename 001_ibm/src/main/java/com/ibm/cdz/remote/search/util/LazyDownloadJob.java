/*
 * Runs as an Eclipse background job that downloads a remote editable file to its local copy, and
 * returns any failure as an error status rather than throwing it.
 */
package com.ibm.cdz.remote.search.util;

import com.ibm.cdz.remote.search.SearchPlugin;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.rse.ui.view.ISystemEditableRemoteObject;

/**
 * Downloads a remote file to its local copy in the background.
 */
public class LazyDownloadJob extends Job
{
	private ISystemEditableRemoteObject _remoteObject;

	public LazyDownloadJob(String name, ISystemEditableRemoteObject remoteObject)
	{
		super(name);
		_remoteObject = remoteObject;
	}

	protected IStatus run(IProgressMonitor monitor)
	{
		try
		{
			// A missing remote file is not an error: the job downloads nothing and still returns
			// OK.
			if (_remoteObject.exists())
				_remoteObject.download(monitor);
			return Status.OK_STATUS;
		}
		catch (Exception e)
		{
			return new Status(IStatus.ERROR, SearchPlugin.PLUGIN_ID, "cannot download " + _remoteObject.getAbsolutePath(), e); //$NON-NLS-1$
		}
	}
}
