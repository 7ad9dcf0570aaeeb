/*
 * Holds a SELECT statement node made of an optional select expression, a non-empty list of WHEN
 * clauses, an optional OTHERWISE clause and a required end node. Each constructor covers one
 * combination of these parts. It passes the present parts to the base node as the child list, in
 * the order select expression, when clauses, otherwise, end. Absent parts stay null in the fields,
 * so callers of the getters must check for null.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.SourceInfo;

import java.util.Collections;
import java.util.List;

public class SelectStmt extends BaseAstNode {

    private Pl1AstNode selectExpr;
    private List<Pl1AstNode> whenClauses;
    private Pl1AstNode otherwiseClause;
    private Pl1AstNode end;

    /**
     * Form with only an end node: the child list holds just end and every optional field is null.
     */
    public SelectStmt(Pl1AstNode end, SourceInfo si) {
        super(AstNodeTypes.SELECT_STMT, Collections.singletonList(end), si);
        Args.argNotNull(end);
        this.selectExpr = null;
        this.whenClauses = null;
        this.otherwiseClause = null;
        this.end = end;
    }

    /**
     * Form with a select expression but no WHEN or OTHERWISE clauses; both arguments are required,
     * giving children [selectExpr, end].
     */
    public SelectStmt(Pl1AstNode selectExpr, Pl1AstNode end, SourceInfo si) {
        super(AstNodeTypes.SELECT_STMT, com.ibm.pl1.util.Collections.join(new Pl1AstNode[]{selectExpr, end}), si);
        Args.argNotNull(selectExpr);
        Args.argNotNull(end);
        this.selectExpr = selectExpr;
        this.whenClauses = null;
        this.otherwiseClause = null;
        this.end = end;
    }

    /**
     * selectExpr may be null here, and the ternary then leaves it out of the child list. For
     * example, two WHEN clauses give children [when1, when2, end] rather than a leading null.
     * whenClauses must be non-null and non-empty.
     */
    public SelectStmt(Pl1AstNode selectExpr, List<Pl1AstNode> whenClauses, Pl1AstNode end, SourceInfo si) {
        super(AstNodeTypes.SELECT_STMT, selectExpr == null
                ? com.ibm.pl1.util.Collections.join(whenClauses, end)
                : com.ibm.pl1.util.Collections.join(com.ibm.pl1.util.Collections.join(selectExpr, whenClauses), end), si);
        Args.argNotNull(whenClauses);
        Args.argNotEmpty(whenClauses);
        Args.argNotNull(end);
        this.selectExpr = selectExpr;
        this.whenClauses = whenClauses;
        this.otherwiseClause = null;
        this.end = end;
    }

    /**
     * Same null handling for selectExpr as above; without it the children are [otherwiseClause,
     * end], with it [selectExpr, otherwiseClause, end].
     */
    public SelectStmt(Pl1AstNode selectExpr, Pl1AstNode otherwiseClause, Pl1AstNode end, SourceInfo si) {
        super(AstNodeTypes.SELECT_STMT, selectExpr == null
                ? com.ibm.pl1.util.Collections.join(new Pl1AstNode[]{otherwiseClause, end})
                : com.ibm.pl1.util.Collections.join(
                        com.ibm.pl1.util.Collections.join(new Pl1AstNode[]{selectExpr, otherwiseClause}), end), si);
        Args.argNotNull(otherwiseClause);
        Args.argNotNull(end);
        this.selectExpr = selectExpr;
        this.whenClauses = null;
        this.otherwiseClause = otherwiseClause;
        this.end = end;
    }

    /**
     * Full form. With a null selectExpr and one WHEN clause the children are [when1,
     * otherwiseClause, end]; with a selectExpr they are [selectExpr, when1, otherwiseClause, end].
     */
    public SelectStmt(Pl1AstNode selectExpr, List<Pl1AstNode> whenClauses, Pl1AstNode otherwiseClause, 
                      Pl1AstNode end, SourceInfo si) {
        super(AstNodeTypes.SELECT_STMT, selectExpr == null
                ? com.ibm.pl1.util.Collections.join(com.ibm.pl1.util.Collections.join(whenClauses, otherwiseClause), end)
                : com.ibm.pl1.util.Collections.join(com.ibm.pl1.util.Collections.join(selectExpr, 
                        com.ibm.pl1.util.Collections.join(whenClauses,otherwiseClause)), end), si);
        Args.argNotNull(whenClauses);
        Args.argNotEmpty(whenClauses);
        Args.argNotNull(otherwiseClause);
        Args.argNotNull(end);
        this.selectExpr = selectExpr;
        this.whenClauses = whenClauses;
        this.otherwiseClause = otherwiseClause;
        this.end = end;
    }

    public Pl1AstNode getSelectExpr() {
        return selectExpr;
    }

    public List<Pl1AstNode> getWhenClauses() {
        return whenClauses;
    }

    public Pl1AstNode getOtherwiseClause() {
        return otherwiseClause;
    }

    public Pl1AstNode getEnd() {
        return end;
    }

    @Override
    public String toString() {
        return "SelectStmt [type=" + type + ", si=" + si + "]";
    }

}
