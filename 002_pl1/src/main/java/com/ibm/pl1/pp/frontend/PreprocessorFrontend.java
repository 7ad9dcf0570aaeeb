package com.ibm.pl1.pp.frontend;

import java.io.Reader;

/**
 * The interface for preprocessor main program.
 * 
 * This provides Preprocessor with information about the PL/I front end
 */
public interface PreprocessorFrontend {
	
	/**
	 * The name of the source being preprocessed
	 */
	String getSourceName();
	
	/**
	 * The stream of characters, preprocessed or not
	 */
	Reader getInput();
}
