/*
 * Stand-in for org.eclipse.rse.subsystems.files.core.subsystems.RemoteSearchResultsContentsType of
 * the Remote System Explorer (Eclipse TM), which no Maven registry serves. The kind of contents
 * under which a remote file keeps its search matches.
 */
package org.eclipse.rse.subsystems.files.core.subsystems;

import org.eclipse.rse.core.model.ISystemContentsType;

public class RemoteSearchResultsContentsType implements ISystemContentsType
{
	private static final RemoteSearchResultsContentsType _instance = new RemoteSearchResultsContentsType();

	public static RemoteSearchResultsContentsType getInstance()
	{
		return _instance;
	}

	public String toString()
	{
		return "search_results"; //$NON-NLS-1$
	}
}
