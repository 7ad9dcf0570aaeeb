/*
 * Contract for any object that can report its AttributeType.
 */
package com.ibm.pl1.ast;

public interface Attribute {
	AttributeType getAttributeType();
}
