package com.ibm.pl1.pp;

import com.ibm.pl1.parser.validator.Args;

import java.util.List;

import org.antlr.v4.runtime.Token;

/**
 * Reads the tree of the *PROCESS header scan and tells how long the header is.
 */
public class ProcessDirectiveScanner {

	/**
	 * Returns the number of characters from the start of the input to the end of the last
	 * *PROCESS statement of the header (with the blanks and the line end after it), or null when
	 * the input has no header. The header ends before the first statement with errors.
	 */
	public static Long process(Pl1PpParser.ProcessHeaderContext root, Pl1AnnotatedParseTree apt) {
		Args.argNotNull(root);
		Args.argNotNull(apt);

		Pl1PpParser.ProcessHeaderListContext list = root.processHeaderList();
		if (list == null) {
			return null;
		}
		Long len = null;
		List<Pl1PpParser.ProcessHeaderElementContext> elements = list.processHeaderElement();
		for (Pl1PpParser.ProcessHeaderElementContext e : elements) {
			Pl1PpAnnotation a = apt.getAnnotation(e);
			if (e.exception != null || (a != null && a.hasErrors())) {
				break;
			}
			Token stop = e.getStop();
			if (stop == null || stop.getType() == Token.EOF || stop.getStopIndex() < 0) {
				break;
			}
			len = (long)stop.getStopIndex() + 1;
		}
		return len;
	}
}
