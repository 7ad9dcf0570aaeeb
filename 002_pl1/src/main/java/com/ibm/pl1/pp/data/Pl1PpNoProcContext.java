/*
 * Procedure context used when no procedure is active: no parameter counts as set and there is no
 * name.
 */
package com.ibm.pl1.pp.data;

import com.ibm.pl1.pp.ast.Pl1Name;

public class Pl1PpNoProcContext implements Pl1PpProcContext {

    @Override
    public boolean isParamSet(Pl1Name param) {
        return false;
    }

    @Override
    public Pl1Name getProcName() {
        return null;
    }
}
