package com.ibm.pl1.ast.gen;

import com.ibm.pl1.ast.Pl1AstNode;

/** Callback used to override the default AST nodes produced by the AST generator */
public interface AstNodeFactoryCallback {

    /**
     * Callback on creating a AST node. Implementation receives the default node and may override this
     * by returning another node. Most simple implementation is pass-through.
     */
    Pl1AstNode onCreate(Pl1AstNode nativeNode);
}
