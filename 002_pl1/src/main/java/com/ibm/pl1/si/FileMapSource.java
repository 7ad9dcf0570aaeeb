/*
 * Map source backed by a file path and a charset name. Each getReader call opens the file through
 * IoUtils in a DefaultMapReader named after the path. Each getWriter call opens the file for
 * writing in a DefaultMapWriter. BaseMapSource decides which of the two may be open at a time.
 */
package com.ibm.pl1.si;

import com.ibm.pl1.io.IoUtils;
import com.ibm.pl1.parser.validator.Args;

public final class FileMapSource extends BaseMapSource {

    private final String charset;
    private final String file;

    public FileMapSource(String file, String charset) {
        Args.argNotNull(file);
        Args.argNotNull(charset);
        this.file = file;
        this.charset = charset;
    }

    public String getFile() {
        return file;
    }

    public String getCharset() {
        return charset;
    }

    @Override
    protected MapReader getReader() {
        // The path doubles as the parser's source name, so error messages refer to the file.
        return new DefaultMapReader(IoUtils.getReader(file, charset), file);
    }

    @Override
    protected MapWriter getWriter() {
        return new DefaultMapWriter(IoUtils.getWriter(file, charset));
    }

}
