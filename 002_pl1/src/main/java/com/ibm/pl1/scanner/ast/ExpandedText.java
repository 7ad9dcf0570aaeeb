/*
 * A Text piece that holds replacement output together with the identifier it replaced.
 * originalIdText is the possibly mapped name passed to the superclass, and currentIdText is the
 * name as scanned. Both must be non-null.
 */
package com.ibm.pl1.scanner.ast;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.util.StringUtils;

/**
 * Text that was the output of a preprocessor expansion
 */
public final class ExpandedText extends Text {
	private final String currentIdText;

	public ExpandedText(SourceInfo si, String text, String originalIdText, String currentIdText) {
		super(si, text, originalIdText);
		Args.argNotNull(originalIdText);
		Args.argNotNull(currentIdText);
		this.currentIdText = currentIdText;
	}

	public String getCurrentIdText() {
		return currentIdText;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// Combines Text's hash with currentIdText using the usual multiply-by-31 step, keeping it
		// consistent with equals.
		result = prime * result + ((currentIdText == null) ? 0 : currentIdText.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		// The exact class must match, so a piece of another Text subclass with the same fields is
		// never equal.
		if (getClass() != obj.getClass())
			return false;
		ExpandedText other = (ExpandedText) obj;
		if (currentIdText == null) {
			if (other.currentIdText != null)
				return false;
		} else if (!currentIdText.equals(other.currentIdText))
			return false;
		return true;
	}

	public String toString() {
		return "ExpandedText [si=" + si + ", text=" + StringUtils.shortenForLogging(text) + ", originalIdText=" + originalIdText + ", currentIdText=" + currentIdText + "]";
	}
}
