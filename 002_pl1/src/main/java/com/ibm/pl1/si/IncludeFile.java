/*
 * Map directive tagged "if" recording its position, one or more included files, and a start and
 * end point in the source. The constructors copy the given list into a private LinkedList, but
 * getFiles returns that list itself, so changes made through it alter this directive. write emits
 * the tag, the position, the quoted file paths separated by commas, then the two source points.
 * equals and hashCode cover the file list and both points on top of the base class.
 */
package com.ibm.pl1.si;

import com.ibm.pl1.parser.validator.Args;

import java.io.IOException;
import java.io.Writer;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class IncludeFile extends BaseMapDirective {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n"
            + "5737-B16\n"
            + "\u00a9 Copyright Example Corp. 2003, 2017.\n"
            + "US Government Users Restricted Rights - Use, duplication or\n"
            + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n"
            + "\n";

    private LinkedList<FileInfo> files;
    private SourcePoint sourceStart;
    private SourcePoint sourceEnd;

    public List<FileInfo> getFiles() {
        return files;
    }

    public SourcePoint getSourceStart() {
        return sourceStart;
    }

    public SourcePoint getSourceEnd() {
        return sourceEnd;
    }

    public IncludeFile(SourcePoint position, FileInfo file, SourcePoint sourceStart, SourcePoint sourceEnd) {
        // Wrapping the single file in singletonList reuses the list constructor, which copies it
        // into a LinkedList.
        this(position, Collections.singletonList(file), sourceStart, sourceEnd);
        Args.argNotNull(file);
    }

    public IncludeFile(SourcePoint position, List<FileInfo> files, SourcePoint sourceStart, SourcePoint sourceEnd) {
        super(position);
        Args.argNotEmpty(files);
        Args.argNotNull(sourceStart);
        Args.argNotNull(sourceEnd);
        this.sourceStart = sourceStart;
        this.sourceEnd = sourceEnd;
        this.files = new LinkedList<FileInfo>(files);
    }

    @Override
    public void accept(MapDirectiveVisitor v) {
        v.visit(this);
    }

    @Override
    public MapDirective clone(SourcePoint position) {
        // The list constructor copies files again, so the clone does not share its list with this
        // directive. The SourcePoints are shared.
        return new IncludeFile(position, files, sourceStart, sourceEnd);
    }

    @Override
    public void write(Writer w) throws IOException {

        w.write("if");

        w.write(' ');

        // Fields appear in a fixed order, tag, position, files, start, end, each separated by one
        // space.
        write(position, w);

        w.write(' ');

        writeFiles(w);

        w.write(' ');

        write(sourceStart, w);

        w.write(' ');

        write(sourceEnd, w);

    }

    private void writeFiles(Writer w) throws IOException {
        // The counter puts ", " before every path except the first. For example, paths a and b are
        // written as 'a', 'b'.
        int i = 0;
        for (FileInfo f : files) {
            if (i++ > 0)
                w.write(", ");
            w.write('\'');
            w.write(f.getPath());
            w.write('\'');
        }
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // List hashCode depends on element order and on each FileInfo's hashCode.
        result = prime * result + ((files == null) ? 0 : files.hashCode());
        result = prime * result + ((sourceEnd == null) ? 0 : sourceEnd.hashCode());
        result = prime * result + ((sourceStart == null) ? 0 : sourceStart.hashCode());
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
        IncludeFile other = (IncludeFile) obj;
        // LinkedList equals compares elements pairwise in order, so the same files listed in a
        // different order are not equal.
        if (files == null) {
            if (other.files != null)
                return false;
        } else if (!files.equals(other.files))
            return false;
        if (sourceEnd == null) {
            if (other.sourceEnd != null)
                return false;
        } else if (!sourceEnd.equals(other.sourceEnd))
            return false;
        if (sourceStart == null) {
            if (other.sourceStart != null)
                return false;
        } else if (!sourceStart.equals(other.sourceStart))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "IncludeFile [files=" + files + ", sourceStart=" + sourceStart + ", sourceEnd=" + sourceEnd
                + ", position=" + position + "]";
    }

}
