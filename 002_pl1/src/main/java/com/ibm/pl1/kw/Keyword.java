package com.ibm.pl1.kw;

import com.ibm.pl1.parser.validator.Args;

/**
 * A keyword of a NameRegistry: its name, its aliases and the lexer token type both map to.
 * Keywords are equal when their names are equal.
 */
public final class Keyword {

	private static final String[] NO_ALIASES = new String[0];

	private final String name;
	private final String[] aliases;
	private final int lexerRule;

	/** Keyword without aliases. */
	public Keyword(final String name, final int lexerRule) {
		this(name, NO_ALIASES, lexerRule);
	}

	public Keyword(final String name, final String[] aliases, final int lexerRule) {
		Args.argNotNull(name);
		Args.argNotNull(aliases);
		this.name = name;
		this.aliases = aliases.clone();
		this.lexerRule = lexerRule;
	}

	public String getName() {
		return name;
	}

	/** The aliases; an empty array, never null, when there are none. */
	public String[] getAliases() {
		return aliases.clone();
	}

	/** Lexer token type of the keyword and its aliases. */
	public int getLexerRule() {
		return lexerRule;
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		return name.equals(((Keyword) obj).name);
	}

	@Override
	public String toString() {
		return name;
	}
}
