/*
 * A childless node standing for a PACKAGE statement.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.si.SourceInfo;

public class PackageStmt extends BaseAstNode {

    public PackageStmt(SourceInfo si) {
        super(AstNodeTypes.PACKAGESTMT, null, si);
    }

    @Override
    public String toString() {
        return "PackageStmt [type=" + type + ", si=" + si + "]";
    }

}
