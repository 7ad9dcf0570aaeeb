package com.ibm.cdz.remote.core.editor;

import org.eclipse.cdt.core.model.IWorkingCopy;

/**
 * Told when the buffer of a remote file's working copy is made.
 */
public interface IRemoteBufferFactoryListener
{
	void bufferCreated(IWorkingCopy workingCopy, RemoteDocumentAdapter buffer);
}
