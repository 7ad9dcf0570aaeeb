/*
 * Keeps one registry of enum values of a single type, keyed by keyword. add accepts each keyword
 * only once, get fails when the keyword is unknown, and find returns null in that case.
 */
package com.ibm.pl1.pp;

import com.ibm.pl1.kw.Keyword;
import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.pp.ast.Pl1Enum;

import java.util.HashMap;

/**
 * Class representing registry for enum types.
 * 
 * @param <T>
 *            : the registered enum type
 */
public class Pl1EnumRegistry<T extends Pl1Enum> {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind Systems\n"
			+ "5737-B16\n"
			+ "© Copyright Northwind Systems 2003, 2017.\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.\n\n";

	/**
	 * Public and mutable, so entries put here directly bypass the duplicate check in add.
	 */
	public final HashMap<Keyword, T> types = new HashMap<Keyword, T>();

	@SuppressWarnings("unchecked")
	public T get(Keyword name) {
		Args.argNotNull(name);
		T t = (T) this.types.get(name);
		
		// The lookup fails here instead of returning null; use find when an unknown keyword is
		// expected.
		Constraints.checkNotNull(t, "No such enum: " + name);
		return t;
	}

	public T find(Keyword name) {
		return (T) this.types.get(name);
	}

	public void add(Keyword name, T t) {
		Args.argNotNull(name);
		Args.argNotNull(t);
		
		// A duplicate keyword throws, and the first registration stays in place.
		if (this.types.containsKey(name)) {
			throw new IllegalArgumentException("Already registered: " + name);
		}
		
		this.types.put(name, t);
	}

}
