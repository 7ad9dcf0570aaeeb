/*
 * Registry of statement special forms, each with its arity, and of the handler that evaluates each
 * one. Every form is a single static instance, and HANDLERS maps it to one handler object that is
 * reused for every evaluation of that form. SCOPE and PROCEDURE_SCOPE share the handler class and
 * differ only by its flag.
 */
package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.pp.interp.Arity;
import com.ibm.pl1.pp.interp.DefaultSpecialForm;
import com.ibm.pl1.pp.interp.SpecialForm;
import com.ibm.pl1.pp.interp.SpecialFormHandler;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Stmts {
    public static SpecialForm IF = new DefaultSpecialForm("IF", Arity.Unary);
    public static SpecialForm SCOPE = new DefaultSpecialForm("SCOPE", Arity.Unary);
    public static SpecialForm PROCEDURE_SCOPE = new DefaultSpecialForm("PROCEDURE_SCOPE", Arity.Unary);
    public static SpecialForm DECL = new DefaultSpecialForm("DECL", Arity.Binary);
    public static SpecialForm ARRAY_DECL = new DefaultSpecialForm("ARRAY_DECL", Arity.Nary);
    public static SpecialForm PROC_CALL = new DefaultSpecialForm("PROC_CALL", Arity.Unary);

    public static SpecialForm LOOP = new DefaultSpecialForm("LOOP", Arity.Unary);
    public static SpecialForm FOR = new DefaultSpecialForm("FOR", Arity.Nary);
    public static SpecialForm ENABLE_ANSWER = new DefaultSpecialForm("ENABLE_ANSWER", Arity.Unary);
    public static SpecialForm GOTO_CATCH = new DefaultSpecialForm("GOTO_CATCH", Arity.Unary);
    public static SpecialForm SELECT = new DefaultSpecialForm("SELECT", Arity.Unary);

    /**
     * An anonymous HashMap subclass is filled by init(), which returns itself, and the result is
     * wrapped read-only. Any later put on HANDLERS throws at run time.
     */
    public static Map<SpecialForm, SpecialFormHandler> HANDLERS = Collections
            .unmodifiableMap(new HashMap<SpecialForm, SpecialFormHandler>() {
                public HashMap<SpecialForm, SpecialFormHandler> init() {
                    put(IF, new PpIfHandler());
                    put(SCOPE, new PpScopeHandler(false));
                    // true selects procedure behaviour: the scope parents to the root scope and
                    // call arguments are bound.
                    put(PROCEDURE_SCOPE, new PpScopeHandler(true));
                    put(DECL, new PpDeclHandler());
                    put(ARRAY_DECL, new PpArrayDeclHandler());
                    put(PROC_CALL, new PpProcCallHandler());
                    put(LOOP, new PpLoopHandler());
                    put(FOR, new PpForHandler());
                    put(ENABLE_ANSWER, new PpEnableAnswerHandler());
                    put(GOTO_CATCH, new PpGotoCatchHandler());
                    put(SELECT, new PpSelectHandler());
                    return this;
                }
            }.init());
}
