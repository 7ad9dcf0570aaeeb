package com.ibm.pl1.pp.ast;

import com.ibm.pl1.parser.validator.Args;

import java.util.Locale;

/**
 * A preprocessor identifier, kept as written. PL/I names are not case sensitive, so equality and
 * hashing use the name upper-cased with the name's locale.
 */
public final class Pl1Name {

	private static final Locale DEFAULT_LOCALE = Locale.ENGLISH;

	private final String name;
	private final Locale locale;
	private final String key;

	public Pl1Name(String name) {
		this(name, DEFAULT_LOCALE);
	}

	public Pl1Name(String name, Locale locale) {
		Args.argNotNull(name);
		Args.argNotNull(locale);
		this.name = name;
		this.locale = locale;
		this.key = name.toUpperCase(locale);
	}

	public String getName() {
		return name;
	}

	/**
	 * The locale used to fold the name's case.
	 */
	public Locale getLocale() {
		return locale;
	}

	@Override
	public int hashCode() {
		return key.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof Pl1Name))
			return false;
		return key.equals(((Pl1Name) obj).key);
	}

	@Override
	public String toString() {
		return name;
	}

}
