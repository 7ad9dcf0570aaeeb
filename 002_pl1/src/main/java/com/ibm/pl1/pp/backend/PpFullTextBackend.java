package com.ibm.pl1.pp.backend;

import com.ibm.pl1.io.DataSource;
import com.ibm.pl1.opts.Pl1Options;
import com.ibm.pl1.pp.Pl1PreprocessorContext;
import com.ibm.pl1.pp.ast.gen.AstGeneratorMode;
import com.ibm.pl1.pp.ast.gen.PpAstGenerator;
import com.ibm.pl1.pp.backend.impl.Pl1PpFullTextGenerator;
import com.ibm.pl1.pp.backend.impl.Pl1PpTextGenerator;
import com.ibm.pl1.si.MapSource;

/**
 * Full text backend.
 * 
 */
public final class PpFullTextBackend extends Pl1PpAstBasedBackend {

    /**
     * Instantiates a new pp full text backend.
     *
     * @param dataSource the data source
     */
    public PpFullTextBackend(DataSource dataSource) {
        // No map source, so no map output is produced.
        super(dataSource);
    }

    /**
     * Instantiates a new pp full text backend.
     *
     * @param dataSource the data source
     * @param mapDataSource the map data source
     */
    public PpFullTextBackend(DataSource dataSource, MapSource mapDataSource) {
        // mapDataSource may be null; the base class then skips map output.
        super(dataSource, mapDataSource);
    }

    /* (non-Javadoc)
     * @see com.ibm.pl1.pp.backend.Pl1PpAstBasedBackend#createTextGenerator(com.ibm.pl1.opts.Pl1Options, com.ibm.pl1.pp.Pl1PreprocessorContext)
     */
    @Override
    protected Pl1PpTextGenerator createTextGenerator(Pl1Options opts, Pl1PreprocessorContext ctx) {
        // The full generator receives the file options and the preprocessor context. The simple
        // backend uses neither.
        return new Pl1PpFullTextGenerator(opts, ctx);
    }

    /* (non-Javadoc)
     * @see com.ibm.pl1.pp.backend.Pl1PpAstBasedBackend#createAstGenerator()
     */
    @Override
    protected PpAstGenerator createAstGenerator() {
        // Full mode, which differs from the default mode used by PpTextBackend.
        return new PpAstGenerator(AstGeneratorMode.Full);
    }

}
