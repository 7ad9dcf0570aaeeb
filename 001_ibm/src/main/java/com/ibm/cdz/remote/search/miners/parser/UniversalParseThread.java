package com.ibm.cdz.remote.search.miners.parser;

import java.io.File;

import org.eclipse.cdt.core.dom.ast.IASTTranslationUnit;
import org.eclipse.cdt.core.parser.ParserLanguage;
import org.eclipse.cdt.core.parser.ParserMode;
import org.eclipse.dstore.core.model.DataElement;
import org.eclipse.rse.services.clientserver.StringCompare;

/**
 * Parses every file under each container tree whose name matches one of the file filter patterns.
 */
public class UniversalParseThread extends ParseThread
{  
	public UniversalParseThread(String primaryContainer, String[] secondaryContainers, String fileFilterStr, 
			String[] properties, DataElement status)
	{
		super(primaryContainer, secondaryContainers, fileFilterStr, properties, status);
		// The factory is a single shared instance, so each new parse thread sets itself as the
		// factory's cancellable handler.
		UniversalSearchFileCodeReaderFactory.getInstance().setCancellableHandler(this);
	}
	
	protected void parseContainer(String container)
	{
		File directory = new File(container);
		parseUSS(directory);
	}
	
	/*
	 * A file is supported when any of the file filter patterns matches its name.
	 */
	private boolean supportsFile(String fileName)
	{
		boolean supported = false;
		// Stops at the first matching pattern. An empty filter array supports no file.
		for (int i = 0; i < _fileFilter.length && !supported; i++)
		{
			supported = StringCompare.compare(_fileFilter[i], fileName, true);
		}
		
		return supported;
	}
	
	protected void parseUSS(File directory)
	{
		try
		{
			File[] filesAndFolders = directory.listFiles();			
			// If listFiles returns null, the outer catch below ends the scan of this directory. An
			// entry that throws is reported and the scan goes on with the next entry.
			for (int i = 0; i < filesAndFolders.length; i++)
			{
				// After cancellation every remaining entry is skipped one by one rather than the
				// loop ending.
				if (isCancelled())
				  continue;
				
				File fileOrFolder = filesAndFolders[i]; 
				try
				{
				if (fileOrFolder.isFile())
				{
					String fileName = fileOrFolder.getName();
					if (supportsFile(fileName))					    
					{
						String filePath = fileOrFolder.getAbsolutePath();
					
						ParserLanguage l = ASTUtility.getLanguage(filePath);						
						IASTTranslationUnit unit = ASTUtility.getAST(filePath, _environment, ParserMode.STRUCTURAL_PARSE, l, UniversalSearchFileCodeReaderFactory.getInstance());
						// Each matching file is reported as a "Type.File" translation unit.
						processTranslationUnit(filePath, "Type.File", unit);
					}				  
				}
				else
				{
					// Anything that is not a plain file is descended into recursively.
					parseUSS(fileOrFolder);
				}
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
			}	
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
