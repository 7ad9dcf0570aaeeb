/*
 * Supplies CodeReaders to the CDT scanner and keeps them in a path-keyed cache. A second list
 * remembers paths whose contents could not be read. Every public entry point first maps the path
 * through the subclass's getActualPath, so cache keys are always actual paths.
 * createCodeReaderForInclusion serves cached readers until they report themselves out of date, and
 * otherwise loads text through getBufferContents. updateCodeReaderWithDelta replays text edits
 * onto a cached reader and replaces it. init must run before any lookup, because the constructor
 * does not create the map or the list.
 */
package com.ibm.cdz.remote.search.miners.parser;

import com.ibm.cdz.remote.search.miners.CDTParserMiner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.core.dom.ICodeReaderFactory;
import org.eclipse.cdt.core.index.IIndexFileLocation;
import org.eclipse.cdt.core.parser.CodeReader;
import org.eclipse.cdt.core.parser.ICodeReaderCache;
import org.eclipse.cdt.internal.core.dom.AbstractCodeReaderFactory;
import org.eclipse.dstore.core.model.DataElement;
import org.eclipse.rse.dstore.universal.miners.ICancellableHandler;
import org.eclipse.rse.dstore.universal.miners.UniversalServerUtilities;

public abstract class AbstractSearchFileCodeReaderFactory extends AbstractCodeReaderFactory implements ICodeReaderFactory
{
	/**
	 * Values must be AbstractSearchCodeReader instances, since createCodeReaderForInclusion casts
	 * what it finds here.
	 */
	private Map _codeReaderMap;
	/**
	 * Paths whose buffer came back null. They are not retried until clearCache runs, and
	 * removeFromCache does not clear them.
	 */
	private List _notFoundList;
	private ICancellableHandler _cancellableHandler;
	
	// CDT's preprocessor takes only AbstractCodeReaderFactory subclasses (IncludeFileContentProvider.adapt)
	protected AbstractSearchFileCodeReaderFactory()
	{
		super(null);
	}
	
	/**
	 * The index location is ignored; only the path is used.
	 */
	public CodeReader createCodeReaderForInclusion(IIndexFileLocation location, String path)
	{
		return createCodeReaderForInclusion(path);
	}
	
	protected void init()
	{
		_codeReaderMap = new HashMap();
		_notFoundList = new ArrayList();
	}
	
	public int getUniqueIdentifier() {
		return 0;
	}

	public boolean hasCodeReaderFor(String path)
	{
		return _codeReaderMap.containsKey(path);
	}
	
	public void setCancellableHandler(ICancellableHandler handler)
	{
		_cancellableHandler=handler;
	}
	
	protected abstract String getActualPath(String path);
	
