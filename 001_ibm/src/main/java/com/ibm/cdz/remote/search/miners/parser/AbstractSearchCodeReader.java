/*
 * A CodeReader that records a subclass-supplied timestamp when it is built and later compares it
 * with a fresh one, so a cache can drop stale readers.
 */
package com.ibm.cdz.remote.search.miners.parser;

import org.eclipse.cdt.core.parser.CodeReader;

public abstract class AbstractSearchCodeReader extends CodeReader 
{
	private long _timestamp=0;
	public AbstractSearchCodeReader(String filename, char[] buffer)
	{
		super(filename, buffer);
		_timestamp = getTimestamp();
	}
	
	protected abstract long getTimestamp();

	/**
	 * True only when the current timestamp equals the one taken at construction; each call also
	 * prints the result.
	 */
	public boolean isUpToDate()
	{
		long currentTimestamp = getTimestamp();
		boolean upToDate=currentTimestamp == _timestamp;
		System.out.println(getPath() + " update=" + upToDate);
		return upToDate;
	}
	
}
