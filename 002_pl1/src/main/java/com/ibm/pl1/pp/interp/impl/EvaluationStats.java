/*
 * Counts how often each label is touched inside nested goto scopes. enterGotoScope pushes a fresh
 * map of per-label counters, touchLabel increments the counter in the innermost map, and
 * exitGotoScope pops that map and returns it. A scope must therefore be entered before any label
 * is touched.
 */
package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.pp.ast.Pl1Name;

import java.util.HashMap;
import java.util.Stack;

class EvaluationStats {

    public static class LabelInfo {
        private long counter;

        public long getCounter() {
            return counter;
        }
    }

    public static class LoopInfo {
        private HashMap<Pl1Name, LabelInfo> labels = new HashMap<>();

        public LabelInfo touch(Pl1Name label) {
            LabelInfo l = labels.get(label);

            if (null == l) {
                l = new LabelInfo();
                labels.put(label, l);
            }
            // Counters start at zero, so the first touch of a label yields 1 and the second yields
            // 2.
            l.counter++;

            return l;
        }
    }

    private Stack<LoopInfo> gotoInfo = new Stack<>();

    public void enterGotoScope() {
        gotoInfo.push(new LoopInfo());
    }

    public LoopInfo exitGotoScope() {
        return gotoInfo.pop();
    }

    /**
     * On an empty stack java.util.Stack.peek throws EmptyStackException, so this method and
     * touchLabel fail outside any scope.
     */
    public LoopInfo getGotoScope() {
        return gotoInfo.peek();
    }

    public LabelInfo touchLabel(Pl1Name label) {
        LoopInfo li = getGotoScope();
        return li.touch(label);
    }

}
