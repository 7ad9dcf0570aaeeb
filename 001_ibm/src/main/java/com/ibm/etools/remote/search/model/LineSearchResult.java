package com.ibm.etools.remote.search.model;

import org.eclipse.dstore.core.model.DataElement;
import org.eclipse.rse.services.clientserver.SystemSearchString;
import org.eclipse.rse.services.search.IHostSearchResult;
import org.eclipse.rse.subsystems.files.core.subsystems.RemoteFile;
import org.eclipse.rse.subsystems.files.core.subsystems.RemoteSearchResultConfiguration;

/**
 * A matching line of a file: the host's element is named by the line's text and holds the line
 * number in attribute 5.
 */
public class LineSearchResult implements IHostSearchResult, Comparable<LineSearchResult>
{
	protected DataElement _element;

	public LineSearchResult(RemoteSearchResultConfiguration configuration, RemoteFile file, DataElement element, SystemSearchString searchString)
	{
		_element = element;
	}

	public String getText()
	{
		return _element.getName();
	}

	public int getLine()
	{
		return Integer.parseInt(location()[0].trim());
	}

	/**
	 * The column of the match within its line; 0 for the whole line.
	 */
	public int getColumn()
	{
		return 0;
	}

	protected String[] location()
	{
		return _element.getAttribute(5).split("->"); //$NON-NLS-1$
	}

	/**
	 * By line, then by column.
	 */
	public int compareTo(LineSearchResult other)
	{
		if (getLine() != other.getLine())
			return getLine() < other.getLine() ? -1 : 1;
		return Integer.compare(getColumn(), other.getColumn());
	}

	public String toString()
	{
		return getLine() + ": " + getText(); //$NON-NLS-1$
	}
}
