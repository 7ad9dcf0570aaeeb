/*
 * Static helpers that open buffered file readers and writers in a given charset and turn checked
 * IOExceptions into unchecked PL/I exceptions. Readers come back wrapped in
 * NormalizedLineFeedReader, so callers see only line feeds. close and delete log their failures
 * instead of throwing.
 */
package com.ibm.pl1.io;

import com.ibm.pl1.ex.InputOutputException;
import com.ibm.pl1.ex.Pl1Exception;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IoUtils
{
	private static Logger L = LoggerFactory.getLogger(IoUtils.class);
	
	/**
	 * 8 << 10 is 8192 characters, used for both buffers.
	 */
	public static final int READER_BUF_SIZE = 8 << 10;
	public static final int WRITER_BUF_SIZE = 8 << 10;

	public static void write(Writer w, String text) {
		try {
			w.write(text);
		}
		catch (IOException e) {
			throw new InputOutputException(e);
		}
	}

	public static Reader getReader(String file, String charset) {
		return getReader(file, charset, READER_BUF_SIZE);
	}
	
	public static Reader getReader(String file, String charset, int bufsize) {
		Reader r = null;
		FileInputStream in = null;
		try {
			in = new FileInputStream(file);
			r = new BufferedReader(new InputStreamReader(in, charset), bufsize);
		} 
		catch (FileNotFoundException e) {
			// A missing or unreadable file becomes an InputOutputException, while a bad charset
			// name becomes a plain Pl1Exception.
			throw new InputOutputException(e);
		} 
		catch (UnsupportedEncodingException e) {
			// The file stream is already open when the charset is rejected, so it is closed before
			// rethrowing.
			close(in);
			throw new Pl1Exception(e);
		}
		return new NormalizedLineFeedReader(r);
	}

	public static Writer getWriter(String file, String charset) {
		return getWriter(file, charset, WRITER_BUF_SIZE);
	}
	
	public static Writer getWriter(String file, String charset, int bufsize) {
		Writer w = null;
		try {
			// An unknown charset is refused here, before the file is opened and truncated.
			new OutputStreamWriter(new ByteArrayOutputStream(), charset);
			w = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), charset), bufsize);
		} 
		catch (FileNotFoundException e) {
			throw new InputOutputException(e);
		} 
		catch (UnsupportedEncodingException e) {
			throw new Pl1Exception(e);
		}
		return w;
	}

	public static void close(Closeable c) {
		close(c, null);
	}
	
	public static void close(Closeable c, String name) {
		try {
			// Failures are logged rather than thrown, so this can run during cleanup; c must not
			// be null.
			c.close();
		}
		catch (IOException e) {
			if(name == null)
				L.error("Can't close stream.", e);
			else
				L.error("Can't close {}", name, e);
		}
	}
	
	public static void delete(String file) {
		// File.delete signals failure by returning false, and that is only logged.
		if(!new File(file).delete()) {
			L.error("Can't delete file: {}", file);
		}
	}

	public static void mark(Reader r, int readAheadLimit) {
		try {
			// Reader.mark throws IOException when marking is unsupported, so that case also
			// surfaces as InputOutputException.
			r.mark(readAheadLimit);
		} 
		catch (IOException e) {
			throw new InputOutputException(e);
		}
	}

	public static void reset(Reader r) {
		try {
			r.reset();
		} 
		catch (IOException e) {
			throw new InputOutputException(e);
		}
	}
	
	public static String toString(Reader input) {
		try 
		{
			// Reads the whole reader into one string; the reader is left open.
			return IOUtils.toString(input);
		} 
		catch (IOException e) {
			throw new InputOutputException(e);
		}
	}
}
