/*
 * Preprocessor front end that passes the source name and character input straight through from a
 * DataSource; the constructor rejects a null source.
 */
package com.ibm.pl1.pp.frontend;

import com.ibm.pl1.io.DataSource;
import com.ibm.pl1.parser.validator.Args;

import java.io.Reader;

public class DefaultPreprocessorFrontend implements PreprocessorFrontend {
	DataSource dataSource;

	public DefaultPreprocessorFrontend(DataSource dataSource) {
		Args.argNotNull(dataSource);
		this.dataSource = dataSource;
	}

	@Override
	public String getSourceName() {
		return dataSource.getSourceName();
	}

	@Override
	public Reader getInput() {
		return dataSource.getInput();
	}

}
