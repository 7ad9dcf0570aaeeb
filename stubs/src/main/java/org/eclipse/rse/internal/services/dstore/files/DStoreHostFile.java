/*
 * Stand-in for org.eclipse.rse.internal.services.dstore.files.DStoreHostFile of the Remote System
 * Explorer (Eclipse TM), which no Maven registry serves. A host file or folder held as a DataStore
 * element: name = the file's name, value = the folder it is in.
 */
package org.eclipse.rse.internal.services.dstore.files;

import org.eclipse.dstore.core.model.DataElement;
import org.eclipse.rse.services.files.IHostFile;

public class DStoreHostFile implements IHostFile
{
	private final DataElement _element;

	public DStoreHostFile(DataElement element)
	{
		_element = element;
	}

	public DataElement getDataElement()
	{
		return _element;
	}

	/**
	 * value + "/" + name; the name alone for a root, whose value is empty or the name itself.
	 */
	public String getAbsolutePath()
	{
		String name = _element.getName();
		String parent = _element.getValue();
		if (parent == null || parent.length() == 0 || parent.equals(name))
			return name;
		return parent.endsWith("/") ? parent + name : parent + "/" + name; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
