/*
 * Unchecked signal that carries the target label of a goto together with optional debug info. The
 * label is checked to be non-null, but the debug info is stored without any check.
 */
package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.ast.Pl1Name;
import com.ibm.pl1.pp.interp.DebugInfo;

public class GotoControlException
        extends FlowControlException {

    private final Pl1Name label;
    private final DebugInfo debugInfo;

    public GotoControlException(final Pl1Name label,
            final DebugInfo debugInfo) {

        Args.argNotNull(label);

        this.label = label;
        this.debugInfo = debugInfo;
    }

    public Pl1Name getLabel() {
        return label;
    }

    public DebugInfo getDebugInfo() {
        return debugInfo;
    }

}
