package com.ibm.pl1.pp.ast;

import com.ibm.pl1.kw.Keyword;
import com.ibm.pl1.kw.NameRegistry;
import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.Pl1EnumRegistry;
import com.ibm.pl1.pp.Pl1PpKeywords;

/**
 * Whether a declared preprocessor name is INTERNAL or EXTERNAL. Constants are singletons, so they may be compared with == or equals.
 */
public final class DeclScopeType implements Pl1Enum {

	/**
	 * This field and KW_REGISTRY must stay declared above the constants. Static fields initialise
	 * in text order, and the constructor adds to REGISTRY.
	 */
	private final static Pl1EnumRegistry<DeclScopeType> REGISTRY = new Pl1EnumRegistry<>();

	private final static NameRegistry KW_REGISTRY = Pl1PpKeywords.INSTANCE;

	public final static DeclScopeType INTERNAL = new DeclScopeType(KW_REGISTRY.get("INTERNAL"));

	public final static DeclScopeType EXTERNAL = new DeclScopeType(KW_REGISTRY.get("EXTERNAL"));


	/**
	 * The name is mapped to a keyword first (so aliases resolve), then to the instance registered
	 * for that keyword.
	 */
	public static DeclScopeType get(String name) {
		Keyword kw = KW_REGISTRY.get(name);
		return REGISTRY.get(kw);
	}

	private final Keyword name;

	private DeclScopeType(Keyword name) {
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
		if (o instanceof DeclScopeType)
			return name.equals(((DeclScopeType) o).name);
		else
			return false;
	}

}
