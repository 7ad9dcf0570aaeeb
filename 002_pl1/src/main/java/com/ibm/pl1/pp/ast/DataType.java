package com.ibm.pl1.pp.ast;

import com.ibm.pl1.kw.Keyword;
import com.ibm.pl1.kw.NameRegistry;
import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.Pl1EnumRegistry;
import com.ibm.pl1.pp.Pl1PpKeywords;

/**
 * Data type of a declared preprocessor name (CHARACTER, FIXED, BIT) or the kind of a procedure-like name (PROCEDURE, ENTRY, BUILTIN). Constants are singletons, so they may be compared with == or equals.
 */
public final class DataType implements Pl1Enum {

	/**
	 * This field and KW_REGISTRY must stay declared above the constants. Static fields initialise
	 * in text order, and the constructor adds to REGISTRY.
	 */
	private final static Pl1EnumRegistry<DataType> REGISTRY = new Pl1EnumRegistry<>();

	private final static NameRegistry KW_REGISTRY = Pl1PpKeywords.INSTANCE;

	public final static DataType CHARACTER = new DataType(KW_REGISTRY.get("CHARACTER"));

	public final static DataType FIXED = new DataType(KW_REGISTRY.get("FIXED"));

	public final static DataType BIT = new DataType(KW_REGISTRY.get("BIT"));

	public final static DataType PROCEDURE = new DataType(KW_REGISTRY.get("PROCEDURE"));

	public final static DataType ENTRY = new DataType(KW_REGISTRY.get("ENTRY"));

	public final static DataType BUILTIN = new DataType(KW_REGISTRY.get("BUILTIN"));


	/**
	 * The name is mapped to a keyword first (so aliases resolve), then to the instance registered
	 * for that keyword.
	 */
	public static DataType get(String name) {
		Keyword kw = KW_REGISTRY.get(name);
		return REGISTRY.get(kw);
	}

	private final Keyword name;

	private DataType(Keyword name) {
		Args.argNotNull(name);
		this.name = name;
		REGISTRY.add(name, this);
	}

	@Override
	public Keyword getKeyword() {
		return name;
	}

	@Override
	public String toString() {
		return name.toString();
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}

	/**
	 * Equality and hashing go only by keyword, consistent with the registry key.
	 */
	@Override
	public boolean equals(Object o) {
		if (o instanceof DataType)
			return name.equals(((DataType) o).name);
		else
			return false;
	}

}
