/*
 * Translates a preprocessor AST unit into one nested list expression for the interpreter, together
 * with a map from expression identity hashes to source positions. A visitor records the expression
 * stack height when it enters each node. When it leaves the node, it pops everything the children
 * pushed and pushes a single list. That list's head is an operator or special form, and its tail
 * is the child results or values read from the node. Labelled expressions are wrapped in LABEL,
 * while scoped nodes and DO blocks are wrapped in GOTO_CATCH with a table of jump targets, scoped
 * nodes also in a numbered SCOPE. When a unit both begins and ends with map directives, that pair
 * is held back while the body is visited and is then emitted around the unit's joined body.
 */
package com.ibm.pl1.pp.backend.impl;

import static com.ibm.pl1.pp.interp.impl.Operators.COPY_TEXT;
import static com.ibm.pl1.pp.interp.impl.Operators.EXPAND_TEXT;
import static com.ibm.pl1.pp.interp.impl.Operators.GOTO;
import static com.ibm.pl1.pp.interp.impl.Operators.IDENT;
import static com.ibm.pl1.pp.interp.impl.Operators.JOIN;
import static com.ibm.pl1.pp.interp.impl.Operators.LABEL;
import static com.ibm.pl1.pp.interp.impl.Operators.MAP_DIRECTIVE;
import static com.ibm.pl1.pp.interp.impl.Operators.RETURN;
import static com.ibm.pl1.pp.interp.impl.Operators.WHEN;
import static com.ibm.pl1.pp.interp.impl.Stmts.PROCEDURE_SCOPE;
import static com.ibm.pl1.pp.interp.impl.Stmts.SCOPE;

import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.pp.ast.AstUtils;
import com.ibm.pl1.pp.ast.DataType;
import com.ibm.pl1.pp.ast.NameAct;
import com.ibm.pl1.pp.ast.NameDecl;
import com.ibm.pl1.pp.ast.Pl1Name;
import com.ibm.pl1.pp.ast.Pl1PpActivate;
import com.ibm.pl1.pp.ast.Pl1PpAnswerStmt;
import com.ibm.pl1.pp.ast.Pl1PpAssign;
import com.ibm.pl1.pp.ast.Pl1PpCall;
import com.ibm.pl1.pp.ast.Pl1PpDebugStmt;
import com.ibm.pl1.pp.ast.Pl1PpDecl;
import com.ibm.pl1.pp.ast.Pl1PpDo;
import com.ibm.pl1.pp.ast.Pl1PpDoType;
import com.ibm.pl1.pp.ast.Pl1PpExpression;
import com.ibm.pl1.pp.ast.Pl1PpGenericStmt;
import com.ibm.pl1.pp.ast.Pl1PpGoto;
import com.ibm.pl1.pp.ast.Pl1PpIfStmt;
import com.ibm.pl1.pp.ast.Pl1PpIterate;
import com.ibm.pl1.pp.ast.Pl1PpLeave;
import com.ibm.pl1.pp.ast.Pl1PpLogStmt;
import com.ibm.pl1.pp.ast.Pl1PpMapDirective;
import com.ibm.pl1.pp.ast.Pl1PpNode;
import com.ibm.pl1.pp.ast.Pl1PpNodeVisitor;
import com.ibm.pl1.pp.ast.Pl1PpProcStmt;
import com.ibm.pl1.pp.ast.Pl1PpReturn;
import com.ibm.pl1.pp.ast.Pl1PpSelect;
import com.ibm.pl1.pp.ast.Pl1PpStmtContainer;
import com.ibm.pl1.pp.ast.Pl1PpText;
import com.ibm.pl1.pp.ast.Pl1PpUnit;
import com.ibm.pl1.pp.ast.Pl1PpWhen;
import com.ibm.pl1.pp.ast.Scope;
import com.ibm.pl1.pp.ast.ScopeType;
import com.ibm.pl1.pp.ast.StorageType;
import com.ibm.pl1.pp.data.Pl1Math;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.DefaultListExpression;
import com.ibm.pl1.pp.interp.Expression;
import com.ibm.pl1.pp.interp.ExpressionFormatter;
import com.ibm.pl1.pp.interp.ListExpression;
import com.ibm.pl1.pp.interp.SimpleExpression;
import com.ibm.pl1.pp.interp.SpecialForm;
import com.ibm.pl1.pp.interp.impl.GotoTarget;
import com.ibm.pl1.pp.interp.impl.GotoTargetTableValue;
import com.ibm.pl1.pp.interp.impl.IdValue;
import com.ibm.pl1.pp.interp.impl.Operators;
import com.ibm.pl1.pp.interp.impl.Pl1MapDirectiveValue;
import com.ibm.pl1.pp.interp.impl.Pl1NameActValue;
import com.ibm.pl1.pp.interp.impl.Pl1NameDeclValue;
import com.ibm.pl1.pp.interp.impl.Pl1NameValue;
import com.ibm.pl1.pp.interp.impl.Pl1NativeValue;
import com.ibm.pl1.pp.interp.impl.Pl1Operator;
import com.ibm.pl1.pp.interp.impl.Pl1ProcValue;
import com.ibm.pl1.pp.interp.impl.Pl1SourceInfoValue;
import com.ibm.pl1.pp.interp.impl.Pl1StringValue;
import com.ibm.pl1.pp.interp.impl.Pl1UndefinedValue;
import com.ibm.pl1.pp.interp.impl.Pl1Value;
import com.ibm.pl1.pp.interp.impl.Stmts;
import com.ibm.pl1.si.SourceInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stateless entry point: each call to generate builds a fresh visitor, so separate calls share no
 * stack, scope counter or debug map.
 */
