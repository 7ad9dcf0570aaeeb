package com.ibm.pl1.pp.interp;

/**
 * Top-level interface for expressions.
 * <p>
 * We don't enforce immutability here, but clients are recommended to use
 * immutable implementations.
 * </p>
 * 
 */
public interface Expression 
{
}
