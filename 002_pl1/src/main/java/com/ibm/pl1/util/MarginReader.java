package com.ibm.pl1.util;

import com.ibm.pl1.opts.Margins;
import com.ibm.pl1.opts.Pl1Options;

import java.io.FilterReader;
import java.io.IOException;
import java.io.Reader;

/**
 * Reader that applies left/right source margins and, optionally, line continuation.
 */
public class MarginReader extends FilterReader {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Contoso\n" + 
			"5737-B16\n" + 
			"© Copyright Contoso Corp. 2003, 2018.\n" + 
			"US Government Users Restricted Rights - Use, duplication or disclosure\n" + 
			"restricted by GSA ADP Schedule Contract with Contoso Corp.\n\n" ;
	/**
	 * When noLimits is true, reads pass straight through. Columns are 1-based; right <= 0 disables
	 * the right margin.
	 */
	private boolean noLimits = true;
	private int left = -1;
	private int right = -1;

	StringBuilder sb = new StringBuilder();
	
	/**
	 * Column of the last character read, kept across reads; reset after each CR or LF, so CRLF
	 * counts as two line ends.
	 */
	private int charInLine = 0;
	private MarginOpts mOpts = new MarginOpts(); // Defaults
	
	boolean useLineContinuation = true;

	public MarginReader(Reader in) {
		super(in);
		// Continuation stays on unless the property holds something other than "true" (any case);
		// it is read once per instance.
		useLineContinuation = Boolean.parseBoolean(System.getProperty("useLineContinuation", "true"));
		noLimits = true;
	}

	public MarginReader(Margins margins, Reader in) {
		super(in);
		useLineContinuation = Boolean.parseBoolean(System.getProperty("useLineContinuation", "true"));
		noLimits = !margins.hasMargins();
		if (margins.hasMargins()) {
			left = margins.getLeft();
			right = margins.getRight();
		}
	}

	public MarginReader(Pl1Options opts, Reader in) {
		super(in);
		useLineContinuation = Boolean.parseBoolean(System.getProperty("useLineContinuation", "true"));
		if (opts == null) {
			noLimits = true;
		} else {
			Margins margins = opts.getMargins();
			noLimits = margins == null || !margins.hasMargins();
			if (margins != null && margins.hasMargins()) {
				left = margins.getLeft();
				right = margins.getRight();
			}
		}
	}

	public MarginReader(int left, int right, Reader in) {
		super(in);
		useLineContinuation = Boolean.parseBoolean(System.getProperty("useLineContinuation", "true"));
		this.left = left;
		this.right = right;
		// Margins apply even when right <= 0, in which case only the left margin takes effect.
		this.noLimits = false;
	}
	
	public void setMarginOpts(MarginOpts opts) {
		if (opts == null) {
			throw new IllegalArgumentException("MarginOpts must be not null");
		}
		this.mOpts = opts;
	}

	@Override
	public int read(char[] buf, int from, int len) throws IOException {
		if (!useLineContinuation) {
			return readNoContinuation(buf, from, len);
		}
		if (noLimits) {
			return super.read(buf, from, len);
		}

		int numchars = 0;
		int max = len;
		// sb holds filtered characters not yet returned; readMore adds at least len kept
		// characters unless input ends.
		if (len > sb.length()) {
			// Not enough data present, attempt to read more
			boolean atEnd = readMore(sb, len);
			if (atEnd) {
				if (sb.length() == 0) {
					numchars = -1;
				} else {
					// At end of input the rest is returned; -1 comes only once sb is drained.
					max = Math.min(max, sb.length());
				}
			}
		}
		if (numchars != -1) {
			// Now read whatever is available
			if (max<=sb.length()) {
				sb.getChars(0, max, buf, from);
				sb.delete(0, max);
			} else {
				throw new IllegalStateException("should not get here");
			}
			numchars = max;
		}

		return numchars;
	}

	/**
	 * A non-space character other than ; { } ( ) [ ] in the right-margin column means the next
	 * line continues it.
	 */
	private boolean isCont(char c) {
		if (Character.isSpaceChar(c)) {
			return false;
		}
		switch (c) {
		case ';':
		case '{':
		case '}':
		case '(':
		case ')':
		case '[':
		case ']':
			return false;
		default:
			return true;
		}
	}

