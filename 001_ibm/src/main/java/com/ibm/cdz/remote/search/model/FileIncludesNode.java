/*
 * Models a file as a node in an include graph, holding a list of the files it includes and a list
 * of the files that include it. The add methods skip nodes already present, and the print methods
 * walk either direction recursively, adding one tab per level. As a search node it has no parent
 * and always reports children. It returns its includes as those children and compares nodes by
 * case-insensitive absolute name.
 */
package com.ibm.cdz.remote.search.model;

import com.ibm.etools.remote.search.model.ISearchNode;
import com.ibm.etools.remote.search.subsystem.ISearchSubSystem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FileIncludesNode implements ISearchNode
{
	private List _includes;
	private List _includedBy;
	private String _fileName;
	private String _parentPath;
	private ISearchSubSystem _ss;
	
	public FileIncludesNode(String fileName, ISearchSubSystem ss)
	{
		_fileName = fileName;
		
		_includes = new ArrayList();
		_includedBy = new ArrayList();
		_ss = ss;
	}
	
	public ISearchSubSystem getSubSystem()
	{
		return _ss;
	}

	public String getFileName()
	{
		return _fileName;
	}
	
	public List getIncludes()
	{
		return _includes;
	}
	
	public List getIncludedBy()
	{
		return _includedBy;
	}

	public boolean isIncluded()
	{
		return !_includedBy.isEmpty();
	}
	
	public boolean includes()
	{
		return !_includes.isEmpty();
	}
	
	/**
	 * contains uses equals, so a node that is already present is not added again.
	 */
	public void addIncludedBy(FileIncludesNode node)
	{
		if (!_includedBy.contains(node))
			_includedBy.add(node);
	}

	public void addInclude(FileIncludesNode node)
	{
		if (!_includes.contains(node))
		 _includes.add(node);
	}
	
	public void printIncludesHierarchy(String indent)
	{
		System.out.println(indent + _fileName);
		List list = getIncludes();
		if (list.size() > 0)
		{
			for (int l =  0; l < list.size(); l++)
			{
				FileIncludesNode inc = (FileIncludesNode) list.get(l);
				inc.printIncludesHierarchy(indent + "\t");
			}
		}
	}
	
	public void printIncludedByHierarchy(String indent)
	{
		System.out.println(indent + _fileName);
		List list = getIncludedBy();
		if (list.size() > 0)
		{
			for (int l =  0; l < list.size(); l++)
			{
				FileIncludesNode inc = (FileIncludesNode) list.get(l);
				inc.printIncludedByHierarchy(indent + "\t");
			}
		}
	}
	
	public String getText()
	{
		return _fileName;
	}

	public String getAbsoluteName()
	{
		return _fileName;
	}

	public String getParentAbsoluteName()
	{
		// Computed once from the parent of the file name and cached, with backslashes turned to
		// forward slashes.
		if (_parentPath == null)
		{
			File file = new File(_fileName);
			_parentPath = file.getParent().replace('\\', '/');
		}
		return _parentPath;
	}

	public ISearchNode getParent()
	{
		return null;
	}

	public boolean hasChildren()
	{
		return true;
	}

	public List getChildren()
	{
		return getIncludes();
	}

	public void sortChildren()
	{
		if (hasChildren())
			Collections.sort(getIncludes());
	}

	public int compareTo(ISearchNode other)
	{
		if (other == null)
		{
			return 1;
		}
		else
		{
			String myName = getAbsoluteName();
			String otherName = other.getAbsoluteName();
			if (myName != null && otherName != null)
			{
				// Names are compared in uppercase, so a.c and A.C compare equal, and b.h sorts
				// after A.c.
				return myName.toUpperCase().compareTo(otherName.toUpperCase());
			}
			else
			{
				// A null name sorts before any non-null name, and two null names are equal; a null
				// other node sorts before this one.
				if (myName == null)
				{
					return (otherName == null) ? 0 : -1;
				}
				else
				{
					return 1;
				}
			}
		}
	}
}
