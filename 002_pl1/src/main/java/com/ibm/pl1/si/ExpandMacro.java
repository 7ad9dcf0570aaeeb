/*
 * Map directive tagged "em" that links its position to a range in an original source and to a
 * macro name. The range is kept as a SourceInfo holding start and end line and column plus the
 * source name. The five-argument constructor builds that SourceInfo from two SourcePoints. write
 * emits the position, the range, the quoted source name and the quoted macro name. equals and
 * hashCode combine the base class result with macroName and originalSi.
 */
package com.ibm.pl1.si;

import com.ibm.pl1.parser.validator.Args;

import java.io.IOException;
import java.io.Writer;

public final class ExpandMacro extends BaseMapDirective {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n"
        + "5737-B16\n"
        + "\u00a9 Copyright Example Corp. 2003, 2017.\n"
        + "US Government Users Restricted Rights - Use, duplication or\n"
        + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n"
        + "\n";

    private String macroName;
    private SourceInfo originalSi;

    public String getMacroName() {
        return macroName;
    }

    public ExpandMacro(SourcePoint position, SourcePoint originalStart, SourcePoint originalEnd,
            String originalSourceName, String macroName) {
        // The start and end points are unpacked into their line and column numbers, and the points
        // themselves are not kept.
        this(position, new SourceInfo(originalStart.getLine(), originalStart.getCol(), originalEnd.getLine(),
                originalEnd.getCol(), originalSourceName), macroName);

    }

    public ExpandMacro(SourcePoint position, SourceInfo originalSi, String macroName) {
        super(position);
        Args.argNotNull(originalSi);
        Args.argNotEmpty(macroName);
        this.originalSi = originalSi;
        this.macroName = macroName;
    }

    public SourceInfo getOriginalSourceInfo() {
        return originalSi;
    }

    @Override
    public void accept(MapDirectiveVisitor v) {
        v.visit(this);
    }

    @Override
    public MapDirective clone(SourcePoint position) {
        // The clone shares the same SourceInfo instance and macro name, and only position changes.
        return new ExpandMacro(position, originalSi, macroName);
    }

    @Override
    public void write(Writer w) throws IOException {

        w.write("em");

        w.write(' ');

        write(position, w);

        w.write(' ');

        // The range goes through an inherited write overload for SourceInfo. The source name is
        // written separately after it.
        write(originalSi, w);

        w.write(' ');

        // Both names are written between single quotes as they are. For example, source A and
        // macro M end the line with 'A' 'M'.
        w.write('\'');
        w.write(originalSi.getSourceName());
        w.write('\'');

        w.write(' ');

        w.write('\'');
        w.write(macroName);
        w.write('\'');

    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starting from super.hashCode folds in the base class state, so objects that are equal
        // here also hash alike on the inherited fields.
        int result = super.hashCode();
        result = prime * result + ((macroName == null) ? 0 : macroName.hashCode());
        result = prime * result + ((originalSi == null) ? 0 : originalSi.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // The getClass call below dereferences obj, so it relies on super.equals having returned
        // false for null.
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        ExpandMacro other = (ExpandMacro) obj;
        if (macroName == null) {
            if (other.macroName != null)
                return false;
        } else if (!macroName.equals(other.macroName))
            return false;
        if (originalSi == null) {
            if (other.originalSi != null)
                return false;
        } else if (!originalSi.equals(other.originalSi))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "ExpandMacro [macroName=" + macroName + ", originalSi=" + originalSi + ", position=" + position + "]";
    }

}
