/*
 * A mutable holder for a non-null Value. A storage hands out the same holder through getRef, so a
 * write through it is seen by everyone holding it.
 */
package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.parser.validator.Args;

public class ValueRef {
    private Value value;

    public ValueRef(Value value) {
        Args.argNotNull(value);
        this.value = value;
    }

    public Value getValue() {
        return this.value;
    }

    public void setValue(Value value) {
        Args.argNotNull(value);
        this.value = value;
    }

    @Override
    public String toString() {
        return "ValueRef [value=" + this.value + "]";
    }
}
