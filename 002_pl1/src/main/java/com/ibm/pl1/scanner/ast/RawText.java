package com.ibm.pl1.scanner.ast;

import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.util.StringUtils;

/**
 * Text that was not the output of a preprocessor expansion.
 */
public final class RawText extends Text {
	/**
	 * Holds unexpanded text; originalIdText is null for plain text under the identity mapper.
	 */
	public RawText(SourceInfo si, String text, String originalIdText) {
		super(si, text, originalIdText);
	}

	public String toString() {
		return "RawText [si=" + si + ", text=" + StringUtils.shortenForLogging(text) + ", originalIdText=" + originalIdText + "]";
	}
}
