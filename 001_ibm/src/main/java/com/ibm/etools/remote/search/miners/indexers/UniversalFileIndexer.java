package com.ibm.etools.remote.search.miners.indexers;

import com.ibm.cdz.remote.search.miners.IndexerConstants;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Arrays;

import org.apache.lucene.analysis.core.SimpleAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.document.StoredField;
import org.apache.lucene.document.StringField;
import org.apache.lucene.document.TextField;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.IndexWriterConfig;
import org.apache.lucene.store.FSDirectory;
import org.eclipse.dstore.core.model.DataElement;
import org.eclipse.rse.dstore.universal.miners.ICancellableHandler;
import org.eclipse.rse.dstore.universal.miners.UniversalServerUtilities;
import org.eclipse.rse.services.clientserver.StringCompare;

/**
 * Builds a Lucene index of the files under a host folder on its own thread. Files whose name
 * matches one of the comma-separated filter patterns are handed to addFileToDocument one by one;
 * the status shows the progress: value = number of files handed on so far, attribute 4 = the
 * current file; its name becomes "done" at the end. The index is written anew each run, with the
 * letter tokenizer and lowercasing that search keys get.
 */
public class UniversalFileIndexer extends Thread implements ICancellableHandler
{
	protected String[] _fileFilter;
	protected DataElement _status;
	private File _folder;
	private File _indexLocation;
	private int _count;
	private volatile boolean _isCancelled;
	private volatile boolean _isDone;

	public UniversalFileIndexer(String fileFilterString, DataElement status)
	{
		_fileFilter = fileFilterString.split(","); //$NON-NLS-1$
		for (int i = 0; i < _fileFilter.length; i++)
			_fileFilter[i] = _fileFilter[i].trim();
		_status = status;
	}

	/**
	 * The folder to index and the index directory to write, which the walk leaves out.
	 */
	public void setFolders(File folder, File indexLocation)
	{
		_folder = folder;
		_indexLocation = indexLocation;
	}

	public void run()
	{
		try
		{
			if (!_folder.isDirectory())
				throw new IOException("no folder " + _folder); //$NON-NLS-1$
			_indexLocation.mkdirs();
			IndexWriterConfig config = new IndexWriterConfig(new SimpleAnalyzer());
			config.setOpenMode(IndexWriterConfig.OpenMode.CREATE);
			IndexWriter writer = new IndexWriter(FSDirectory.open(_indexLocation.toPath()), config);
			try
			{
				indexFolder(writer, _folder);
				writer.commit();
			}
			finally
			{
				writer.close();
			}
		}
		catch (IOException e)
		{
			UniversalServerUtilities.logInfo(getClass().getName(), "indexing " + _folder + " failed: " + e, _status.getDataStore()); //$NON-NLS-1$ //$NON-NLS-2$
			_status.getDataStore().createObject(_status, "error", e.toString()); //$NON-NLS-1$
		}
		_isDone = true;
		_status.setAttribute(DataElement.A_NAME, "done"); //$NON-NLS-1$
		_status.getDataStore().refresh(_status);
	}

	private void indexFolder(IndexWriter writer, File folder) throws IOException
	{
		File[] entries = folder.listFiles();
		if (entries == null)
			return;
		Arrays.sort(entries);
		for (int i = 0; i < entries.length && !isCancelled(); i++)
		{
			File entry = entries[i];
			if (entry.isDirectory())
			{
				if (!entry.equals(_indexLocation))
					indexFolder(writer, entry);
			}
			else if (matchesFilter(entry.getName()))
			{
				_status.setAttribute(DataElement.A_SOURCE, entry.getAbsolutePath());
				_status.setAttribute(DataElement.A_VALUE, String.valueOf(++_count));
				_status.getDataStore().refresh(_status);
				if (!addFileToDocument(writer, entry))
					return;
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

	/**
	 * Generic indexing: one document per non-blank line with the file path, line number (from 1)
	 * and line text. Returns false only when cancelled.
	 */
	protected boolean addFileToDocument(IndexWriter writer, File theFile)
	{
		if (isCancelled())
			return false;
		try (BufferedReader reader = Files.newBufferedReader(theFile.toPath(), Charset.defaultCharset()))
		{
			String path = theFile.getAbsolutePath();
			String line;
			int lineNo = 0;
			while ((line = reader.readLine()) != null)
			{
				lineNo++;
				if (line.trim().length() == 0)
					continue;
				Document document = new Document();
				document.add(new StringField(IndexerConstants.FIELD_PATH, path, Field.Store.YES));
				document.add(new StoredField(IndexerConstants.FIELD_LINE_NO, String.valueOf(lineNo)));
				document.add(new TextField(IndexerConstants.FIELD_LINE_CONTENT, line, Field.Store.YES));
				writer.addDocument(document);
			}
		}
		catch (IOException e)
		{
			UniversalServerUtilities.logInfo(getClass().getName(), "cannot index " + theFile + ": " + e, _status.getDataStore()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return true;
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
