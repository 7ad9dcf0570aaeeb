package com.ibm.pl1.pp;

import com.ibm.pl1.kw.NameRegistry;

/**
 * A registry of preprocessor builtin names, kept apart from the keyword registry.
 */
public final class Pl1PpBultinFunctions extends NameRegistry  {

    /** @todo add all not yet implemented */
    public Pl1PpBultinFunctions() {
        super();
        // @TODO: arity, warning level can be used for blanks checks
        // all builtins are registered with the identifier token type
        add("COLLATE",12);
        add("COMMENT",12);
        add("COMPILEDATE",12);
        add("COMPILETIME",12);
        add("COPY",12);
        add("COUNTER",12);
        // DIM is registered as an alias of DIMENSION.
        add("DIMENSION","DIM",12);
        add("HBOUND",12);
        add("INDEX",12);
        add("LBOUND",12);
        add("LENGTH",12);
        add("LOWERCASE",12);
        add("MACCOL",12);
        add("MACLMAR",12);
        add("MACNAME",12);
        add("MACRMAR",12);
        add("MAX",12);
        add("MIN",12);
        add("PARMSET",12);
        add("QUOTE",12);
        // REPEAT is also a keyword in Pl1PpKeywords, with its own token type there.
        add("REPEAT",12);
        add("SUBSTR",12);
        add("SYSPARM",12);
        add("SYSTEM",12);
        add("SYSVERSION",12);
        add("TRANSLATE",12);
        add("TRIM",12);
        add("UPPERCASE",12);
        add("VERIFY",12);

        // Called once, after the last add.
        buildIndex();
    }

    /**
     * A shared instance, built when the class is first loaded.
     */
    public static final NameRegistry INSTANCE = new Pl1PpBultinFunctions();
}
