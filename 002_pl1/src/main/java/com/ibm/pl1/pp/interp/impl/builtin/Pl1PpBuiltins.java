/*
 * Holds the preprocessor's builtin functions as single shared instances, plus a read-only lookup
 * table from Pl1Name to builtin that resolves a builtin name to its implementation. Each constant
 * is created once when the class loads and is put into the map under exactly one name, so
 * resolving the same name twice returns the same object. The builtin classes shown alongside keep
 * no fields and read all run data from the EvaluationContext passed to internalApply, which lets
 * one instance serve every evaluation.
 */
package com.ibm.pl1.pp.interp.impl.builtin;

import com.ibm.pl1.pp.ast.Pl1Name;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Pl1PpBuiltins {
    /**
     * Static fields are initialized in textual order, so every constant here exists before
     * BUILTINS below is built; moving the map above them would put null values into it.
     */
    public static final Pl1Builtin BUILTIN_SYSTEM = new Pl1SystemBuiltin();
    public static final Pl1Builtin BUILTIN_INDEX = new Pl1IndexBuiltin();
    public static final Pl1Builtin BUILTIN_COMMENT = new Pl1CommentBuiltin();
    public static final Pl1Builtin BUILTIN_COLLATE = new Pl1CollateBuiltin();
    public static final Pl1Builtin BUILTIN_COMPILE_DATE = new Pl1CompileDateBuiltin();
    public static final Pl1Builtin BUILTIN_COMPILE_TIME = new Pl1CompileTimeBuiltin();
    public static final Pl1Builtin BUILTIN_COPY = new Pl1CopyBuiltin();
    public static final Pl1Builtin BUILTIN_COUNTER = new Pl1CounterBuiltin();
    public static final Pl1Builtin BUILTIN_DIMENSION = new Pl1DimensionBuiltin();
    public static final Pl1Builtin BUILTIN_HBOUND = new Pl1HBoundBuiltin();
    public static final Pl1Builtin BUILTIN_LBOUND = new Pl1LBoundBuiltin();
    public static final Pl1Builtin BUILTIN_LENGTH = new Pl1LengthBuiltin();
    public static final Pl1Builtin BUILTIN_LOWERCASE = new Pl1LowercaseBuiltin();
    public static final Pl1Builtin BUILTIN_MACCOL = new Pl1MaccolBuiltin();
    public static final Pl1Builtin BUILTIN_MACLMAR = new Pl1MaclmarBuiltin();
    public static final Pl1Builtin BUILTIN_MACNAME = new Pl1MacnameBuiltin();
    public static final Pl1Builtin BUILTIN_MACRMAR = new Pl1MacrmarBuiltin();
    public static final Pl1Builtin BUILTIN_MAX = new Pl1MaxBuiltin();
    public static final Pl1Builtin BUILTIN_MIN = new Pl1MinBuiltin();
    public static final Pl1Builtin BUILTIN_PARMSET = new Pl1ParmsetBuiltin();
    public static final Pl1Builtin BUILTIN_QUOTE = new Pl1QuoteBuiltin();
    public static final Pl1Builtin BUILTIN_REPEAT = new Pl1RepeatBuiltin();
    public static final Pl1Builtin BUILTIN_SUBSTR = new Pl1SubstrBuiltin();
    public static final Pl1Builtin BUILTIN_SYSDIMSIZE = new Pl1SysDimSizeBuiltin();
    public static final Pl1Builtin BUILTIN_SYSOFFSETSIZE = new Pl1SysOffsetSizeBuiltin();
    public static final Pl1Builtin BUILTIN_SYSPARM = new Pl1SysParmBuiltin();
    public static final Pl1Builtin BUILTIN_SYSPOINTERSIZE = new Pl1SysPointerSizeBuiltin();
    public static final Pl1Builtin BUILTIN_SYSVERSION = new Pl1SysVersionBuiltin();
    public static final Pl1Builtin BUILTIN_TRANSLATE = new Pl1TranslateBuiltin();
    public static final Pl1Builtin BUILTIN_TRIM = new Pl1TrimBuiltin();
    public static final Pl1Builtin BUILTIN_UPPERCASE = new Pl1UppercaseBuiltin();
    public static final Pl1Builtin BUILTIN_VERIFY = new Pl1VerifyBuiltin();
    /**
     * This one is registered under the key pp_vi, and the table matches on that key, not on the
     * field or class name.
     */
    public static final Pl1Builtin BUILTIN_VALUE_INFO = new Pl1ValueInfo();
    /**
     * Built with double-brace initialization: an anonymous HashMap subclass whose instance
     * initializer runs the puts. It is then wrapped by Collections.unmodifiableMap, so any later
     * put or remove throws UnsupportedOperationException. Lookups rely on Pl1Name's equals and
     * hashCode, and keys are written in mixed case, such as compileDate and sysParm.
     */
    public static final Map<Pl1Name, Pl1Builtin> BUILTINS = Collections.unmodifiableMap(new HashMap<Pl1Name, Pl1Builtin>() {{
        // The map has 33 entries, one per constant above. Adding a builtin means declaring its
        // constant and adding its put here, or the name never resolves. A second put with an equal
        // key would silently replace the first.
        put(new Pl1Name("system"), BUILTIN_SYSTEM);
        put(new Pl1Name("index"), BUILTIN_INDEX);
        put(new Pl1Name("comment"), BUILTIN_COMMENT);
        put(new Pl1Name("collate"), BUILTIN_COLLATE);
        put(new Pl1Name("compileDate"), BUILTIN_COMPILE_DATE);
        put(new Pl1Name("compileTime"), BUILTIN_COMPILE_TIME);
        put(new Pl1Name("copy"), BUILTIN_COPY);
        put(new Pl1Name("counter"), BUILTIN_COUNTER);
        put(new Pl1Name("dimension"), BUILTIN_DIMENSION);
        put(new Pl1Name("hbound"), BUILTIN_HBOUND);
        put(new Pl1Name("lbound"), BUILTIN_LBOUND);
        put(new Pl1Name("length"), BUILTIN_LENGTH);
        put(new Pl1Name("lowercase"), BUILTIN_LOWERCASE);
        put(new Pl1Name("maccol"), BUILTIN_MACCOL);
        put(new Pl1Name("maclmar"), BUILTIN_MACLMAR);
        put(new Pl1Name("macname"), BUILTIN_MACNAME);
        put(new Pl1Name("macrmar"), BUILTIN_MACRMAR);
        put(new Pl1Name("max"), BUILTIN_MAX);
        put(new Pl1Name("min"), BUILTIN_MIN);
        put(new Pl1Name("parmset"), BUILTIN_PARMSET);
        put(new Pl1Name("quote"), BUILTIN_QUOTE);
        put(new Pl1Name("repeat"), BUILTIN_REPEAT);
        put(new Pl1Name("substr"), BUILTIN_SUBSTR);
        put(new Pl1Name("sysDimSize"), BUILTIN_SYSDIMSIZE);
        put(new Pl1Name("sysOffsetSize"), BUILTIN_SYSOFFSETSIZE);
        put(new Pl1Name("sysParm"), BUILTIN_SYSPARM);
        put(new Pl1Name("sysPointerSize"), BUILTIN_SYSPOINTERSIZE);
        put(new Pl1Name("sysVersion"), BUILTIN_SYSVERSION);
        put(new Pl1Name("translate"), BUILTIN_TRANSLATE);
        put(new Pl1Name("trim"), BUILTIN_TRIM);
        put(new Pl1Name("uppercase"), BUILTIN_UPPERCASE);
        put(new Pl1Name("verify"), BUILTIN_VERIFY);
        put(new Pl1Name("pp_vi"), BUILTIN_VALUE_INFO);
    }});
}
