package com.ibm.pl1.util;

import com.ibm.pl1.parser.validator.Args;

import java.io.FilterReader;
import java.io.IOException;
import java.io.Reader;

/**
 * Specialized reader, which reads first characters of the underlying stream
 * and emits non-EOL characters as a given replacement character.
 * This allows header text (id numbers, sequence numbers, DB embedded code) to be removed from the input stream 
 */
public final class HeaderTextFilterReader extends FilterReader {
	private final long skip;
	private final char replacement;
	/**
	 * Counts every character read or skipped since construction and is never reset at line ends,
	 * so only the first skip characters of the whole stream are masked.
	 */
	private long pos = 0;
	private Long mark = null;

	/**
	 * Construct instance with a given replacement character
	 *
	 * @param in          the underlying input stream
	 * @param skip        how many character will be skipped
	 * @param replacement the replacement character (e.g. space)
	 */
	public HeaderTextFilterReader(Reader in, long skip, char replacement) {
		super(in);
		Args.argNotNull(in);
		Args.argCheck(skip > 0);
		this.skip = skip;
		this.replacement = replacement;
	}

	@Override
	public int read() throws IOException {
		int c = in.read();
		if (c > -1) {
			// CR and LF pass through so line breaks are kept.
			if (pos < skip && c != '\r' && c != '\n') {
				c = replacement;
			}
			pos++;
		}
		return c;
	}

	public int read(char[] cbuf, int off, int len) throws IOException {
		// FilterReader's bulk read goes straight to the wrapped reader, so masking is redone here.
		// E.g. skip 8, pos 5, count 10: only the first 3 characters from off are masked.
		int count = super.read(cbuf, off, len);
		if (count > 0) {
			long headerLen = skip - pos;
			if (headerLen > count) {
				headerLen = count;
			}
			if (headerLen > 0) {
				for (int i = 0; i < headerLen; i++) {
					int j = off + i;
					char c = cbuf[j];
					if (c != '\r' && c != '\n') {
						cbuf[j] = replacement;
					}
				}
			}
			pos += count;
		}
		return count;
	}

	public long skip(long n) throws IOException {
		long r = super.skip(n);
		if (r > 0) {
			// Skipped characters count toward pos so later reads mask the right positions.
			pos += r;
		}
		return r;
	}

	@Override
	public void mark(int readAheadLimit) throws IOException {
		super.mark(readAheadLimit);
		mark = pos;
	}

	@Override
	public void reset() throws IOException {
		if (mark==null) {
			throw new IOException("Mark not set.");
		}
		super.reset();
		pos = mark;
		// A mark is used once: a second reset without a new mark throws.
		mark = null;
	}

}
