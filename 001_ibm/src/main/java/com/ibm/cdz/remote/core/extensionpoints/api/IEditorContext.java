package com.ibm.cdz.remote.core.extensionpoints.api;

/**
 * The context of a remote file in an editor: how its local copy maps to the remote file, and how
 * its includes are found.
 */
public interface IEditorContext
{
	IResourceResolver getResourceResolver();

	IIncludeHandler getIncludeHandler();
}
