package com.ibm.cdz.remote.search.miners.parser;

/**
 * One edit of a buffer: replace length characters at offset with text. It travels as
 * "offset,length,text" with '\\', '<', line feeds and carriage returns in the text escaped
 * ("\\\\", "\\l", "\\n", "\\r"), so the form never holds the "<<>>" that joins deltas.
 */
public class PendingDelta
{
	private int _changeOffset;
	private int _changeLength;
	private String _changeText;

	public PendingDelta(int changeOffset, int changeLength, String changeText)
	{
		_changeOffset = changeOffset;
		_changeLength = changeLength;
		_changeText = changeText == null ? "" : changeText; //$NON-NLS-1$
	}

	/**
	 * Reads the form written by toString.
	 */
	public PendingDelta(String delta)
	{
		int first = delta.indexOf(',');
		int second = delta.indexOf(',', first + 1);
		_changeOffset = Integer.parseInt(delta.substring(0, first));
		_changeLength = Integer.parseInt(delta.substring(first + 1, second));
		StringBuilder text = new StringBuilder();
		for (int i = second + 1; i < delta.length(); i++)
		{
			char c = delta.charAt(i);
			if (c == '\\' && i + 1 < delta.length())
			{
				char e = delta.charAt(++i);
				c = e == 'l' ? '<' : e == 'n' ? '\n' : e == 'r' ? '\r' : e;
			}
			text.append(c);
		}
		_changeText = text.toString();
	}

	public int getChangeOffset()
	{
		return _changeOffset;
	}

	public int getChangeLength()
	{
		return _changeLength;
	}

	public String getChangeText()
	{
		return _changeText;
	}

	/**
	 * An edit that inserts nothing only removes.
	 */
	public boolean isDelete()
	{
		return _changeText.length() == 0;
	}

	public String toString()
	{
		StringBuilder result = new StringBuilder();
		result.append(_changeOffset).append(',').append(_changeLength).append(',');
		for (int i = 0; i < _changeText.length(); i++)
		{
			char c = _changeText.charAt(i);
			switch (c)
			{
			case '\\': result.append("\\\\"); break; //$NON-NLS-1$
			case '<': result.append("\\l"); break; //$NON-NLS-1$
			case '\n': result.append("\\n"); break; //$NON-NLS-1$
			case '\r': result.append("\\r"); break; //$NON-NLS-1$
			default: result.append(c);
			}
		}
		return result.toString();
	}
}
