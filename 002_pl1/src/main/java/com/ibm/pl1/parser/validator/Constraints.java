/*
 * Static checks on internal state that throw IllegalStateException when a condition fails, in
 * contrast to the argument checks, which throw IllegalArgumentException. Each variant reduces to a
 * boolean test. The check method falls back to "Constraint not met." when the message is null, but
 * the collection checks throw on size with their message exactly as given.
 */
package com.ibm.pl1.parser.validator;

import java.util.Collection;

/**
 * Assertion for internal constraints checking.
 *
 */
public class Constraints {

    static final public String COPYRIGHT =
        "\n\n" +
            "Licensed Materials - Property of Acme Holdings\n" +
            "5737-B16\n" +
            "\u00a9 Copyright Acme Holdings 2003, 2017.\n" +
            "US Government Users Restricted Rights - Use, duplication or\n" +
            "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.\n\n";

    static public void check(boolean cond, String msg) {
        if (!cond) {
            if (msg != null) {
                throw new IllegalStateException(msg);
            } else {
                throw new IllegalStateException("Constraint not met.");
            }
        }
    }

    static public void check(boolean cond) {
        check(cond, null);
    }

    static public void checkNotNull(Object o) {
        check((o != null), null);
    }

    static public void checkNotNull(Object o, String msg) {
        check((o != null), msg);
    }

    static public void checkNull(Object o) {
        checkNull(o, null);
    }

    static public void checkNull(Object o, String msg) {
        check((o == null), msg);
    }

    /**
     * A null collection fails through checkNotNull; an empty one throws with msg as passed, even
     * when msg is null, since no default text is substituted here.
     */
    static public <T> void checkNotEmpty(Collection<T> c, String msg) {
        checkNotNull(c, msg);
        if (c.size() == 0) {
            throw new IllegalStateException(msg);
        }
    }

    /**
     * A null collection gets the default "Constraint not met." message through check, while an
     * empty collection throws with no message at all.
     */
    static public <T> void checkNotEmpty(Collection<T> c) {
        checkNotNull(c);
        if (c.size() == 0) {
            throw new IllegalStateException();
        }
    }

    static public <T> void checkEmpty(Collection<T> c, String msg) {
        checkNotNull(c, msg);
        if (c.size() != 0) {
            throw new IllegalStateException(msg);
        }
    }

    static public <T> void checkEmpty(Collection<T> c) {
        checkNotNull(c);
        if (c.size() != 0) {
            throw new IllegalStateException();
        }
    }

    /**
     * Passes only when the collection holds exactly one element; sizes zero and two both throw.
     */
    static public <T> void checkSingleton(Collection<T> c, String msg) {
        checkNotNull(c, msg);
        if (c.size() != 1) {
            throw new IllegalStateException(msg);
        }
    }

    static public <T> void checkSingleton(Collection<T> c) {
        checkNotNull(c);
        if (c.size() != 1) {
            throw new IllegalStateException();
        }
    }

    /**
     * Unlike checkSingleton, null and empty collections both pass and only a size above one
     * throws, so sizes 0 and 1 pass while 2 fails.
     */
    static public <T> void checkNullableSingleton(Collection<T> c, String msg) {
        if (c != null && c.size() > 1) {
            throw new IllegalStateException(msg);
        }
    }

    static public <T> void checkNullableSingleton(Collection<T> c) {
        if (c != null && c.size() > 1) {
            throw new IllegalStateException();
        }
    }
}
