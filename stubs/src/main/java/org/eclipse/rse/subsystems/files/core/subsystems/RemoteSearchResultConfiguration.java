/*
 * Stand-in for org.eclipse.rse.subsystems.files.core.subsystems.RemoteSearchResultConfiguration of
 * the Remote System Explorer (Eclipse TM), which no Maven registry serves. One search of a result
 * set: its results in the order added.
 */
package org.eclipse.rse.subsystems.files.core.subsystems;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.rse.services.clientserver.SystemSearchString;
import org.eclipse.rse.services.search.IHostSearchResultSet;

public class RemoteSearchResultConfiguration
{
	private final List<Object> _results = new ArrayList<Object>();

	public RemoteSearchResultConfiguration(IHostSearchResultSet resultSet, Object searchTarget, SystemSearchString searchString)
	{
	}

	public synchronized void addResult(Object result)
	{
		_results.add(result);
	}

	public synchronized Object[] getResults()
	{
		return _results.toArray();
	}
}
