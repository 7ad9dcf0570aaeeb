/*
 * Converts parser options between Pl1Options and java.util.Properties, with one load and one save
 * method per option. Loading runs every loader against a single Pl1OptionsBuilder and then builds
 * the options; a loader leaves the builder untouched when its key is absent or blank. Saving
 * writes a key only when the option has a value, except the expansion and case flags, which are
 * always written. Character sets and lists are stored wrapped in a pair of separator characters
 * chosen so that neither appears among the stored characters, which lets blanks and punctuation
 * survive the round trip.
 */
package com.ibm.pl1.opts;

import com.ibm.pl1.util.Tuple2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

/**
 * Helper class to convert to- and from- java.util.Properties.
 */
public class PL1OptionsHandler {
	public static final String COPYRIGHT = "\n\n"
			+ "Licensed Materials - Property of IBM\n"
			+ "5737-B16\n"
			+ "\u00a9 Copyright IBM Corp. 2003, 2018.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n"
			+ "restricted by GSA ADP Schedule Contract with IBM Corp.\n" 
			+ "\n";
	
	public final static String BLANK_CHARS = "blank.chars";
	public final static String MARGINS = "margins";
	public final static String LEFT_MARGIN = "margins.left";
	public final static String RIGHT_MARGIN = "margins.right";
	public final static String STRING_DELIM = "stringDelim";
	
	public final static String OR_CHARS = "or.chars";
	public final static String NOT_CHARS = "not.chars";
	public final static String EXTRA_CHAR_LOWER = "extra.lower";
	public final static String EXTRA_CHAR_UPPER = "extra.upper";
	public final static String INCLUDE = "include";
	public final static String EXTENSIONS = "library.extensions";
	public final static String EXPANSION = "expansion";
	public final static String CASE_INSENSITIVE = "caseInsensitive";
	
	public static Pl1Options loadFromProperties(Properties p){
		final Pl1OptionsBuilder builder = Pl1Options.newBuilder();
		// blank chars
		loadBlankChars(builder, p);
		// margins
		loadMargins(builder, p);
		// string delimiter
		loadStringDelim(builder, p);
		// custom chars
		loadOrChars(builder, p);
		loadNotChars(builder, p);
		loadExtraChars(builder, p);
		// include
		loadInclude(builder, p);
		// extensions
		loadExtensions(builder, p);
		//expansion
		loadExpansion(builder, p);
		//case-insensitive
		loadCaseInsesitive(builder, p);
		
		return builder.toOptions();
	}
	
	public static Properties saveToProperties(final Pl1Options opts){
		final Properties p = new Properties();
		saveBlankChars(opts, p);
		saveMargins(opts, p);
		saveStringDelim(opts, p);
		saveOrChars(opts, p);
		saveNotChars(opts, p);
		saveExtraChars(opts, p);
		saveInclude(opts, p);
		saveExtensions(opts, p);
		saveExpansion(opts, p);
		saveCaseInsesitive(opts, p);
		return p;
	}

	
	static void loadExpansion(Pl1OptionsBuilder builder, Properties p) {
		String value = p.getProperty(EXPANSION);
		if ( value!= null && value.trim().length() > 0 ){
			// parseBoolean treats anything but "true", in any letter case, as false, so "yes"
			// disables expansion.
			builder.setExpansionEnabled(Boolean.parseBoolean(value));
		}
	}
	
	static void saveExpansion(final Pl1Options opts, Properties p) {
		// Written unconditionally, unlike most other options.
		p.setProperty(EXPANSION, ""+opts.expansionEnabled);
	}
	
	static void loadCaseInsesitive(Pl1OptionsBuilder builder, Properties p) {
		String value = p.getProperty(CASE_INSENSITIVE);
		if ( value!= null && value.trim().length() > 0 ){
			builder.setCaseInsensitive(Boolean.parseBoolean(value));
		}
	}
	
	static void saveCaseInsesitive(final Pl1Options opts, Properties p) {
		p.setProperty(CASE_INSENSITIVE, ""+opts.isCaseInsensitive());
	}
	
