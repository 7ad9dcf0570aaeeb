package com.ibm.pl1.ast.gen.handler;

import com.ibm.pl1.ast.AssignOperatorType;
import com.ibm.pl1.ast.Pl1AstNode;

import java.util.LinkedList;

/**
 * State gathered while one assignment is parsed; it is reset on each activation.
 */
public class AssignStmtContext extends LocalContext {
    LinkedList<Pl1AstNode> targets;
    AssignOperatorType assignType;
    /** An option instance: either ByNameOption or DimacrossOption */
    Pl1AstNode strAssignOption;
}
