package com.ibm.pl1.ast.gen.handler;

/**
 * Local context used by the {@link StreamSpecHandler}.
 *
 */
public class StreamSpecContext extends LocalContext { 
}
