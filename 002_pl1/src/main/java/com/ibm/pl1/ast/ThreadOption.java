/*
 * Node for a thread option holding one required task reference, which is also its only child.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.util.Collections;

public class ThreadOption extends BaseAstNode {

    private Pl1AstNode taskRef;

    public ThreadOption(Pl1AstNode taskRef, SourceInfo si) {
        super(AstNodeTypes.THREAD_OPTION, Collections.join(new Pl1AstNode[]{taskRef}), si);
        Args.argNotNull(taskRef);
        this.taskRef = taskRef;
    }

    /**
     * Returns the same node that the constructor placed in the child list.
     */
    public Pl1AstNode getTaskRef() {
        return taskRef;
    }

    @Override
    public String toString() {
        return "ThreadOption [type=" + type + ", si=" + si + "]";
    }

}