public class Pl1PpExpressionGenerator {
	
	private static Logger L = LoggerFactory.getLogger(Pl1PpExpressionGenerator.class);
	
	/**
	 * Pairs the generated expression with debug info keyed by System.identityHashCode of the
	 * expressions it describes, so lookups must use the very same expression objects.
	 */
	public class GeneratorResult {
	
		public Expression expr;
		public Map<Integer, DebugInfo> debugInfo;
	
		GeneratorResult(Expression expr, Map<Integer, DebugInfo> m) {
			this.expr = expr;
			this.debugInfo = m;
		}
	
	}

	/**
	 * The unit must accept the visitor before the results are read, because getResult checks that
	 * the expression stack is not empty.
	 */
	public GeneratorResult generate(Pl1PpUnit unit, boolean expansionEnabled) {
		AstVisitor v = new AstVisitor(expansionEnabled);
		unit.accept(v);
		return new GeneratorResult(v.getResult(), v.getDebugInfo());
	}

	/**
	 * Builds expressions bottom-up on a stack: children finish before their parent, and each
	 * parent's afterVisit collects what they left behind.
	 */
	private class AstVisitor implements Pl1PpNodeVisitor {
	
	    /**
	     * One entry per node currently being visited, holding the result stack height at entry;
	     * onEnter pushes an entry and onExit pops it, so the two must stay paired.
	     */
	    private Stack<Integer> stackSize = new Stack<Integer>();
		/**
		 * Filled by handleNode and also passed to GotoTargetsCollector, so goto tables built later
		 * can see the source positions of expressions already generated.
		 */
		private HashMap<Integer, DebugInfo> debugInfo = new HashMap<Integer, DebugInfo>();
		/**
		 * After a complete traversal only the unit's expression remains, because the unit's onExit
		 * pops every child result before one expression is pushed for the unit.
		 */
		private Stack<Expression> result = new Stack<Expression>();
		/**
		 * Incremented each time a scoped expression is built, so every SCOPE or PROCEDURE_SCOPE
		 * gets a distinct id, numbered in the order the nodes finish visiting.
		 */
		private int scopeId = 0;
		
		/** When set, text nodes are emitted as EXPAND_TEXT instead of COPY_TEXT.
		  * Passed in from the constructor call site. */
		private boolean expansionEnabled = false; 
		
		/**
		 * Holds the leading and trailing map directives of a unit while its body is visited, so
		 * afterVisit for a directive does not emit them a second time inside the body.
		 */
		private HashSet<Pl1PpMapDirective> skippedDirectives = new HashSet<Pl1PpMapDirective>();
	
		/**
		 * Returns the bottom element of the stack, which after a full traversal is the unit's
		 * expression.
		 */
		public Expression getResult() {
			Constraints.check(! result.isEmpty());
			return result.firstElement();
		}
	
