/*
 * Kinds of preprocessor do group that Pl1PpDo accepts.
 */
package com.ibm.pl1.pp.ast;

public enum Pl1PpDoType {
    Skip,
    Block,
    Loop,
    While,
    For;
}
