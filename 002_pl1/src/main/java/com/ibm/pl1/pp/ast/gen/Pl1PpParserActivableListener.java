/*
 * Listener that other handlers can switch on and off.
 */
package com.ibm.pl1.pp.ast.gen;

import com.ibm.pl1.pp.Pl1PpParserListener;

public interface Pl1PpParserActivableListener extends Pl1PpParserListener
{
	boolean isActive();
	
	void setActive(boolean active);
}