		public HashMap<Integer, DebugInfo> getDebugInfo() {
			return debugInfo;
		}

		public AstVisitor(boolean expansionEnabled) {
			this.expansionEnabled = expansionEnabled;
		}

		@Override
        public void beforeVisit(Pl1PpUnit node) {
			// Marking must happen before the children are visited, because the directive nodes are
			// visited as children of this unit.
			markIncludeDirectives(node);
            genericBeforeVisit(node);
        }

		@Override
        public void afterVisit(Pl1PpUnit node) {
            // Collects the expressions of all the unit's children in order and restores the stack
            // to its height at entry.
            List<Expression> args = onExit(node);
            List<Pl1PpMapDirective> ids = getIncludeDirectives(node);
            handleGenericNode(node.getLabels(), node.getScope(), args, node.getSourceInfo());
	        // This branch runs only when both the first and the last child are map directives,
	        // e.g. children [dir1, text, dir2] give ids [dir1, dir2].
	        if (ids.size() > 1) {
	            List<Expression> newArgs = new LinkedList<Expression>();
	            // Takes back the expression handleGenericNode just pushed, so that its children
	            // can be placed between MAP_DIRECTIVE of the first directive and MAP_DIRECTIVE of
	            // the last.
	            ListExpression el =  (ListExpression) result.pop();
	            newArgs.add(JOIN);
	            newArgs.add(new DefaultListExpression(MAP_DIRECTIVE, new Pl1MapDirectiveValue(ids.get(0).getDirective())));
	            newArgs.addAll(el.getChildren());
	            newArgs.add(new DefaultListExpression(MAP_DIRECTIVE, new Pl1MapDirectiveValue(ids.get(ids.size()-1).getDirective())));
	            result.push(new DefaultListExpression(newArgs));
	        }
            // Unmarks the pair once the unit is finished, so the set never keeps directives of a
            // unit that has already been handled.
            unmarkIncludeDirectives(ids);
        }

		@Override
		public void beforeVisit(Pl1PpGenericStmt node) {
			genericBeforeVisit(node);
		}

		@Override
		public void afterVisit(Pl1PpGenericStmt node) {
			genericAfterVisit(node);
		}

		@Override
        public void beforeVisit(Pl1PpStmtContainer node) {
            genericBeforeVisit(node);
        }

		@Override
        public void afterVisit(Pl1PpStmtContainer node) {
            genericAfterVisit(node);
        }

		@Override
		public void beforeVisit(Pl1PpText node) {
            genericBeforeVisit(node);
        }

		@Override
        public void afterVisit(Pl1PpText node) {
            // Any child results are discarded; the text and its source position come straight from
            // the node.
            onExit(node);
            // Both branches build the same argument pair of source info and text, and only the
            // operator differs.
            if(!expansionEnabled) {
	            List<Expression> args = 
	                Arrays.asList(new Expression[] { new Pl1SourceInfoValue(node.getSourceInfo()), new Pl1StringValue(node.getText())});
	            handleNode(Collections.<Pl1Name>emptyList(), null, COPY_TEXT, args, node.getSourceInfo());
            } else {
	            List<Expression> args = 
	                Arrays.asList(new Expression[] { new Pl1SourceInfoValue(node.getSourceInfo()), new Pl1StringValue(node.getText())});
	            handleNode(Collections.<Pl1Name>emptyList(), null, EXPAND_TEXT, args, node.getSourceInfo());
            }
        }

        @Override
        public void beforeVisit(Pl1PpMapDirective node) {
            genericBeforeVisit(node);
        }

        @Override
        public void afterVisit(Pl1PpMapDirective node) {
            onExit(node);
            // A directive marked by markIncludeDirectives produces nothing here; its enclosing
            // unit emits it instead.
            if(!skippedDirectives.contains(node)) {
	            List<Expression> args = 
	                Collections.singletonList((Expression) new Pl1MapDirectiveValue(node.getDirective()));
	            handleNode(Collections.<Pl1Name>emptyList(), null, MAP_DIRECTIVE, args, node.getSourceInfo());
            }
        }

		@Override
        public void beforeVisit(Pl1PpExpression node) {
            genericBeforeVisit(node);
        }

