/*
 * Contract for steps that take a finished ParseResult, together with options and configuration,
 * and produce output.
 */
package com.ibm.pl1.parser.backend;

import com.ibm.pl1.opts.Pl1Options;
import com.ibm.pl1.util.ParseResult;

import org.apache.commons.configuration.Configuration;

public interface ProcessorBackend
{

    void process (ParseResult pr, Pl1Options opts, Configuration config);
}
