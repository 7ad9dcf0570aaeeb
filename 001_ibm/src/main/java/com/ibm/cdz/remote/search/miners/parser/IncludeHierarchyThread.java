/*
 * Records the include structure of parsed files in the DataStore tree under the status element.
 * For each translation unit a subclass hands it, processTranslationUnit adds one file element and,
 * under it, one child per include directive.
 */
package com.ibm.cdz.remote.search.miners.parser;

import org.eclipse.cdt.core.dom.ast.IASTPreprocessorIncludeStatement;
import org.eclipse.cdt.core.dom.ast.IASTTranslationUnit;
import org.eclipse.dstore.core.model.DataElement;
import org.eclipse.dstore.core.model.DataStore;

public abstract class IncludeHierarchyThread extends AbstractParseThread
{

	public IncludeHierarchyThread(String primaryContainer, String[] secondaryContainers, String fileFilterStr, String[] properties, DataElement status)
	{
		super(primaryContainer, secondaryContainers, fileFilterStr, properties, status);
	}


	/**
	 * filePath must contain '/'. For "/u/src/a.c" the element is named "a.c" and attribute 3 gets
	 * "/u/src". A path with no slash makes substring(0, -1) throw.
	 */
	protected void processTranslationUnit(String filePath, String filetype, IASTTranslationUnit unit)
	{
		int slashIndex = filePath.lastIndexOf('/');
		String filename = filePath.substring(slashIndex+1);
		String filevalue = filePath.substring(0,slashIndex);
		
		DataStore ds = _status.getDataStore();
		DataElement fileElement = ds.createObject(_status, filetype, filename);
		fileElement.setAttribute(3,filevalue);
		
		IASTPreprocessorIncludeStatement[] includes = unit.getIncludeDirectives();	
		
		// Includes are added in the order the unit reports them, and each is named by the path the
		// directive resolved to, so repeated includes give repeated children.
		for (int i=0; i<includes.length; i++)
		{
			IASTPreprocessorIncludeStatement include = includes[i];
			String path = include.getPath();
				
			ds.createObject(fileElement, "Ctype_Include", path);
		}
		
	}
	
	

}
