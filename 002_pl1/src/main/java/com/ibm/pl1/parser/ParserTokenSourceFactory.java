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
        // 44 is END's code in Pl1Keywords. The last argument accepts type 242, or any non-null
        // text that Pl1Keywords finds.
        BlockEndTracker tracker = new BlockEndTracker(its, 184, 16, 44, 15, new HashSet<Integer>(Arrays.asList(42, 141)), new HashSet<Integer>(Arrays.asList(43, 48, 136, 47, 152)), new HashMap<Integer, Set<Integer>>() {
            {
                put(43, new HashSet<Integer>(Arrays.asList(242, 142, 143, 15)));
                put(48, Collections.singleton(10));
            }
        }, (token, value) -> token.intValue() == 242 || (value != null && Pl1Keywords.INSTANCE.find(value) != null));
        // With NO_SYMBOL as the percent type, END is the only type that keeps CommonTokenSource
        // reading ahead.
        return new CommonTokenSource(ts, tracker, 44, 15, CommonTokenSource.NO_SYMBOL, 1);
    }
}
