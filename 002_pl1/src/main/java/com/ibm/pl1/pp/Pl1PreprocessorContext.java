package com.ibm.pl1.pp;

import com.ibm.pl1.parser.errors.MessageLogger;
import com.ibm.pl1.parser.validator.Args;

import org.apache.commons.configuration.Configuration;

/**
 * Carry information from several objects comming from the Pl1Preprocessor
 */
public class Pl1PreprocessorContext {
	
	private final Configuration config;
	private final Pl1PreprocessorController ctrl;
	private final MessageLogger logger;
	
	/**
	 * Config and controller are required; the logger may be null.
	 */
	public Pl1PreprocessorContext(Pl1PreprocessorController ctrl, Configuration config, MessageLogger logger) {
		Args.argNotNull(config);
		Args.argNotNull(ctrl);
		
		this.ctrl = ctrl;
		this.config = config;
		this.logger = logger;
	}

	/**
	 * Object capable of log messages
	 * 
	 * @return MessageLogger object
	 */
	public MessageLogger getMessageLogger() {
		return logger;
	}

	/**
	 * Object capable to manage configuration information
	 * 
	 * @return Configuration object
	 */
	public Configuration getConfig() {
		return config;
	}
	
	/**
	 * Check if canceled (by the user).
	 * 
	 * @return true if canceled
	 */
	public boolean isCanceled(){
		// Reads the controller on each call, so a later cancel is seen.
		return ctrl.isCanceled();
	}
}
