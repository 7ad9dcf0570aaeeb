package com.ibm.pl1.ast.gen.handler;

import com.ibm.pl1.ast.AstNodeTypes;
import com.ibm.pl1.ast.DefaultSymbolNode;
import com.ibm.pl1.ast.Pl1AstNode;
import com.ibm.pl1.ast.Structure;
import com.ibm.pl1.ast.gen.Controller;
import com.ibm.pl1.ast.metrics.TaggedAstNode;
import com.ibm.pl1.parser.Pl1Parser;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.util.ParseUtils;

import java.util.LinkedList;
import java.util.Stack;

import org.antlr.v4.runtime.tree.TerminalNode;

    /**
     * The {@code StructDeclHandler} controls an {@code AttributeContext}
     * when declaring {@code structural} variables.
     * <p>
     * The {@link AttributeHandler} will handle all the syntactic elements declared alongside structure
     * fields and this handler will be responsible for collecting them and arranging the whole of the structure
     * definition node.
     *
     */

    public class StructDeclHandler extends AttributeHandler {

        public StructDeclHandler(Controller ctrl, AttributeContext localCtx) {
            super(ctrl, localCtx);
        }

        @Override
        public void onDeactivateHandler() {

            LinkedList<LinkedList<Pl1AstNode>> structures = new LinkedList<LinkedList<Pl1AstNode>>();
            Stack<Integer> levels = new Stack<Integer>();

            // exitMinorStructure pushed structures in source order, so this loop walks them from
            // the last declared back to the first.
            Pl1AstNode top = ctrl.getResultsStack().isEmpty() ? null: ctrl.getResultsStack().peek();
            while(top != null && top.getType() == AstNodeTypes.STRUCTURE) {
                //
                // Extract Structure from results stack, it may be bare or tagged
                //
                Structure currentStructure = null;
                if (top instanceof Structure) {
                    currentStructure = (Structure) top;
                } else if (top instanceof TaggedAstNode){
                    TaggedAstNode tan = (TaggedAstNode) top;
                    Constraints.check(tan.getImplementation() instanceof Structure);
                    currentStructure = (Structure) tan.getImplementation();
                }
                Constraints.checkNotNull(currentStructure);
                ctrl.getResultsStack().pop();

                // Structure layout: arrange minor structures according to level
                int topLevel = levels.isEmpty() ? -1 : levels.peek().intValue();
                int level = getLevel(currentStructure);
                Constraints.check(level > 0);
                //
                // A lower level closes the deeper levels collected so far:
                // their nodes become minor structures of the current node
                //
                while (level < topLevel) {
                    LinkedList<Pl1AstNode> topLevelNodes = structures.removeLast();
                    levels.pop();
                    // Attach them as minor structures of the current node
                    for (Pl1AstNode n: topLevelNodes) {
                        currentStructure.addMinorStructure(n);
                    }
                    topLevel = levels.isEmpty() ? -1 : levels.peek().intValue();
                }

                if (level > topLevel) {
                    // Entering a new level
                    LinkedList<Pl1AstNode> levelNodes = new LinkedList<Pl1AstNode>();
                    // Nodes arrive in reverse, so adding at the front keeps each level list in
                    // source order.
                    levelNodes.addFirst(top);
                    structures.addLast(levelNodes);
                    levels.push(level);
                } else if (level == topLevel) {
                    // Same level: add the current node to it
                    structures.getLast().addFirst(top);
                }
                //
                // If we shall process another in the same level, loop and repeat
                //
                top = ctrl.getResultsStack().isEmpty() ? null : ctrl.getResultsStack().peek();
            } 

            // All levels must have collapsed into one outermost list. This fails on an empty
            // stack, or when a later structure has a lower level than the first one.
            Constraints.check(structures.size() == 1);
            // Add all remaining minor structures,top-most level, to results stack
            for (Pl1AstNode n : structures.getFirst())
                ctrl.getResultsStack().push(n);
            // The results count is the number of outermost structures pushed.
            localCtx.setResultsSize(structures.getFirst().size());
        }

        @Override
        public void exitMinorStructure(Pl1Parser.MinorStructureContext ctx) {
            Pl1AstNode level =  createLevel(ctx.INTEGER());
            Pl1AstNode name =  createName(ParseUtils.getFirstTerminalNode(ctx.id()));

            LinkedList<Pl1AstNode> attributes = new LinkedList<Pl1AstNode>();
            // Pop all attributes
            Pl1AstNode top = ctrl.getResultsStack().isEmpty() ? null: ctrl.getResultsStack().peek();
            // Attributes are taken only while the top node is an ATTRIBUTE; the first other node
            // belongs to an earlier structure and stays on the stack.
            while(top != null && top.getType() == AstNodeTypes.ATTRIBUTE) {
                top = ctrl.getResultsStack().pop();
                attributes.addFirst(top);
                top = ctrl.getResultsStack().isEmpty() ? null: ctrl.getResultsStack().peek();
            } 

            // With no attributes the Structure gets null rather than an empty list.
            if (attributes.size() == 0)
                attributes = null;

            ctrl.getResultsStack().push(nodeCallback.onCreate(
                    new Structure(level,name,attributes,ctrl.getTextSourceInfo(ctx))));
        }


        private Pl1AstNode createLevel(TerminalNode node) {
            return nodeCallback.onCreate(new DefaultSymbolNode(AstNodeTypes.LEVEL,
                        node.getSymbol().getText(), ctrl.getTextSourceInfo(node)));
        }
    
        private Pl1AstNode createName(TerminalNode node) {
            return nodeCallback.onCreate(new DefaultSymbolNode(AstNodeTypes.ID,
                        node.getSymbol().getText(), ctrl.getTextSourceInfo(node)));
        }
    
        /**
         * This returns -1 when no LEVEL node is found, which the level > 0 check rejects.
         * Integer.parseInt throws NumberFormatException on text that is not an integer.
         */
        private int getLevel(Pl1AstNode node) {
            Pl1AstNode levelNode = findLevel(node);

            if (levelNode != null && levelNode instanceof DefaultSymbolNode) {
                String text = ((DefaultSymbolNode) levelNode).getText();
                return Integer.parseInt(text);
            } else if(levelNode != null && levelNode instanceof TaggedAstNode) {
                TaggedAstNode tan = (TaggedAstNode) levelNode;
                Constraints.check(tan.getImplementation() instanceof DefaultSymbolNode);
                String text = ((DefaultSymbolNode) tan.getImplementation()).getText();
                return Integer.parseInt(text);
            }

            return  -1;
        }

        /**
         * The search is depth-first and the first LEVEL node found wins.
         */
        private Pl1AstNode findLevel(Pl1AstNode node) {
            if (node.getType() == AstNodeTypes.LEVEL)
                return node;

            for (Pl1AstNode child: node.getChildren()) {
                Pl1AstNode level = findLevel(child);
                if (level != null)
                    return level;
            }

            return null;
        }
    
    }