	static void loadBlankChars(Pl1OptionsBuilder builder, Properties p) {
		String value = p.getProperty(BLANK_CHARS);
		if ( value!= null && value.trim().length() > 0 ){
			// The wrapping separators keep inner blanks from being trimmed away, so "( )" yields a
			// set holding one space.
			builder.setBlankChars(charSetFromPropertyValue(value));
		}
	}
	
	static void saveBlankChars(final Pl1Options opts, Properties p) {
		// An empty set is skipped, so loading then leaves the builder's own value in place.
		if ( opts.blankChars != null && ! opts.blankChars.isEmpty() ){
			p.setProperty( BLANK_CHARS, charSetAsPropertyValue(opts.blankChars) );
		}
	}
	
	static void loadMargins(Pl1OptionsBuilder builder, Properties p) {
		String value = p.getProperty(MARGINS);
		// Margins load only when the flag reads "true"; otherwise the builder keeps its own margin
		// setting. Both columns are then required and must parse as integers, or
		// NumberFormatException is thrown.
		final boolean margins = value!= null && Boolean.parseBoolean(value); 
		if ( margins ){
			value = p.getProperty(LEFT_MARGIN);
			if ( value == null ) throw new IllegalStateException(LEFT_MARGIN + " must be specified.");
			int left = Integer.parseInt(value);
			value = p.getProperty(RIGHT_MARGIN);
			if ( value == null ) throw new IllegalStateException(RIGHT_MARGIN + " must be specified.");
			int right = Integer.parseInt(value);
			builder.setMargins(left, right);
		}
	}
	
	static void saveMargins(final Pl1Options opts, Properties p) {
		// Nothing is written when margins are null, so loading then leaves the builder's margins
		// as they are.
		if ( opts.margins != null ){
			p.setProperty( MARGINS, ""+opts.margins.hasMargins() );
			// Columns are written only for enabled margins, matching loadMargins, which reads them
			// only in that case.
			if ( opts.margins.hasMargins() ){
				p.setProperty( LEFT_MARGIN, opts.margins.getLeft().toString() );
				p.setProperty( RIGHT_MARGIN, opts.margins.getRight().toString() );
			}
		}
	}
	
	static void loadStringDelim(Pl1OptionsBuilder builder, Properties p) {
		String value = p.getProperty(STRING_DELIM);
		if ( value!= null && value.trim().length() > 0 ){
			final Set<Character> chars = charSetFromPropertyValue(value);
			// A value such as "<>" has no character between its separators and lands here.
			if ( chars.size() <= 0 ){
				throw new IllegalStateException("no char specified");
			}
			// With several characters, the one taken is the first in HashSet order, not the first
			// written.
			builder.setStringDelim(chars.iterator().next());
		}
	}
	
	static void saveStringDelim(final Pl1Options opts, Properties p) {
		if ( opts.stringDelim != null ){
			// A lone quote ' is written as "{'}", wrapped like any character set.
			p.setProperty( STRING_DELIM, stringAsPropertyValue(""+opts.stringDelim) );
		}
	}
	
	static void loadOrChars(Pl1OptionsBuilder builder, Properties p) {
		String value = p.getProperty(OR_CHARS);
		if ( value!= null && value.trim().length() > 0 ){
			builder.setOrChars(charSetFromPropertyValue(value));
		}
	}
	
	static void saveOrChars(final Pl1Options opts, Properties p) {
		if ( opts.orChars != null && !opts.orChars.isEmpty() ){
			p.setProperty( OR_CHARS, charSetAsPropertyValue(opts.orChars) );
		}
	}
	
	
	static void loadNotChars(Pl1OptionsBuilder builder, Properties p) {
		String value = p.getProperty(NOT_CHARS);
		if ( value!= null && value.trim().length() > 0 ){
			builder.setNotChars(charSetFromPropertyValue(value));
		}
		
	}
	