		@Override
        public void afterVisit(Pl1PpExpression node) {
            onExit(node);
            // The node's expression is pushed unchanged, without labels, and the child results are
            // dropped.
            handleNode(Collections.<Pl1Name>emptyList(), node.getExpression(), node.getSourceInfo());
        }

		@Override
        public void beforeVisit(Pl1PpIfStmt node) {
            genericBeforeVisit(node);
        }

		@Override
        public void afterVisit(Pl1PpIfStmt node) {
            List<Expression> args = onExit(node);
            handleNode(node.getLabels(), null, Stmts.IF, args, node.getSourceInfo());
        }

		@Override
        public void beforeVisit(Pl1PpSelect node) {
            genericBeforeVisit(node);
        }

		@Override
        public void afterVisit(Pl1PpSelect node) {
            List<Expression> args = onExit(node);
            handleNode(node.getLabels(), null, Stmts.SELECT, args, node.getSourceInfo());
        }

		@Override
        public void beforeVisit(Pl1PpWhen node) {
            genericBeforeVisit(node);
        }

		@Override
        public void afterVisit(Pl1PpWhen node) {
            List<Expression> args = onExit(node);
            List<Expression> args2 = new ArrayList<Expression>();
            // Every child except the last is grouped under IDENT as the WHEN values, and the last
            // child is the action; e.g. [e1, e2, s] gives WHEN (IDENT e1 e2) s, so at least one
            // child is required.
            Expression listExpressions = prepareExpression(null, IDENT, args.subList(0, args.size() - 1));
            args2.add(listExpressions);
            args2.add(args.get(args.size() - 1));
            handleNode(node.getLabels(), null, WHEN, args2, node.getSourceInfo());
        }

		@Override
        public void beforeVisit(Pl1PpProcStmt node) {
            genericBeforeVisit(node);
        }

		@Override
        public void afterVisit(Pl1PpProcStmt node) {
            List<Expression> args = onExit(node);
            // A procedure must produce exactly one child expression, its body.
            Constraints.check(args.size() == 1);
            handleProcNode(node, args.get(0), node.getSourceInfo());
        }

		@Override
        public void beforeVisit(Pl1PpAssign node) {
            genericBeforeVisit(node);
        }

		@Override
        public void afterVisit(Pl1PpAssign node) {
            List<Expression> args = onExit(node);
            handleNode(node.getLabels(), null, Operators.ASSIGN, args, node.getSourceInfo());
        }

		@Override
        public void beforeVisit(Pl1PpReturn node) {
            genericBeforeVisit(node);
        }

		@Override
        public void afterVisit(Pl1PpReturn node) {
            List<Expression> args = onExit(node);
            handleNode(node.getLabels(), null, RETURN, args, node.getSourceInfo());
        }

		@Override
        public void beforeVisit(Pl1PpGoto node) {
            genericBeforeVisit(node);
        }

		@Override
        public void afterVisit(Pl1PpGoto node) {
            onExit(node);
            // The target comes from the node's label, not from a child expression.
            List<Expression> args = Collections.singletonList((Expression) new Pl1NameValue(node.getLabel()));
            handleNode(node.getLabels(), null, GOTO, args, node.getSourceInfo());
        }

		@Override
        public void beforeVisit(Pl1PpCall node) {
            genericBeforeVisit(node);
        }

		@Override
        public void afterVisit(Pl1PpCall node) {
            List<Expression> args = onExit(node);
            Constraints.check(args.size() == 1);
            // The call child is pushed as it is, wrapped only in the LABEL of a labelled CALL.
            handleNode(node.getLabels(), args.get(0), node.getSourceInfo());
        }

		@Override
        public void beforeVisit(Pl1PpAnswerStmt node) {
            genericBeforeVisit(node);
        }

