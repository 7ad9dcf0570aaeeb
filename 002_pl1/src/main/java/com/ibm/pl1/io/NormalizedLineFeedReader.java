/*
 * Filter reader that turns CR LF pairs and lone CRs into single LF characters. A CR forces one
 * character of read-ahead, and if that character is not LF it is held in hasLast and last and
 * returned by the next read. mark and reset save and restore this held character together with the
 * wrapped reader's mark.
 */
package com.ibm.pl1.io;

import java.io.BufferedReader;
import java.io.FilterReader;
import java.io.IOException;
import java.io.Reader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NormalizedLineFeedReader extends FilterReader
{
	private static Logger L = LoggerFactory.getLogger(NormalizedLineFeedReader.class);
	
	private boolean hasLast = false;
	private int last = -1;
	private boolean markedHasLast = false;
	private int markedLast = -1;
	
	protected NormalizedLineFeedReader(Reader in) {
		super(in);
		if(!(in instanceof BufferedReader)) {
			L.warn("Possible performance issue: wrapped reader is not buffered.");
		}
	}

	@Override
	public int read() throws IOException {
		return readChar();
	}

	@Override
	public void mark(int readAheadLimit) throws IOException {
		super.mark(readAheadLimit);
		markedHasLast = hasLast;
		markedLast = last;
	}

	@Override
	public void reset() throws IOException {
		super.reset();
		hasLast = markedHasLast;
		last = markedLast;
	}

	@Override
	public int read(char[] cbuf, int off, int len) throws IOException {
		int count = 0;
		for (int i = off; i < off + len; i++) {
			int c = readChar();
			if(c == -1) {
				if(count == 0) {
					// EOF is reported only when nothing was read; otherwise the partial count is
					// returned.
					count = -1; // Return EOF.
				}
				break;
			}

			cbuf[i] = (char)c;
			++count;
		}
		return count;
	}

	@Override
	public long skip(long n) throws IOException {
		int count = 0;
		for(int i = 0; i < n; ++i) {
			if(-1 == readChar()) {
				break;
			}
			
			++count;
		}
		return count;
	}
	
	/**
	 * Input a CR b gives a, LF, then the held b. CR CR LF gives LF for the first CR, then the held
	 * second CR meets the LF and gives one more LF. A CR at end of input holds -1, which the next
	 * call returns as EOF.
	 */
	private final int readChar() throws IOException 
	{
		if(hasLast) {
			if(last != 0xD) {
				final int c = last;
				hasLast = false;
				last = -1;
				return c;
			}

			final int c = super.read();
			if(c == 10) {
				last = -1;
				hasLast = false;
				return c;
			}

			last = c;
			hasLast = true;
			return '\n';
		}
		
		final int c = super.read();
		if(c == 13) {
			final int next = super.read();
			if(next != 10) {
				hasLast = true;
				last = next;
				return 10;
			}
			return 10;
		}
		return c;
	}
}
