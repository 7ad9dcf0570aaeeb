/*
 * AST node for an assignment statement. It holds one or more targets, the operator as both an enum
 * kind and its source text, the assigned expression and an optional structure-assignment option
 * node. Each constructor first passes the ASSIGN_STMT tag and a child list to BaseAstNode, with
 * the targets ahead of the expression and option, and only then validates its arguments, as Java
 * requires. The getters return the stored fields. The target list is therefore the caller's own
 * list for the two list constructors, and a list built by Collections.join for the single-target
 * one.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.util.Collections;

import java.util.List;

/**
 * Represents the "assign-stmt" semantic-node, as defined in the grammar.
 */
public class AssignStmt extends BaseAstNode {
    /**
     * The two list constructors reject an empty target list, so there is at least one target
     * there. The single-target form wraps its one target in a list.
     */
    private List<Pl1AstNode> targets = null;
    private AssignOperatorType assignOperatorType = null;
    private Pl1AstNode expression = null;
    /**
     * Stays null whenever one of the two shorter constructors built the node.
     */
    private Pl1AstNode structureAssignOption = null;
    /**
     * Operator text as written in the source, kept next to the enum kind.
     */
    private String operator = null;

    public AssignStmt(List<Pl1AstNode> targets, AssignOperatorType assignOperatorType, Pl1AstNode expression,
            Pl1AstNode structureAssignOption, String operator, SourceInfo si) {
        super(AstNodeTypes.ASSIGN_STMT,
                Collections.join(targets, Collections.join(new Pl1AstNode[]{expression, structureAssignOption})), si);
        Args.argNotNull(targets);
        Args.argNotEmpty(targets);
        Args.argNotNull(assignOperatorType);
        Args.argNotNull(expression);
        Args.argNotNull(structureAssignOption);
        Args.argNotNull(operator);

        this.targets = targets;
        this.assignOperatorType = assignOperatorType;
        this.expression = expression;
        this.structureAssignOption = structureAssignOption;
        this.operator = operator;
    }

    /**
     * Form for an assignment with no structure option. The option field is set to null explicitly.
     */
    public AssignStmt(List<Pl1AstNode> targets, AssignOperatorType assignOperatorType, Pl1AstNode expression,
            String operator, SourceInfo si) {
        super(AstNodeTypes.ASSIGN_STMT, Collections.join(targets, expression), si);
        Args.argNotNull(targets);
        Args.argNotEmpty(targets);
        Args.argNotNull(assignOperatorType);
        Args.argNotNull(expression);
        Args.argNotNull(operator);

        this.targets = targets;
        this.assignOperatorType = assignOperatorType;
        this.expression = expression;
        this.structureAssignOption = null;
        this.operator = operator;
    }

    /**
     * Single-target form. The kind is always EQ, whatever operator text is passed, so a compound
     * operator needs one of the list constructors to record its real kind.
     */
    public AssignStmt(Pl1AstNode target, Pl1AstNode expression, String operator, SourceInfo si) {
        super(AstNodeTypes.ASSIGN_STMT, Collections.join(new Pl1AstNode[]{target, expression}), si);
        Args.argNotNull(target);
        Args.argNotNull(expression);
        Args.argNotNull(operator);

        this.targets = Collections.join(new Pl1AstNode[]{target});
        this.assignOperatorType = AssignOperatorType.EQ;
        this.expression = expression;
        this.structureAssignOption = null;
        this.operator = operator;
    }

    public List<Pl1AstNode> getTargets() {
        return targets;
    }

    public AssignOperatorType getAssignOperatorType() {
        return assignOperatorType;
    }

    public Pl1AstNode getExpression() {
        return expression;
    }

    public Pl1AstNode getStructureAssignOption() {
        return structureAssignOption;
    }

    public String getOperator() {
        return operator;
    }

    @Override
    public String toString() {
        // The operator text is quoted in the output, for example operator='='.
        return "AssignStmt [type=" + type + ", assignType=" + assignOperatorType.toString() + ", operator='" + operator
                + "', si=" + si + "]";
    }
}
