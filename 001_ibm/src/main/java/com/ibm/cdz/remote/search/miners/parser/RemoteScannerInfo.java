package com.ibm.cdz.remote.search.miners.parser;

import java.util.Map;

import org.eclipse.cdt.core.parser.ExtendedScannerInfo;

/**
 * Scanner configuration of a host parse: system include paths serve #include <...>, user include
 * paths #include "..." (after the including file's own folder), symbols are predefined macros.
 */
public class RemoteScannerInfo extends ExtendedScannerInfo
{
	public RemoteScannerInfo(String[] systemIncludePaths, String[] userIncludePaths, Map<String, String> symbols)
	{
		super(symbols, systemIncludePaths, null, null, userIncludePaths);
	}
}
