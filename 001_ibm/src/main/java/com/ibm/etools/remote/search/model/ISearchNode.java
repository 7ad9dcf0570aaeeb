package com.ibm.etools.remote.search.model;

import java.util.List;

/**
 * A node of a tree of search results, sorted by comparing nodes.
 */
public interface ISearchNode extends Comparable<ISearchNode>
{
	/**
	 * The label of the node.
	 */
	String getText();

	/**
	 * The host path the node stands for or lies in.
	 */
	String getAbsoluteName();

	List getChildren();
}
