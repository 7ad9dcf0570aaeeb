package com.ibm.pl1.pp.ast;

/**
 * Marker interface for terminal preprocessor nodes.
 */
public interface Pl1PpTerminalNode extends Pl1PpNode {
}
