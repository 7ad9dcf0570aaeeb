package com.ibm.pl1.scanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Collects the parts of a function reference. The reference it builds returns this builder's own
 * list and map, so later add calls also show through references already made.
 */
public class FunctionReferenceBuilder {
	public static final String COPYRIGHT = "" + //
			"\n" + //
			"\n" + //
			"Licensed Materials - Property of IBM\n" + //
			"5737-B16\n" + //
			"\u00A9 Copyright IBM Corp. 2003, 2018.\n" + //
			"US Government Users Restricted Rights - Use, duplication or disclosure\n" + //
			"restricted by GSA ADP Schedule Contract with IBM Corp.\n" + //
			"\n";
	private static Logger L = LoggerFactory
			.getLogger(FunctionReferenceBuilder.class);

	private String fName;
	/**
	 * May hold null entries, since addPositional accepts null.
	 */
	private List<String> posArgs;
	private Map<String, String> named;
	private String text;

	public FunctionReferenceBuilder() {
		this.fName = null;
		this.posArgs = new ArrayList<String>();
		this.named = new HashMap<String, String>();
		this.text = null;
	}

	/**
	 * Name of the function
	 * 
	 * @param fName
	 *            function name
	 * @return function reference builder
	 */
	public FunctionReferenceBuilder name(String fName) {
		this.fName = fName;
		return this;
	}

	/**
	 * Add positional attribute in the same order as in the header
	 * 
	 * @param value
	 *            argument value
	 * @return function reference builder
	 */
	public FunctionReferenceBuilder addPositional(String value) {
		// Call order defines argument position.
		posArgs.add(value);
		return this;
	}

	/**
	 * Store text representing the reference as it is present in the source
	 * document.
	 * 
	 * @param originalText
	 *            reference text
	 * @return function reference builder
	 */
	public FunctionReferenceBuilder text(String originalText) {
		this.text = originalText;
		return this;
	}

	/**
	 * Add named attribute. Name is converted to lower case letters. If the
	 * name is already present, the new value is ignored.
	 * 
	 * @param name
	 *            argument name
	 * @param value
	 *            argument value
	 * @return function reference builder
	 */
	public FunctionReferenceBuilder addNamed(String name, String value) {
		// Lowercasing makes names that differ only in case collide, and the first value stored
		// wins.
		name = name.toLowerCase();

		// A duplicate is only logged and never replaces the earlier value.
		if (named.containsKey(name)) {
			L.warn("named parameter already in store. ignoring");
		}
		else {
			named.put(name, value);
		}

		return this;
	}

	/**
	 * Build builder to function reference qualifier
	 * @return function reference backed by this builder's data
	 */
	public FunctionReference makeReference() {
		// Name and original text are both required. If either is null, IllegalStateException is
		// thrown.
		checkNull(fName);
		checkNull(text);

		return new FunctionReference() {
			@Override
			public List<String> getPosArgs() {
				return posArgs;
			}

			@Override
			public String getOrigText() {
				return text;
			}
			
			@Override
			public Map<String, String> getNamedArgs() {
				return named;
			}

			@Override
			public String getName() {
				return fName;
			}
		};
	}

	private void checkNull(String value) {
		if (value == null) {
			throw new IllegalStateException("function name cannot be null");
		}
	}
}
