package com.ibm.pl1.pp.backend;

import com.ibm.pl1.io.DataSource;
import com.ibm.pl1.opts.Pl1Options;
import com.ibm.pl1.pp.Pl1PreprocessorContext;
import com.ibm.pl1.pp.ast.gen.PpAstGenerator;
import com.ibm.pl1.pp.backend.impl.Pl1PpSimpleTextGenerator;
import com.ibm.pl1.pp.backend.impl.Pl1PpTextGenerator;
import com.ibm.pl1.si.MapSource;

/**
 * Simple text backend.
 * 
 */
public final class PpTextBackend extends Pl1PpAstBasedBackend {

    /**
     * Instantiates a new pp text backend.
     *
     * @param dataSource the data source
     */
    public PpTextBackend(DataSource dataSource) {
        // Passes null explicitly, the same as the base class's one-argument constructor.
        super(dataSource, null);
    }

    /**
     * Instantiates a new pp text backend.
     *
     * @param dataSource the data source
     * @param mapDataSource the map data source
     */
    public PpTextBackend(DataSource dataSource, MapSource mapDataSource) {
        // mapDataSource may be null; the base class then writes no map output.
        super(dataSource, mapDataSource);
    }

    /* (non-Javadoc)
     * @see com.ibm.pl1.pp.backend.Pl1PpAstBasedBackend#createTextGenerator(com.ibm.pl1.opts.Pl1Options, com.ibm.pl1.pp.Pl1PreprocessorContext)
     */
    @Override
    protected Pl1PpTextGenerator createTextGenerator(Pl1Options opts, Pl1PreprocessorContext ctx) {
        // opts and ctx are ignored by this generator.
        return new Pl1PpSimpleTextGenerator();
    }

    /* (non-Javadoc)
     * @see com.ibm.pl1.pp.backend.Pl1PpAstBasedBackend#createAstGenerator()
     */
    @Override
    protected PpAstGenerator createAstGenerator() {
        // Default generator mode, unlike the Full mode used by PpFullTextBackend.
        return new PpAstGenerator();
    }

}
