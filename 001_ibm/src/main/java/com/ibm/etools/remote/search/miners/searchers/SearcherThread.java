package com.ibm.etools.remote.search.miners.searchers;

import com.ibm.cdz.remote.search.miners.IndexerConstants;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.lucene.analysis.core.SimpleAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.index.DirectoryReader;
import org.apache.lucene.index.IndexableField;
import org.apache.lucene.queryparser.classic.QueryParser;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.store.Directory;
import org.apache.lucene.store.FSDirectory;
import org.eclipse.dstore.core.model.DataElement;
import org.eclipse.dstore.core.model.DataStore;
import org.eclipse.rse.dstore.universal.miners.ICancellableHandler;
import org.eclipse.rse.services.clientserver.StringCompare;

/**
 * Searches the Lucene index of a host folder, then those of the additional folders, on its own
 * thread. Hits are reported under the status as one "Type.File" element per file (name = file
 * name, value = its folder) holding the matching lines; the status is named "done" at the end.
 */
public class SearcherThread extends Thread implements ICancellableHandler
{
	private static final int MAX_HITS = 1000;

	protected String _searchFolderPath;
	protected File _indexLocation;
	protected String _pattern;
	protected String[] _filePatterns;
	protected String[] _additionalContainers;
	protected File[] _additionalIndices;
	protected DataElement _status;
	private Map<String, DataElement> _fileElements = new HashMap<String, DataElement>();
	private boolean _isCancelled;
	private boolean _isDone;

	public SearcherThread(String searchFolderPath, File indexLocation, String pattern, DataElement status)
	{
		this(searchFolderPath, indexLocation, pattern, null, null, null, status);
	}

	public SearcherThread(String searchFolderPath, File indexLocation, String pattern, String[] filePatterns,
			String[] additionalContainers, File[] additionalIndices, DataElement status)
	{
		_searchFolderPath = searchFolderPath;
		_indexLocation = indexLocation;
		_pattern = pattern;
		_filePatterns = filePatterns;
		_additionalContainers = additionalContainers;
		_additionalIndices = additionalIndices;
		_status = status;
	}

	public void run()
	{
		search(_searchFolderPath, _indexLocation, _pattern, _status);
		for (int i = 0; _additionalContainers != null && i < _additionalContainers.length && !isCancelled(); i++)
			search(_additionalContainers[i], _additionalIndices[i], _pattern, _status);
		_isDone = true;
		_status.setAttribute(DataElement.A_NAME, "done"); //$NON-NLS-1$
		_status.getDataStore().refresh(_status);
	}

	/**
	 * Generic search: lines of a line index that hold the words of key.
	 */
	protected void search(String searchFolderPath, File indexSource, String key, DataElement status)
	{
		try
		{
			QueryParser qparser = new QueryParser(IndexerConstants.FIELD_LINE_CONTENT, new SimpleAnalyzer());
			searchIndex(indexSource, qparser.parse(key.toLowerCase()), key, status);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Runs query on the index at indexSource (nothing when there is none) and passes each hit to
	 * createSearchResultsFor with the status, its path, first line and text. A declaration
	 * document (lineStart, lineEnd) brings those lines of its file; a line document (lineno,
	 * linecontent) its line. Files outside the file patterns, when there are any, are skipped.
	 */
	protected void searchIndex(File indexSource, Query query, String key, DataElement status) throws IOException
	{
		if (indexSource == null || !indexSource.isDirectory())
			return;
		try (Directory directory = FSDirectory.open(indexSource.toPath()))
		{
			if (!DirectoryReader.indexExists(directory))
				return;
			try (DirectoryReader reader = DirectoryReader.open(directory))
			{
				IndexSearcher searcher = new IndexSearcher(reader);
				ScoreDoc[] hits = searcher.search(query, MAX_HITS).scoreDocs;
				for (int i = 0; i < hits.length && !isCancelled(); i++)
				{
					Document document = searcher.storedFields().document(hits[i].doc);
					String path = getString(document, IndexerConstants.FIELD_PATH);
					if (path == null || !matchesFilePatterns(new File(path).getName()))
						continue;
					String start = getString(document, IndexerConstants.FIELD_LINE_NO_START);
					String text;
					int lineStart;
					if (start != null)
					{
						lineStart = Integer.parseInt(start);
						String end = getString(document, IndexerConstants.FIELD_LINE_NO_END);
						text = readLines(path, lineStart, end != null ? Integer.parseInt(end) : lineStart);
					}
					else
					{
						lineStart = Integer.parseInt(getString(document, IndexerConstants.FIELD_LINE_NO));
						text = getString(document, IndexerConstants.FIELD_LINE_CONTENT);
					}
					if (text != null)
						createSearchResultsFor(status, path, lineStart, text, key);
				}
			}
		}
		status.getDataStore().refresh(status);
	}

	/**
	 * The file's element under the status, made on its first result.
	 */
	protected DataElement getFileElement(DataElement status, String path)
	{
		DataElement fileElement = _fileElements.get(path);
		if (fileElement == null)
		{
			File file = new File(path);
			fileElement = status.getDataStore().createObject(status, "Type.File", file.getName()); //$NON-NLS-1$
			fileElement.setAttribute(DataElement.A_VALUE, file.getParent());
			_fileElements.put(path, fileElement);
		}
		return fileElement;
	}

	private boolean matchesFilePatterns(String fileName)
	{
		if (_filePatterns == null || _filePatterns.length == 0)
			return true;
		for (int i = 0; i < _filePatterns.length; i++)
		{
			if (StringCompare.compare(_filePatterns[i], fileName, true))
				return true;
		}
		return false;
	}

	/**
	 * A stored field as text, whether it was stored as a string or as bytes; null when absent.
	 */
	private static String getString(Document document, String field)
	{
		IndexableField value = document.getField(field);
		if (value == null)
			return null;
		return value.stringValue() != null ? value.stringValue() : value.binaryValue().utf8ToString();
	}

	/**
	 * Lines first..last (from 1) of the file joined by "\n", or null when it cannot be read.
	 */
	private static String readLines(String path, int first, int last)
	{
		try
		{
			List<String> lines = Files.readAllLines(new File(path).toPath(), Charset.defaultCharset());
			if (first < 1 || first > lines.size())
				return null;
			return String.join("\n", lines.subList(first - 1, Math.min(last, lines.size()))); //$NON-NLS-1$
		}
		catch (IOException e)
		{
			return null;
		}
	}

	/**
	 * Adds each line of text as a "line" result (name = the line, source = path, attribute 5 =
	 * its line number) under the file element.
	 */
	protected void createSearchResultsFor(DataElement status, String path, int lineStart, String text, String key)
	{
		DataStore dataStore = status.getDataStore();
		String[] lines = text.split("\n"); //$NON-NLS-1$
		for (int i = 0; i < lines.length; i++)
		{
			DataElement result = dataStore.createObject(getFileElement(status, path), "line", lines[i], path); //$NON-NLS-1$
			result.setAttribute(DataElement.A_SOURCE_LOCATION, String.valueOf(lineStart + i));
		}
	}

	public boolean isCancelled()
	{
		return _isCancelled;
	}

	public boolean isDone()
	{
		return _isDone;
	}

	public void cancel()
	{
		_isCancelled = true;
	}
}
