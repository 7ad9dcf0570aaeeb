/*
 * Registers the preprocessor keywords, some with an alias, each tied to a lexer token type, then
 * builds the registry's index. Pl1PpLexerUtils.getIdNewType looks identifiers up in INSTANCE and,
 * on a match, returns this type in place of the plain identifier type.
 */
package com.ibm.pl1.pp;

import com.ibm.pl1.kw.NameRegistry;

public final class Pl1PpKeywords extends NameRegistry {

    /* Keyword name, optional alias, lexer token type */
    public Pl1PpKeywords() {
        super();       
        add("IF",55);
        add("ELSE",57);
        add("PROCEDURE","PROC",59);
        add("XPROCEDURE","XPROC",60);
        add("THEN",56);
        add("END",58);
        add("RECURSIVE",61);
        add("BUILTIN",63);
        add("ENTRY",64);
        add("DECLARE","DCL",62);
        add("CHARACTER","CHAR",65);
        add("FIXED",67);
        add("INTERNAL","INT",68);
        add("EXTERNAL","EXT",69);
        add("NOSCAN",70);
        // NORESCAN is an alias of SCAN, so both yield 71, while RESCAN gets its own type.
        add("SCAN","NORESCAN",71);
        add("RESCAN",72);
        add("STATEMENT","STMT",73);
        add("RETURNS",74);
        add("ACTIVATE","ACT",75);
        add("DEACTIVATE","DEACT",76);
        add("GOTO",77);
        add("GO",78);
        add("TO",79);
        add("INCLUDE","INC",80);
        add("XINCLUDE","XINC",81);
        add("DO",82);
        add("WHILE",83);
        add("UNTIL",84);
        add("BY",85);
        add("LOOP","FOREVER",86);
        // REPEAT and QUOTE are also builtin function names, but keyword lookup makes them lex as
        // keyword tokens.
        add("REPEAT",87);
        // The numbers need not follow the order of the add calls; SKIP gets 101 here.
        add("SKIP",101);
        add("INSCAN",88);
        add("XINSCAN",89);
        add("ITERATE",90);
        add("LEAVE",91);
        add("NOTE",92);
        add("REPLACE",93);
        add("WITH",94);
        add("RETURN",95);
        add("ANSWER","ANS",96);
        add("COLUMN","COL",97);
        add("MARGINS","MAR",98);
        add("NOMARGINS",99);
        add("PAGE",100);
        add("CALL",102);
        add("PP_DEBUG",103);
        add("LINE",104);
        add("NOPRINT",105);
        add("POP",106);
        add("PUSH",107);
        add("PROCESS",108);
        add("BIT",66);
        add("NAMES",109);
        add("QUOTE",110);
        add("BLANK",113);
        add("NOT",112);
        add("OR",111);
        add("INITIAL","INIT",114);
        add("AUTOMATIC",115);
        add("STATIC",116);
        add("PRINT",117);
        add("CONTROL",118);
        add("SELECT",119);
        add("WHEN",120);
        add("OTHERWISE","OTHER", 121);
        add("CASE",122);
        add("ASIS",123);
        add("UPPER",124);
        add("PP_LOG",125);
        // Runs after every add so that lookups see all entries.
        buildIndex();
    }

    public static final NameRegistry INSTANCE = new Pl1PpKeywords();
}
