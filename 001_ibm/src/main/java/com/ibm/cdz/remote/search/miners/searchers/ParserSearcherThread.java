/*
 * Searches a Lucene index of C declarations for a key and turns matching declaration lines into
 * result elements. search lowercases the key and parses it against the declarationName field with
 * SimpleCAnalyzer. It then runs searchIndex and refreshes the status element; a null index is
 * skipped, and any exception is printed. createSearchResultsFor splits a declaration into lines
 * and adds a line element under the file element for each line that contains the key.
 */
package com.ibm.cdz.remote.search.miners.searchers;

import com.ibm.etools.remote.search.miners.searchers.SearcherThread;

import java.io.File;

import org.apache.lucene.queryparser.classic.QueryParser;
import org.eclipse.dstore.core.model.DataElement;
import org.eclipse.dstore.core.model.DataStore;
import org.eclipse.rse.services.clientserver.StringCompare;

public class ParserSearcherThread extends SearcherThread
{
	public ParserSearcherThread(String searchFolderPath, File indexLocation, String pattern, DataElement status)
	{
		super(searchFolderPath, indexLocation, pattern, status);
	}
	
	public ParserSearcherThread(String searchFolderPath, File indexLocation, String pattern, String[] filePatterns, String[] additionalContainers, File[] additionalIndices, DataElement status)
	{
		super(searchFolderPath, indexLocation, pattern, filePatterns, additionalContainers, additionalIndices, status);
	}
	
	protected void search(String searchFolderPath, File indexSource, String key, DataElement status)
	{				
		// Lowercased to match the lowercase tokens that SimpleCAnalyzer produces.
		key = key.toLowerCase();
		if (indexSource != null)
		{			
			try
			{				
				DataStore dataStore = status.getDataStore();
						
				QueryParser qparser = new QueryParser("declarationName", new SimpleCAnalyzer());
				searchIndex(indexSource, qparser.parse(key), key, status);
			
				dataStore.refresh(status);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
	}
	
	protected void createSearchResultsFor(DataElement status, String path, int lineStart, String declaration, String key)
	{		
		DataStore dataStore = status.getDataStore();
		
		String[] lines = declaration.split("\n");
		for (int i = 0; i < lines.length; i++)
		{
			String line = lines[i];
			// Only lines of the declaration that contain the key become results
			if (StringCompare.compare("*" + key + "*", line, true))
			{
				DataElement deResult = dataStore.createObject(getFileElement(status, path), "line", line, path);
				deResult.setAttribute(5, ""+ (lineStart + i));
			}
		}
	}
}
