package com.ibm.etools.remote.search.model;

import com.ibm.etools.remote.search.subsystem.ISearchSubSystem;

import org.eclipse.dstore.core.model.DataElement;

/**
 * A file with results: the host's "Type.File" element, named by the file name, with its folder as
 * value.
 */
public class FileSearchNode extends AbstractSearchNode
{
	public FileSearchNode(DataElement element, ISearchSubSystem ss)
	{
		super(null, element, ss);
	}

	public String getAbsoluteName()
	{
		String folder = _element.getValue();
		if (folder == null || folder.length() == 0 || folder.equals(_element.getName()))
			return _element.getName();
		return folder.endsWith("/") ? folder + _element.getName() : folder + "/" + _element.getName(); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
