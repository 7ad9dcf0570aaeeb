/*
 * Turns a parse result's tree into an AST with IncompleteAstGenerator and serializes that AST to
 * JSON text. It writes the text to the output of the data source given at construction and closes
 * the writer afterwards. The last processed result is kept for getResult.
 */
package com.ibm.pl1.parser.backend;

import com.ibm.pl1.ast.Pl1AstNode;
import com.ibm.pl1.ast.gen.IncompleteAstGenerator;
import com.ibm.pl1.ast.json.AstSerializer;
import com.ibm.pl1.io.DataSource;
import com.ibm.pl1.io.IoUtils;
import com.ibm.pl1.opts.Pl1Options;
import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.util.ParseResult;

import java.io.StringWriter;
import java.io.Writer;

import org.apache.commons.configuration.Configuration;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AstTextBackend
    implements ProcessorBackend
{

    private static Logger L=LoggerFactory.getLogger(AstTextBackend.class);

    private final DataSource ods;
    /**
     * Package-visible; it is null until process has run, and after that it holds the most recent
     * ParseResult.
     */
    ParseResult result;


    public AstTextBackend (final DataSource ods)
    {
        Args.argNotNull(ods);

        this.ods=ods;
    }

    
    
    /**
     * @return
     *      the parse result, may be {@code null}.
     */
    public ParseResult getResult ()
    {
        return result;
    }
    

    @Override
    public void process (ParseResult pr, Pl1Options opts, Configuration config)
    {
        final IncompleteAstGenerator gen=new IncompleteAstGenerator();

        result=pr;
        Pl1AstNode ast=gen.toAst(pr.getTree());
        String json=toJson(ast);
        if (L.isDebugEnabled())
            L.debug("Expected AST:\n{}", json);
        // process calls ods.getOutput() on every run and closes that writer in finally, so the
        // writer is closed even when the write fails.
        Writer w=ods.getOutput();
        try {

            IoUtils.write(w, json);
        }
        finally {
            IoUtils.close(w);
        }
    }


    /**
     * Serializes any root object with AstSerializer into an in-memory buffer and returns the
     * buffered text; process uses it to build its output.
     */
    public static String toJson (Object root)
    {
        StringWriter w=new StringWriter();
        new AstSerializer().serialize(root, w);

        return w.toString();
    }

}
