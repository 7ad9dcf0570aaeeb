/*
 * Renders a parse result's tree as text with ParseUtils.toStringTree, passing along the result's
 * parser. It logs the text at trace level and writes it to the data source's output.
 */
package com.ibm.pl1.parser.backend;

import com.ibm.pl1.io.DataSource;
import com.ibm.pl1.io.IoUtils;
import com.ibm.pl1.opts.Pl1Options;
import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.util.ParseResult;
import com.ibm.pl1.util.ParseUtils;

import java.io.Writer;

import org.apache.commons.configuration.Configuration;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ParseTreeTextBackend
    implements ProcessorBackend
{

    private static Logger L=LoggerFactory.getLogger(ParseTreeTextBackend.class);

    private final DataSource ods;

    public ParseTreeTextBackend (final DataSource ods)
    {
        Args.argNotNull(ods);

        this.ods=ods;
    }


    @Override
    public void process (ParseResult pr, Pl1Options opts, Configuration config)
    {
        String output=ParseUtils.toStringTree(pr.getTree(), pr.getParser(), 2);
        if (L.isTraceEnabled())
            L.trace("Parse tree:{}", output);

        // A writer is fetched from ods on each call and closed in finally, so it is released even
        // if the write throws.
        Writer w=ods.getOutput();
        try {
            IoUtils.write(w, output);
        }
        finally {
            IoUtils.close(w);
        }
    }

}