	/**
	 * deltaList holds deltas separated by "<<>>", and empty segments are skipped. The edited text
	 * is turned into a new reader without cleanBuffer and replaces the cache entry. If a delta
	 * fails to parse or apply, the partly edited buffer is returned and the cache is left
	 * unchanged. The result is null only when no reader can be obtained.
	 */
	public StringBuffer updateCodeReaderWithDelta(DataElement status, String path, String deltaList)
	{
		
		path=getActualPath(path);
			
		CodeReader reader = (CodeReader)_codeReaderMap.get(path);
		
		if (reader == null)
			reader = createCodeReaderForTranslationUnit(path);
		
		if (reader == null)
			UniversalServerUtilities.logInfo("AbstractSearchFileCodeReaderFactory", "no reader for " + path, status.getDataStore());
		
		if (reader != null)
		{

			StringBuffer buffer = new StringBuffer(new String(reader.buffer));
			
			try
			{
				String[] deltas = deltaList.split("<<>>");
				for (int i=0; i<deltas.length; i++)
				{
					String deltaStr=deltas[i];
					if (deltaStr.length() > 0)
					{
						PendingDelta delta = new PendingDelta(deltaStr);
						applyDelta(buffer, delta);
					}
				}
				
				
				String result = buffer.toString();
				
				CDTParserMiner.printBuffer(result);
				
				reader = createCodeReader(path, result.toCharArray());
				_codeReaderMap.put(path, reader);
				
				
				return buffer;
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return buffer;

		}
		
		return null;
	}
	
	protected abstract CodeReader createCodeReader(String path, char[] buffer);
	
	/**
	 * Edits are applied when they start inside or at the end of the buffer; a range running past
	 * the end, such as the whole-buffer (0, Integer.MAX_VALUE), ends at the end.
	 */
	private void applyDelta(StringBuffer buffer, PendingDelta delta)
	{
		int changeOffset = delta.getChangeOffset();
		int changeLength = delta.getChangeLength();
		int bufferLength = buffer.length();
		
		if (bufferLength >= changeOffset)
		{
			
			buffer.delete(changeOffset, (int)Math.min((long)changeOffset+changeLength, bufferLength));
			
			if (!delta.isDelete())
				buffer.insert(changeOffset, delta.getChangeText());
		}
	}
	
	/**
	 * Triplet lines are blanked by cleanBuffer before the reader is built, and the new reader
	 * replaces any cached one for the path.
	 */
	public CodeReader createCodeReader(String path, String buffer)
	{
		
		path=getActualPath(path);
		CodeReader reader = createCodeReader(path, cleanBuffer(buffer).toCharArray());
		_codeReaderMap.put(path, reader);
		
		return reader;
	}
	
	public CodeReader createCodeReaderForTranslationUnit(String path)
	{
		
		return createCodeReaderForInclusion(path);
		
	}

	public void clearCache()
	{
		_codeReaderMap.clear();
		_notFoundList.clear();
	}

	/**
	 * Counts every '/' in the path: "//A.B(C)" has two and gives true, while "/u/usr/src/x.c" has
	 * four and gives false.
	 */
	private boolean isMVSPath(String path)
	{
		int numSlash = 0;
		for (int i=0; i<path.length(); i++)
		{
			char c = path.charAt(i);	
			if (c == '/')
				numSlash++;
		}
		if (numSlash < 4)
			return true;
		else
			return false;
	}
	
	/**
	 * Returns null at once when the attached handler reports cancellation, so a cancelled parse
	 * stops loading includes. A cached reader whose timestamp changed is evicted and reloaded. A
	 * path already in the not-found list returns null without another read.
	 */
	public CodeReader createCodeReaderForInclusion(String path)
	{
		
		if (_cancellableHandler != null && _cancellableHandler.isCancelled())
			return null;
		
		path=getActualPath(path);
		AbstractSearchCodeReader reader=null;
		reader=(AbstractSearchCodeReader)_codeReaderMap.get(path);
		
		if (reader != null && !reader.isUpToDate())
		{
			_codeReaderMap.remove(path);
			reader=null;
		}
		
		if (reader != null)
			return reader;
		
		if (_notFoundList.contains(path))
			return null;
		else
		{
			String buffer = getBufferContents(path);

			if (buffer != null)
			{
				reader=(AbstractSearchCodeReader)createCodeReader(path, buffer);
			}
			
			if (reader == null)
				_notFoundList.add(path);
		}
		
		System.out.println("free memory=" + Runtime.getRuntime().freeMemory()/1000 + "K");
		System.out.println("total memory=" + Runtime.getRuntime().totalMemory()/1000 + "K");
		return reader;
	}
	
	protected abstract String getBufferContents(String path);
	
	public void removeFromCache(String path)
	{
		
		path=getActualPath(path);
		_codeReaderMap.remove(path);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.cdt.core.dom.ICodeReaderFactory#getCodeReaderCache()
	 */
	public ICodeReaderCache getCodeReaderCache() {
		
		return null;
	}
	
	
	
	/**
	 * Each line containing "??" that, once trimmed, starts with "??" or ends with "??/" is
	 * replaced by the same number of spaces. A line ending in "??/" also blanks the next line,
	 * whatever it holds. Line lengths therefore stay the same and offsets into the text still line
	 * up. Every kept line, including the last, gets LINE_SEPARATOR appended.
	 */
	public static String cleanBuffer(String buffer)
	{
		StringBuffer cleanBuffer = new StringBuffer();
		
		String[] lines = buffer.split(CDTParserMiner.LINE_SEPARATOR);
		String s = null;
		
		boolean skipNextLine=false;
		for (int i=0; i<lines.length; i++)
		{
			s=lines[i];
			if (s != null)
			{
				if (skipNextLine || (s.indexOf("??") != -1 && (s.trim().startsWith("??") || s.trim().endsWith("??/")))) //MVS tri-graph?
				{

					if (s.trim().endsWith("??/"))
						skipNextLine=true;
					else
						skipNextLine=false;
					
					int noChars = s.length();
					for (int n=0; n<noChars; n++)
						cleanBuffer.append(' ');
					
					cleanBuffer.append(CDTParserMiner.LINE_SEPARATOR);
					

				}
				else
				{
					cleanBuffer.append(s+CDTParserMiner.LINE_SEPARATOR);
				}
			}
		}
		
		return cleanBuffer.toString();
	}
}
