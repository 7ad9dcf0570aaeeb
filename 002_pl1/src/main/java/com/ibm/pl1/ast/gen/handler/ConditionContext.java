package com.ibm.pl1.ast.gen.handler;

/**
 * No extra state; the condition handler emits one fixed node.
 */
public class ConditionContext extends LocalContext {
}
