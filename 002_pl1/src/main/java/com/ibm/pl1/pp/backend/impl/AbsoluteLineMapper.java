/*
 * Translates source positions reported by the preprocessor into line and column positions in the
 * single target output; those positions are relative to whichever file, member, macro expansion or
 * region is currently being emitted. A stack of Frame objects tracks the nested inserts.
 * mapDirective maps a directive's position and, for an include, expansion or region start, pushes
 * a frame anchored there; the matching end directive pops the frame and folds the lines and
 * columns it added into the enclosing frame. mapNode maps ordinary spans against the top frame and
 * advances that frame's end, so spans must arrive in non-decreasing output order.
 * recreateFrameAtGotoJumpPoint replaces the top frame when evaluation resumes at a jump target.
 */
package com.ibm.pl1.pp.backend.impl;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.si.EndExpand;
import com.ibm.pl1.si.EndInclude;
import com.ibm.pl1.si.EndRegion;
import com.ibm.pl1.si.ExpandMacro;
import com.ibm.pl1.si.FileInfo;
import com.ibm.pl1.si.IncludeFile;
import com.ibm.pl1.si.IncludeMember;
import com.ibm.pl1.si.IncludeRegion;
import com.ibm.pl1.si.MapDirective;
import com.ibm.pl1.si.MapDirectiveBaseVisitor;
import com.ibm.pl1.si.MemberInfo;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.si.SourcePoint;