	/**
	 * Read more characters acting as per provided line margins and line continuation rules
	 * @param sb buffer to save actual data
	 * @param toRead how many characters to read
	 * @return true if EOF was reached, false otherwise
	 * @throws IOException on I/O failure
	 */
	private boolean readMore(StringBuilder sb, int toRead) throws IOException {
		boolean atEnd = false; 
		// buffer for reading from the underlying stream
		char [] buf = new char[toRead];
		boolean cont = false;
		int contPos = -1;
		int nlPos = -1;
		/**
		 * 1. we are in continuation mode if at previous step we set <code>cont</code> to <code>true</code>
		 * 2. remember the position immediately at the margin. From this point we will overwrite rather than append.
		 * We do the same for the NL char, so eventually we can simply remove the NL by overwriting it with the <continuation> char
		 * 3. read the input, either by overwriting (in continuation mode) or by appending
		 */
		while (toRead > 0 || cont) {
			// The loop also runs while a continuation is open, even after toRead is met, so a
			// continued line is never split across calls.
			int read = in.read(buf, 0, buf.length);
			if (read == -1) {
				atEnd = true;
				break;
			}
			for (int pos = 0; pos < read; pos++) {
				charInLine++;
				boolean keep = true;
				boolean newline = buf[pos] == '\n' || buf[pos]=='\r';
				char current = buf[pos];
				boolean endComment = false; // true if the current char closes a C block comment
				if (current == '/' && pos > 0) {
					endComment = buf[pos - 1] == '*';
				}
				
				// The next line's in-margin characters are moved in front of the pending NL and
				// blanked at their own column, so column layout is kept.
				if (cont) {
					if (newline && nlPos == -1) {
						// remember NL position
						nlPos = sb.length();
					}
					if (charInLine >= left && charInLine <= right) {
						if (newline || !isCont(current)) {
							// line end in continuation mode reset cont flag
							contPos = -1;
							nlPos = -1;
							cont = false;
						} else {
							// copy continuation char to overwrite over the NL character
							if (contPos<nlPos) {
								sb.setCharAt(contPos, current);
								contPos++;
							} else {
								sb.insert(nlPos, current);
								nlPos++;
								contPos++;
							}
							// clear up current
							if (!endComment) {
								current = ' ';
							} else {
								// endComment reset cont to false
								contPos = -1;
								nlPos = -1;
								cont = false;
								keep = false;
							}
						}
					}
				}
				
				// Columns before left are cut or blanked according to mOpts; CR and LF are always
				// kept.
				if (!newline && charInLine < left) {
					if (mOpts.cutLeft) {
						keep = false;
					} else {
						current = ' ';
					}
				}
				
				if (!newline && right > 0 && charInLine == right) {
					if (isCont(current) && !endComment) {
						// enter continuation mode
						cont = true;
						// contPos points right after the current char
						contPos = sb.length() + 1;
					}
				}
				
				if (!newline && right>0 && charInLine>right) {
					if (mOpts.cutRight) {
						keep = false;
					} else {
						current = ' ';
					}
				}

				if (keep) {
					sb.append(current);
					toRead--;
				}
				if (newline) {
					charInLine = 0;
				}
			} // end buffer cycle
		} // end main loop
		
		return atEnd;
	}

	private int readNoContinuation(char[] buf, int from, int len) throws IOException {
		if (noLimits) {
			// pass through, no margins specified
			return super.read(buf, from, len);
		}
		
		int numchars = 0;
		// A read whose characters are all filtered out reads again instead of returning 0.
		while (numchars == 0) {
			int last = from;
			int readFrom = from;
			
			numchars = in.read(buf, readFrom, len);
			if (numchars == -1) {
				return -1;
			}
			
			for (int pos = last; pos < from + numchars; pos++) {
				charInLine++;
				boolean keep = true;
				boolean newline = buf[pos] == '\n' || buf[pos] == '\r';
				char current = buf[pos];
				if (!newline && charInLine < left) {
					if (mOpts.cutLeft) {
						keep = false;
					} else {
						current = ' ';
					}
				}

				if (!newline && right > 0 && charInLine > right) {
					if (mOpts.cutRight) {
						keep = false;
					} else {
						current = ' ';
					}
				}
				
				// Rearrange array with filtered content
				if (keep) {
					// Compacting in place works because last never passes pos.
					buf[last++] = current; 
				}
			
				if (newline) {
					charInLine = 0;
				}
			}
			numchars = last - from; // after compressing and disregarding parts beyond margins
		}
	
		return numchars;
	}

	@Override
	public int read() throws IOException {
		// Single-character reads go through the bulk path so margins and continuation apply.
		char[] buf = new char[1];
		int result = read(buf, 0, 1);
		int ret = -1;
		if (result != -1) {
			ret = buf[0];
		}
		return ret;
	}
	
	public static class MarginOpts {
		/**
		 * By default characters outside the margins are cut; false replaces them with spaces,
		 * which keeps columns.
		 */
		boolean cutLeft = true;
		boolean cutRight = true;
		public MarginOpts() {
		}
		public boolean getCutLeft() {
			return cutLeft;
		}
		public boolean getCutRight() {
			return cutRight;
		}
		public MarginOpts(boolean cutLeft, boolean cutRight) {
			this.cutLeft = cutLeft;
			this.cutRight = cutRight;
		}
	}

}
