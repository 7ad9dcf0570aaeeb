/*
 * Stand-in for org.eclipse.dstore.core.model.DataElement of the DStore framework (Eclipse TM/RSE),
 * which no Maven registry serves. A node of the in-memory DataStore tree: objects, descriptors,
 * commands and their status all are DataElements. Written from how the project calls it.
 */
package org.eclipse.dstore.core.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One node of the DataStore tree. Attributes by index: 0 type, 1 id, 2 name, 3 value, 4 source,
 * 5 source location. Children are kept in order; an element added as a reference (a command's
 * subject or argument) keeps its own parent.
 */
public final class DataElement
{
	public static final int A_TYPE = 0;
	public static final int A_ID = 1;
	public static final int A_NAME = 2;
	public static final int A_VALUE = 3;
	public static final int A_SOURCE = 4;
	public static final int A_SOURCE_LOCATION = 5;
	private static final int A_SIZE = 6;

	private final DataStore _dataStore;
	private final String[] _attributes = new String[A_SIZE];
	private final List<DataElement> _nested = new ArrayList<DataElement>();
	private DataElement _parent;
	private DataElement _descriptor;

	DataElement(DataStore dataStore, DataElement parent, String type, String id, String name, String source)
	{
		_dataStore = dataStore;
		_parent = parent;
		_attributes[A_TYPE] = type;
		_attributes[A_ID] = id;
		_attributes[A_NAME] = name;
		_attributes[A_VALUE] = name;
		_attributes[A_SOURCE] = source;
	}

	public DataStore getDataStore()
	{
		return _dataStore;
	}

	public String getType()
	{
		return _attributes[A_TYPE];
	}

	public String getName()
	{
		return _attributes[A_NAME];
	}

	public String getValue()
	{
		return _attributes[A_VALUE];
	}

	public String getSource()
	{
		return _attributes[A_SOURCE];
	}

	public synchronized String getAttribute(int index)
	{
		return _attributes[index];
	}

	public synchronized void setAttribute(int index, String value)
	{
		_attributes[index] = value;
	}

	/**
	 * A copy of the children at the time of the call, so readers never see a list that a miner
	 * thread is still filling.
	 */
	public synchronized List<DataElement> getNestedData()
	{
		return new ArrayList<DataElement>(_nested);
	}

	public synchronized int getNestedSize()
	{
		return _nested.size();
	}

	/**
	 * Returns null when there is no child at that index.
	 */
	public synchronized DataElement get(int index)
	{
		return index >= 0 && index < _nested.size() ? _nested.get(index) : null;
	}

	public synchronized void addNestedData(DataElement child)
	{
		_nested.add(child);
	}

	public DataElement getParent()
	{
		return _parent;
	}

	/**
	 * The descriptor set when the element was made, else the object descriptor named by its type,
	 * looked up now, so elements made before a miner declared the type still find it.
	 */
	public DataElement getDescriptor()
	{
		if (_descriptor != null)
			return _descriptor;
		return _dataStore.findObjectDescriptor(getType());
	}

	void setDescriptor(DataElement descriptor)
	{
		_descriptor = descriptor;
	}

	public String toString()
	{
		return getType() + ":" + getName() + (getNestedSize() > 0 ? getNestedData().toString() : "");
	}
}
