package com.ibm.pl1.pp.semantic.collector;

import com.ibm.pl1.parser.validator.Args;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;

/**
 * The Class Pl1NodeCollectorRegistry.
 */
public class Pl1NodeCollectorRegistry {

    /** The Constant COPYRIGHT. */
    public static final String COPYRIGHT =
            "\n\nLicensed Materials - Property of Example Vendor\n" +
                    "5737-B16\n" +
                    "© Copyright Example Vendor Inc. 2003, 2017.\n" +
                    "US Government Users Restricted Rights - Use, duplication or\n" +
                    "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";

    /** The collectors. */
    HashMap<Class<? extends ParserRuleContext>, List<Pl1NodeCollector>> collectors = new HashMap<>();

    /**
     * Adds the collector.
     *
     * @param <T> the generic type
     * @param ctxClass the ctx class
     * @param c the c
     */
    public <T extends ParserRuleContext> void addCollector(Class<T> ctxClass,
            Pl1NodeCollector c) {
        // Both the context class and the collector must be non-null.
        Args.argNotNull(ctxClass);
        Args.argNotNull(c);

        List<Pl1NodeCollector> l = collectors.get(ctxClass);
        if (l == null) {
            l = new LinkedList<>();
            collectors.put(ctxClass, l);
        }

        // Registering the same collector twice is not prevented. Collectors run in the order they
        // were registered.
        l.add(c);
    }

    /**
     * Gets the collectors.
     *
     * @param <T> the generic type
     * @param ctxClass the ctx class
     * @return the collectors
     */
    public <T extends ParserRuleContext> List<Pl1NodeCollector> getCollectors(
            Class<T> ctxClass) {
        Args.argNotNull(ctxClass);

        // The lookup matches the exact context class only. A collector registered for a superclass
        // is not returned for its subclasses.
        List<Pl1NodeCollector> l = collectors.get(ctxClass);
        // An unregistered class yields an empty list. Otherwise the result is a read-only view, so
        // later registrations show up in it.
        return l == null ? Collections.emptyList()
                : Collections.unmodifiableList(l);

    }
}
