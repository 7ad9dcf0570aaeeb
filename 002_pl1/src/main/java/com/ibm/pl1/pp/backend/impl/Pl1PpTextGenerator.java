package com.ibm.pl1.pp.backend.impl;

import com.ibm.pl1.pp.ast.Pl1PpUnit;
import com.ibm.pl1.si.MapWriter;

import java.io.Writer;

/**
 * Generates the text of a PL/I Macro AST
 */
public interface Pl1PpTextGenerator {
  /**
   * Writes the text of the unit to the writer and its map directives to the
   * map writer.
   */
  public void run(String targetName, Pl1PpUnit unit, Writer ow, MapWriter mw);
}