	static void saveNotChars(final Pl1Options opts, Properties p) {
		if( opts.notChars != null && !opts.notChars.isEmpty() ){
			p.setProperty( NOT_CHARS, charSetAsPropertyValue(opts.notChars) );
		}
	}
	
	static void saveExtensions(final Pl1Options opts, Properties p){
		if( opts.extensions != null && ! opts.extensions.isEmpty() ){
			p.setProperty( EXTENSIONS, toCommaSeparatedValues(opts.extensions) );
		}
	}
	static void loadExtensions(Pl1OptionsBuilder builder, Properties p){
		String value = p.getProperty(EXTENSIONS);
		if ( value!= null && value.trim().length() > 0 ){
			//strip surrounding brackets
			value = value.trim();
			// Optional surrounding brackets are stripped, so "[pli, inc]" gives the set {pli,
			// inc}.
			if ( value.startsWith("[") ){
				value = value.substring(1);
			}
			if ( value.endsWith("]") && value.length() > 1 ){
				value = value.substring(0, value.length() - 1);
			}
			builder.addExtensions(fromCommaSeparatedValues(value));
			
		}
	}
	
	static void loadExtraChars(Pl1OptionsBuilder builder, Properties p) {
		List<Character> lower = null;
		List<Character> upper = null;
		String value = null;
		value = p.getProperty(EXTRA_CHAR_LOWER);
		if ( value!= null && value.trim().length() > 0 ){
			lower = charListFromPropertyValue(value);
		}
		value = p.getProperty(EXTRA_CHAR_UPPER);
		if ( value!= null && value.trim().length() > 0 ){
			// use given
			upper = charListFromPropertyValue(value);
		}
		// Characters pair by position. A lower list "{ab}" with no upper list gives (a,A) and
		// (b,B) through toUpperCase. An upper list shorter than the lower one throws, and extra
		// upper characters are ignored.
		if ( lower != null ){
			int i = 0;
			for (final char chl: lower){
				char chu = '\0';
				if ( upper != null && ! upper.isEmpty() ){
					if ( i >= upper.size() ) throw new IllegalStateException("mismatched length between lower/upper lists");
					chu = upper.get(i);
				} else{
					// toupper
					chu = Character.toUpperCase(chl);
				}
				builder.addExtraChar(chl, chu);
				i++;
			}
		}
	}
	
	static void saveExtraChars(final Pl1Options opts, Properties p) {
		if ( opts.extraChars != null && !opts.extraChars.isEmpty() ){
			final List<Character> lower = new ArrayList<Character>();
			final List<Character> upper = new ArrayList<Character>();
			// Pairs are split into two lists in the same order, so on load position i of each list
			// forms one pair again.
			for (final Tuple2<Character,Character> t: opts.extraChars){
				final Character l = t.getX();
				final Character u = t.getY();
				lower.add(l);
				upper.add(u);
			}
			p.setProperty( EXTRA_CHAR_LOWER, charListAsPropertyValue(lower) );
			p.setProperty( EXTRA_CHAR_UPPER, charListAsPropertyValue(upper) );
		}
	}
	
	static void loadInclude(Pl1OptionsBuilder builder, Properties p){
		String value = p.getProperty(INCLUDE);
		if ( value!= null && value.trim().length() > 0 ){
			// Stored as given, without trimming.
			builder.setIncludeCustomDirective(value);
		}
	}
	
	static void saveInclude(final Pl1Options opts, Properties p){
		if ( opts.includeCustomDirective != null && ! opts.includeCustomDirective.isEmpty() ){
			p.setProperty( INCLUDE, opts.includeCustomDirective );
		}
	}
	
	/***** HELPERS ******/
	static final String separators = "{}()><``..~~||++==__";
	/**
	 * Only the first character is checked against the separators, and the last character is
	 * dropped without being matched. The characters between form the set, so "{aab}" gives {a, b}.
	 * Callers pass only non-blank values, since an empty one would fail in charAt.
	 */
	static Set<Character> charSetFromPropertyValue(String source){
		source = source.trim();
		final int idx = separators.indexOf(source.charAt(0));
		if ( idx == -1 ) throw new IllegalStateException(String.format("could not find separators for %s. Expecting one of %s", source, separators));
		final Set<Character> set = new HashSet<Character>();
		for (int i = 1; i < source.length() - 1; i++){
			set.add(new Character(source.charAt(i)));
		}
		return set;
	}
	
