/*
 * Builds a Lucene analyzer whose only component is CLetterTokenizer, so text becomes lowercase
 * letter tokens. The stored match version is not read by createComponents.
 */
package com.ibm.cdz.remote.search.miners.searchers;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.util.Version;

public class SimpleCAnalyzer  extends Analyzer
{
	private Version matchVersion;

	public SimpleCAnalyzer(Version version)
	{
		setMatchVersion(version);
	}
	
	public SimpleCAnalyzer()
	{
		super();
	}

	protected TokenStreamComponents createComponents(String fieldName)
	{
		return new TokenStreamComponents(new CLetterTokenizer());
	}
	
	public Version getMatchVersion()
	{
		return matchVersion;
	}

	public void setMatchVersion(Version matchVersion)
	{
		this.matchVersion = matchVersion;
	}
}
