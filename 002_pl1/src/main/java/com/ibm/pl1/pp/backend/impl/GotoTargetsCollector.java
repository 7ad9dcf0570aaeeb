/*
 * Walks a preprocessor expression tree without recursion. For each list headed by the LABEL
 * operator, it records a GotoTarget holding the label's source info and a rebuilt expression that
 * runs from the label to the end of every enclosing list. Three stacks share the walk: pending
 * expressions, the lists whose children are being visited, and, for each such list, the index of
 * the child in progress. makeBevel reads the parent and index stacks at the moment a label is
 * found, before that label's own children are pushed. Lists headed by LOOP or FOR are treated as
 * leaves, so labels inside them are not collected.
 */
package com.ibm.pl1.pp.backend.impl;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.pp.ast.Pl1Name;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.DefaultListExpression;
import com.ibm.pl1.pp.interp.Expression;
import com.ibm.pl1.pp.interp.ListExpression;
import com.ibm.pl1.pp.interp.Operator;
import com.ibm.pl1.pp.interp.SpecialForm;
import com.ibm.pl1.pp.interp.impl.GotoTarget;
import com.ibm.pl1.pp.interp.impl.Operators;
import com.ibm.pl1.pp.interp.impl.Pl1NameValue;
import com.ibm.pl1.pp.interp.impl.Stmts;
import com.ibm.pl1.si.SourceInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Stack;

/**
 * Scan the PP model expression and build, for each label, a bevel from
 * the label to the end of the enclosing statement lists.
 */
public class GotoTargetsCollector {
  private final ListExpression root;
  private final Map<Integer, DebugInfo> debugInfo;

  public GotoTargetsCollector(
      ListExpression root, Map<Integer, DebugInfo> debugInfo) {
    super();
    Args.argNotNull(root);
    Args.argNotNull(debugInfo);
    this.root = root;
    this.debugInfo = Collections.unmodifiableMap(debugInfo);
  }

  private final boolean isHardBoundary(ListExpression expr) {
    boolean re = false;
    if (expr.size() > 0) {
      Expression first = expr.getChildren().get(0);
      re = first.equals(Stmts.LOOP) || first.equals(Stmts.FOR);
    }
    return re;
  }

  /**
   * Walks the model depth-first and collects a GotoTarget for every
   * labelled list, keyed by label name. LOOP and FOR lists are not
   * entered.
   * 
   * @return the collected targets
   */
  public Map<Pl1Name, GotoTarget> collect() {
    HashMap<Pl1Name, GotoTarget> results = new HashMap<>();
    Stack<Integer> indexStack = new Stack<Integer>();
    Stack<Expression> stack = new Stack<Expression>();
    Stack<ListExpression> parentStack = new Stack<ListExpression>();
    stack.push(root);
    while (!stack.isEmpty()) {
      Expression e = stack.peek();
      ListExpression p = null;
      Integer index = indexStack.isEmpty() ? null : indexStack.peek();
      if (!parentStack.isEmpty())
        p = parentStack.peek();
      // When the expression on top is the current parent itself (compared by identity), all of
      // that list's children are done.
      if (p == null || p != e) {
        if (e instanceof ListExpression
            && !isHardBoundary((ListExpression) e)
            && ((ListExpression) e).size() != 0) {
          Pl1NameValue labelName = null;
          if (e instanceof ListExpression) {
            ListExpression le = (ListExpression) e;
            List<Expression> children = le.getChildren();
            if (le.size() > 0) {
              Expression first = children.get(0);
              if (first.equals(Operators.LABEL)) {
                Constraints.check(children.size() > 1);
                labelName = (Pl1NameValue) children.get(1);
              }
            }
            if (labelName != null) {
              // Debug info is keyed by the list's identity hash, so collect expects an entry
              // recorded for this same list object for every labelled list.
              Integer hash = System.identityHashCode(le);
              DebugInfo di = debugInfo.get(hash);
              SourceInfo si = di.getSourceInfo();
              ListExpression bevel =
                  makeBevel(parentStack, indexStack,
                            new DefaultListExpression(children));
              results.put(
                labelName.getName(),
                new GotoTarget(bevel, si));
              // The LABEL operator and the name are skipped during traversal, so the child index
              // starts at 2; a list holding only those two is walked whole from index 0.
              if (children.size() > 2)
                children = children.subList(2, children.size());
            }
            if (children.size() > 0) {
              ListIterator<Expression> it =
                  children.listIterator(children.size());
              // Children are pushed last first so the first child is visited next, and the parent
              // stays beneath them to mark when they are all done.
              parentStack.push(le);
              while (it.hasPrevious()) {
                stack.push(it.previous());
              }
              indexStack.push(le.size() - children.size());
            }
          }
        }
        else {
          stack.pop();
          if (index != null) {
            // After a leaf, the parent's index advances unless the leaf was its last child.
            if (index < p.size() - 1) {
              inc(indexStack);
            }
          }
        }
      }
      else {
        parentStack.pop();
        stack.pop();
        indexStack.pop();
        if (!indexStack.isEmpty()) {
          index = indexStack.peek();
          p = parentStack.peek();
          if (index < p.size() - 1)
            inc(indexStack);
        }
      }
    }
    return results;
  }

  private final void inc(Stack<Integer> indexStack) {
    Integer ci = indexStack.pop();
    indexStack.push(ci + 1);
  }

  /**
   * Build a bevel from parentStack and indexStack, wrapping le in each
   * enclosing list from the innermost outwards.
   */
  private final ListExpression makeBevel(Stack<ListExpression> parentStack,
                                         Stack<Integer> indexStack,
                                         ListExpression le) {
    // Working outwards, each enclosing list is cut down to the part running from the current piece
    // to its end. For example, a parent [op, a, b, L, c] at index 3 becomes [op, L', c], where L'
    // is the piece built so far.
    ListExpression result = le;
    for (int i = indexStack.size() - 1; i >= 0; i--) {
      Integer index = indexStack.get(i);
      ListExpression parent = parentStack.get(i);
      List<Expression> siblings = parent.getChildren();
      Expression first = siblings.get(0);
      // Inside an IF, only the branch holding the label is kept, wrapped in JOIN; the piece built
      // so far is not used at that level.
      if (first.equals(Stmts.IF)) {
        result = chopIf(siblings, index);
      }
      else {
        result = chop(siblings, index, result);
      }
    }
    return result;
  }

  private final ListExpression chop(List<Expression> siblings, int index,
      ListExpression result) {
    int cutStart = 0;
    Expression first = siblings.get(0);
    // A leading operator or special form is the list's head and is kept in front of the cut.
    if (first instanceof Operator || first instanceof SpecialForm)
      cutStart = 1;
    int j = 0;
    ListIterator<Expression> it = siblings.listIterator();
    LinkedList<Expression> newSiblings = new LinkedList<Expression>();
    while (it.hasNext()) {
      Expression e = it.next();
      if (j < cutStart)
        newSiblings.add(e);
      else if (j < cutStart || j >= index) {
        if (j == index)
          newSiblings.add(result);
        else if (j > index)
          newSiblings.add(e);
      }
      j++;
    }
    result = new DefaultListExpression(newSiblings);
    return result;
  }

  private final ListExpression chopIf(List<Expression> ifChildren, int index) {
    LinkedList<Expression> newChildren = new LinkedList<Expression>();
    newChildren.add(Operators.JOIN);
    newChildren.add(ifChildren.get(index));
    return new DefaultListExpression(newChildren);
  }
  
}
