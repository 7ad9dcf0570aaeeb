/*
 * Holds one PL/I format item: its kind from FormatItemType and, optionally, the expressions that
 * go with it. The expression list also serves as the node's children, so the getter and the
 * generic child walk see the same nodes.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.SourceInfo;

import java.util.List;

public class FormatItem extends BaseAstNode {
    private FormatItemType formatItemType;
    private List<Pl1AstNode> exprs;

    public FormatItem(FormatItemType formatItemType, SourceInfo si) {
        // The no-expression form passes null to the base as children and leaves exprs null, so
        // getExprs returns null here rather than an empty list.
        super(AstNodeTypes.FORMAT_ITEM, null, si);
        Args.argNotNull(formatItemType);
        this.formatItemType = formatItemType;
        this.exprs = null;
    }

    public FormatItem(FormatItemType formatItemType, List<Pl1AstNode> exprs, SourceInfo si) {
        // The same list object is both the base's children and the exprs field, so changes through
        // one are seen by the other.
        super(AstNodeTypes.FORMAT_ITEM, exprs, si);
        Args.argNotNull(formatItemType);
        Args.argNotNull(exprs);
        this.formatItemType = formatItemType;
        this.exprs = exprs;
    }

    public FormatItemType getFormatItemType() {
        return formatItemType;
    }

    public List<Pl1AstNode> getExprs() {
        return exprs;
    }

    @Override
    public String toString() {
        // Only the node type, item kind and source info are printed, not the expressions.
        return "FormatItem [type=" + type + ", formatItemType=" + formatItemType + ", si=" + si + "]";
    }
}
