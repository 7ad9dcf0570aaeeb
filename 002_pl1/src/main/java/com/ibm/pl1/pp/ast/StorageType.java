/*
 * Defines the preprocessor storage classes AUTO and STATIC as keyword-backed constants that add
 * themselves to a registry. get resolves a name through the keyword registry to the matching
 * constant.
 */
package com.ibm.pl1.pp.ast;

import com.ibm.pl1.kw.Keyword;
import com.ibm.pl1.kw.NameRegistry;
import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.Pl1EnumRegistry;
import com.ibm.pl1.pp.Pl1PpKeywords;

public final class StorageType implements Pl1Enum {

	public final static StorageType AUTO;
	
	public final static StorageType STATIC;
	
	/**
	 * Static initializers run in textual order, so this initializer runs before the static block
	 * below and the registry exists when the constructors add to it.
	 */
	private final static Pl1EnumRegistry<StorageType> REGISTRY = new Pl1EnumRegistry<>();
	
	private final static NameRegistry KW_REGISTRY = Pl1PpKeywords.INSTANCE;

	static {
		
		// Allocation and scope

		AUTO = new StorageType(KW_REGISTRY.get("AUTOMATIC")); // automatic or stack-based allocation of a variable
		STATIC = new StorageType(KW_REGISTRY.get("STATIC")); // static allocation
		

	}
	
	
	public static StorageType get(String name) {
		
		Keyword kw = KW_REGISTRY.get(name);
		
		return REGISTRY.get(kw);
		
	}
	
	
	
	private final Keyword name;

	
	StorageType(Keyword name) {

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
	 * Only the keywords are compared, matching hashCode.
	 */
	@Override
	public boolean equals(Object o) {
		if (o instanceof StorageType)
			return name.equals(((StorageType)o).name);
		else
			return false;
	}

	
}
