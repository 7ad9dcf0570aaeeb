package com.ibm.cdz.remote.search.miners.parser;

import java.io.File;
import java.util.Arrays;

import org.eclipse.cdt.core.parser.ParserMode;
import org.eclipse.dstore.core.model.DataElement;
import org.eclipse.rse.services.clientserver.StringCompare;

/**
 * Include hierarchy of the files under a host folder (C_INCLUDE_HIERARCHY): walks the folder tree
 * in name order and reports the includes of every file whose name matches a filter pattern.
 */
public class UniversalIncludeHierarchyThread extends IncludeHierarchyThread
{
	public UniversalIncludeHierarchyThread(String primaryContainer, String[] secondaryContainers, String fileFilterStr,
			String[] properties, DataElement status)
	{
		super(primaryContainer, secondaryContainers, fileFilterStr, properties, status);
	}

	protected void parseContainer(String container)
	{
		parseFolder(new File(container));
	}

	private void parseFolder(File folder)
	{
		File[] entries = folder.listFiles();
		if (entries == null)
			return;
		Arrays.sort(entries);
		for (int i = 0; i < entries.length && !isCancelled(); i++)
		{
			if (entries[i].isDirectory())
				parseFolder(entries[i]);
			else if (matchesFilter(entries[i].getName()))
			{
				String path = entries[i].getAbsolutePath();
				processTranslationUnit(path, "Type.File", ASTUtility.getAST(path, _environment, ParserMode.STRUCTURAL_PARSE, //$NON-NLS-1$
						ASTUtility.getLanguage(path), UniversalSearchFileCodeReaderFactory.getInstance()));
			}
		}
	}

	private boolean matchesFilter(String fileName)
	{
		for (int i = 0; i < _fileFilter.length; i++)
		{
			if (StringCompare.compare(_fileFilter[i], fileName, true))
				return true;
		}
		return false;
	}
}
