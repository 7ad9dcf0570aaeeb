/*
 * Collects option values into a single Pl1Options and hands it out once through toOptions, after
 * which the setters that call check() throw IllegalStateException. Setters for character sets and
 * extensions add to what is already there rather than replacing it. setKeywordOption turns a
 * preprocessor keyword and its text value into calls on those setters, using Pl1PpKeywords to
 * resolve the keyword. Default extra characters are added at toOptions only when the builder was
 * created with forceDefaults set.
 */
package com.ibm.pl1.opts;

import com.ibm.pl1.kw.Keyword;
import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.Pl1PpKeywords;
import com.ibm.pl1.util.Tuple2;

import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builder for {@link Pl1Options}.
 * 
 */
public final class Pl1OptionsBuilder {
	private static Logger L = LoggerFactory.getLogger(Pl1OptionsBuilder.class);
	// ========================================================
	// FIELDS
	private Pl1Options opts = new Pl1Options();
	// ========================================================
	// CONST

	public static final String KW_NAMES = "NAMES";
	public static final String KW_OR = "OR";
	public static final String KW_NOT = "NOT";
	public static final String KW_BLANKS = "BLANK";
	public static final String KW_QUOTE = "QUOTE";

	// ========================================================
	private boolean forceDefaults;
	// ========================================================
	// CONSTRUCTOR's

	Pl1OptionsBuilder(boolean forceDefaults) {
		// Replaces the instance made by the field initializer; forceDefaults decides whether
		// toOptions adds default extra characters.
		opts = new Pl1Options();
		this.forceDefaults = forceDefaults;
	}

	/**
	 * forceDefaults keeps its false default with this constructor, so toOptions adds no defaults
	 * on top of the cloned values.
	 */
	Pl1OptionsBuilder(Pl1Options initial) {
		// The clone carries every setting of initial over, flags included.
		opts = initial.clone();
	}

	// ========================================================
	// PUBLIC METHODS

	public Pl1OptionsBuilder setExpansionEnabled(final boolean expansionEnabled) {
		opts.expansionEnabled = expansionEnabled;
		return this;
	}

	public Pl1OptionsBuilder setPreprocessor(final boolean isPreprocessor) {
		opts.isPreprocessor = isPreprocessor;
		return this;
	}

	public Pl1OptionsBuilder setCaseInsensitive(final boolean isCaseInsensitive) {
		opts.isCaseInsensitive = isCaseInsensitive;
		return this;
	}

	/**
	 * Set the only string delim character
	 */
	public Pl1OptionsBuilder setStringDelim(final Character stringDelim) {
		check();
		Args.argNotNull(stringDelim, "stringDelims");
		opts.stringDelim = stringDelim;
		return this;
	}

	/**
	 * Set Blank. The substitute chars are returned
	 * by getBlankChars()
	 */
	public Pl1OptionsBuilder setBlankChars(final Set<Character> blankChars) {
		check();
		Args.argNotNull(blankChars, "blankChars");
		// Adds to the current set, so calling this twice yields the union, and values cloned from
		// an initial object stay.
		opts.blankChars.addAll(blankChars);
		return this;
	}

	/** 
	* Sets OR substitute chars. The substitute chars are returned
	* by getOrChars()
	*/
	public Pl1OptionsBuilder setOrChars(final Set<Character> orChars) {
		check();
		Args.argNotNull(orChars, "orChars");
		opts.orChars.addAll(orChars);
		return this;
	}

	/** Set a set of extensions */
	public Pl1OptionsBuilder addExtensions(final Set<String> extensions) {
		check();
		Args.argNotNull(extensions, "extensions");
		for (String ext : extensions) {
			addExtension(ext);
		}
		return this;
	}

	/** Add an extension */
	public Pl1OptionsBuilder addExtension(final String extension) {
		check();
		Args.argNotNull(extension, "extension");
		String e = extension;
		// Strips at most one quote from each end, either kind, then ensures a leading dot: "'pli'"
		// becomes ".pli" and "\".inc\"" becomes ".inc".
		if (e.startsWith("'") || e.startsWith("\"")) {
			e = e.substring(1);
		}
		if (e.endsWith("'") || e.endsWith("\"")) {
			e = e.substring(0, e.length() - 1);
		}
		if (!e.startsWith(".")) {
			e = "." + e;
		}
		opts.extensions.add(e);
		return this;
	}

	/** 
	* Set Not substitute chars. The substitute chars are returned
	* by getNotChars()
	*/
	public Pl1OptionsBuilder setNotChars(final Set<Character> notChars) {
		check();
		Args.argNotNull(notChars, "notChars");
		opts.notChars.addAll(notChars);
		return this;
	}

