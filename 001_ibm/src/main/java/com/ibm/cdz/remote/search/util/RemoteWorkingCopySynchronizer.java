/*
 * Keeps host-side working copies of remotely edited files in step with the local editor buffers. A
 * single daemon thread listens to the buffer factory. When a buffer is created, the thread maps it
 * to its remote editable object and queues a PendingBufferUpdate seeded with the full document
 * text. Each buffer change runs a Job that either appends an offset/length/text delta to that
 * entry or, once the buffer is closed, drops the entry and removes the working copy on the host.
 * Every 5000 ms the thread sends the queued deltas through the first registered subsystem that
 * accepts the file. Nothing reaches the host until registerCDZSubSystem has been called.
 */
package com.ibm.cdz.remote.search.util;

import com.ibm.cdz.common.util.RemoteEditableUtil;
import com.ibm.cdz.remote.core.CDZUtility;
import com.ibm.cdz.remote.core.editor.IRemoteBufferFactoryListener;
import com.ibm.cdz.remote.core.editor.RemoteBufferFactory;
import com.ibm.cdz.remote.core.editor.RemoteDocumentAdapter;
import com.ibm.cdz.remote.core.editor.rdt.RemoteCEditorInfoProvider;
import com.ibm.cdz.remote.core.extensionpoints.api.IEditorContext;
import com.ibm.cdz.remote.search.Messages;
import com.ibm.cdz.remote.search.miners.parser.PendingDelta;
import com.ibm.cdz.remote.search.subsystem.ICDZSubSystem;
import com.ibm.lpex.alef.LpexTextEditor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.core.model.BufferChangedEvent;
import org.eclipse.cdt.core.model.IBuffer;
import org.eclipse.cdt.core.model.IBufferChangedListener;
import org.eclipse.cdt.core.model.IWorkingCopy;
import org.eclipse.cdt.internal.ui.editor.CEditor;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.rse.ui.RSEUIPlugin;
import org.eclipse.rse.ui.view.ISystemEditableRemoteObject;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Acts as the buffer factory listener, as the listener on each buffer, and as the polling thread
 * that pushes queued changes to the host.
 */
public class RemoteWorkingCopySynchronizer extends Thread implements IRemoteBufferFactoryListener, IBufferChangedListener 
{

	/**
	 * Set once by getInstance, which also starts the thread.
	 */
	private static RemoteWorkingCopySynchronizer _instance;
	
	/**
	 * Entries are added in bufferCreated and removed when bufferChanged sees the buffer closed.
	 */
	private Map<RemoteDocumentAdapter,ISystemEditableRemoteObject> _workingCopyMap;
	/**
	 * One entry per mapped buffer, searched linearly; most access synchronizes on the list itself.
	 */
	private List<PendingBufferUpdate> _pendingUpdates;
	
	/**
	 * Cleared by stopSynching; run checks it only after each sleep, so the thread ends within one
	 * wait period.
	 */
	private boolean _keepInSynch;
	/**
	 * Milliseconds run sleeps between synchronization passes.
	 */
	private int _waitTime;
	
	/**
	 * Accumulates edits for one buffer until a pass sends them to the host, then keeps collecting
	 * later edits.
	 */
	public class PendingBufferUpdate
	{
		/**
		 * Stays false until the first pass reaches a connected subsystem, so a new entry counts as
		 * pending even with no deltas.
		 */
		private boolean _hasSynched;
		private RemoteDocumentAdapter _buffer;
		private ISystemEditableRemoteObject _remoteFile;
		private List<PendingDelta> _deltaList;
		
		public PendingBufferUpdate(ISystemEditableRemoteObject remoteFile, RemoteDocumentAdapter buffer)
		{
			_buffer = buffer;
			_remoteFile = remoteFile;
			_deltaList = new ArrayList<PendingDelta>();
			_hasSynched = false;
			
        	if (_remoteFile != null && _remoteFile.exists())
        	{
        		ICDZSubSystem ss = getCDZSubSystem(_remoteFile);
        		
        		if (ss != null && ss.isConnected())
        		{
        			ss.getHostLineSeparator();
        		}
        	}
		}
		
