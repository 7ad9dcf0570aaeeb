/*
 * Maps positions in expanded source text back to the file, library member, region or macro they
 * came from. It does this by replaying map directives read from a MapReader. Each translate call
 * reads directives up to the requested start position. An include, region or expansion directive
 * pushes a Frame, and the matching end directive pops or advances it. The top Frame then converts
 * the position. Start positions must be requested in non-decreasing order, and a directive lying
 * past the position is put back for the next call.
 */
package com.ibm.pl1.si;

import com.ibm.pl1.ex.InputOutputException;
import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class RelativeSourceInfoMapper {

  static final Logger L = LoggerFactory.getLogger(RelativeSourceInfoMapper.class);

  /**
   * Tracks one open source: sl and el are the line and column in the expanded text where it
   * begins, nl counts expanded lines used by nested frames that have already ended, and ll and lc
   * are the point where the last nested frame ended.
   */
  private static class Frame {
    int sl;
    int el;
    int nl;
    int ll;
    int lc;

    String      origSourceName;
    SourceInfo  forcedOrig = null;
    int  origSl = 1;
    int  origSc = 0;
    int  origEl = 1;
    int  origEc = 0;

    List<String>   nextFiles;

    /**
     * Builds a frame with forcedOrig set, so every position inside it translates to that one
     * original range.
     */
    Frame(int asOsl, int asOsc, int asOel, int asOec,
        int asl, int asc, String asOsn) {
      origSl = asOsl;
      origSc = asOsc;
      origEl = asOel;
      origEc = asOec;
      sl = asl;
      el = asc;
      nl = 0;
      ll = asl;
      lc = asc;
      origSourceName = asOsn;
      nextFiles = Collections.emptyList();
      forcedOrig = new SourceInfo(origSl, origSc, origEl, origEc, origSourceName);
    }

    /**
     * Builds a frame whose first original line and column are asOsl and asOsc rather than 1 and 0.
     */
    Frame(int asOsl, int asOsc,
        int asl, int asc, String asOsn) {
      origSl = asOsl;
      origSc = asOsc;
      sl = asl;
      el = asc;
      nl = 0;
      ll = asl;
      lc = asc;
      origSourceName = asOsn;
      nextFiles = Collections.emptyList();
    }

    Frame(int asl, int asc, String asn) {
      sl = asl;
      el = asc;
      nl = 0;
      ll = asl;
      lc = asc;
      origSourceName = asn;
      nextFiles = Collections.emptyList();
    }

    /**
     * Takes the first name from asn and keeps the same list, so handleFile can later remove the
     * remaining names one by one.
     */
    Frame(int asl, int asc, List<String> asn) {
      sl = asl;
      el = asc;
      nl = 0;
      ll = asl;
      lc = asc;
      origSourceName = asn.remove(0);
      nextFiles = asn;
    }

    @Override
    public String toString() {
      return "Frame [sl=" + sl + ", sc=" + el + ", nl=" + nl + ", ll=" + ll + ", lc=" + lc + 
          ", sourceName=" + origSourceName + ", nextFiles=" + nextFiles + 
          ", osl=" + origSl + ", osc=" + origSc + ", oel=" + origEl + ", oec=" + origEc + 
          ", forcedOrigin=" + (forcedOrig != null) + "]";
    }
  }

  /**
   * Wraps the reader so a directive read too early can be returned and read again.
   */
  private final PutbackMapReader mr;

  private boolean eof;

  /**
   * The bottom frame is the main source; handleFile refuses to pop when only one frame is left.
   */
  private final Stack<Frame> frames = new Stack<>();

  /**
   * Start of the last translated position; an earlier position makes translate return null.
   */
  private int lastLine = 1;
  private int lastCol  = 0;

  public RelativeSourceInfoMapper(MapReader amr, String sourceName) {
    Args.argNotNull(amr);
    Args.argNotEmpty(sourceName);

    mr = new PutbackMapReader(amr);

    frames.push(new Frame(1, 0, sourceName));
  }

  public SourceInfo translate(SourceInfo absSi) {
    Args.argNotNull(absSi);

    return translate(absSi.getStartLine(), absSi.getStartCol(), absSi.getEndLine(), absSi.getEndCol());
  }

  public SourceInfo translate(int startLine, int startCol, int endLine, int endCol) {
    Args.argCheck(startLine > 0);
    Args.argCheck(startCol >= 0);
    Args.argCheck(endLine >= startLine);
    Args.argCheck(endLine > startLine || endCol >= startCol);

    if (L.isTraceEnabled()) L.trace("Translate {},{} {}", startLine, startCol, frames.peek());

    // Positions must be requested in non-decreasing order
    if (startLine < lastLine || (startLine == lastLine && startCol < lastCol))
      return null;

    synchronize(startLine, startCol);

    SourceInfo si = makeRelative(startLine, startCol, endLine, endCol);

    lastLine = startLine;
    lastCol  = startCol;

    return si;
  }

  /**
   * Applies every directive at or before the start position, so a position exactly at an include
   * point already maps into the included source.
   */
  private final void synchronize(int startLine, int startCol) {
    if (eof) return;

    MapDirective d;

    for(;;) {
      d = getNextDir();

      if (d == null) {
        // Once the reader is exhausted it is never read again, and the current frame stays in
        // force.
        eof = true;
        return;
      }

      final SourcePoint si = d.getPosition();

      if (si.getLine() > startLine || 
          (si.getLine() == startLine && si.getCol() > startCol)) {
        break;
      }

      d.accept(new MapDirectiveBaseVisitor() {
        @Override
        public void visit(IncludeFile d) {
          handleIncFile(si, d.getFiles());
        }

        @Override
        public void visit(IncludeMember d) {
          handleIncMember(si, d.getMembers());
        }

        @Override
        public void visit(EndInclude d) {
          handleFile(si);
        }

        @Override
        public void visit(ExpandMacro d) {
          handleExpand(si, d.getOriginalSourceInfo());
        }

        @Override
        public void visit(EndExpand d) {
          handleFile(si);
        }

        @Override
        public void visit(IncludeRegion d) {
          handleRegion(si, d.getIncludedSourcePoint(), d.getIncludedSourceName());
        }

        @Override
        public void visit(EndRegion d) {
          handleFile(si);
        }
      });
    }

    // The directive lies beyond the requested position; keep it for later
    mr.putback(d);
  }

  private void handleIncFile(SourcePoint si, List<FileInfo> filesInfo) {
    Constraints.checkNotNull(si);
    Constraints.checkNotEmpty(filesInfo);

    Frame f;

    ArrayList<String> files = new ArrayList<String> (filesInfo.size());
    for(final FileInfo fi: filesInfo) {
      files.add(fi.getPath());
    }

    if (files.size() == 1) 
      f = new Frame(si.getLine(), si.getCol(), files.get(0));
    else
      f = new Frame(si.getLine(), si.getCol(), files);

    frames.push(f);
  }

  private void handleIncMember(SourcePoint si, List<MemberInfo> membersInfo
      ) {
    Constraints.checkNotNull(si);
    Constraints.checkNotEmpty(membersInfo);

    Frame f;

    ArrayList<String>   files = new ArrayList<String>(membersInfo.size());
    for(final MemberInfo mi: membersInfo) {
      // Members are named as library:member.
      files.add(String.format("%s:%s", mi.getLibrary(), mi.getMember()));
    }

    if (files.size() == 1)
      f = new Frame(si.getLine(), si.getCol(), files.get(0));
    else 
      f = new Frame(si.getLine(), si.getCol(), files);

    frames.push(f);
  }

  private void handleRegion(SourcePoint si, SourcePoint origSi, String origSourceName) {
    Constraints.checkNotNull(si);
    Constraints.checkNotNull(origSi);

    Frame f = new Frame(origSi.getLine(), origSi.getCol(), si.getLine(), si.getCol(), 
        origSourceName);

    frames.push(f);
  }

  private void handleExpand(SourcePoint si, SourceInfo origSi) {
    Constraints.checkNotNull(si);
    Constraints.checkNotNull(origSi);

    Frame f = new Frame(
        origSi.getStartLine(), origSi.getStartCol(),
        origSi.getEndLine(), origSi.getEndCol(),
        si.getLine(), si.getCol(),
        origSi.getSourceName());

    frames.push(f);
  }

  private void handleFile(SourcePoint si) {
    Constraints.checkNotNull(si);
    Constraints.check(frames.size() > 1);

    Frame f = frames.peek();

    if (f.nextFiles.isEmpty()) {
      frames.pop();

      Frame pf = frames.peek();

      int lines = si.getLine() - f.sl;

      pf.nl += lines;

      // Columns on the end line count from the end point, because the nested text shares that
      // line.
      pf.lc = si.getCol();
      pf.ll = si.getLine();
    }
    else {
      // The same frame continues with the next name, whose line 1 starts at the end directive. sl
      // stays, so the parent still counts every file's lines when the frame ends.
      f.origSourceName = f.nextFiles.remove(0);
      f.nl = si.getLine() - f.sl;
      f.ll = si.getLine();
      f.lc = si.getCol();
    }
  }

  private SourceInfo makeRelative(int startLine, int startCol, int endLine, int endCol) {

    Constraints.check(!frames.isEmpty());

    Frame f = frames.peek();

    Constraints.check(startLine >= f.sl);

    if (startLine == f.sl) Constraints.check(startCol >= f.el);

    SourceInfo osi;

    if (f.forcedOrig != null) {
      osi = f.forcedOrig;
    }
    else {
      int osl = startLine - f.sl - f.nl + 1;
      int osc = startLine == f.ll ? startCol - f.lc : startCol;

      // Shifts by the frame's original starting line, which is 1 except for regions.
      osl = f.origSl + osl - 1;

      // The original start column only applies on the first original line.
      if (osl == f.origSl) osc = f.origSc + osc;

      int oel = endLine - f.sl - f.nl + 1;
      int oec = endLine == f.ll ? endCol - f.lc : endCol;

      oel = f.origSl + oel - 1;

      if (oel == f.origSl) oec = f.origSc + oec;

      osi = new SourceInfo(osl, osc, oel, oec, f.origSourceName);
    }

    return osi;
  }

  /**
   * Turns the reader's checked IOException into an InputOutputException.
   */
  private MapDirective getNextDir() {
    try {
      return mr.read();
    }
    catch (IOException e) {
      throw new InputOutputException(e);
    }
  }
}
