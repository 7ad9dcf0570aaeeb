/*
 * A CDT CPreprocessor that reads the main file from a given CodeReader and gets the contents of
 * included files from a code reader factory. The factory is adapted into an
 * IncludeFileContentProvider, so the same factory's cache, not-found list and cancellation check
 * serve every include. The constructor also keeps a reference to the factory. findIncludePos finds
 * a directory's index within a list of include paths.
 */
package com.ibm.cdz.remote.search.miners.parser;

import java.io.File;
import java.io.IOException;

import org.eclipse.cdt.core.dom.ICodeReaderFactory;
import org.eclipse.cdt.core.dom.parser.IScannerExtensionConfiguration;
import org.eclipse.cdt.core.parser.CodeReader;
import org.eclipse.cdt.core.parser.FileContent;
import org.eclipse.cdt.core.parser.IParserLogService;
import org.eclipse.cdt.core.parser.IScannerInfo;
import org.eclipse.cdt.core.parser.IncludeFileContentProvider;
import org.eclipse.cdt.core.parser.ParserLanguage;
import org.eclipse.cdt.internal.core.parser.scanner.CPreprocessor;

public class HostDOMScanner extends CPreprocessor
{

	private ICodeReaderFactory readerFactory;

	public HostDOMScanner(CodeReader reader, IScannerInfo info,
			ParserLanguage language, IParserLogService log,
			IScannerExtensionConfiguration configuration,
			ICodeReaderFactory readerFactory) {

		super(FileContent.adapt(reader), info, language, log, configuration,
				IncludeFileContentProvider.adapt(readerFactory));
		this.readerFactory = readerFactory;
	}

	/**
	 * Returns the index of the first entry whose canonical form equals currentDirectory, or -1. An
	 * entry whose canonicalization throws IOException is skipped, not treated as a match.
	 */
	private int findIncludePos(String[] paths, String currentDirectory) {
		String path;
		for (int i = 0; i < paths.length; i++) {
			try {
				// compare canonical paths so differently written paths still match
				path = new File(paths[i]).getCanonicalPath();
				if (!path.equals(currentDirectory)) {
					continue;
				}
				return i;
			} catch (IOException ioe) {
			}
		}
		return -1;
	}

}
