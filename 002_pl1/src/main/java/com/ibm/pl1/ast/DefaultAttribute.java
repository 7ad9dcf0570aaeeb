/*
 * Node of AST type ATTRIBUTE that also records which AttributeType it is, with the given nodes as
 * its children.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.si.SourceInfo;

import java.util.List;

public class DefaultAttribute extends BaseAstNode implements Attribute {
    private AttributeType attributeType;

    public DefaultAttribute(AttributeType attributeType, List<Pl1AstNode> children, SourceInfo si) {
        super(AstNodeTypes.ATTRIBUTE, children, si);
        // attributeType is stored without a null check, so getAttributeType may return null.
        this.attributeType = attributeType;
    }

    @Override
    public AttributeType getAttributeType() {
        return attributeType;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.pl1.ast.BaseAstNode#toString()
     */
    @Override
    public String toString() {
        return "Attribute [attribyteType=" + attributeType + ", type=" + type
                + ", si=" + si + "]";
    }
}
