/*
 * Collects Text pieces in the order they are added and joins their texts into one output string.
 */
package com.ibm.pl1.scanner.ast;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class TextBuilder {
	private LinkedList<Text> texts = new LinkedList<Text>();

	public TextBuilder add(Text text) {
		Constraints.check(texts != null);
		Args.argNotNull(text);
		this.texts.add(text);
		return this;
	}

	public String toString() {
		Constraints.check(texts != null);
		StringBuilder b = new StringBuilder();
		for (Text t : texts) {
			b.append(t.getText());
		}
		return b.toString();
	}

	public List<Text> getAll() {
		// Returns a read-only view rather than a copy, so later adds are visible through it.
		return Collections.unmodifiableList(texts);
	}
}
