/*
 * Node for a fetched procedure: one entry, optionally followed by a non-empty list of options, all
 * held as children.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.util.Collections;

import java.util.List;

/**
 * FetchedProcdure
 * 
 * ENTRY
 * ENTRY FetchedProcedure
 * 
 *
 */
public class FetchedProcedure extends BaseAstNode {
    private Pl1AstNode entry;
    private List<Pl1AstNode> options;

    /**
     * In the entry-only form, options stays null, so getOptions returns null rather than an empty
     * list.
     */
    public FetchedProcedure(Pl1AstNode entry, SourceInfo si) {
        super(AstNodeTypes.FETCHPROC, Collections.join(new Pl1AstNode[]{entry}), si);

        Args.argNotNull(entry);

        this.entry = entry;
        this.options = null;
    }

    /**
     * In the options form, the list must be non-null and non-empty, and the field keeps the
     * caller's list while the children hold a copy.
     */
    public FetchedProcedure(Pl1AstNode entry, List<Pl1AstNode> options, SourceInfo si) {
        super(AstNodeTypes.FETCHPROC, Collections.join(entry,options), si);

        Args.argNotNull(entry);
        Args.argNotNull(options);
        Args.argNotEmpty(options);
        
        this.entry = entry;
        this.options = options;
    }

    public Pl1AstNode getEntry() {
        return entry;
    }

    public List<Pl1AstNode> getOptions() {
        return options;
    }

    /* (non-Javadoc)
     * 
     * @see com.ibm.pl1.ast.BaseAstNode#toString() */
    @Override
    public String toString() {
        return "FetchedProcedure [type=" + type + ", si=" + si + "]";
    }
}
