package com.ibm.pl1.ast.gen;

import com.ibm.pl1.ast.Pl1AstNode;

/**
 * Default pass-through implementation of the {@link AstNodeFactoryCallback} that does not override
 * the callback.
 */
public class DefaultAstNodeFactoryCallback implements AstNodeFactoryCallback {

    /**
     * Returns the given node unchanged.
     */
    @Override
    public Pl1AstNode onCreate(Pl1AstNode nativeNode) {
        return nativeNode;
    }
}
