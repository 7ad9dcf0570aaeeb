/*
 * Severity levels for messages, each carrying a numeric rank from 0 up to 30.
 */
package com.ibm.pl1.parser.errors;

public enum Level {
    None(0), Info(10), Warning(20), Error(30);

    private int level;

    Level(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

}
