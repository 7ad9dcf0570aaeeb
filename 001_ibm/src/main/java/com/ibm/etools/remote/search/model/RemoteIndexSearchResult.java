package com.ibm.etools.remote.search.model;

import java.util.Arrays;

import org.eclipse.rse.services.clientserver.SystemSearchString;
import org.eclipse.rse.subsystems.files.core.subsystems.RemoteFile;
import org.eclipse.rse.subsystems.files.core.subsystems.RemoteSearchResultConfiguration;
import org.eclipse.rse.subsystems.files.core.subsystems.RemoteSearchResultsContentsType;

/**
 * The results of an index search in one file; the matches are the file's search-result contents.
 */
public class RemoteIndexSearchResult implements Comparable<RemoteIndexSearchResult>
{
	private RemoteFile _file;

	public RemoteIndexSearchResult(RemoteSearchResultConfiguration configuration, Object parent, SystemSearchString searchString, RemoteFile file)
	{
		_file = file;
	}

	public RemoteFile getFile()
	{
		return _file;
	}

	/**
	 * The matches in the file; empty when there are none.
	 */
	public Object[] getChildren()
	{
		Object[] children = _file.getContents(RemoteSearchResultsContentsType.getInstance(), null);
		return children != null ? children : new Object[0];
	}

	/**
	 * Puts the matches in line and column order.
	 */
	public void sortChildren()
	{
		Object[] children = _file.getContents(RemoteSearchResultsContentsType.getInstance(), null);
		if (children != null)
		{
			Arrays.sort(children);
			_file.setContents(RemoteSearchResultsContentsType.getInstance(), null, children);
		}
	}

	/**
	 * By the file's path, ignoring case.
	 */
	public int compareTo(RemoteIndexSearchResult other)
	{
		return _file.getAbsolutePath().compareToIgnoreCase(other._file.getAbsolutePath());
	}

	public String toString()
	{
		return _file.getAbsolutePath();
	}
}