		@Override
        public void afterVisit(Pl1PpAnswerStmt node) {
            onExit(node);
            LinkedList<Expression> args = new LinkedList<Expression>();

            // The ANSWER argument list always has two entries, target then skip, and a missing one
            // is filled with the undefined value so the positions stay fixed.
            Pl1PpExpression ansArg = node.getTarget();
            if (ansArg != null) {
                args.add(ansArg.getExpression());
            } else {
                args.add(Pl1UndefinedValue.INSTANCE);
            }

            Expression skipArgExpr = null;
            // SKIP written with no count defaults to decimal 1; when there is no SKIP at all, the
            // undefined value is used instead.
            if (node.hasSkip()) {
                Pl1PpExpression skipArg = node.getSkip();
                if (skipArg == null) {
                    skipArgExpr = new Pl1NativeValue(Pl1Math.makeDec(1.0));
                } else {
                    skipArgExpr = skipArg.getExpression();
                }
            }
            if (skipArgExpr != null) {
                args.add(skipArgExpr);
            } else {
                args.add(Pl1UndefinedValue.INSTANCE);
            }

            handleNode(node.getLabels(), null, Operators.ANSWER, args, node.getSourceInfo());
        }

		@Override
        public void beforeVisit(Pl1PpDebugStmt node) {
            genericBeforeVisit(node);
        }

		@Override
        public void afterVisit(Pl1PpDebugStmt node) {
            List<Expression> debugArgs = onExit(node);
            LinkedList<Expression> args = new LinkedList<Expression>();
            args.addAll(debugArgs);
            // The child results become the arguments of ENABLE_ANSWER, which is then passed as one
            // argument of INSERT_TEXT.
            Expression enableExpr = prepareExpression(null, Stmts.ENABLE_ANSWER, args);
            args = new LinkedList<Expression>();
            args.add(new Pl1SourceInfoValue(node.getSourceInfo()));
            args.add(new Pl1SourceInfoValue(makeInsertionPoint(node.getSourceInfo())));
            args.add(enableExpr);
            args.add(new Pl1StringValue("debug"));
            handleNode(node.getLabels(), null, Operators.INSERT_TEXT, args, node.getSourceInfo());
        }

		@Override
        public void beforeVisit(Pl1PpLogStmt node) {
            genericBeforeVisit(node);
        }

		@Override
        public void afterVisit(Pl1PpLogStmt node) {
            List<Expression> logArgs = onExit(node);
            handleNode(node.getLabels(), null, Operators.PPLOG, logArgs, node.getSourceInfo());
        }

		@Override
        public void beforeVisit(Pl1PpDo node) {
            genericBeforeVisit(node);
        }

		@Override
        public void afterVisit(Pl1PpDo node) {
            List<Expression> doArgs = onExit(node);
            LinkedList<Expression> args = new LinkedList<Expression>();
            // The source position of the node after the DO block is required, and Constraints
            // fails when there is none.
            Pl1PpNode nextNode = AstUtils.findNextNode(node.getBlock());
            Constraints.checkNotNull(nextNode);
            // The argument layout is block start position, position after the block, then the
            // child results, whose last two entries must be the block body and the END.
            args.add(new Pl1SourceInfoValue(node.getBlock().getSourceInfo()));
            args.add(new Pl1SourceInfoValue(nextNode.getSourceInfo()));
            args.addAll(doArgs);
            SimpleExpression func = null;
            Pl1PpDoType nodeType = node.getType();
            switch (nodeType) {
            // A skip DO drops every argument, including the children, and becomes a bare NOP.
            case Skip:
                func = Operators.NOP;
                args = new LinkedList<Expression>();
                break;
            case Loop:
                func = Stmts.LOOP;
                break;
            // A plain block DO is emitted with the same FOR form as WHILE and iterative DOs.
            case Block:
                func = Stmts.FOR;
                break;
            case While:
            case For:
                func = Stmts.FOR;
                break;
            default:
                throw new RuntimeException("Unknown loop type: " + node.getType());
            }

            Expression block = null;
            Expression end = null;

            if (!func.equals(Operators.NOP)) {
                // Removal order matters: END is the last child and the body the one before it.
                end = args.remove(args.size() - 1);
                block = args.remove(args.size() - 1);
                Map<Pl1Name, GotoTarget> gotoTable = prepareGotoTable((ListExpression) block);
                GotoTargetTableValue tableValue = new GotoTargetTableValue(gotoTable);
                // The body is wrapped as GOTO_CATCH (table, body), so that labels defined inside
                // the body are found in its goto table.
                block = prepareExpression(null, Stmts.GOTO_CATCH, Arrays.asList(new Expression[] { tableValue, block }));
                args.add(block);
            }

            boolean labeledEnd = false;
            // A labeled END is joined after the loop expression and its goto
            // targets are added to the block's goto table
            if (!func.equals(Operators.NOP)) {
                // Only a non-NOP DO reaches this point, so end was set above; END counts as
                // labelled when its list starts with LABEL.
                ListExpression endExpr = (ListExpression) end;
                if (endExpr.size() > 0) {
                    Expression first = endExpr.getChildren().get(0);
                    if (first.equals(Operators.LABEL)) {
                        labeledEnd = true;
                        if (block != null) {
                            if (endExpr != null) {
                                Map<Pl1Name, GotoTarget> tmp = prepareGotoTable(endExpr);
                                // Index 1 of the GOTO_CATCH list built above is the table, so the
                                // END's labels are merged into the same target table as the
                                // body's.
                                GotoTargetTableValue tableValue = (GotoTargetTableValue) ((ListExpression) block).getChildren().get(1);
                                Map<Pl1Name, GotoTarget> gotoTable = tableValue.getTable();
                                gotoTable.putAll(tmp);
                            }
                        }
                        // For a labelled END, the loop and the END are joined so that the END's
                        // label stays in the output, and the DO's own labels wrap the JOIN.
                        Expression loopExpr = prepareExpression(null, func, args);
                        handleNode(node.getLabels(), null, Operators.JOIN, Arrays.asList(new Expression[] { loopExpr, endExpr }),
                                        node.getSourceInfo());
                    }
                }
            }

            // When END is not labelled, the END expression removed above is not emitted, and only
            // the loop or NOP is pushed.
            if (!labeledEnd) {
                handleNode(node.getLabels(), null, func, args, node.getSourceInfo());
            }
        }

