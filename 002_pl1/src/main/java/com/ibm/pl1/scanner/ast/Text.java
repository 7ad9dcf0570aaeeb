/*
 * Base of the scanner output chunks. It holds a required position and text and an optional
 * identifier text. Equality and hash code cover all three fields and match exact classes, so
 * chunks of different subclasses never compare equal.
 */
package com.ibm.pl1.scanner.ast;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.SourceInfo;

/**
 * One chunk of scanner output: its text, where it stands in the source and the identifier it
 * came from (null for plain text).
 */
public abstract class Text {
	protected final SourceInfo si;
	protected final String text;
	protected final String originalIdText;

	/**
	 * Only si and text are checked for null; originalIdText is taken unchecked, so null is
	 * accepted there.
	 */
	protected Text(SourceInfo si, String text, String originalIdText) {
		Args.argNotNull(si);
		Args.argNotNull(text);
		this.si = si;
		this.text = text;
		this.originalIdText = originalIdText;
	}

	public SourceInfo getSourceInfo() {
		return si;
	}

	public String getText() {
		return text;
	}

	public String getOrigIdText() {
		return originalIdText;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((si == null) ? 0 : si.hashCode());
		result = prime * result + ((text == null) ? 0 : text.hashCode());
		result = prime * result + ((originalIdText == null) ? 0 : originalIdText.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing exact classes rather than using instanceof keeps equals symmetric between
		// subclasses.
		if (getClass() != obj.getClass())
			return false;
		Text other = (Text) obj;
		if (si == null) {
			if (other.si != null)
				return false;
		} else if (!si.equals(other.si))
			return false;
		if (text == null) {
			if (other.text != null)
				return false;
		} else if (!text.equals(other.text))
			return false;
		// Two chunks that both lack an identifier text compare equal on this field.
		if (originalIdText == null) {
			if (other.originalIdText != null)
				return false;
		} else if (!originalIdText.equals(other.originalIdText))
			return false;
		return true;
	}
}
