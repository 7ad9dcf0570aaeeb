package com.ibm.pl1.scanner;

import java.io.StringReader;

/**
 * String reader that also exposes its whole content.
 */
public class ExReader extends StringReader {

    /**
     * Kept so callers can get the whole text without consuming the reader.
     */
    private final String text;

    public ExReader(String text) {
        super(text);
        this.text = text;
    }

    public String getContent() {
        return text;
    }
}
