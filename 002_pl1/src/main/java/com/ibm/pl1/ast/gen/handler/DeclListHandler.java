/*
 * Rebuilds level-numbered structures from the Declaration nodes on top of the shared results
 * stack. Nodes are popped from the last declared to the first. A stack of open levels and a
 * parallel list of node groups drive the nesting: a lower level absorbs the groups collected under
 * it as subordinates. Exactly one group must remain at the end. Its nodes are pushed back in
 * source order and reported as the handler's results.
 */
package com.ibm.pl1.ast.gen.handler;

import com.ibm.pl1.ast.AstNodeTypes;
import com.ibm.pl1.ast.Declaration;
import com.ibm.pl1.ast.DefaultSymbolNode;
import com.ibm.pl1.ast.Pl1AstNode;
import com.ibm.pl1.ast.SymbolNode;
import com.ibm.pl1.ast.gen.Controller;
import com.ibm.pl1.ast.metrics.TaggedAstNode;
import com.ibm.pl1.parser.validator.Constraints;

import java.util.LinkedList;
import java.util.Stack;

public class DeclListHandler extends BaseHandler<DeclListContext> {

    public DeclListHandler(Controller ctrl, DeclListContext localCtx) {
        super(ctrl, localCtx);
    }

    @Override
    public void onDeactivateHandler() {
        LinkedList<LinkedList<Pl1AstNode>> structures = new LinkedList<>();
        Stack<Integer> levels = new Stack<Integer>();

        Pl1AstNode top = ctrl.getResultsStack().isEmpty() ? null : ctrl.getResultsStack().peek();
        while (top != null && top.getType() == AstNodeTypes.DECLARATION) {
            Declaration currentStructure = null;
            // A stack entry may be a TaggedAstNode wrapping the Declaration. Subordinates are
            // attached to the unwrapped Declaration, while the stack entry itself is what gets
            // regrouped.
            if (top instanceof Declaration) {
                currentStructure = (Declaration) top;
            } else {
                if (top instanceof TaggedAstNode) {
                    TaggedAstNode tan = (TaggedAstNode) top;
                    Constraints.check(tan.getImplementation() instanceof Declaration);
                    currentStructure = (Declaration) tan.getImplementation();
                }
            }
            Constraints.checkNotNull(currentStructure);
            ctrl.getResultsStack().pop();

            int topLevel = levels.isEmpty() ? -1 : levels.peek();
            // A declaration without a level counts as level 1, and a level below 1 is rejected.
            int level = getLevel(currentStructure.getLevel());
            Constraints.check(level > 0);

            // Deeper levels collected so far become subordinates
            // of the current structure.

            while (level < topLevel) {
                LinkedList<Pl1AstNode> topLevelNodes = structures.removeLast();
                levels.pop();
                for (Pl1AstNode n : topLevelNodes) {
                    currentStructure.addSubordinate(n);
                }
                topLevel = levels.isEmpty() ? -1 : levels.peek();
            }

            // Start a new structure
            if (level > topLevel) {
                LinkedList<Pl1AstNode> levelNodes = new LinkedList<>();
                levelNodes.addFirst(top);
                structures.addLast(levelNodes);
                levels.push(level);
            }
            // else this is a continuation of the same level.
            else if (level == topLevel) {
                // Adding at the front keeps the group in source order, because declarations are
                // popped last first.
                structures.getLast().addFirst(top);
            }

            top = ctrl.getResultsStack().isEmpty() ? null : ctrl.getResultsStack().peek();
        }

        // Exactly one open group must remain. An empty list fails here, and so does an earlier
        // declaration deeper than the ones after it, such as 2 A, 1 B.
        Constraints.check(structures.size() == 1);
        for (Pl1AstNode n : structures.getFirst()) {
            ctrl.getResultsStack().push(n);
        }
        // For example, the declarations X, Y both have level 1 and share one group, so both are
        // pushed back and the handler reports two results.
        localCtx.setResultsSize(structures.getFirst().size());
    }

    /**
     * Returns the number written in a LEVEL node, or 1 when there is no level node. Any other node
     * type gives empty text, which fails the check. Non-numeric text makes parseInt throw
     * NumberFormatException.
     */
    private int getLevel(Pl1AstNode node) {
        if (node != null) {
            String text = "";
            if (node.getType() == AstNodeTypes.LEVEL) {
                if (node instanceof DefaultSymbolNode) {
                    text = ((DefaultSymbolNode) node).getText();
                } else {
                    if (node instanceof SymbolNode) {
                        text = ((SymbolNode) node).getText();
                    }
                }
            }
            Constraints.check(!text.isEmpty());
            return Integer.parseInt(text);
        } else {
            return 1;
        }
    }
}
