package com.ibm.cdz.remote.core.editor.rdt;

import com.ibm.cdz.remote.core.extensionpoints.api.IEditorContext;

/**
 * What a C/C++ editor on a remote file adapts to: the context of the remote file it edits.
 */
public class RemoteCEditorInfoProvider
{
	private IEditorContext _context;

	public RemoteCEditorInfoProvider(IEditorContext context)
	{
		_context = context;
	}

	public IEditorContext getEditorContext()
	{
		return _context;
	}
}