	/**
	 * Sets a set of lower and upper case extra chars.
	 */
	public Pl1OptionsBuilder addExtraChars(char[] lowerExtraChars, char[] upperExtraChars) {
		check();
		Args.argNotNull(lowerExtraChars, "lowerExtraChars");
		// upperExtraChars may be null or shorter than lowerExtraChars but not longer; with lower
		// {'a','b'} and upper {'A'} the pairs become ('a','A') and ('b','b').
		Args.argCheck(upperExtraChars == null || upperExtraChars.length <= lowerExtraChars.length);
		for (int i = 0; i < lowerExtraChars.length; i++) {
			char l = lowerExtraChars[i];
			char u = (upperExtraChars != null) && (i < upperExtraChars.length) ? upperExtraChars[i] : l;
			this.addExtraChar(l, u);
		}
		return this;
	}

	/** Add a lower/upper extra character pair */
	public Pl1OptionsBuilder addExtraChar(char lowerExtraChar, Character upperExtraChar) {
		check();
		if (upperExtraChar == null) {
			// A null upper pairs the character with itself, so getExtra returns it for both cases.
			upperExtraChar = lowerExtraChar;
		}
		opts.extraChars.add(new Tuple2(lowerExtraChar, upperExtraChar));
		opts.extraCharSet.add(lowerExtraChar);
		opts.extraCharSet.add(upperExtraChar);
		return this;
	}

	public Pl1OptionsBuilder setIncludeCustomDirective(final String includeCustomDirective) {
		check();
		Args.argNotEmpty(includeCustomDirective, "includeCustomDirective");
		opts.includeCustomDirective = includeCustomDirective;
		return this;
	}

	private void setDefaults(Pl1Options r) {
		if (!forceDefaults) {
			return;
		}
		// Defaults apply only when forceDefaults is set and no pair was added; @, # and $ are then
		// each paired with itself.
		if (r.extraChars.size() == 0) {
			r.extraCharSet.add('@');
			r.extraCharSet.add('#');
			r.extraCharSet.add('$');
			r.extraChars.add(new Tuple2('@', '@'));
			r.extraChars.add(new Tuple2('#', '#'));
			r.extraChars.add(new Tuple2('$', '$'));
		}
	}

	/** Get the options */
	public Pl1Options toOptions() {
		Pl1Options r = opts;
		setDefaults(r);
		// Nulling opts makes the builder single-use: later calls to setters that run check() throw
		// IllegalStateException, and later builder calls cannot alter the returned object through
		// those setters.
		opts = null;
		return r;
	}

	private void check() {
		if (opts == null) {
			throw new IllegalStateException();
		}
	}

	public Pl1OptionsBuilder setNoMargins() {
		opts.margins = Margins.newWithNoMargins();
		return this;
	}

	public Pl1OptionsBuilder setDefaultMargins() {
		opts.margins = Margins.newWithDefaultMargins();
		return this;
	}

	public Pl1OptionsBuilder setMargins(final Integer left, final Integer right) {
		opts.margins = Margins.newWithMargins(left, right);
		return this;
	}

	/** Sets an option specified as ppOption(value) */
	public Pl1OptionsBuilder setKeywordOption(final String kw, final String value) {
		// An empty value is ignored, which also keeps QUOTE from reading charAt(0) of an empty
		// string.
		if (value.length() == 0) {
			return this;
		}
		// The switch uses the name of the keyword found by Pl1PpKeywords rather than kw itself; a
		// kw it does not find changes nothing.
		Keyword pl1k = Pl1PpKeywords.INSTANCE.find(kw);
		if (pl1k != null) {
			String kwName = pl1k.getName();
			switch (kwName) {
			case KW_OR:
				// Each character of value becomes one set member, so the value "|!" adds both '|'
				// and '!'.
				setOrChars(toSet(value));
				break;
			case KW_NOT:
				setNotChars(toSet(value));
				break;
			case KW_BLANKS:
				setBlankChars(toSet(value));
				break;
			case KW_QUOTE:
				// Only the first character of value is used; the rest is ignored.
				setStringDelim(value.charAt(0));
				break;
			default:
				// Unknown option
				L.debug("Option not handled: {}", kwName);
			}
		}
		return this;
	}

	/** Sets an option specified as ppOption */
	public Pl1OptionsBuilder setKeywordOption(final String kw) {
		Keyword pl1k = Pl1PpKeywords.INSTANCE.find(kw);
		if (pl1k != null) {
			String kwName = pl1k.getName();
			// No valueless keyword has a case here, so every keyword that is found is only logged.
			switch (kwName) {
			default:
				// Unknown option
				L.debug("Option not handled: {}", kwName);
			}
		}
		return this;
	}

	private Set<Character> toSet(String str) {
		final Set<Character> r = new HashSet<Character>();
		// Duplicate characters collapse into one set member.
		for (char c : str.toCharArray()) {
			r.add(c);
		}
		return r;
	}

}
