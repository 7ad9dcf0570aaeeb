/*
 * Regenerates plain text from a preprocessor unit's AST, placing each text fragment at its mapped
 * source line and column. run wraps the output writer and the optional map writer in a
 * TextGeneratorController, backed by an AbsoluteLineMapper for the target name, and lets the unit
 * drive the inner visitor. The visitor copies text nodes and forwards map directives. Every
 * directive statement becomes whitespace: the controller moves its current position to the node's
 * end and writes the newlines and spaces in between, so later text keeps its layout.
 */
package com.ibm.pl1.pp.backend.impl;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.ast.Pl1PpActivate;
import com.ibm.pl1.pp.ast.Pl1PpAnswerStmt;
import com.ibm.pl1.pp.ast.Pl1PpAssign;
import com.ibm.pl1.pp.ast.Pl1PpCall;
import com.ibm.pl1.pp.ast.Pl1PpDebugStmt;
import com.ibm.pl1.pp.ast.Pl1PpDecl;
import com.ibm.pl1.pp.ast.Pl1PpDo;
import com.ibm.pl1.pp.ast.Pl1PpExpression;
import com.ibm.pl1.pp.ast.Pl1PpGenericStmt;
import com.ibm.pl1.pp.ast.Pl1PpGoto;
import com.ibm.pl1.pp.ast.Pl1PpIfStmt;
import com.ibm.pl1.pp.ast.Pl1PpIterate;
import com.ibm.pl1.pp.ast.Pl1PpLeave;
import com.ibm.pl1.pp.ast.Pl1PpLogStmt;
import com.ibm.pl1.pp.ast.Pl1PpMapDirective;
import com.ibm.pl1.pp.ast.Pl1PpNodeVisitor;
import com.ibm.pl1.pp.ast.Pl1PpProcStmt;
import com.ibm.pl1.pp.ast.Pl1PpReturn;
import com.ibm.pl1.pp.ast.Pl1PpSelect;
import com.ibm.pl1.pp.ast.Pl1PpStmtContainer;
import com.ibm.pl1.pp.ast.Pl1PpText;
import com.ibm.pl1.pp.ast.Pl1PpUnit;
import com.ibm.pl1.pp.ast.Pl1PpWhen;
import com.ibm.pl1.si.MapWriter;

import java.io.Writer;

/**
 * Basic text generator implementation.
 */
public class Pl1PpSimpleTextGenerator implements Pl1PpTextGenerator {

  public static final String COPYRIGHT =
      "\n\nLicensed Materials - Property of Examplesoft\n5737-B16\n\u00a9 Copyright Examplesoft 2003, 2017.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft.\n\n";

  /**
   * {@inheritDoc} This implementation spaces using absolute line and column
   * numbers as in the original source.
   */
  @Override
  public void run(String targetName, Pl1PpUnit unit, Writer ow, MapWriter mw) {
    // The map writer is not checked here: it may be null, in which case the controller skips map
    // directives and writes only text.
    Args.argNotNull(targetName);
    Args.argNotNull(unit);
    Args.argNotNull(ow);

    final AbsoluteLineMapper mapper = new AbsoluteLineMapper(targetName);
    final AstVisitor v = new AstVisitor(new TextGeneratorController(ow, mw, mapper));
    // The unit's accept drives all the callbacks below; nothing is written outside them.
    unit.accept(v);

  }

  /**
   * Turns visitor callbacks into controller events. The controller is its only state, and all
   * callbacks share it, so the position left by one node carries into the next.
   */
  private class AstVisitor implements Pl1PpNodeVisitor {
    TextGeneratorController ctrl;

    public AstVisitor(TextGeneratorController ctrl) {
      Args.argNotNull(ctrl);
      this.ctrl = ctrl;
    }

    /**
     * Unit boundaries write nothing; all output comes from the nodes visited inside the unit.
     */
    @Override
    public void beforeVisit(Pl1PpUnit node) {

    }

    @Override
    public void afterVisit(Pl1PpUnit node) {

    }

    @Override
    public void beforeVisit(Pl1PpGenericStmt node) {

    }

    @Override
    public void afterVisit(Pl1PpGenericStmt node) {
      // Signalled after the node's visit, so any text written while visiting it is placed first.
      // The controller then pads from there to the node's end and records that end as the current
      // position. Every directive kind below follows the same pattern.
      ctrl.onDirective(node.getSourceInfo());
    }

    @Override
    public void beforeVisit(Pl1PpStmtContainer node) {
    }

