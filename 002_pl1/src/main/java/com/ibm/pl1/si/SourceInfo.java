package com.ibm.pl1.si;

import com.ibm.pl1.parser.validator.Args;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 
 * {@code SourceInfo} instances store source information: the (line, col) 
 * location of the beginning and end, and the source name of the text 
 * that is covered. More precisely: 
 * <ul>
 * <li>a 1-based <b>{@code startLine}</b> &gt;= 1
 * <li>a 0-based <b>{@code startCol}</b>
 * <li>a 1-based <b>{@code endLine}</b> &gt;= {@code startLine}
 * <li>a 0-based <b>{@code endCol}</b>
 * <li>a <b>{@code sourceName}</b> that is not empty
 * </ul>
 * <p>
 * The first character of the first line in the text has {@code startCol = 0} and {@code startLine = 1}.  An {@code "\n"}, {@code "\r"}, or {@code "\r\n"} starts a new line. 
 * 
 */
public class SourceInfo {
    public static final String COPYRIGHT = 
			  "\n\nLicensed Materials - Property of IBM\n5737-B16\n" +
			  "\u00a9 Copyright IBM Corp. 2003, 2017.\n" +
			  "US Government Users Restricted Rights - Use, duplication or\n" +
			  "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n"; 
	
	/**
	 * "\r\n?" is tried first, so a CRLF pair counts as one break and a lone CR or LF as one each.
	 */
	private static final Pattern NL_PATTERN = 
			Pattern.compile("(\r\n?)|\n", Pattern.MULTILINE); 

	/**
	 * Compute source position information for a given string.
	 * 
	 * @param text The string
	 * @param srcName The source name
	 * @return A source information object for the input string
	 */
	static public SourceInfo makeFor(String text, String srcName)
	{
	  return doMakeFor(1,0,text,srcName);
	}
	
	/**
	 * Compute source position information for a given string.
	 * 
	 * @param startLine The start line
	 * @param startCol The start column
	 * @param text The string
	 * @param srcName The source name
	 * @return A source information object for the input string
	 */
	static public SourceInfo makeFor(int startLine, int startCol, String text, String srcName)
	{
		return doMakeFor(startLine,startCol,text,srcName);
	}
	
	/**
	 * Consolidate source position information from two sources.
	 * 
	 * @param si1 A source position information object
	 * @param si2 A source position information object
	 * @return A source information object 
	 */
	static public SourceInfo merge(SourceInfo si1, SourceInfo si2)
	{
	  Args.argNotNull(si1); Args.argNotNull(si2);
	  // Both ranges must be non-null and carry the same non-null source name.
	  Args.argCheck(
	      si1.getSourceName() != null && 
	      si1.getSourceName().equals(si2.getSourceName()));
	  // Example: (2,5)-(3,1) merged with (2,3)-(4,0) gives (2,3)-(4,0).
	  int startLine = Math.min(si1.getStartLine(),si2.getStartLine());
	  int endLine   = Math.max(si1.getEndLine(),  si2.getEndLine());
	  // columns come from the range that owns the chosen line
	  int startCol =
	      si1.getStartLine() < si2.getStartLine() ? si1.getStartCol() :
	      si2.getStartLine() < si1.getStartLine() ? si2.getStartCol() :
	      Math.min(si1.getStartCol(),si2.getStartCol());
	  int endCol =
	      si1.getEndLine() > si2.getEndLine() ? si1.getEndCol() :
	      si2.getEndLine() > si1.getEndLine() ? si2.getEndCol() :
	      Math.max(si1.getEndCol(),si2.getEndCol());

	  return new SourceInfo(startLine, startCol, endLine, endCol, si1.getSourceName());
	}
	
	protected int startLine;
	protected int startCol;
	protected int endLine;
	protected int endCol;
	protected String sourceName; 
	
	/** Create location information for a source fragment.
	 * @param start the start location
	 * @param end the end location
	 * @param srcName the source name
	 */
	public SourceInfo(SourcePoint start, SourcePoint end, String srcName) {
	  Args.argNotNull(start); Args.argNotNull(end);
	  init(start.getLine(),start.getCol(),end.getLine(),end.getCol(),srcName);
	}
	
	/** Create location information for a source fragment.
	 * @param startLine the 1-based line number of the beginning. 
	 * @param startCol the 0-based column number of the beginning.  
	 * @param endLine the 1-based line number of the end.
	 * @param endCol the 0-based column number of the end.
	 * @param sourceName the source name.
	 * @throws IllegalArgumentException if the parameters do not meet the 
	 * requirements for a SourceInfo object:
	 * <ul>
	 * <li>a 1-based <b>{@code startLine} &gt;= 1</b>
	 * <li>a 0-based <b>{@code startCol} &gt;= 0</b>
	 * <li>a 1-based <b>{@code endLine} &gt;= startLine</b>
	 * <li>if {@code endLine == startLine} then {@code endCol} &gt;= {@code startCol}
	 * <li>a <b>{@code sourceName}</b> that is not empty 
	 * </ul>
	 * 
	 */
	public SourceInfo(int startLine, int startCol, int endLine, int endCol, String sourceName) {
		init(startLine, startCol, endLine, endCol, sourceName);
	}
	
