/*
 * Lowercases each character through normalize so that letter tokens match without regard to case.
 */
package com.ibm.cdz.remote.search.miners.searchers;

import java.io.Reader;

import org.apache.lucene.analysis.core.LetterTokenizer;

public class CLetterTokenizer  extends LetterTokenizer
{
	public CLetterTokenizer()
	{
		super();
	}
	
	public CLetterTokenizer(Reader reader)
	{
		super();
	}
	
	protected char normalize(char c)
	{
		return Character.toLowerCase(c);
	}
}
