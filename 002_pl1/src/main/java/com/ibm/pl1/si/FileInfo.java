/*
 * Value object for one included file. The non-null path is its whole identity, so hash code and
 * equality follow the path string alone, compared exactly and case-sensitively.
 */
package com.ibm.pl1.si;

import com.ibm.pl1.parser.validator.Args;

/**
 * One included file, named by its path as it is written to the source map.
 */
public final class FileInfo {

    private final String path;

    public FileInfo(String path) {
        Args.argNotNull(path);
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // FileInfo is final, so this check matches only other FileInfo objects.
        if (getClass() != obj.getClass())
            return false;
        return path.equals(((FileInfo) obj).path);
    }

    @Override
    public String toString() {
        return "FileInfo [path=" + path + "]";
    }

}
