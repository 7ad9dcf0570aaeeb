package com.ibm.cdz.remote.core.extensionpoints.api;

/**
 * An editor on a remote file.
 */
public interface IRemoteEditor
{
	IEditorContext getEditorContext();
}
