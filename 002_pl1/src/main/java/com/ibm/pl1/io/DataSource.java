/*
 * Named source of text that can be opened for reading or writing.
 */
package com.ibm.pl1.io;

import java.io.Reader;
import java.io.Writer;

public interface DataSource
{
	Reader getInput();
	Writer getOutput();
	String getSourceName();
}
