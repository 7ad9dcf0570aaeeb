/*
 * Holds option values read by other code: a string delimiter, character sets that stand for blank,
 * OR and NOT, lower/upper extra-character pairs, margins, an include directive name, file
 * extensions and three flags. The fields are package-visible and filled by Pl1OptionsBuilder;
 * outside the package only getters are offered, though the getters hand back the live sets
 * themselves. merge combines two objects into a fresh one, and clone is built on merge.
 * getUpperForExtra and getLowerForExtra map an extra character to the other member of its pair.
 */
package com.ibm.pl1.opts;

import com.ibm.pl1.util.Tuple2;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Options package visible object.
 * The class does not have package-visible setters.
 * It can be built/manipulated by class {@link Pl1OptionsBuilder} that is responsible
 * for checks and option setting.
 * 
 */
public final class Pl1Options {
	// ========================================================
	// FIELDS
	Character stringDelim = new Character('\"');
	/**
	 * An empty set here and in the other set fields counts as unset when merge picks values.
	 */
	Set<Character> blankChars = new HashSet<Character>();
	Set<Character> orChars = new HashSet<Character>();
	Set<Character> notChars = new HashSet<Character>();
	/**
	 * Holds both members of every pair in extraChars, so it answers membership for either case;
	 * getExtra rejects any character missing from it.
	 */
	Set<Character> extraCharSet = new HashSet<Character>();
	/**
	 * Pairs of (lower, upper) Character values in insertion order; a character without a distinct
	 * case is stored paired with itself.
	 */
	List<Tuple2> extraChars = new LinkedList<Tuple2>();
	/**
	 * Null means no margin setting was made; merge then keeps the other object's value.
	 */
	Margins margins = null;
	String includeCustomDirective;
	boolean expansionEnabled = true;
	Set<String> extensions = new HashSet<String>();
	boolean isPreprocessor = true;
	boolean isCaseInsensitive = true;

	// ========================================================
	// CONSTRUCTOR's
	Pl1Options() {
		// The constructor is package-private, so instances come from this package, chiefly through
		// Pl1OptionsBuilder.
		super();
	}

	// ========================================================
	// PUBLIC STATIC OBJECTS
	public static Pl1OptionsBuilder newBuilder(Pl1Options init) {
		// The builder starts from a clone of init and does not force defaults, so toOptions adds
		// no default extra characters.
		return new Pl1OptionsBuilder(init);
	}

	public static Pl1OptionsBuilder newBuilder() {
		// Same as newBuilder(true): toOptions adds @, # and $ as self-paired extra characters if
		// no pairs were added.
		return new Pl1OptionsBuilder(true);
	}

	public static Pl1OptionsBuilder newBuilder(boolean forceDefaults) {
		return new Pl1OptionsBuilder(forceDefaults);
	}

	// ========================================================
	// GETTER's
	public boolean isExpansionEnabled() {
		return expansionEnabled;
	}

	public Character getStringDelim() {
		return stringDelim;
	}

	public Set<Character> getBlankChars() {
		return blankChars;
	}

	public Set<Character> getOrChars() {
		return orChars;
	}

	public Set<Character> getNotChars() {
		return notChars;
	}

	public Set<Character> getExtraChars() {
		return extraCharSet;
	}

	public char getUpperForExtra(char c) {
		return getExtra(true, c);
	}

	public char getLowerForExtra(char c) {
		return getExtra(false, c);
	}

	public String getIncludeCustomDirective() {
		return includeCustomDirective;
	}

	public Set<String> getExtensions() {
		return extensions;
	}

	public boolean isPreprocessor() {
		return isPreprocessor;
	}

	public boolean isCaseInsensitive() {
		return isCaseInsensitive;
	}

	// ========================================================
	// PRIVATE METHODS
	/** Get upper/lower case for this extra character */
	private char getExtra(boolean upper, char c) {
		// Holds the answer; despite its name it ends up as the upper character when upper is true.
		char lower = 0;
		boolean found = false;
		if (!extraCharSet.contains(new Character(c))) {
			throw new IllegalArgumentException("Illegal extra character " + c);
		}
		if (extraChars != null) {
			for (Tuple2 t : extraChars) {
				Character l = (Character) t.getX();
				Character u = (Character) t.getY();
				// Scans pairs in insertion order and stops at the first one containing c; for the
				// pair ('a','A'), getUpperForExtra('a') gives 'A' and getLowerForExtra('A') gives
				// 'a', while a self-paired '#' maps to '#' both ways.
				if (l == c || u == c) {
					lower = upper ? u : l;
					found = true;
					break;
				}
			}
		}
		if (!found) {
			throw new IllegalStateException("Character not found as extra " + c);
		}
		return lower;
	}

	/** Get Margins or null */
	public Margins getMargins() {
		return margins;
	}

	// ========================================================
	// OBJECT's METHODS

