/*
 * Source-map directive recording that, at its own position, text from another source is brought
 * in, starting at includedSourcePoint in the source named includedSourceName. Code walking the map
 * dispatches on it through accept, and write turns it into one text record. clone places the same
 * inclusion at a new position. Equality and hashing extend the base position data with both
 * inclusion fields.
 */
package com.ibm.pl1.si;

import com.ibm.pl1.parser.validator.Args;

import java.io.IOException;
import java.io.Writer;

public final class IncludeRegion extends BaseMapDirective {

    public static final String COPYRIGHT
        = "\n" +
          "\n" +
          "Licensed Materials - Property of IBM\n" +
          "5737-B16\n" +
          "\u00a9 Copyright IBM Corp. 2003, 2017.\n" +
          "US Government Users Restricted Rights - Use, duplication or\n" +
          "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n" +
          "\n";

    private SourcePoint includedSourcePoint;

    private String includedSourceName;

    public IncludeRegion(SourcePoint position, SourcePoint includedSourcePoint, String includedSourceName) {

        super(position);

        // Both inclusion fields are rejected when null and never reassigned afterwards, so the
        // null branches in hashCode and equals do not fire for instances built here.
        Args.argNotNull(includedSourcePoint);
        Args.argNotNull(includedSourceName);

        this.includedSourcePoint = includedSourcePoint;

        this.includedSourceName = includedSourceName;
    }

    public SourcePoint getIncludedSourcePoint() {
        return includedSourcePoint;
    }

    public String getIncludedSourceName() {
        return includedSourceName;
    }

    @Override
    public void accept(MapDirectiveVisitor v) {
        v.visit(this);
    }

    @Override
    public MapDirective clone(SourcePoint position) {
        return new IncludeRegion(position, includedSourcePoint, includedSourceName);
    }

    @Override
    public void write(Writer w) throws IOException {

        // The record is ir, the position, the included point and the quoted name, separated by
        // spaces; both points go through the inherited write helper, and the name is written
        // verbatim between single quotes.
        w.write('i');
        w.write('r');
        w.write(' ');
        write(position, w);
        w.write(' ');
        write(includedSourcePoint, w);
        w.write(' ');
        w.write('\'');
        w.write(includedSourceName);
        w.write('\'');
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Combines the base hash with the name and then the point, using multiplier 31; these are
        // the same fields equals compares, so equal regions hash alike.
        int result = super.hashCode();
        result = prime * result + ((includedSourceName == null) ? 0 : includedSourceName.hashCode());
        result = prime * result + ((includedSourcePoint == null) ? 0 : includedSourcePoint.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        final IncludeRegion other = (IncludeRegion)obj;
        if (includedSourceName == null) {
            if (other.includedSourceName != null)
                return false;
        } else if (!includedSourceName.equals(other.includedSourceName))
            return false;
        if (includedSourcePoint == null) {
            if (other.includedSourcePoint != null)
                return false;
        } else if (!includedSourcePoint.equals(other.includedSourcePoint))
            return false;
        return true;
    }

    @Override
    public String toString() {

        return "IncludeRegion [includedSourcePoint=" + includedSourcePoint + ", includedSourceName=" + includedSourceName + ", position=" + position + "]";
    }
}
