/*
 * Pairs a preprocessor name with the scan mode it is activated with, as a value object whose
 * equality and hash cover both fields.
 */
package com.ibm.pl1.pp.ast;

import com.ibm.pl1.parser.validator.Args;

/**
 * An activation of a name with the scan mode it gets; a deactivation is an activation with
 * NOSCAN.
 */
public final class NameAct {

	private final Pl1Name name;
	private final ScanType scanType;

	/**
	 * A null name is rejected by Args.argNotNull, while a null scanType is stored as given.
	 */
	public NameAct(Pl1Name name, ScanType scanType) {
		Args.argNotNull(name);
		this.name = name;
		this.scanType = scanType;
	}

	public Pl1Name getName() {
		return name;
	}

	public ScanType getScanType() {
		return scanType;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + name.hashCode();
		// A null scan type hashes as 0, matching equals, which treats two nulls as equal.
		result = prime * result + ((scanType == null) ? 0 : scanType.hashCode());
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
		NameAct other = (NameAct) obj;
		if (!name.equals(other.name))
			return false;
		// A null scan type equals only another null one.
		if (scanType == null) {
			return other.scanType == null;
		}
		return scanType.equals(other.scanType);
	}

	@Override
	public String toString() {
		return "NameAct [name=" + name + ", scanType=" + scanType + "]";
	}

}
