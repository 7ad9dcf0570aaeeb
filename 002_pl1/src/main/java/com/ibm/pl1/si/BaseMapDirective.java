package com.ibm.pl1.si;

import java.io.IOException;
import java.io.Writer;

/**
 * Holds the position shared by all directives and writes the parts of the map text that the
 * directives have in common. A point is written as "<line>:<col>" and a SourceInfo as its start and
 * end points separated by a single space, without the source name (the directives write names
 * themselves, quoted). Pl1SourceMap.g4 reads exactly this form.
 */
public abstract class BaseMapDirective implements MapDirective {

    protected final SourcePoint position;

    protected BaseMapDirective(SourcePoint position) {
        this.position = position;
    }

    @Override
    public SourcePoint getPosition() {
        return position;
    }

    /**
     * Writes a point as "<line>:<col>", for example "3:7".
     */
    protected void write(SourcePoint p, Writer w) throws IOException {
        w.write(Integer.toString(p.getLine()));
        w.write(':');
        w.write(Integer.toString(p.getCol()));
    }

    /**
     * Writes a span as "<start> <end>", for example "2:4 2:9". The source name is left out.
     */
    protected void write(SourceInfo si, Writer w) throws IOException {
        write(si.makeStart(), w);
        w.write(' ');
        write(si.makeEnd(), w);
    }

    /**
     * Directives of different classes never compare equal, even at the same position.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = getClass().hashCode();
        result = prime * result + ((position == null) ? 0 : position.hashCode());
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
        BaseMapDirective other = (BaseMapDirective) obj;
        if (position == null) {
            if (other.position != null)
                return false;
        } else if (!position.equals(other.position))
            return false;
        return true;
    }

}