		@Override
        public void beforeVisit(Pl1PpLeave node) {
            genericBeforeVisit(node);
        }

		@Override
        public void afterVisit(Pl1PpLeave node) {
            List<Expression> args = onExit(node);
            handleNode(node.getLabels(), null, Operators.LEAVE, args, node.getSourceInfo());
        }

		@Override
        public void beforeVisit(Pl1PpIterate node) {
            genericBeforeVisit(node);
        }

		@Override
        public void afterVisit(Pl1PpIterate node) {
            List<Expression> args = onExit(node);
            handleNode(node.getLabels(), null, Operators.ITERATE, args, node.getSourceInfo());
        }

		@Override
        public void beforeVisit(Pl1PpDecl node) {
            genericBeforeVisit(node);
        }

		@Override
        public void afterVisit(Pl1PpDecl node) {
            onExit(node);
            List<Expression> args = new LinkedList<Expression>();
            List<NameDecl> decls = node.getNameDecl();
            // Dimension expressions are looked up from the node per declaration, and child results
            // are discarded.
            Map<NameDecl, List<Pl1PpExpression>> allDimExpr = node.getDimExpressions();
            for (NameDecl decl : decls) {
                Pl1NameDeclValue declValue = new Pl1NameDeclValue(decl);
                Pl1Value initValue = NameDecl.makeInitialValue(decl);
                Expression declExpr;
                // An array declaration appends one expression per dimension after the declaration
                // and initial value, e.g. two dimensions give ARRAY_DECL decl init d1 d2.
                if (decl.isArray()) {
                    List<Pl1PpExpression> declDimExpr = allDimExpr.get(decl);
                    List<Expression> declArgs = new LinkedList<Expression>();
                    declArgs.add(declValue);
                    declArgs.add(initValue);
                    for (Pl1PpExpression dimExpr : declDimExpr) {
                        declArgs.add(dimExpr.getExpression());
                    }
                    declExpr = prepareExpression(null, Stmts.ARRAY_DECL, declArgs);
                } else {
                    declExpr = prepareExpression(null, Stmts.DECL, Arrays.asList(new Expression[] { declValue, initValue }));
                }
                args.add(declExpr);
            }
            // All declarations of one statement are pushed as a single JOIN, so any statement
            // label wraps all of them together.
            handleNode(node.getLabels(), null, JOIN, args, node.getSourceInfo());
        }

		@Override
        public void beforeVisit(Pl1PpActivate node) {
            genericBeforeVisit(node);
        }

