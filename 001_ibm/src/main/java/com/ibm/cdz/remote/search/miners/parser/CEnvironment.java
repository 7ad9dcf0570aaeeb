package com.ibm.cdz.remote.search.miners.parser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The compile environment of a parse, from the client's configuration string split at "<<>>":
 * properties[0] system include paths, properties[1] user include paths, properties[2] symbols.
 * Paths end with commas ("/usr/include,//A.B.H,"); symbols are "NAME=value," entries, and a comma
 * inside a macro's parameter list or value does not split it ("MAX(a,b)=((a)>(b)?(a):(b)),").
 * Missing parts are empty.
 */
public class CEnvironment
{
	private String[] _systemIncludePaths;
	private String[] _userIncludePaths;
	private Map<String, String> _symbols;

	public CEnvironment(String[] properties)
	{
		_systemIncludePaths = splitPaths(part(properties, 0));
		_userIncludePaths = splitPaths(part(properties, 1));
		_symbols = parseSymbols(part(properties, 2));
	}

	private static String part(String[] properties, int index)
	{
		return properties != null && index < properties.length && properties[index] != null ? properties[index] : "";
	}

	private static String[] splitPaths(String paths)
	{
		List<String> result = new ArrayList<String>();
		for (String path : paths.split(","))
		{
			if (path.trim().length() > 0)
				result.add(path.trim());
		}
		return result.toArray(new String[result.size()]);
	}

	/**
	 * An entry starts where a comma is followed by a name and '=' (or a parameter list and '='),
	 * spaces allowed before the '=', so commas inside values stay. An entry without '=' defines
	 * the name as "1".
	 */
	private static final Pattern DEFINITION = Pattern.compile("([A-Za-z_$][A-Za-z_$0-9]*(\\([^)]*\\))?)\\s*=(.*)", Pattern.DOTALL); //$NON-NLS-1$

	private static Map<String, String> parseSymbols(String symbols)
	{
		Map<String, String> result = new LinkedHashMap<String, String>();
		for (String entry : symbols.split(",(?=\\s*[A-Za-z_$][A-Za-z_$0-9]*(\\([^)]*\\))?\\s*=)"))
		{
			entry = entry.trim();
			if (entry.endsWith(","))
				entry = entry.substring(0, entry.length() - 1);
			if (entry.length() == 0)
				continue;
			Matcher m = DEFINITION.matcher(entry);
			if (m.matches())
				result.put(m.group(1), m.group(3));
			else
				result.put(entry, "1");
		}
		return result;
	}

	public String[] getSystemIncludePaths()
	{
		return _systemIncludePaths;
	}

	public String[] getUserIncludePaths()
	{
		return _userIncludePaths;
	}

	public Map<String, String> getSymbols()
	{
		return _symbols;
	}
}