		/**
		 * Deltas are kept in arrival order and sent in that order.
		 */
		public void addDelta(int changeOffset, int changeLength, String changeText)
		{
			PendingDelta delta = new PendingDelta(changeOffset, changeLength, changeText);
			_deltaList.add(delta);
		}
		
		/**
		 * Matches by object identity with the wrapped buffer, not by content.
		 */
		public boolean equals(IBuffer buf)
		{
			if (_buffer == buf)
			{
				return true;
			}
		
			return false;
		}
		
		/**
		 * Compares absolute paths; the lookup that calls this swallows any exception it throws and
		 * skips that entry.
		 */
		public boolean equals(ISystemEditableRemoteObject file)
		{
			return (_remoteFile.getAbsolutePath().equals(file.getAbsolutePath()));
		}
		
		/**
		 * True while deltas are queued or no pass has yet reached the host.
		 */
		public boolean hasPendingChanges()
		{
			if ((_deltaList.size() > 0) || (!_hasSynched))
			{
				return true;
			}
			
			return false;
		}
		
		/**
		 * Does nothing unless the file exists and its subsystem is connected.
		 */
		public synchronized void removeWorkingCopyFromHost()
		{		
	        if (_remoteFile != null && _remoteFile.exists()) 
	        {
	        	ICDZSubSystem ss = getCDZSubSystem(_remoteFile);

	        	if (ss != null && ss.isConnected())
	        	{
	        		ss.removeWorkingCopyFromHost(_remoteFile);
	        	}
	        }		
		}
		
		/**
		 * Returns true when the buffer is closed or the host was reached. Returns false when the
		 * file is missing or no connected subsystem applies; in that case the deltas stay queued
		 * for the next pass.
		 */
		public synchronized boolean updateWorkingCopyOnHost()
		{
			if (_buffer.isClosed())
			{
				return true;
			}
			
	        if (_remoteFile != null && _remoteFile.exists()) 
	        {
	        	ICDZSubSystem ss = getCDZSubSystem(_remoteFile);

	        	if (ss != null && ss.isConnected())
	        	{
	        		if (_deltaList.size() > 0)
	        		{
			        	// Joins each non-null delta with the separator; for example, two deltas A
			        	// and B produce "A<<>>B", sent as one call.
			        	StringBuffer deltaBuffer = new StringBuffer();
		        	
			        	for (int i=0;i<_deltaList.size();i++)
			        	{
			        		PendingDelta pd = _deltaList.get(i);
			        		
			        		if (pd != null)
			        		{
			        			deltaBuffer.append(pd.toString());
		        			
			        			if ((i+1) < _deltaList.size())
			        			{			       		
			        				deltaBuffer.append("<<>>"); //$NON-NLS-1$
			        			}
			        		}
			        	}
		        	
			        	ss.deltaUpdateWorkingCopy(_remoteFile, deltaBuffer.toString());
	        		}
		        	
		        	// Clears the sent deltas but keeps the entry queued, so later edits reuse it.
		        	// A connected pass marks it synched even when nothing was sent.
		        	_deltaList.clear();
		        	_hasSynched = true;
			        return true;
	        	}
	        }
	        
	        return false;
		}
	}

	/**
	 * Taken before the list lock by both the change job and synchronizeBuffers, always in that
	 * order. A delta is therefore never recorded while a pass is sending.
	 */
	private Object syncObject = new Object();
	
	protected RemoteWorkingCopySynchronizer()
	{
		_workingCopyMap = new HashMap<RemoteDocumentAdapter,ISystemEditableRemoteObject>();
		_pendingUpdates = new ArrayList<PendingBufferUpdate>();
		_keepInSynch = true;
		_waitTime = 5000;
		// Initialized here although the field is declared after getInstance.
		_registeredSubSystems = new ArrayList<ICDZSubSystem>();
		
		// Registers this instance, so buffers created from now on reach bufferCreated.
		RemoteBufferFactory.getInstance().addListener(this);
	}
	