		@Override
        public void afterVisit(Pl1PpActivate node) {
            onExit(node);
            LinkedList<Expression> args = new LinkedList<Expression>();
            List<NameAct> acts = node.getActivateList();
            for (NameAct act : acts) {
                // Each activated name becomes its own ACTIVATE, and all of them are joined in list
                // order.
                Expression actExpr = prepareExpression(null, Operators.ACTIVATE, Collections.singletonList((Expression) new Pl1NameActValue(act)));
                args.add(actExpr);
            }
            handleNode(node.getLabels(), null, JOIN, args, node.getSourceInfo());
        }

		private void genericBeforeVisit(Pl1PpNode node) {
            onEnter(node);
        }

		private void genericAfterVisit(Pl1PpNode node) {
            List<Expression> args = onExit(node);
            handleGenericNode(node.getLabels(), node.getScope(), args, node.getSourceInfo());
        }

		/**
		 * Builds the list for func and args, wrapping it for the scope when one is given, and then
		 * pushes it with its labels.
		 */
		private void handleNode(List<Pl1Name> labels, Scope scope, SimpleExpression func, List<Expression> args, SourceInfo si) {
            handleNode(labels, prepareExpression(scope, func, args), si);
        }

		/**
		 * Every generated node leaves exactly one expression on the stack, which is what onExit of
		 * the parent relies on.
		 */
		private void handleNode(List<Pl1Name> labels, Expression expr, SourceInfo si) {
            DebugInfo di = null;
            if (si != null) {
                di = new DebugInfo(si, null);
                // Keyed by identity hash, so the DebugInfo applies to this exact expression object
                // and not to equal ones.
                debugInfo.put(System.identityHashCode(expr), di);
            }
            // Only the first label is used; extra labels are ignored after a warning.
            if (labels != null && labels.size() > 0) {
                Pl1Name label = labels.get(0);
                if (labels.size() > 1) {
                    L.warn("Multiple labels not supported (yet).");
                }
                // The labelled wrapper gets the same DebugInfo, so both the wrapper and the inner
                // expression map to the node's source.
                expr = new DefaultListExpression(LABEL, new Pl1NameValue(label), expr);
                if (di != null) {
                    debugInfo.put(System.identityHashCode(expr), di);
                }
            }
            result.push(expr);
        }

		private void handleProcNode(Pl1PpProcStmt proc, Expression body, SourceInfo si) {
			// The single child expression becomes the procedure body, with the node's parameter
			// names and return info.
			Pl1ProcValue procValue = new Pl1ProcValue(proc.getParamNames(), proc.getReturnInfo(), body);
			LinkedList<Expression> args = new LinkedList<Expression>();
			// The procedure is declared under its names as a static PROCEDURE, so they act as
			// declared names rather than as labels, and null labels are passed on.
			NameDecl decl = NameDecl.newBuilder(proc.getNames(), DataType.PROCEDURE).setStorageType(StorageType.STATIC).toNameDecl();
			args.add(new Pl1NameDeclValue(decl));
			args.add(procValue);
			handleNode(null, null, Stmts.DECL, args, si);
		}
	
		/**
		 * Nodes with no operator of their own simply join their child results, under their labels
		 * and scope.
		 */
		private void handleGenericNode(List<Pl1Name> labels, Scope scope, List<Expression> args, SourceInfo si) {
			handleNode(labels, scope, JOIN, args, si);
		}

	    private void onEnter(Pl1PpNode node) {
	        // Records the current height so onExit can tell which expressions this node's children
	        // pushed.
	        stackSize.push((Integer) result.size());
	    }
	
	    /**
	     * E.g. height 3 on entry and 5 on exit returns the two expressions in push order and
	     * leaves height 3; when nothing was pushed it returns an immutable empty list.
	     */
	    private List<Expression> onExit(Pl1PpNode node) {
	        List<Expression> r = Collections.emptyList();
	        Integer s = stackSize.pop();
	        // A lower height would mean a child popped more than it pushed, breaking the pairing
	        // of onEnter and onExit.
	        Constraints.check(s <= result.size());
	        int size = result.size();
	        if (size > s) {
	            r = new ArrayList<Expression>();
	            r.addAll(result.subList(s, size));
	            // Pop the elements that were pushed onto the stack between
	            // on enter and on exit
	            for (int i = s; i < size; i++) {
	                result.pop();
	            }
	        }
	        return r;
	    }
	
