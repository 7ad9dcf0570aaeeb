/*
 * Stand-in for org.eclipse.rse.services.clientserver.StringCompare of RSE (Eclipse TM), which no
 * Maven registry serves: file-name and text matching with '*' wildcards.
 */
package org.eclipse.rse.services.clientserver;

public class StringCompare
{
	/**
	 * Whether the whole of s matches pattern, where '*' stands for any run of characters (also
	 * none) and every other character for itself, ignoring case when noCase is true. Neither side
	 * is trimmed: " *.s" does not match "a.s".
	 */
	public static boolean compare(String pattern, String s, boolean noCase)
	{
		if (pattern == null || s == null)
			return false;
		if (noCase)
		{
			pattern = pattern.toLowerCase();
			s = s.toLowerCase();
		}
		int p = 0, i = 0, starP = -1, starI = 0;
		while (i < s.length())
		{
			if (p < pattern.length() && pattern.charAt(p) == '*')
			{
				starP = p++;
				starI = i;
			}
			else if (p < pattern.length() && pattern.charAt(p) == s.charAt(i))
			{
				p++;
				i++;
			}
			else if (starP >= 0)
			{
				// let the last star take one more character and try again after it
				p = starP + 1;
				i = ++starI;
			}
			else
				return false;
		}
		while (p < pattern.length() && pattern.charAt(p) == '*')
			p++;
		return p == pattern.length();
	}
}
