package com.ibm.etools.remote.search.model;

import com.ibm.etools.remote.search.subsystem.ISearchSubSystem;

import org.eclipse.dstore.core.model.DataElement;

/**
 * A result in a file: the host's element, named by the line's text, with its line number in
 * attribute 5.
 */
public class LineSearchNode extends AbstractSearchNode
{
	public LineSearchNode(AbstractSearchNode parent, DataElement element, ISearchSubSystem ss)
	{
		super(parent, element, ss);
	}

	/**
	 * The line number, or 0 when the element has none.
	 */
	public int getLine()
	{
		try
		{
			return Integer.parseInt(_element.getAttribute(5).trim());
		}
		catch (Exception e)
		{
			return 0;
		}
	}

	/**
	 * The file the line is in.
	 */
	public String getAbsoluteName()
	{
		return getParentAbsoluteName();
	}
}
