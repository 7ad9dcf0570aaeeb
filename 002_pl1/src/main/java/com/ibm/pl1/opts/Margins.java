/*
 * Describes PL/1 source margins as either a pair of left and right columns or a state with no
 * margins at all. Instances come from the three factories. These feed a private constructor that
 * requires both columns whenever margins are enabled. equals and hashCode compare the flag and
 * both columns.
 */
package com.ibm.pl1.opts;

import com.ibm.pl1.parser.validator.Args;

/**
 * PL/1 margin directive options.
 */
public class Margins {
	
	public static final String COPYRIGHT = "\n\n"
			+ "Licensed Materials - Property of IBM\n"
			+ "5737-B16\n"
			+ "\u00a9 Copyright IBM Corp. 2003, 2018.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n"
			+ "restricted by GSA ADP Schedule Contract with IBM Corp.\n" 
			+ "\n";
	
	public final static int DEFAULT_LEFT = 1;
	public final static int DEFAULT_RIGHT = 72;
	
	private final Integer left;
	private final Integer right;
	private boolean hasMargins = true;
	
	private Margins(final Integer left, final Integer right, final boolean hasMargins){
		Args.argCheck( ( !hasMargins ) || (left != null && right != null) );
		this.left = left;
		this.right = right;
		this.hasMargins = hasMargins;
	}
	
	/**
	 * Either bound may be null. Left 10 with right 5 fails, while 5 and 5 passes, because only a
	 * left greater than the right is rejected.
	 */
	public static boolean isValid(final Integer left, final Integer right){
		boolean valid = true;
		if ( left != null ){
			if ( left < 1 )valid = false;
		}
		if ( right != null ) {
			if ( right < 1 ) valid = false;
			if ( left != null && left > right ) valid = false;
		}
		return valid;
	}
	
	public static Margins newWithNoMargins(){
		return new Margins(null, null, false);
	}
	public static Margins newWithDefaultMargins(){
		return new Margins(DEFAULT_LEFT, DEFAULT_RIGHT, true);
	}
	/**
	 * A missing bound takes its default, so (10, null) becomes columns 10 to 72. The ordering
	 * check applies only when both bounds are given, and it demands a right strictly greater than
	 * the left.
	 */
	public static Margins newWithMargins(final Integer left, final Integer right){
		Args.argCheck( left != null || right != null );
		Args.argCheck( left == null || left >= 1 );
		Args.argCheck( right == null || left == null || right > left );
		return new Margins(
				left != null ? left : DEFAULT_LEFT,
				right != null ? right : DEFAULT_RIGHT, 
				true
				);
	}
	
	public Integer getLeft() {
		return left;
	}
	
	public Integer getRight() {
		return right;
	}
	
	public boolean hasMargins(){
		return this.hasMargins;
	}
	
	@Override
	public Margins clone(){
		// Builds a fresh instance instead of calling Object.clone, so the class needs no Cloneable
		// support.
		return new Margins(left, right, hasMargins);
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false.
		result = prime * result + (hasMargins ? 1231 : 1237);
		result = prime * result + ((left == null) ? 0 : left.hashCode());
		result = prime * result + ((right == null) ? 0 : right.hashCode());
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
		Margins other = (Margins) obj;
		if (hasMargins != other.hasMargins)
			return false;
		if (left == null) {
			if (other.left != null)
				return false;
		} else if (!left.equals(other.left))
			return false;
		if (right == null) {
			if (other.right != null)
				return false;
		} else if (!right.equals(other.right))
			return false;
		return true;
	}
	
	@Override
	public String toString(){
		return "Margins [left=" + left + ", right=" + right + ", hasMargins=" + hasMargins + "]";
	}
}
