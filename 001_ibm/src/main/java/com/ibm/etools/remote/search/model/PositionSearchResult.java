package com.ibm.etools.remote.search.model;

import org.eclipse.dstore.core.model.DataElement;
import org.eclipse.rse.services.clientserver.SystemSearchString;
import org.eclipse.rse.subsystems.files.core.subsystems.RemoteFile;
import org.eclipse.rse.subsystems.files.core.subsystems.RemoteSearchResultConfiguration;

/**
 * A match at a position of a line: attribute 5 of the host's element holds "line->column".
 */
public class PositionSearchResult extends LineSearchResult
{
	public PositionSearchResult(RemoteSearchResultConfiguration configuration, RemoteFile file, DataElement element, SystemSearchString searchString)
	{
		super(configuration, file, element, searchString);
	}

	public int getColumn()
	{
		return Integer.parseInt(location()[1].trim());
	}

	public String toString()
	{
		return getLine() + "," + getColumn() + ": " + getText(); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
