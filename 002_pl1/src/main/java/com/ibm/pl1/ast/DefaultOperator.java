/*
 * Node of AST type OPERATOR that carries an OperatorType and the operator's source text, with the
 * given nodes as its children.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.SourceInfo;

import java.util.List;

public class DefaultOperator extends BaseAstNode implements Operator {
    OperatorType operatorType;
    String text;

    public DefaultOperator(OperatorType operatorType, String text,
            List<Pl1AstNode> children, SourceInfo si) {
        super(AstNodeTypes.OPERATOR, children, si);
        // These checks run after the base constructor has already copied the children:
        // operatorType must be non-null and text must be non-empty.
        Args.argNotNull(operatorType);
        Args.argNotEmpty(text);
        this.operatorType = operatorType;
        this.text = text;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public OperatorType getOperatorType() {
        return operatorType;
    }

    @Override
    public String toString() {
        return "Operator [operatorType=" + operatorType + ", text=" + text
                + ", " + "type=" + type + ", si=" + si + "]";
    }
}