	private void init(
			int startLine, int startCol, int endLine, int endCol, String sourceName) 
	{
    // All checks run before any field is assigned.
    Args.argCheck(startLine >= 1);
    Args.argCheck(startCol >= 0);
    Args.argCheck(endLine >= startLine);
    // endCol is checked against startCol only when the range is on one line.
    Args.argCheck(startLine < endLine || 
        (startLine == endLine && endCol >= startCol));
    Args.argNotEmpty(sourceName);

	  this.startLine = startLine;
		this.startCol = startCol;
		this.endLine = endLine;
		this.endCol = endCol;
		this.sourceName = sourceName;
	}

	/** Make a source position for the start of the region this object covers.
	 * 
	 * @return a new source position
	 */
	public SourcePoint makeStart(){
	  return new SourcePoint(startLine, startCol);
	}

	/** Make a source position for the end of the region this object covers.
	 * 
	 * @return a new source position
	 */
  public SourcePoint makeEnd() {
    return new SourcePoint(endLine, endCol);
  }

	/** Make a source position for the end + 1 of the region this object covers.
	 * 
	 * @return a new source position
	 */
	public SourcePoint makeEndWithNextCol() {
		// No check is made, so the column may lie one past the last character.
		return new SourcePoint(endLine, endCol + 1);
	}

	/**
	 * Returns the 1-based start line.
	 * @return the 1-based start line.
	 */
	public int getStartLine(){
		return startLine; 
	}
	/**
	 * Returns the 0-based start column.
	 * @return the 0-based start column.
	 */
	public int getStartCol(){
		return startCol; 
	}
	/**
	 * Returns the 1-based end line.
	 * @return the 1-based end line.
	 */
	public int getEndLine(){
		return endLine; 
	}
	/**
	 * Returns the 0-based end column.
	 * @return the 0-based end column.
	 */
	public int getEndCol(){
		return endCol; 
	}
	/**
	 * Returns the source name.
	 * @return the source name.
	 */
	public String getSourceName(){
		return sourceName;
	}

	public boolean contains(SourceInfo si) {

	  // A null argument gives false. Bounds are inclusive, and columns are compared only where the
	  // lines coincide.
	  return 
      si != null &&
	    (getSourceName() != null || si.getSourceName() == null) && 
	    getSourceName().equals(si.getSourceName()) &&
	    getStartLine() <= si.getStartLine() &&
	    getEndLine()   >= si.getEndLine() &&
	    (getStartLine() != si.getStartLine() || getStartCol() <= si.getStartCol()) &&
	    (getEndLine() != si.getEndLine()     || getEndCol() >= si.getEndCol());
	}

  /**
   * start and end are the start line and start column, not the two ends of a span.
   */
  private static SourceInfo doMakeFor(int start, int end, final String text, String fileName)
	{
    Matcher m = NL_PATTERN.matcher(text);

    int lastLineIndex = 0;
    int lines = start;

    // A break that ends the text does not start a new line, so "ab\n" stays one line.
    while (m.find()) {
      // Next line starts here
      int index = m.start() + m.group().length();
      if (index < text.length()) {
        lastLineIndex = index;
        lines++;
      }
    }
    int lastLine = lines;
    // col is the index of the end char
    int lastCol  = text.length() - lastLineIndex - 1;
    // Empty text would give -1 here.
    if (lastCol < 0) lastCol = 0;
    // if only one line the text begins at the start col
    if (start == lastLine) lastCol += end;
    return new SourceInfo(start, end, lastLine, lastCol, fileName);
	}
	
    @Override
    public int hashCode() {
      final int prime = 31;
      int result = 1;
      // Hashes the same five fields that equals compares.
      result = prime * result + endCol;
      result = prime * result + endLine;
      result = prime * result
          + ((sourceName == null) ? 0 : sourceName.hashCode());
      result = prime * result + startCol;
      result = prime * result + startLine;
      return result;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj)
        return true;
      if (obj == null)
        return false;
      // Classes are compared exactly, so a subclass instance never equals a plain SourceInfo.
      if (getClass() != obj.getClass())
        return false;

      SourceInfo other = (SourceInfo) obj;
      if (endCol != other.endCol)
        return false;
      if (endLine != other.endLine)
        return false;
      if (sourceName == null) {
        if (other.sourceName != null)
          return false;
      } else if (!sourceName.equals(other.sourceName))
        return false;
      if (startCol != other.startCol)
        return false;
      if (startLine != other.startLine)
        return false;
      return true;
    }

    @Override
    public String toString() {
      return 
          "Pl1SourceInfo [" +
          "startLine=" + startLine
          + ", startCol=" + startCol
          + ", endLine=" + endLine
          + ", endCol=" + endCol
          + ", sourceName=" + sourceName
          + "]";
    }
}
