/*
 * Maps variable names to ValueRef holders. When case-insensitive, each name is upper-cased with
 * the name's own locale before every lookup and insert. putValue updates an existing holder in
 * place, so refs already handed out see the new value. putRef swaps the holder itself, and
 * getAllRefs gives a read-only live view.
 */
package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.ast.Pl1Name;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VariableStorage {
    private static Logger L = LoggerFactory.getLogger(VariableStorage.class);

    /**
     * Keys are normalised name strings. In case-insensitive mode, abc and ABC share the key ABC.
     */
    private final HashMap<String, ValueRef> values;
    private final boolean caseInsensitive;

    public VariableStorage(boolean caseInsensitive) {
        this(Collections.emptyMap(), caseInsensitive);
    }

    public VariableStorage(Map<Pl1Name, Pl1Value> values, boolean caseInsensitive) {
        this.values = new HashMap<>();
        Args.argNotNull(values);
        this.caseInsensitive = caseInsensitive;
        for (Map.Entry<Pl1Name, Pl1Value> e : values.entrySet()) {
            Pl1Name pl1Name = e.getKey();
            if (this.caseInsensitive) {
                // Each holder wraps the value from the map it was given.
                this.values.put(pl1Name.getName().toUpperCase(pl1Name.getLocale()), new ValueRef(e.getValue()));
            } else {
                this.values.put(pl1Name.getName(), new ValueRef(e.getValue()));
            }
        }
    }

    public Value getValue(Pl1Name name, Value defaultValue) {
        ValueRef vr = null;
        if (this.caseInsensitive) {
            vr = this.values.get(name.getName().toUpperCase(name.getLocale()));
        } else {
            vr = this.values.get(name.getName());
        }
        // The default is used only when the name is absent. A stored value is returned even if it
        // is the undefined value.
        return (vr != null) ? vr.getValue() : defaultValue;
    }

    public ValueRef getRef(Pl1Name name) {
        if (this.caseInsensitive) {
            return this.values.get(name.getName().toUpperCase(name.getLocale()));
        }
        return this.values.get(name.getName());
    }

    public void putValue(Pl1Name name, Value v) {
        ValueRef ref = null;
        if (this.caseInsensitive) {
            ref = this.values.get(name.getName().toUpperCase(name.getLocale()));
        } else {
            ref = this.values.get(name.getName());
        }
        // A new holder is created only for an unknown name. Otherwise the existing one is changed,
        // keeping it shared with anyone who fetched it.
        if (ref == null) {
            ref = new ValueRef(v);
            if (this.caseInsensitive) {
                this.values.put(name.getName().toUpperCase(name.getLocale()), ref);
            } else {
                this.values.put(name.getName(), ref);
            }
        } else {
            ref.setValue(v);
        }
    }

    public void putRef(Pl1Name name, ValueRef r) {
        ValueRef or = null;

        if (this.caseInsensitive) {
            // This replaces any existing holder. Others keep the old holder, which this storage no
            // longer reaches, and a warning is logged.
            or = this.values.put(name.getName().toUpperCase(name.getLocale()), r);
        } else {
            or = this.values.put(name.getName(), r);
        }

        if (or != null) {
            L.warn("Static ref already set.");
        }
    }

    /**
     * Read-only view that reflects later changes, keyed by normalised names.
     */
    public Map<String, ValueRef> getAllRefs() {
        return Collections.unmodifiableMap(this.values);
    }
}
