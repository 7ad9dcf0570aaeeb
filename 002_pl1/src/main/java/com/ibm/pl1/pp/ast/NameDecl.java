package com.ibm.pl1.pp.ast;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.data.Pl1Math;
import com.ibm.pl1.pp.interp.impl.Pl1NativeValue;
import com.ibm.pl1.pp.interp.impl.Pl1UndefinedValue;
import com.ibm.pl1.pp.interp.impl.Pl1Value;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Declaration of one or more preprocessor names: data type, scan mode, storage class,
 * INTERNAL/EXTERNAL and array dimensions. Immutable once built, so it can be a hash key.
 */
public final class NameDecl {

	private final List<Pl1Name> names;
	private final DataType type;
	private final ScanType scanType;
	private final StorageType storageType;
	private final DeclScopeType declScopeType;
	private final boolean isArray;
	private final List<ArrayDim> arrayDim;

	private NameDecl(List<Pl1Name> names, DataType type, ScanType scanType, StorageType storageType,
			DeclScopeType declScopeType, boolean isArray, List<ArrayDim> arrayDim) {
		this.names = Collections.unmodifiableList(new ArrayList<>(names));
		this.type = type;
		this.scanType = scanType;
		this.storageType = storageType;
		this.declScopeType = declScopeType;
		this.isArray = isArray;
		this.arrayDim = Collections.unmodifiableList(new ArrayList<>(arrayDim));
	}

	public static Builder newBuilder(Pl1Name name, DataType type) {
		Args.argNotNull(name);
		return new Builder(Collections.singletonList(name), type);
	}

	public static Builder newBuilder(List<Pl1Name> names, DataType type) {
		Args.argNotNull(names);
		Args.argCheck(!names.isEmpty());
		return new Builder(names, type);
	}

	/**
	 * The value a declared variable starts with: an empty string for CHARACTER, 0 for FIXED and BIT,
	 * undefined for procedure-like names. For an array this is the value of each element; the
	 * array itself is built when its bounds are evaluated.
	 */
	public static Pl1Value makeInitialValue(NameDecl decl) {
		Args.argNotNull(decl);
		DataType t = decl.getType();
		if (DataType.CHARACTER.equals(t)) {
			return new Pl1NativeValue(Pl1Math.makeChar(""));
		} else if (DataType.FIXED.equals(t) || DataType.BIT.equals(t)) {
			return new Pl1NativeValue(Pl1Math.makeDec(0.0));
		}
		return Pl1UndefinedValue.INSTANCE;
	}

	public List<Pl1Name> getNames() {
		return names;
	}

	public Pl1Name getFirstName() {
		return names.get(0);
	}

	public DataType getType() {
		return type;
	}

	public ScanType getScanType() {
		return scanType;
	}

	public StorageType getStorageType() {
		return storageType;
	}

	public boolean isArray() {
		return isArray;
	}

	public List<ArrayDim> getArrayDim() {
		return arrayDim;
	}

	/**
	 * A copy of this declaration with other dimensions.
	 */
	public NameDecl clone(List<ArrayDim> dims) {
		Args.argNotNull(dims);
		return new NameDecl(names, type, scanType, storageType, declScopeType, isArray, dims);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + names.hashCode();
		result = prime * result + ((type == null) ? 0 : type.hashCode());
		result = prime * result + ((scanType == null) ? 0 : scanType.hashCode());
		result = prime * result + ((storageType == null) ? 0 : storageType.hashCode());
		result = prime * result + ((declScopeType == null) ? 0 : declScopeType.hashCode());
		result = prime * result + (isArray ? 1231 : 1237);
		result = prime * result + arrayDim.hashCode();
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
		NameDecl other = (NameDecl) obj;
		return names.equals(other.names) && eq(type, other.type) && eq(scanType, other.scanType)
				&& eq(storageType, other.storageType) && eq(declScopeType, other.declScopeType)
				&& isArray == other.isArray && arrayDim.equals(other.arrayDim);
	}

	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public String toString() {
		return "NameDecl [names=" + names + ", type=" + type + ", scanType=" + scanType + ", storageType="
				+ storageType + ", declScopeType=" + declScopeType + ", isArray=" + isArray + ", arrayDim="
				+ arrayDim + "]";
	}

	/**
	 * Builds a NameDecl. Unset fields default to AUTOMATIC, INTERNAL, not an array, and the scan
	 * mode SCAN, or NOSCAN for a procedure (a procedure becomes active only when activated).
	 */
	public static final class Builder {
		private final List<Pl1Name> names;
		private final DataType type;
		private ScanType scanType;
		private StorageType storageType = StorageType.AUTO;
		private DeclScopeType declScopeType = DeclScopeType.INTERNAL;
		private boolean isArray = false;
		private List<ArrayDim> arrayDim = Collections.emptyList();

		private Builder(List<Pl1Name> names, DataType type) {
			Args.argNotNull(type);
			this.names = names;
			this.type = type;
			this.scanType = DataType.PROCEDURE.equals(type) ? ScanType.NOSCAN : ScanType.SCAN;
		}

		public Builder setScanType(ScanType scanType) {
			this.scanType = scanType;
			return this;
		}

		public Builder setStorageType(StorageType storageType) {
			this.storageType = storageType;
			return this;
		}

		public Builder setDeclScopeType(DeclScopeType declScopeType) {
			this.declScopeType = declScopeType;
			return this;
		}

		public Builder setIsArray(boolean isArray, List<ArrayDim> dims) {
			this.isArray = isArray;
			this.arrayDim = dims == null ? Collections.emptyList() : dims;
			return this;
		}

		public NameDecl toNameDecl() {
			return new NameDecl(names, type, scanType, storageType, declScopeType, isArray, arrayDim);
		}
	}

}
