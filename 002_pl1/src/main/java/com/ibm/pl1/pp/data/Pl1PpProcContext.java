/*
 * Answers whether a procedure parameter is set and what the current procedure is called;
 * Pl1PpDataContext delegates parmset and macname to it.
 */
package com.ibm.pl1.pp.data;

import com.ibm.pl1.pp.ast.Pl1Name;

public interface Pl1PpProcContext {
    boolean isParamSet(Pl1Name param);

    Pl1Name getProcName();
}
