/*
 * Marker for value types; cast tells the kinds apart only by instanceof.
 */
package com.ibm.pl1.pp.data;

public interface IType {
}