	/**
	 * Lazily created and started on first call. The constructor registers the instance with
	 * RemoteBufferFactory.
	 */
	public static RemoteWorkingCopySynchronizer getInstance()
	{
		if (_instance == null)
		{
			_instance = new RemoteWorkingCopySynchronizer();
			// A daemon thread, so the polling loop does not keep the JVM alive.
			_instance.setDaemon(true);
			_instance.start();
		}

		return _instance;
	}
	
	private List<ICDZSubSystem> _registeredSubSystems;
	
	/**
	 * Order matters: getCDZSubSystem returns the first subsystem whose isApplicable accepts the
	 * file.
	 */
	public void registerCDZSubSystem(ICDZSubSystem cdzSubSystem)
	{
		_registeredSubSystems.add(cdzSubSystem);
	}
	
	public ICDZSubSystem getCDZSubSystem(ISystemEditableRemoteObject remoteFile)
	{
		for (int i=0;i<_registeredSubSystems.size();i++)
		{
			ICDZSubSystem ss = _registeredSubSystems.get(i);
			
			if (ss.isApplicable(remoteFile))
			{
				return ss;
			}
		}
		
		return null;
	}
	
	/**
	 * Scans only editors already instantiated on the active page (getEditor(false)). A file
	 * matches by IFile equality or by the same non-null filesystem location. Returns null when
	 * there is no active window, no active page or no match.
	 */
	public IEditorPart getEditorFor(IFile file)
    {
        IWorkbenchWindow activeWindow = RSEUIPlugin.getActiveWorkbenchWindow();
        if (activeWindow == null)
        {
            return null;
        }
        IWorkbenchPage activePage = activeWindow.getActivePage();
        if (activePage == null)
        {
            return null;
        }
        IEditorReference[] activeReferences = activePage.getEditorReferences();
        IEditorPart part = null;
        for (int k = 0; k < activeReferences.length; k++)
        {
            part = activeReferences[k].getEditor(false);
            if (part != null)
            {
                IEditorInput editorInput = part.getEditorInput();
                if (editorInput instanceof IFileEditorInput)
                {
                    IFile eFile = ((IFileEditorInput)editorInput).getFile();
                    if (eFile.equals(file))
                    {
                        return part;
                    } 
                    else
                    {
                    	if (eFile.getLocation() != null && file.getLocation() != null && eFile.getLocation().equals(file.getLocation()))
                    	{
                    		return part;
                    	}
                    }
                }
            }
        }
        return null;
    }

	
    /**
     * Finds the remote editable object through the open editor's context: a CEditor's info
     * provider, or the remote editor behind an LPEX editor. With no open editor it falls back to
     * RemoteEditableUtil. The listener is added first, so later changes still arrive even when no
     * mapping is found.
     */
    public void bufferCreated(IWorkingCopy workingCopy, RemoteDocumentAdapter adapter) 
    {
    	ISystemEditableRemoteObject remoteEditable = null;
    	
    	adapter.addBufferChangedListener(this);
    	
    	IFile file = (IFile) workingCopy.getResource();
    	
    	IEditorPart editorPart = getEditorFor(file);
    	
    	if (editorPart != null && editorPart instanceof CEditor)
    	{
    		RemoteCEditorInfoProvider provider = (RemoteCEditorInfoProvider)editorPart.getAdapter(RemoteCEditorInfoProvider.class);
    		
    		if (provider != null)
    		{
    			IEditorContext context = provider.getEditorContext();
    			remoteEditable = context.getResourceResolver().getRemoteEditable(file, false);
    		}
    	}
    	else if (editorPart != null && editorPart instanceof LpexTextEditor)
    	{
    		LpexTextEditor lpex = (LpexTextEditor)editorPart; 
    				
    		IEditorContext context = CDZUtility.getRemoteEditor(lpex).getEditorContext();
    		remoteEditable = context.getResourceResolver().getRemoteEditable(file, false);
    	}
    	else if (file != null)
    	{
    		try {
				remoteEditable = RemoteEditableUtil.getRemoteEditable(file, false,true);
			} catch (Exception e) {
				e.printStackTrace();
			}
    	}
    	
    	// The map and queue are updated under the list lock so the change job sees both together.
    	synchronized (_pendingUpdates)
    	{
    	if (remoteEditable != null)
    	{
    		_workingCopyMap.put(adapter, remoteEditable);
    		
    		PendingBufferUpdate update = new PendingBufferUpdate(remoteEditable, adapter);
    		_pendingUpdates.add(update);

    		// add an update to store the original content
    		
    		try
    		{
    			String documentText = adapter.getDocument().get();
    			
        		// Only text without any CRLF is normalized; for example, "a\rb" becomes "a\nb",
        		// while text containing "\r\n" is kept as is.
        		if (documentText.indexOf("\r\n") < 0) //$NON-NLS-1$
        		{
        			documentText = documentText.replaceAll("\r", "\n"); //$NON-NLS-1$ //$NON-NLS-2$
        		}
        		
    			// Offset 0 with length Integer.MAX_VALUE expresses replacing the whole content, so
    			// the first pass uploads the full original text.
    			update.addDelta(0, Integer.MAX_VALUE, documentText);
    		}
    		catch (Exception e)
    		{
    			e.printStackTrace();
    		}
    	}
    	}
    }
        