	/** Merge with another options object */
	public Pl1Options merge(Pl1Options o) {
		// Values from o win where they are non-null or non-empty; otherwise this object's values
		// are kept. The sets are copied into new sets, and extraChars into a new list.
		Pl1Options n = new Pl1Options();
		// Values are chosen, not united: if o has an empty orChars and this has {'!'}, the result
		// gets {'!'}; if o has {'|'}, the result gets only {'|'}.
		n.stringDelim = o.stringDelim != null ? o.stringDelim : this.stringDelim;
		n.blankChars.addAll(o.blankChars.size() > 0 ? o.blankChars : this.blankChars);
		n.orChars.addAll(o.orChars.size() > 0 ? o.orChars : this.orChars);
		n.notChars.addAll(o.notChars.size() > 0 ? o.notChars : this.notChars);
		n.extraCharSet.addAll(o.extraCharSet.size() > 0 ? o.extraCharSet : this.extraCharSet);
		n.extraChars.addAll(o.extraChars.size() > 0 ? o.extraChars : this.extraChars);
		n.margins = o.margins != null ? o.margins : this.margins;
		n.includeCustomDirective = o.includeCustomDirective != null ? o.includeCustomDirective : this.includeCustomDirective;
		// Flags are combined rather than chosen: expansion and preprocessor are on if either side
		// has them on, case insensitivity only if both do.
		n.expansionEnabled = o.expansionEnabled || this.expansionEnabled; //FIXME check logic
		n.extensions.addAll(o.extensions.size() > 0 ? o.extensions : this.extensions);
		n.isPreprocessor = o.isPreprocessor || this.isPreprocessor; //FIXME check logic
		n.isCaseInsensitive = o.isCaseInsensitive && this.isCaseInsensitive; //FIXME check logic
		return n;
	}

	@Override
	public Pl1Options clone() {
		// This object is merged into a fresh one, then expansionEnabled and isPreprocessor are
		// taken from this object, so all flags are carried over. The copy has its own extraChars list.
		Pl1Options o = new Pl1Options();
		Pl1Options n = o.merge(this);
		// Needed because merge ORs these two flags with the fresh object's true defaults, which
		// would turn a false into true; isCaseInsensitive needs no reset since ANDing with true
		// keeps this object's value.
		n.expansionEnabled = this.expansionEnabled;
		n.isPreprocessor = this.isPreprocessor;
		return n;
	}

	@Override
	public String toString() {
		return "Pl1Options [stringDelim=" + stringDelim + ", blankChars=" + blankChars + ", orChars=" + orChars
				+ ", notChars=" + notChars + ", extraChars=" + extraChars + ", margins=" + margins
				+ ", includeCustomDirective=" + includeCustomDirective + ", expansionEnabled=" + expansionEnabled
				+ ", isPreprocessor=" + isPreprocessor + ", isCaseInsensitive=" + isCaseInsensitive + ", extensions="
				+ extensions + "]";
	}

	@Override
	public int hashCode() {
		// Covers the same fields as equals, so equal objects hash alike; the paired constants give
		// true and false different contributions.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((blankChars == null) ? 0 : blankChars.hashCode());
		result = prime * result + (expansionEnabled ? 1231 : 1237);
		result = prime * result + (isPreprocessor ? 1249 : 1259);
		result = prime * result + (isCaseInsensitive ? 1249 : 1259);
		result = prime * result + ((extraCharSet == null) ? 0 : extraCharSet.hashCode());
		result = prime * result + ((extraChars == null) ? 0 : extraChars.hashCode());
		result = prime * result + ((includeCustomDirective == null) ? 0 : includeCustomDirective.hashCode());
		result = prime * result + ((margins == null) ? 0 : margins.hashCode());
		result = prime * result + ((notChars == null) ? 0 : notChars.hashCode());
		result = prime * result + ((orChars == null) ? 0 : orChars.hashCode());
		result = prime * result + ((stringDelim == null) ? 0 : stringDelim.hashCode());
		result = prime * result + ((extensions == null) ? 0 : extensions.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Pl1Options other = (Pl1Options) obj;
		if (blankChars == null) {
			if (other.blankChars != null)
				return false;
		} else if (!blankChars.equals(other.blankChars))
			return false;
		if (expansionEnabled != other.expansionEnabled)
			return false;
		if (isPreprocessor != other.isPreprocessor)
			return false;
		if (isCaseInsensitive != other.isCaseInsensitive)
			return false;
		if (extraCharSet == null) {
			if (other.extraCharSet != null)
				return false;
		} else if (!extraCharSet.equals(other.extraCharSet))
			return false;
		// List comparison is order-sensitive, so the same pairs added in a different order make
		// unequal objects, while the set fields ignore order.
		if (extraChars == null) {
			if (other.extraChars != null)
				return false;
		} else if (!extraChars.equals(other.extraChars))
			return false;
		if (includeCustomDirective == null) {
			if (other.includeCustomDirective != null)
				return false;
		} else if (!includeCustomDirective.equals(other.includeCustomDirective))
			return false;
		if (margins == null) {
			if (other.margins != null)
				return false;
		} else if (!margins.equals(other.margins))
			return false;
		if (notChars == null) {
			if (other.notChars != null)
				return false;
		} else if (!notChars.equals(other.notChars))
			return false;
		if (orChars == null) {
			if (other.orChars != null)
				return false;
		} else if (!orChars.equals(other.orChars))
			return false;
		if (stringDelim == null) {
			if (other.stringDelim != null)
				return false;
		} else if (!stringDelim.equals(other.stringDelim))
			return false;
		if (extensions == null) {
			if (other.extensions != null)
				return false;
		} else if (!extensions.equals(other.extensions))
			return false;
		return true;
	}

}