	/**
	 * Parses the same way as charSetFromPropertyValue, but keeps order and duplicates so positions
	 * can pair lower with upper characters.
	 */
	static List<Character> charListFromPropertyValue(String source){
		source = source.trim();
		final int idx = separators.indexOf(source.charAt(0));
		if ( idx == -1 ) throw new IllegalStateException(String.format("could not find separators for %s. Expecting one of %s", source, separators));
		final List<Character> set = new ArrayList<Character>();
		for (int i = 1; i < source.length() - 1; i++){
			set.add(new Character(source.charAt(i)));
		}
		return set;
	}
	
	/**
	 * Returns the first pair, in separators order, whose two characters are both absent from the
	 * set. For {'{', 'a'} the pair "{}" is skipped and "()" is returned. When every pair clashes,
	 * it throws IllegalStateException.
	 */
	static char[] separatorsFromSet(final Set<Character> set){
		final char seps[] = new char[2];
		boolean gotOne = false;
		char same = '\0';
		for (int i = 0; i < separators.length(); i += 2){
			if ( !set.contains(new Character(separators.charAt(i))) ){
				if( !set.contains(new Character(separators.charAt(i+1))) ){
					seps[0] = separators.charAt(i);
					seps[1] = separators.charAt(i+1);
					gotOne = true;
					break;
				}else{
					same = same != '\0' ? same :( separators.charAt(i+1) == separators.charAt(i) ? separators.charAt(i): same);
				}
			}
		}
		if ( ! gotOne ){
			if ( same == '\0' ) {
				throw new IllegalStateException("could not find a separator!");
			}
			seps[0] = same;
			seps[1] = same;
		}
		return seps;
	}
	
	static String stringAsPropertyValue(String value){
		// Duplicate characters collapse, so "''" is stored as a single quote.
		final Set<Character> chars = new HashSet<Character>();
		for (final char c: value.toCharArray()){
			chars.add(new Character(c));
		}
		return charSetAsPropertyValue(chars);
	}
	/**
	 * Values are joined as they are, with commas, in the set's iteration order.
	 */
	static String toCommaSeparatedValues(final Set<String> values){
		final String sep = ",";
		StringBuilder sb = new StringBuilder();
		boolean first = true;
		for (final String v: values){
			if ( first ) first = false; else sb.append(sep);
			sb.append(v);
		}
		return sb.toString();
	}
	/**
	 * Pieces are trimmed and empty ones dropped, so " a, ,b " yields {a, b}.
	 */
	static Set<String> fromCommaSeparatedValues(final String value){
		final String sep = ",";
		Set<String> ret = new HashSet<String>();
		String[] split = value.split(sep);
		for (final String s: split){
			final String trimmed = s.trim();
			if ( !trimmed.isEmpty() ){
				ret.add(trimmed);
			}
		}
		return ret;
	}
	
	static String charSetAsPropertyValue(final Set<Character> set){
		StringBuilder sb = new StringBuilder();
		final char[] seps = separatorsFromSet(set);
		sb.append(seps[0]);
		// Order follows HashSet iteration; loading reads the characters back into a set, so the
		// order does not matter.
		for (final char c: set){
			sb.append(c);
		}
		sb.append(seps[1]);
		return sb.toString();
	}
	
	static String charListAsPropertyValue(final List<Character> list){
		StringBuilder sb = new StringBuilder();
		// The set only steers the separator choice. The list itself is written in order with its
		// duplicates, which keeps positions aligned with its partner list.
		final Set<Character> set = new HashSet<Character>(list);
		final char[] seps = separatorsFromSet(set);
		sb.append(seps[0]);
		for (final char c: list){
			sb.append(c);
		}
		sb.append(seps[1]);
		return sb.toString();
	}
	
}
