/*
 * Supplies a code reader for a path and buffer whose timestamp is the file's last-modified time on
 * disk.
 */
package com.ibm.cdz.remote.search.miners.parser;

import java.io.File;

public class UniversalSearchCodeReader extends AbstractSearchCodeReader
{
	public UniversalSearchCodeReader(String filename, char[] buffer)
	{
		super(filename, buffer);
	}

	protected long getTimestamp()
	{
		String filename = getPath();
		File file = new File(filename);
		return file.lastModified();
	}
}
