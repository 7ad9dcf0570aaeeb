package com.ibm.etools.remote.search.model;

import com.ibm.etools.remote.search.subsystem.ISearchSubSystem;

import java.util.List;

/**
 * A node of a tree of search results, sorted by comparing nodes.
 */
public interface ISearchNode extends Comparable<ISearchNode>
{
	ISearchSubSystem getSubSystem();

	/**
	 * The label of the node.
	 */
	String getText();

	/**
	 * The host path the node stands for or lies in.
	 */
	String getAbsoluteName();

	String getParentAbsoluteName();

	ISearchNode getParent();

	boolean hasChildren();

	List getChildren();

	void sortChildren();
}
