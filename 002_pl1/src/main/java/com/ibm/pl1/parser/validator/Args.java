package com.ibm.pl1.parser.validator;

import java.util.Collection;

/**
 * Utilities for argument validation.
 *
 */
public class Args {

    /**
     * Throws IllegalArgumentException if an object argument is {@code null}.
     *
     * @param o
     *            argument value
     * @param argName
     *            argument name
     */
    public static void argNotNull(Object o, String argName) {
        // The name is checked first, so a null name fails even when o is not null.
        if (argName == null)
            throw new IllegalArgumentException("'argName' may not be null");

        if (o == null)
            throw new IllegalArgumentException("Null argument: " + argName);
    }

    /**
     * Throws IllegalArgumentException if an object argument is {@code null}.
     *
     * @param o
     *            argument value (or null)
     */
    public static void argNotNull(Object o) {
        // Same test, but the message carries no name.
        if (o == null)
            throw new IllegalArgumentException("Null argument");
    }

    /**
     * Throws IllegalArgumentException if any of the Array entries are
     * {@code null} or not an instance of the specified class.
     *
     * @param a
     *            the array (or {@code null}) to check
     * @param clazz
     *            an array component class
     * @param <T>
     *            array type
     */
    public static <T> void argInstanceOf(final T[] a, Class<? extends T> clazz) {
        argInstanceOf(0, a, clazz, null);
    }

    /**
     * Throws IllegalArgumentException if any of the Array entries are
     * {@code null} or not an instance of the specified class.
     *
     * @param a
     *            the array (or {@code null}) to check
     * @param clazz
     *            an array component class
     * @param name
     *            argument name
     * @param <T>
     *            array type
     */
    public static <T> void argInstanceOf(final T[] a, Class<? extends T> clazz, final String name) {
        argInstanceOf(0, a, clazz, name);
    }

    /**
     * Throws IllegalArgumentException if any of the Array entries are
     * {@code null} or not an instance of the specified class.
     *
     * @param start
     *            start index
     * @param a
     *            the array (or {@code null}) to check
     * @param clazz
     *            an array component class
     * @param name
     *            argument name or null
     * @param <T>
     *            array type
     */
    public static <T> void argInstanceOf(int start, final T[] a, Class<? extends T> clazz, final String name) {
        // A null array fails here, named in the message only when a name is given.
        if (name != null)
            argNotNull(a, name);
        else
            argNotNull(a);

        // Entries before start are not checked; a start at or past the end checks none, and a
        // negative start throws ArrayIndexOutOfBoundsException.
        for (int i = start; i < a.length; i++) {
            T c = a[i];
            // A null entry fails with the plain "Null argument" message even when a name was
            // given.
            argNotNull(c);
            // Tests the runtime class, so entries of a subclass of clazz pass.
            if (!clazz.isAssignableFrom(c.getClass())) {
                if (name != null)
                    throw new IllegalArgumentException("Instanceof failed: " + name);
                else
                    throw new IllegalArgumentException("Instanceof failed.");
            }
        }
    }

    /**
     * Throws IllegalArgumentException if an array is {@code null} or empty.
     *
     * @param a
     *            array argument value (or {@code null})
     * @param name
     *            argument name
     * @param <T>
     *            array type
     */
    public static <T> void argNotEmpty(T[] a, String name) {
        argNotNull(a, name);
        if (a.length == 0)
            throw new IllegalArgumentException("Empty array: " + name);
    }

    /**
     * Throws IllegalArgumentException if an array is {@code null} or empty.
     *
     * @param a
     *            array argument value (or {@code null})
     * @param <T>
     *            array type
     */
    public static <T> void argNotEmpty(T[] a) {
        argNotNull(a);
        if (a.length == 0)
            throw new IllegalArgumentException("Empty array");
    }

    /**
     * Throws IllegalArgumentException if an array is {@code null} or contains
     * {@code null} entries.
     *
     * @param a
     *            array argument value
     * @param <T>
     *            array type
     */
    public static <T> void argHasNotNull(T[] a) {
        argNotNull(a);
        // Only entries are tested, so an empty array passes.
        for (T e : a) {
            if (e == null)
                throw new IllegalArgumentException("Array contains nulls.");
        }
    }

    /**
     * Throws IllegalArgumentException if a string is {@code null} or empty.
     *
     * @param str
     *            String argument value (or {@code null})
     * @param name
     *            argument name
     */
    public static void argNotEmpty(String str, String name) {
        // Empty means length 0; a string of spaces passes.
        argNotNull(str, name);
        if (str.length() == 0)
            throw new IllegalArgumentException("Empty string: " + name);
    }

    /**
     * Throws IllegalArgumentException if a string is {@code null} or empty.
     *
     * @param str
     *            String argument value (or {@code null})
     */
    public static void argNotEmpty(String str) {
        // Empty means length 0; a string of spaces passes.
        argNotNull(str);
        if (str.length() == 0)
            throw new IllegalArgumentException("Empty string");
    }

    /**
     * Throws IllegalArgumentException if a collection is {@code null} or empty.
     *
     * @param <T>
     *            collection type parameter
     * @param c
     *            collection argument value (or {@code null})
     * @param name
     *            argument name
     */
    public static <T> void argNotEmpty(Collection<T> c, String name) {
        argNotNull(c, name);
        if (c.size() == 0)
            throw new IllegalArgumentException("Empty collection: " + name);
    }

    /**
     * Throws IllegalArgumentException if a collection is {@code null} or empty.
     *
     * @param <T>
     *            collection type parameter
     * @param c
     *            collection argument value (or {@code null})
     */
    public static <T> void argNotEmpty(Collection<T> c) {
        argNotNull(c);
        if (c.size() == 0)
            throw new IllegalArgumentException("Empty collection.");
    }

    /**
     * Throws IllegalArgumentException if the supplied object is not an
     * instance of {@code clazz}.
     *
     * @param <T>
     *            instance type
     * @param o
     *            object instance to check
     * @param clazz
     *            class to assert
     */
    public static <T> void argIsInstance(Object o, Class<T> clazz) {
        // o is not tested for null first, so a null o throws NullPointerException instead of
        // IllegalArgumentException.
        if (!clazz.isAssignableFrom(o.getClass()))
            throw new IllegalArgumentException("Object not an instance of " + clazz);
    }

    /**
     * For conditions not covered above; the message then carries no argument name.
     */
    static public void argCheck(boolean cond) {
        argCheck(cond, null);
    }

    /**
     * argName only labels the message; null gives the plain "Invalid argument" text.
     */
    static public void argCheck(boolean cond, String argName) {
        if (!cond) {
            if (argName != null) {
                throw new IllegalArgumentException("Invalid argument: " + argName);
            } else {
                throw new IllegalArgumentException("Invalid argument");
            }
        }
    }

}
