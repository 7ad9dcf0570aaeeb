package com.ibm.etools.remote.search.model;

import com.ibm.etools.remote.search.subsystem.ISearchSubSystem;

import org.eclipse.dstore.core.model.DataElement;

/**
 * Where a name is declared or defined: the host's element is named by the file, holds the name
 * as value, "offset<<>>length" in attribute 4 and "startLine<<>>endLine" in attribute 5.
 */
public class LocationSearchNode extends AbstractSearchNode
{
	private static final String SEPARATOR = "<<>>"; //$NON-NLS-1$

	public LocationSearchNode(DataElement element, ISearchSubSystem ss)
	{
		super(null, element, ss);
	}

	public String getFileName()
	{
		return _element.getName();
	}

	public String getAbsoluteName()
	{
		return getFileName();
	}

	public int getNodeOffset()
	{
		return part(4, 0);
	}

	public int getNodeLength()
	{
		return part(4, 1);
	}

	public int getStartingLineNumber()
	{
		return part(5, 0);
	}

	public int getEndingLineNumber()
	{
		return part(5, 1);
	}

	/**
	 * Part index of the attribute split at "<<>>", or 0 when it is missing or not a number.
	 */
	private int part(int attribute, int index)
	{
		try
		{
			return Integer.parseInt(_element.getAttribute(attribute).split(SEPARATOR)[index].trim());
		}
		catch (Exception e)
		{
			return 0;
		}
	}
}
