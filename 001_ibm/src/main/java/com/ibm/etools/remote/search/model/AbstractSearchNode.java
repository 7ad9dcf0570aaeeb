package com.ibm.etools.remote.search.model;

import com.ibm.etools.remote.search.subsystem.ISearchSubSystem;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.dstore.core.model.DataElement;

/**
 * A search node made from one result element of the host. A node made with a parent adds itself to
 * the parent's children, so a tree of results needs no more than making its nodes.
 */
public abstract class AbstractSearchNode implements ISearchNode
{
	protected DataElement _element;
	private AbstractSearchNode _parent;
	private List<ISearchNode> _children = new ArrayList<ISearchNode>();

	protected AbstractSearchNode(AbstractSearchNode parent, DataElement element, ISearchSubSystem ss)
	{
		_parent = parent;
		_element = element;
		if (parent != null)
			parent._children.add(this);
	}

	/**
	 * The host's result element.
	 */
	public DataElement getElement()
	{
		return _element;
	}

	public String getText()
	{
		return _element.getName();
	}

	public String getParentAbsoluteName()
	{
		return _parent != null ? _parent.getAbsoluteName() : null;
	}

	public List getChildren()
	{
		return _children;
	}

	/**
	 * By absolute name, ignoring case.
	 */
	public int compareTo(ISearchNode other)
	{
		String name = getAbsoluteName();
		String otherName = other == null ? null : other.getAbsoluteName();
		if (name == null || otherName == null)
			return name == null ? (otherName == null ? 0 : -1) : 1;
		return name.compareToIgnoreCase(otherName);
	}
}
