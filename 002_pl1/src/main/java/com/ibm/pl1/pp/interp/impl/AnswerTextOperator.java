/*
 * Runs the ANSWER command: when the controller has expansion turned on, it queues an optional
 * number of blank lines and then the answer text for expansion. Both arguments are always passed,
 * and the undefined value marks one as absent. When expansion is off, only a debug message is
 * logged.
 */
package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.data.Pl1Math;
import com.ibm.pl1.pp.interp.Arity;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.EvaluationContext;
import com.ibm.pl1.pp.interp.Expression;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of the PL/1 ANSWER PP command.
 */
public class AnswerTextOperator extends Pl1Operator {
    private static Logger L = LoggerFactory.getLogger(AnswerTextOperator.class);

    /**
     * Constructor.
     */
    public AnswerTextOperator() {
        super(Arity.Binary);
    }

    @Override
    protected Expression internalApply(Expression[] args, EvaluationContext ctx, DebugInfo debugInfo) {
        Args.argNotEmpty(args);
        Args.argCheck(args.length == 2);
        Args.argCheck(args[0] instanceof Pl1Value);
        Args.argCheck(args[1] instanceof Pl1Value);
        Args.argNotNull(ctx);
        Args.argCheck(ctx instanceof PpEvaluationContext);

        Pl1Value text = (Pl1Value) args[0];
        Pl1Value skip = (Pl1Value) args[1];
        
        PpEvaluationContext pctx = (PpEvaluationContext) ctx;
        PpEvaluationController ctrl = pctx.getController();
        
        if (ctrl.isExpansionEnabled()) {
            // Handle optional SKIP
            if (!skip.equals(Pl1UndefinedValue.INSTANCE)) {
                Long count = null;
                String str = skip.asString().trim();
                
                try {
                    // The value is trimmed before parsing, so " 3 " is read as 3. A value that is
                    // not a number is logged and the SKIP is then ignored.
                    count = Long.parseLong(str);
                }
                catch(NumberFormatException ex) {
                    L.debug("Not a number: "+str);
                }
                
                if (count != null) {
                    // Each skipped line is a newline followed by leftMargin - 1 spaces. For
                    // example, a left margin of 3 gives "\n" plus two spaces, and a left margin of
                    // 1 or less gives just "\n".
                    String skipStr = "\n";
                    
                    if (ctrl.getOptions() != null 
                            && ctrl.getOptions().getMargins() != null
                            && ctrl.getOptions().getMargins().hasMargins()) {
                        
                        int leftMargin = ctrl.getOptions().getMargins().getLeft();
                        
                        for (int i=1; i<leftMargin; i++) {
                            skipStr += " ";
                        }                        
                    }
                    
                    Pl1Value nl = new Pl1NativeValue(Pl1Math.makeChar(skipStr));
                    
                    // The same value object is queued count times. A count of zero or less queues
                    // nothing.
                    for (int i=0; i<count; i++) {
                        ctrl.addForExpansion(nl);
                    }
                }
            }
            
            // The text is queued after the skip lines, so the blank lines come out ahead of the
            // answer.
            if (!text.equals(Pl1UndefinedValue.INSTANCE)) {
                ctrl.addForExpansion(text);
            }
        }
        else {
            if (L.isDebugEnabled()) {
                L.debug("Output disabled, ANSWER ignored: "+text.asString());
            }
        }
        
        return Pl1UnitValue.INSTANCE;
    }
}
