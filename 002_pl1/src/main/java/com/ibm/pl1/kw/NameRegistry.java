/*
 * Holds keywords keyed by their upper-cased name in `all`, and an `index` mapping every
 * upper-cased name and alias to its Keyword for find and get. The constructor builds the index
 * while `all` is still empty, so keywords registered later through add reach find and get only
 * after buildIndex runs again.
 */
package com.ibm.pl1.kw;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class NameRegistry {
	
	private final Map<String,Keyword> all = new HashMap<String, Keyword>();
	private final Map<String,Keyword> index = new HashMap<String, Keyword>();
	
	public NameRegistry(){
		buildIndex();
	}
	
	public Map<String,Keyword> getWithAliases(){
		return all;
	}
	
	public Set<String> getAll(){
		return all.keySet();
	}
	
	public Keyword find(final String name){
		Args.argNotNull(name);
		// Upper-casing makes lookups case-insensitive, and an unknown name yields null.
		return index.get(name.toUpperCase());
	}
	
	public Keyword get(final String name){
		Args.argNotNull(name);
		final Keyword kw = index.get(name.toUpperCase());
		Constraints.checkNotNull(kw, "No such keyword: "+name);
		return kw;
	}
	
	protected void add(String name, final int lexerRule){
		name = name.toUpperCase();
		// put has already replaced the earlier entry by the time the duplicate is reported.
		if ( null != all.put(name, new Keyword(name, lexerRule)) ){
			throw new IllegalArgumentException("Keyword defined twice: "+name);
		}
	}
	
	protected void add(String name, String alias, String alias2, final int lexerRule){
		name = name.toUpperCase();
		alias = alias.toUpperCase();
		alias2 = alias2.toUpperCase();
		all.put(name,  new Keyword(name, new String[]{ alias, alias2 }, lexerRule));
	}
	
	protected void add(String name, String alias, final int lexerRule){
		name = name.toUpperCase();
		alias = alias.toUpperCase();
		all.put(name,  new Keyword(name, new String[]{ alias }, lexerRule));
	}
	
	protected void buildIndex(){
		index.clear();
		for (final Keyword k: all.values()){
			// Names are unique keys in `all`, so a clash here means an earlier keyword's alias
			// equals this name.
			if ( index.containsKey(k.getName()) ){
				throw new IllegalArgumentException("Keyword defined twice: "+k.getName());
			}
			index.put(k.getName(), k);
			for (final String alias: k.getAliases()){
				if ( index.containsKey(alias) ){
					throw new IllegalArgumentException("Alias defined twice: "+alias);
				}
				index.put(alias,  k);
			}
		}
	}
}
