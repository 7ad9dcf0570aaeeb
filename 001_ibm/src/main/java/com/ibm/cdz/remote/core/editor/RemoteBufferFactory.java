package com.ibm.cdz.remote.core.editor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.cdt.core.model.IWorkingCopy;
import org.eclipse.jface.text.IDocument;

/**
 * Makes the buffers of the working copies of remote C/C++ files from their editors' documents,
 * and tells its listeners of each one.
 */
public class RemoteBufferFactory
{
	private static final RemoteBufferFactory _instance = new RemoteBufferFactory();

	private final List<IRemoteBufferFactoryListener> _listeners = new CopyOnWriteArrayList<IRemoteBufferFactoryListener>();

	public static RemoteBufferFactory getInstance()
	{
		return _instance;
	}

	public void addListener(IRemoteBufferFactoryListener listener)
	{
		if (!_listeners.contains(listener))
			_listeners.add(listener);
	}

	/**
	 * A buffer of the working copy over the document, already told to the listeners.
	 */
	public RemoteDocumentAdapter createBuffer(IWorkingCopy workingCopy, IDocument document)
	{
		RemoteDocumentAdapter buffer = new RemoteDocumentAdapter(workingCopy, document);
		for (IRemoteBufferFactoryListener listener : _listeners)
			listener.bufferCreated(workingCopy, buffer);
		return buffer;
	}
}
