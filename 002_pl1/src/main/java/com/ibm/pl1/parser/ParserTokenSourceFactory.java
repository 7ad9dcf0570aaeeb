/*
 * Assembles the parser's token pipeline. The given source feeds a DefaultInputTokenSource, which
 * feeds a BlockEndTracker configured with PL/I token types, and a CommonTokenSource reads that
 * tracker while also wrapping the original source.
 */
package com.ibm.pl1.parser;

import com.ibm.pl1.parser.end.BlockEndTracker;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.antlr.v4.runtime.TokenSource;

public class ParserTokenSourceFactory {
    public static TokenSource create(TokenSource ts) {
        DefaultInputTokenSource its = new DefaultInputTokenSource(ts);
        // The last argument accepts an ID, or any non-null text that Pl1Keywords finds.
        BlockEndTracker tracker = new BlockEndTracker(its, Pl1Lexer.GET, Pl1Lexer.COLON, Pl1Lexer.END, Pl1Lexer.SEMI, new HashSet<Integer>(Arrays.asList(Pl1Lexer.THEN, Pl1Lexer.ELSE)), new HashSet<Integer>(Arrays.asList(Pl1Lexer.DO, Pl1Lexer.PROCEDURE, Pl1Lexer.BEGIN, Pl1Lexer.PACKAGE, Pl1Lexer.SELECT)), new HashMap<Integer, Set<Integer>>() {
            {
                // Double-brace initialization: an anonymous HashMap subclass filled in its
                // instance initializer when constructed.
                put(Pl1Lexer.DO, new HashSet<Integer>(Arrays.asList(Pl1Lexer.ID, Pl1Lexer.WHILE, Pl1Lexer.UNTIL, Pl1Lexer.SEMI)));
                put(Pl1Lexer.PROCEDURE, Collections.singleton(Pl1Lexer.LP));
            }
        }, (token, value) -> token.intValue() == Pl1Lexer.ID || (value != null && Pl1Keywords.INSTANCE.find(value) != null));
        // NO_SYMBOL as the percent type means only END tokens are held back; generated closers get
        // SYNTHETIC_END and SEMI types.
        return new CommonTokenSource(ts, tracker, Pl1Lexer.END, Pl1Lexer.SEMI, CommonTokenSource.NO_SYMBOL, Pl1Lexer.SYNTHETIC_END);
    }
}