    @Override
    public void afterVisit(Pl1PpStmtContainer node) {
      ctrl.onDirective(node.getSourceInfo());
    }

    @Override
    public void beforeVisit(Pl1PpText node) {
      // Text is handled on entry: the controller pads from the current position to the text's
      // start and then writes it. Example: after column 5 on the same line, text starting at
      // column 9 gets 9 - 5 - 1 = 3 spaces; text two lines further down starting at column 4 gets
      // two newlines, then four spaces.
      ctrl.onText(node.getSourceInfo(), node.getText());
    }

    @Override
    public void afterVisit(Pl1PpText node) {
    }

    @Override
    public void beforeVisit(Pl1PpMapDirective node) {
      // Map directives go only to the map writer, possibly re-positioned by the mapper, and leave
      // the current text position unchanged.
      ctrl.onMapDirective(node.getDirective());
    }

    @Override
    public void afterVisit(Pl1PpMapDirective node) {
    }

    @Override
    public void beforeVisit(Pl1PpExpression node) {
    }

    @Override
    public void afterVisit(Pl1PpExpression node) {
      ctrl.onDirective(node.getSourceInfo());
    }

    @Override
    public void beforeVisit(Pl1PpIfStmt node) {
    }

    @Override
    public void afterVisit(Pl1PpIfStmt node) {
      ctrl.onDirective(node.getSourceInfo());
    }

    @Override
    public void beforeVisit(Pl1PpActivate node) {
    }

    @Override
    public void afterVisit(Pl1PpActivate node) {
      ctrl.onDirective(node.getSourceInfo());
    }

    @Override
    public void beforeVisit(Pl1PpAssign node) {
    }

    @Override
    public void afterVisit(Pl1PpAssign node) {
      ctrl.onDirective(node.getSourceInfo());
    }

    @Override
    public void beforeVisit(Pl1PpProcStmt node) {
    }

    @Override
    public void afterVisit(Pl1PpProcStmt node) {
      ctrl.onDirective(node.getSourceInfo());
    }

    @Override
    public void beforeVisit(Pl1PpReturn node) {
    }

    @Override
    public void afterVisit(Pl1PpReturn node) {
      ctrl.onDirective(node.getSourceInfo());
    }

    @Override
    public void beforeVisit(Pl1PpGoto node) {
    }

    @Override
    public void afterVisit(Pl1PpGoto node) {
      // closed like any other directive
      ctrl.onDirective(node.getSourceInfo());

    }

    @Override
    public void beforeVisit(Pl1PpDecl node) {
    }

    @Override
    public void afterVisit(Pl1PpDecl node) {
      ctrl.onDirective(node.getSourceInfo());
    }

    @Override
    public void beforeVisit(Pl1PpCall node) {
    }

    @Override
    public void afterVisit(Pl1PpCall node) {
      ctrl.onDirective(node.getSourceInfo());
    }

    @Override
    public void beforeVisit(Pl1PpDebugStmt node) {
    }

    @Override
    public void afterVisit(Pl1PpDebugStmt node) {
      ctrl.onDirective(node.getSourceInfo());
    }

    @Override
    public void beforeVisit(Pl1PpLogStmt node) {
    }

    @Override
    public void afterVisit(Pl1PpLogStmt node) {
      ctrl.onDirective(node.getSourceInfo());
    }

    @Override
    public void beforeVisit(Pl1PpAnswerStmt node) {
    }

    @Override
    public void afterVisit(Pl1PpAnswerStmt node) {
      ctrl.onDirective(node.getSourceInfo());
    }

    @Override
    public void beforeVisit(Pl1PpDo node) {
    }

    @Override
    public void afterVisit(Pl1PpDo node) {
      ctrl.onDirective(node.getSourceInfo());
    }

    @Override
    public void beforeVisit(Pl1PpLeave node) {
    }

    @Override
    public void afterVisit(Pl1PpLeave node) {
      ctrl.onDirective(node.getSourceInfo());
    }

    @Override
    public void beforeVisit(Pl1PpIterate node) {
    }

    @Override
    public void afterVisit(Pl1PpIterate node) {
      ctrl.onDirective(node.getSourceInfo());
    }

    @Override
    public void beforeVisit(Pl1PpSelect node) {
    }

    @Override
    public void afterVisit(Pl1PpSelect node) {
      ctrl.onDirective(node.getSourceInfo());
    }

    @Override
    public void beforeVisit(Pl1PpWhen node) {
    }

    @Override
    public void afterVisit(Pl1PpWhen node) {
      ctrl.onDirective(node.getSourceInfo());
    }

  }
}
