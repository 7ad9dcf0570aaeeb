package com.ibm.pl1.pp.backend;

import com.ibm.pl1.opts.Pl1Options;
import com.ibm.pl1.pp.Pl1PreprocessorContext;
import com.ibm.pl1.util.ParseResult;

/**
 * Interface for preprocessor backends.
 * 
 * Backends may save/output the preprocessor result in several different ways.
 * 
 */
public interface PreprocessorBackend {

    /**
     * Process the provided parser's parse tree.
     * 
     * @param pr Prepared ParseResult for the backend
     * @param fileOptions set of options that apply for this input file
     * @param ctx the ctx
     */
    void process(ParseResult pr, Pl1Options fileOptions, Pl1PreprocessorContext ctx);
}
