/*
 * A format specification node: a nested item or list, optionally preceded by an iteration factor.
 * Both parts are kept as fields and also joined into the child list, iteration factor first.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.util.Collections;

public class FormatSpec extends BaseAstNode {
    private Pl1AstNode iterationFactor;
    private Pl1AstNode formatItemOrSpecList;

    public FormatSpec(Pl1AstNode formatItemOrSpecList, SourceInfo si) {
        // With no iteration factor the child list is built from the single item or list, and
        // iterationFactor stays null.
        super(AstNodeTypes.FORMAT_SPEC, Collections.join(formatItemOrSpecList), si);
        Args.argNotNull(formatItemOrSpecList);
        this.iterationFactor = null;
        this.formatItemOrSpecList = formatItemOrSpecList;
    }

    public FormatSpec(Pl1AstNode iterationFactor, Pl1AstNode formatItemOrSpecList, SourceInfo si) {
        // Children are ordered iteration factor, then item or list, so a visitor walking children
        // meets the repeat count before what it repeats.
        super(AstNodeTypes.FORMAT_SPEC, Collections.join(iterationFactor, formatItemOrSpecList), si);
        Args.argNotNull(iterationFactor);
        Args.argNotNull(formatItemOrSpecList);
        this.iterationFactor = iterationFactor;
        this.formatItemOrSpecList = formatItemOrSpecList;
    }

    /**
     * Returns null when the one-argument constructor was used.
     */
    public Pl1AstNode getIterationFactor() {
        return iterationFactor;
    }

    public Pl1AstNode getFormatItemOrSpecList() {
        return formatItemOrSpecList;
    }

    @Override
    public String toString() {
        return "FormatSpec [type=" + type + ", si=" + si + "]";
    }
}
