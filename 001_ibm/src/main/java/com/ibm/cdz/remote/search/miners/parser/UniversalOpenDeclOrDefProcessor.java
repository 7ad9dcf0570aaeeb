package com.ibm.cdz.remote.search.miners.parser;

import org.eclipse.dstore.core.model.DataElement;

/**
 * Open declaration or definition (C_OPEN_DECLARATION, C_OPEN_DEFINITION) of a host file, read
 * through the shared reader factory, so working copies count.
 */
public class UniversalOpenDeclOrDefProcessor extends AbstractHostOpenDeclOrDefProcessor
{
	public UniversalOpenDeclOrDefProcessor(String path, String declarationStr, String[] properties, String[] locProps,
			boolean isForDefinition, DataElement status)
	{
		super(path, declarationStr, properties, locProps, isForDefinition, status);
	}

	public AbstractSearchFileCodeReaderFactory getCodeReaderFactory()
	{
		return UniversalSearchFileCodeReaderFactory.getInstance();
	}
}
