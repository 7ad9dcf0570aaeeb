package com.ibm.etools.remote.search.model;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.rse.services.search.IHostSearchResultSet;
import org.eclipse.rse.subsystems.files.core.subsystems.RemoteSearchResultConfiguration;

/**
 * The results of an index search as the search view shows them: one configuration per search,
 * holding a result per file. Outdated when a file of the results can no longer be reached.
 */
public class RemoteIndexSearchSet implements IHostSearchResultSet
{
	private boolean _outdated;
	private List<RemoteSearchResultConfiguration> _configurations = new ArrayList<RemoteSearchResultConfiguration>();

	public RemoteIndexSearchSet(String searchPath, String filter, String[] filePatterns)
	{
	}

	public void setOutdated(boolean outdated)
	{
		_outdated = outdated;
	}

	public boolean isOutdated()
	{
		return _outdated;
	}

	public void addSearchConfiguration(RemoteSearchResultConfiguration configuration)
	{
		_configurations.add(configuration);
	}

	public List<RemoteSearchResultConfiguration> getSearchConfigurations()
	{
		return _configurations;
	}
}
