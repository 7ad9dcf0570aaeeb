package com.ibm.cdz.common;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The trace log: entries are logged at level FINE under the writing class's name, so they show
 * only when tracing is switched on for it in the logging configuration.
 */
public class TraceUtil
{
	private static final TraceUtil _instance = new TraceUtil();

	public static TraceUtil getInstance()
	{
		return _instance;
	}

	public void write(String className, String message)
	{
		Logger.getLogger(className).log(Level.FINE, message);
	}
}