import java.util.List;
import java.util.Stack;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AbsoluteLineMapper {
  
  private static Logger L = LoggerFactory.getLogger(AbsoluteLineMapper.class);
  
  /**
   * One nested insert: where its source text starts, where its output chunk starts and currently
   * ends, and how much text closed inserts inside it have already added.
   */
  class Frame {
    
    /**
     * Source coordinates of the included region; left at their
     * defaults for frames that do not come from an included region.
     */
    
    String srcSourceName = null;
    int srcStartLine = 1;
    int srcStartCol = 0;
    
    /*
     * Start and end coordinates of the chunk in the output.
     */
    String dstSourceName;
    int dstStartLine;
    int dstStartCol;
    /**
     * The end grows as mapNode and end directives report later positions; visitEnd uses end line
     * minus start line to count the lines this frame added to its parent.
     */
    int dstEndLine;
    int dstEndCol;
    
    /**
     * Number of lines gained so far by nested frames, i.e. the offset
     * that must be applied to the current line included in the SourceInfo.
     */
    int offset = 0;
    
    /**
     * The line, in the output file, where the last inserted line is. 
     */
    int lastInsLine;
    
    /**
     * The number of columns the last line has gained compared to
     * the source. 
     */
    int lastInsLineGainedCols = 0;

    Frame(String srcSourceName,
          int srcStartLine, int srcStartCol,
          String sourceName, int dstStartLine, int dstStartCol,
          int dstEndLine, int dstEndCol) {
      super();
      this.srcSourceName = srcSourceName;
      this.srcStartLine = srcStartLine;
      this.srcStartCol = srcStartCol;
      this.dstSourceName = sourceName;
      this.dstStartLine = dstStartLine;
      this.dstStartCol = dstStartCol;
      this.dstEndLine = dstEndLine;
      this.dstEndCol = dstEndCol;
      this.lastInsLine = dstEndLine;
      this.lastInsLineGainedCols = dstEndCol;
    }
    
    Frame(String sourceName, int dstStartLine, int dstStartCol,
          int dstEndLine, int dstEndCol) {
      super();
      this.dstSourceName = sourceName;
      this.dstStartLine = dstStartLine;
      this.dstStartCol = dstStartCol;
      this.dstEndLine = dstEndLine;
      this.dstEndCol = dstEndCol;
      this.lastInsLine = dstEndLine;
      this.lastInsLineGainedCols = dstEndCol;
    }
    
    @Override
    public String toString() {
      return String.format(
          "Frame [dst:%s %d,%d %d,%d src:%s %d,%d l:%d,%d o:%d]",
          dstSourceName,
          dstStartLine, dstStartCol, dstEndLine, dstEndCol,
          srcSourceName, srcStartLine, srcStartCol,
          lastInsLine, lastInsLineGainedCols, offset);
    }

    public String toString2() {
      return "Frame [sourceName=" + dstSourceName + ", dstStartLine=" + dstStartLine + ", dstStartCol="
          + dstStartCol + ", dstEndLine=" + dstEndLine + ", dstEndCol=" + dstEndCol + ", offset=" + offset
          + ", lastInsLineGainedCols=" + lastInsLineGainedCols
          + (srcSourceName == null ? "" : ", srcSourceName=" + srcSourceName + ", srcStartLine=" + srcStartLine
              + ", srcStartCol=" + srcStartCol)
          + "]";
    }
  }

  /**
   * Starts with one frame for the target; visitEnd pops one frame and then reads the next, so each
   * end directive must match an earlier start directive.
   */
  private Stack<Frame> frames;
  
  private String targetName;
  
  /**
   * Set between ExpandMacro and EndExpand; includes, regions and a second expansion are rejected
   * while it is set.
   */
  private boolean expanding;

  
  public AbsoluteLineMapper(String targetName) {
    Args.argNotEmpty(targetName);
    this.targetName = targetName;
    this.frames = new Stack<>();
    this.frames.push(new Frame(targetName,
                               1, 0,
                               1, 0));
  }

  /**
   * Maps the directive's own position, then dispatches on its kind to push or pop frames. It
   * returns the mapped point, or null when the directive has no position; in that case the frame
   * stack is left unchanged.
   */
  public SourcePoint mapDirective(MapDirective d) {
    Args.argNotNull(d);
    SourcePoint position = d.getPosition();
    final SourcePoint newPosition;
    if (position != null) {
      // The position is mapped as a zero-width span; the name passed here is dropped because
      // makeAbsolute labels its results with targetName.
      SourceInfo si = makeAbsolute(
        new SourceInfo(position, position, "dummy"));
      newPosition = new SourcePoint(si.getStartLine(), si.getStartCol());
      L.debug("Processing {}", d);
      L.debug("Mapping {} => {}", position, newPosition);
    }
    else {
      L.warn("Directive has null position: {}", d);
      newPosition = position;
      return newPosition;
    }
    d.accept(new MapDirectiveBaseVisitor() {
      @Override
      public void visit(IncludeFile d) {
        Constraints.check(!expanding, "Include not allowed during expansion.");
        List<FileInfo> files = d.getFiles();
        // Frames are pushed last file first, so the first listed file ends up on top and is the
        // one the next EndInclude closes.
        for (int i = files.size() - 1; i >= 0; i--) {
          AbsoluteLineMapper.this.visit(d, i, newPosition);
        }
      }

      @Override
      public void visit(IncludeMember d) {
        Constraints.check(!expanding, "Include not allowed during expansion.");
        List<MemberInfo> files = d.getMembers();
        for (int i = files.size() - 1; i >= 0; i--) {
          AbsoluteLineMapper.this.visit(d, i, newPosition);
        }
      }

      @Override
      public void visit(EndInclude d) {
        Constraints.check(!expanding, "Include not allowed during expansion.");
        Frame f = frames.peek();
        // The frame's end is moved to the end directive's position before popping, so visitEnd
        // counts every line the insert took, including trailing text that no node reported.
        f.dstEndLine = newPosition.getLine();
        f.dstEndCol = newPosition.getCol();
        AbsoluteLineMapper.this.visit(d, newPosition);
      }

      @Override
      public void visit(ExpandMacro d) {
        Constraints.check(!expanding, "Nested expanding not allowed.");
        expanding = true;
        AbsoluteLineMapper.this.visit(d, newPosition);
      }

      @Override
      public void visit(EndExpand d) {
        Constraints.check(expanding, "Not in expanding state.");
        Frame incf = frames.peek();
        incf.dstEndLine = newPosition.getLine();
        incf.dstEndCol = newPosition.getCol();
        AbsoluteLineMapper.this.visit(d, newPosition);
        expanding = false;
      }

      @Override
      public void visit(IncludeRegion d) {
        Constraints.check(!expanding, "Include region not allowed during expansion.");
        AbsoluteLineMapper.this.visit(d, newPosition);
      }

      @Override
      public void visit(EndRegion d) {
        Constraints.check(!expanding, "Include region not allowed during expansion.");
        Frame f = frames.peek();
        f.dstEndLine = newPosition.getLine();
        f.dstEndCol = newPosition.getCol();
        AbsoluteLineMapper.this.visit(d, newPosition);
        expanding = false;
      }
    });
    return newPosition;
  }

  /**
   * Maps a node span against the top frame and records its end as that frame's new end. The checks
   * reject a span ending before the previous end, so nodes must be mapped in output order.
   */
  public SourceInfo mapNode(SourceInfo si) {
    Args.argNotNull(si);
    Frame f = frames.peek();
    si = makeAbsolute(si);
    Constraints.check(si.getEndLine() >= f.dstEndLine);
    if (si.getEndLine() == f.dstEndLine) {
      Constraints.check(si.getEndCol() >= f.dstEndCol);
    }
    f.dstEndLine = si.getEndLine();
    f.dstEndCol = si.getEndCol();
    return si;
  }

  private void visit(IncludeFile d, int i, SourcePoint si) {
    FileInfo fi = d.getFiles().get(i);
    Frame f = new Frame(
      fi.getPath(),
      si.getLine(), si.getCol(),
      si.getLine(), si.getCol());
    frames.push(f);
  }

  private void visit(IncludeMember d, int i, SourcePoint si) {
    MemberInfo fi = d.getMembers().get(i);
    Frame f = new Frame(
        String.format("%s:%s", fi.getLibrary(), fi.getMember()),
        si.getLine(), si.getCol(),
        si.getLine(), si.getCol());
    frames.push(f);
  }

  private void visit(ExpandMacro d, SourcePoint si) {
    Frame prev = frames.peek();
    Frame f = new Frame(
      prev.dstSourceName,
      si.getLine(), si.getCol(),
      si.getLine(), si.getCol());
    frames.push(f);
  }

  /**
   * The region's source origin comes from the included source point, so its source lines are
   * measured from where the region starts in its original file.
   */
  private void visit(IncludeRegion d, SourcePoint si) {
    Frame prev = frames.peek();
    SourcePoint isp = d.getIncludedSourcePoint();
    Frame f = new Frame(
      d.getIncludedSourceName(),
      isp.getLine(), isp.getCol(),
      prev.dstSourceName,
      si.getLine(), si.getCol(),
      si.getLine(), si.getCol());
    frames.push(f);
  }
  
  private void visit(EndInclude d, SourcePoint si) {
    visitEnd();
  }

  private void visit(EndExpand d, SourcePoint si) {
    visitEnd();
  }

  private void visit(EndRegion d, SourcePoint si) {
    visitEnd();
  }

  public void recreateFrameAtGotoJumpPoint(SourceInfo si) {
    Frame prev = frames.pop();
    Frame f = new Frame(
      si.getSourceName(),
      si.getStartLine() - 1, 0,
      si.getSourceName(),
      prev.dstEndLine, prev.dstEndCol,
      prev.dstEndLine, prev.dstEndCol);
    frames.push(f);
  }

  /**
   * Converts a span from the top frame's source coordinates to target coordinates; a null span is
   * returned as is.
   */
  private SourceInfo makeAbsolute(SourceInfo si) {
    if (si != null) {
      Frame f = frames.peek();
      // Gives the 1-based line within the frame. Only the frame's first line is shifted by
      // srcStartCol, because later source lines start at their own column 0.
      int sl = si.getStartLine() - f.srcStartLine + 1;
      Constraints.check(sl > 0);
      int sc;
      if (sl > 1) {
        sc = si.getStartCol();
      }
      else {
        sc = si.getStartCol() - f.srcStartCol;
      }
      Constraints.check(sc >= 0);
      int el = si.getEndLine();
      int ec = si.getEndCol();
      el = si.getEndLine() - f.srcStartLine + 1;
      Constraints.check(el > 0);
      if (el > 1) {
        ec = si.getEndCol();
      }
      else {
        ec = si.getEndCol() - f.srcStartCol;
      }
      Constraints.check(ec >= 0);
      int nsl = f.dstStartLine + f.offset + sl - 1;
      int nsc;
      if (nsl == f.lastInsLine) {
        nsc = f.lastInsLineGainedCols + sc;
      }
      else {
        nsc = sc;
      }
      int nel = f.dstStartLine + f.offset + el - 1;
      int nec;
      // A single-line span keeps its width after its start column is shifted; a multi-line span
      // keeps its raw end column.
      if (el == sl) {
        nec = nsc + ec - sc;
      }
      else {
        nec = ec;
      }
      si = new SourceInfo(nsl, nsc, nel, nec, targetName);
    }
    return si;
  }

  /**
   * Closes the top frame and merges it into its parent. The parent's end becomes the child's end,
   * and the child's line count is added to the parent's offset so that later source lines shift
   * down.
   */
  private void visitEnd() {
    Frame incf = frames.pop();
    Frame f = frames.peek();
    f.dstEndLine = incf.dstEndLine;
    f.dstEndCol = incf.dstEndCol;
    int linesGained = incf.dstEndLine - incf.dstStartLine;
    f.offset += linesGained;
    // After a multi-line insert, text that follows it on the insert's last line starts after the
    // insert's end column. After a same-line insert, the inserted width is added, on top of
    // earlier gains when the previous insert ended on that same line; an insert from column 5 to
    // column 9 gains 5 columns.
    if (linesGained > 0) {
      f.lastInsLineGainedCols = incf.dstEndCol;
    }
    else {
      boolean sameLineAsPrevious = f.lastInsLine == f.dstEndLine;
      int gain = 0;
      if (sameLineAsPrevious)
        gain = f.lastInsLineGainedCols;
      /*
       * Note +1: columns are inclusive.
       */
      f.lastInsLineGainedCols = gain + incf.dstEndCol
          - incf.dstStartCol + 1;
    }
    f.lastInsLine = f.dstEndLine;
  }

}
