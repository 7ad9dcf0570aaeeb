package com.ibm.pl1.pp.backend.impl;

import com.ibm.pl1.ex.InputOutputException;
import com.ibm.pl1.io.IoUtils;
import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.MapDirective;
import com.ibm.pl1.si.MapWriter;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.si.SourcePoint;

import java.io.IOException;
import java.io.Writer;

/**
 * Keeps the position where output last ended and pads with newlines and spaces, so mapped source
 * positions reappear in the output text.
 */
public class TextGeneratorController {

  private final Writer ow;
  private final MapWriter mw;
  private final AbsoluteLineMapper lm;

  // the logical current end of written text
  private int lastLine = 1;
  /**
   * Column -1 means nothing has been written on line 1 yet, so text at column 0 gets 0 - (-1) - 1
   * = 0 spaces.
   */
  private int lastColumn = -1;

  public TextGeneratorController(Writer ow, MapWriter mw, AbsoluteLineMapper lm) {
    Args.argNotNull(ow);
    Args.argNotNull(lm);
    this.ow = ow;
    this.mw = mw;
    this.lm = lm;
  }


  /**
   * A directive like a macro is maybe emitting text
   * 
   * @param si
   */
  public void onDirective(SourceInfo si) {
    // The node is mapped first, so padding follows mapped positions rather than raw ones.
    si = lm.mapNode(si);
    generateElapsedSpace(si.makeEndWithNextCol());
    lastLine = si.getEndLine();
    lastColumn = si.getEndCol();
  }

  /**
   * Simple text can be replicated verbatim
   * 
   * @param si
   * @param text
   */
  public void onText(SourceInfo si, String text) {
    si = lm.mapNode(si);
    generateElapsedSpace(si.makeStart());
    write(text);
    lastLine = si.getEndLine();
    lastColumn = si.getEndCol();
  }

  /**
   * Replicate a map directive verbatim
   * 
   * @param d
   */
  public void onMapDirective(MapDirective d) {
    final SourcePoint osi = d.getPosition();
    final SourcePoint si = lm.mapDirective(d);
    // Cloned only when mapping moved the position; a directive without a position is written as it
    // is.
    if (osi != null && !osi.equals(si)) {
      d = d.clone(si);
    }

    write(d);
  }


  /**
   * Generate a jump
   * 
   * @param labelSI
   * @param gotoSI
   */
  public void onGotoDirective(SourceInfo labelSI, SourceInfo gotoSI) {
    gotoSI = lm.mapNode(gotoSI);
    // Pads only to the start of the goto line, so text after the jump begins at column 0.
    generateElapsedSpace(new SourcePoint(gotoSI.getStartLine(), 0));
    lastLine = gotoSI.getStartLine();
    lastColumn = 0;

    lm.recreateFrameAtGotoJumpPoint(labelSI);
  }


  /**
   * Before the last line of written output has been reached
   * 
   * @param srcStartLine
   */
  public boolean checkIfFirstLineFirstColumn(int srcStartLine) {
    // True before anything is written, or while output is still above srcStartLine.
    if ((this.lastLine == 1 && this.lastColumn == -1)
        || (this.lastLine < srcStartLine)) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * Generates space and updates last line and col
   * 
   * @param si
   */
  private void generateElapsedSpace(SourcePoint si) {
    int nls = si.getLine() - lastLine;
    for (int i = 0; i < nls; i++) {
      write("\n");
    }

    int ncs;
    // From line 3 col 10 to line 5 col 4: two newlines, then 4 spaces. To line 3 col 15: 15 - 10 -
    // 1 = 4 spaces. A target before the last position writes nothing.
    if (nls > 0) {
      // just set to the location within the line
      ncs = si.getCol();
    }
    else {
      // add the missing number
      ncs = si.getCol() - lastColumn - 1;
    }
    for (int i = 0; i < ncs; i++) {
      write(" ");
    }

    lastLine = si.getLine();
    lastColumn = si.getCol();
  }

  private void write(String str) {
    IoUtils.write(ow, str);
  }

  private void write(MapDirective d) {
    if (mw != null) {
      try {
        mw.write(d);
      }
      catch (IOException e) {
        throw new InputOutputException(e);
      }
    }
  }


}