	/**
	 * Does the work in a scheduled Job, so the thread raising the change event is not blocked by
	 * the locks.
	 */
	public void bufferChanged(final BufferChangedEvent event) 
	{
		Job job = new Job(Messages.BUFFER_JOB)
		{
			protected IStatus run(IProgressMonitor arg0) 
			{
				synchronized(syncObject)
				{
					synchronized(_pendingUpdates)
					{
				        IBuffer b = event.getBuffer();
				        		        			       
				        if (b != null && b instanceof RemoteDocumentAdapter) 
				        {
				        	RemoteDocumentAdapter buffer = (RemoteDocumentAdapter)b; 
				        	
				        	if (buffer.isClosed())
				        	{					
				        		// A closed buffer is unmapped and its queued entry dropped. The
				        		// host copy is then removed through the entry, or directly through
				        		// the subsystem when no entry exists.
				        		ISystemEditableRemoteObject remoteFile = (ISystemEditableRemoteObject)_workingCopyMap.remove(buffer);
				        	
				        		IWorkingCopy wcopy = (IWorkingCopy)buffer.getOwner();
				        		
				        		if (remoteFile != null)
				        		{
				        			PendingBufferUpdate update = getPendingBufferUpdate(wcopy);
				        			
				        			if (update != null)
				        			{
				        				_pendingUpdates.remove(update);
				        				update.removeWorkingCopyFromHost();
				        			}
				        			else
				        			{
				        	        	if (remoteFile != null && remoteFile.exists()) 
				        	        	{
				        	        		ICDZSubSystem ss = getCDZSubSystem(remoteFile);
				        	        		
				        	        		if (ss != null && ss.isConnected())
				        	        		{
				        	        			ss.removeWorkingCopyFromHost(remoteFile);
				        	        		}
				        	        	}
				        			}
				        		}			
				        	}
				        	else
				        	{
			        			ISystemEditableRemoteObject remoteFile = (ISystemEditableRemoteObject)_workingCopyMap.get(buffer);	
				        		IWorkingCopy wcopy = (IWorkingCopy)buffer.getOwner();
				        		
				        		// bufferCreated runs here while both locks are held. This is safe
				        		// because Java monitors are reentrant on the same thread.
				        		if (remoteFile == null)
				        		{			        			
				        			// buffer not mapped yet - try to map its working copy now
				        			bufferCreated(wcopy, buffer);
				        			remoteFile = (ISystemEditableRemoteObject)_workingCopyMap.get(buffer);
				        		}
				        		
			        			if (remoteFile != null)
			        			{
			        				int changeOffset = event.getOffset();
			        				int changeLength = event.getLength();
			        				String changeText = event.getText();
			        				
			        				// find update request for workingcopy and add delta or create one if needed
			        				
			        				PendingBufferUpdate update = getPendingBufferUpdate(wcopy);
			        				
			        				// When no entry is found, a new one is queued without this
			        				// event's delta. Otherwise the change is appended as a delta.
			        				if (update == null)
			        				{
			        					update = new PendingBufferUpdate(remoteFile, buffer);
			        					_pendingUpdates.add(update);
			        				}
			        				else
			        				{
			        					update.addDelta(changeOffset, changeLength, changeText);
			        				}
			        			}
				        	}
				        }
					}
				}
				
				return Status.OK_STATUS;
			}
		};
		
		job.schedule();
	}

