package com.ibm.pl1.si;

/**
 * A single point of a source: a 1-based line and a 0-based column, as in {@link SourceInfo}.
 * Instances are immutable, so directives and their clones may share them.
 */
public final class SourcePoint {

    private final int line;
    private final int col;

    public SourcePoint(int line, int col) {
        this.line = line;
        this.col = col;
    }

    public int getLine() {
        return line;
    }

    public int getCol() {
        return col;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + col;
        result = prime * result + line;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        SourcePoint other = (SourcePoint) obj;
        return line == other.line && col == other.col;
    }

    @Override
    public String toString() {
        return "SourcePoint [line=" + line + ", col=" + col + "]";
    }

}
