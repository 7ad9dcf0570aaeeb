/*
 * Counts repeated download suggestions per remote file, keyed by host name plus path, and
 * schedules a background download once a file has been suggested often enough. The first call for
 * a key only records it. Each later call adds a hit, and once a download job exists the key is
 * removed, so a later suggestion starts a fresh count.
 */
package com.ibm.cdz.remote.search.util;

import com.ibm.cdz.remote.search.Messages;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.rse.ui.view.ISystemEditableRemoteObject;

public class SuggestedDownloadManager 
{
	private static SuggestedDownloadManager _instance;
	
	static
	{
		_instance = new SuggestedDownloadManager();
	}
	
	public class SuggestedDownload
	{
		private ISystemEditableRemoteObject _remoteObject;
		private int _hits;
		private LazyDownloadJob _job;
		
		public SuggestedDownload(ISystemEditableRemoteObject remoteObject)
		{
			_remoteObject = remoteObject;
		}
		
		/**
		 * True once the download job has been created and scheduled.
		 */
		public boolean done()
		{
			if (_job != null)
			{
				return true;
			}
			
			return false;
		}
		
		public void hit()
		{
			_hits++;
			
			// Hits start at zero and the first suggestion records without hitting. The job is
			// therefore scheduled on the 52nd suggestion, when the count becomes 51.
			if (_hits > 50)
			{
				if (_job == null)
				{
					_job = new LazyDownloadJob(Messages.getSubstitutedString(Messages.SuggestedDownloadManager_downloading,	
							new Object[] { _remoteObject.getAbsolutePath() }), _remoteObject);
					_job.setPriority(Job.LONG);
	    	    	_job.schedule();
				}
			}
		}
	}
	
	private Map _suggestions;
	
	protected SuggestedDownloadManager()
	{
		_suggestions = new HashMap();
	}
	
	public static SuggestedDownloadManager getInstance()
	{
		return _instance;
	}
	
	public void suggestDownload(ISystemEditableRemoteObject remoteObject)
	{
		String path = remoteObject.getAbsolutePath();
		String host = remoteObject.getSubSystem().getHost().getHostName();
		// The host name is included so identical paths on different hosts are counted separately.
		String key = host + ":" + path; //$NON-NLS-1$
		
		SuggestedDownload req = (SuggestedDownload)_suggestions.get(key);
		
		if (req == null)
		{
			req = new SuggestedDownload(remoteObject);
			_suggestions.put(key, req);
		}
		else
		{
			req.hit();
			
			if (req.done())
			{
				_suggestions.remove(key);
			}
		}
		
	}
}