		private Expression prepareExpression(Scope scope, SimpleExpression func, List<Expression> args) {
			// Only operators and special forms may head a list, and Constraints fails on any other
			// head.
			Constraints.check(func instanceof Pl1Operator || func instanceof SpecialForm);
			ArrayList<Expression> list = new ArrayList<Expression>(args.size() + 1);
			list.add(func);
			list.addAll(args);
			Expression result = new DefaultListExpression(list);
			// For a scoped node, the goto table is built from the full list, so labels anywhere
			// among its arguments become jump targets.
			if (scope != null) {
				Map<Pl1Name, GotoTarget> gotoTable = prepareGotoTable((ListExpression) result);
				GotoTargetTableValue tableValue = new GotoTargetTableValue(gotoTable);
				result = new DefaultListExpression(Stmts.GOTO_CATCH, tableValue, result);
			}
			if (scope != null) {
				// The outermost wrapper is SCOPE or PROCEDURE_SCOPE with a fresh id, giving SCOPE
				// id (GOTO_CATCH table list).
				result = new DefaultListExpression(scope.getType().equals(ScopeType.Procedure) ? PROCEDURE_SCOPE : SCOPE, new IdValue(scopeId++), result);
			}
			return result;
		}
		
		private Map<Pl1Name, GotoTarget> prepareGotoTable(ListExpression expr) {
			Map<Pl1Name, GotoTarget> gotoTable = new HashMap<Pl1Name, GotoTarget>();
			// The collector's result replaces the empty map created above.
			GotoTargetsCollector collector = new GotoTargetsCollector(expr, debugInfo);
			gotoTable = collector.collect();
			// The targets are formatted only when debug logging is on, which avoids turning
			// expressions into strings otherwise.
			if (L.isDebugEnabled()) {
	            for (Map.Entry<Pl1Name, GotoTarget> te : gotoTable.entrySet()) {
	            	L.debug("GOTO target code: {}->{}", te.getKey(), ExpressionFormatter.toString(te.getValue().getExpr()));
	            	L.debug("GOTO target SI: {}->{}", te.getKey(), te.getValue().getSourceInfo());
	            }
			}
			return gotoTable;
		}
	    
		private SourceInfo makeInsertionPoint(SourceInfo si) {
	        // Builds a zero-width position one column past the end of the given range, on its end
	        // line and with its source name.
	        return new SourceInfo(
	                si.getEndLine(),
	                si.getEndCol() + 1,
	                si.getEndLine(),
	                si.getEndCol() + 1,
	                si.getSourceName());
	    }
	    
	    private void markIncludeDirectives(Pl1PpUnit node) {
	        List<Pl1PpMapDirective> ids = getIncludeDirectives(node);
	        // Only a pair is re-emitted by afterVisit; a lone directive stays in the body.
	        if (ids.size() > 1) {
	            skippedDirectives.addAll(ids);
	        }
        }
	    
	    private void unmarkIncludeDirectives(List<Pl1PpMapDirective> ids) {
	        // Removes only this unit's pair, which leaves any pair marked by another unit
	        // unaffected.
	        skippedDirectives.removeAll(ids);
	    }

	    private List<Pl1PpMapDirective> getIncludeDirectives(Pl1PpUnit node) {
	        // Returns at most two directives: the first child and then the last, each only if it
	        // is a map directive.
	        List<Pl1PpMapDirective> ids = new ArrayList<Pl1PpMapDirective>();
	        List<Pl1PpNode> children = node.getChildren();
	        // A unit with one child yields an empty list, so one directive is never counted as
	        // both first and last.
	        if (children.size() > 1) {
	            Pl1PpNode first = children.get(0);
	            Pl1PpNode last = children.get(children.size() - 1);
	            if (first instanceof Pl1PpMapDirective) {
	                ids.add((Pl1PpMapDirective)first);
	            }
	            if (last instanceof Pl1PpMapDirective) {
	                ids.add((Pl1PpMapDirective)last);
	            }
	        }
	        return ids;
	    }
	}

}