	/**
	 * Any queued entry counts, even a synched one with no deltas, so run calls synchronizeBuffers
	 * every cycle while mapped buffers stay open.
	 */
	public boolean updatesPending()
	{
		if (_pendingUpdates.size() > 0)
		{
			return true;
		}
		
		return false;
	}
	
	/**
	 * Path-based lookup. An exception from one comparison skips only that entry.
	 */
	public PendingBufferUpdate getPendingBufferUpdate(ISystemEditableRemoteObject file)
	{
		synchronized (_pendingUpdates) 
		{
			for (int i=0;i<_pendingUpdates.size();i++)
			{
				PendingBufferUpdate update = _pendingUpdates.get(i);
				
				try
				{
					if (update.equals(file))
					{
						return update;
					}
				}
				catch (Exception e) {}
			}
		}
		
		return null;
	}
	
	/**
	 * Buffer-identity lookup against the working copy's current buffer.
	 */
	public PendingBufferUpdate getPendingBufferUpdate(IWorkingCopy workingCopy)
	{
		synchronized (_pendingUpdates) 
		{
			for (int i=0;i<_pendingUpdates.size();i++)
			{
				PendingBufferUpdate update = _pendingUpdates.get(i);
				
				try
				{
					if (update.equals(workingCopy.getBuffer()))
					{
						return update;
					}
				}
				catch (Exception e) {}
			}
		}
		
		return null;
	}
	
	/**
	 * True only when an entry exists and still has unsent deltas or has never synched.
	 */
	public boolean updatePending(IWorkingCopy workingCopy)
	{
		PendingBufferUpdate update = getPendingBufferUpdate(workingCopy);
		
		if (update != null && update.hasPendingChanges())
		{
			return true;
		}
		
		return false;
	}
	
	public boolean updatePending(ISystemEditableRemoteObject file)
	{
		PendingBufferUpdate update = getPendingBufferUpdate(file);
		
		if (update != null && update.hasPendingChanges())
		{
			return true;
		}
		
		return false;
	}
	
	/**
	 * Walks the queue from the end. Each entry's failure to reach the host leaves its deltas for
	 * the next pass.
	 */
	public void synchronizeBuffers()
	{
		synchronized(syncObject)
		{
			synchronized(_pendingUpdates)
			{
				for (int i=_pendingUpdates.size()-1;i>=0;i--)
				{
					PendingBufferUpdate update = _pendingUpdates.get(i);
					
					if (update != null)
					{
						update.updateWorkingCopyOnHost();		
					}
				}
			}
		}
	}
	
	public void stopSynching()
	{
		_keepInSynch = false;
	}
	
	/**
	 * Loops sleep, then synchronize if anything is queued. An interrupt during sleep ends the
	 * thread immediately.
	 */
	public void run()
	{
		while (_keepInSynch)
		{
			try {
				sleep(_waitTime);
				yield();
			} catch (InterruptedException e) {
				e.printStackTrace();
				return;
			}
			
			if (updatesPending())
			{
				synchronizeBuffers();
			}
		}			
	}
}
