/*
 * Builds an expression tree bottom-up from parser exit events. Each constant or identifier exit
 * pushes one value onto exprStack, and each operator, call or argument-list exit pops its operands
 * and pushes one combined node. Because ANTLR exits children before their parent, a finished
 * expression leaves a single node on the stack, which the owner takes with popResult.
 * callArgsListStack records, for each open argument list, how many argument entries it will find
 * on exprStack, so nested calls pop the right number. Events reach this handler only while it is
 * active, as IfHandler arranges around an IF condition.
 */
package com.ibm.pl1.pp.ast.gen;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.pp.Pl1PpAnnotation;
import com.ibm.pl1.pp.Pl1PpLexer;
import com.ibm.pl1.pp.Pl1PpParser;
import com.ibm.pl1.pp.Pl1PpParserBaseListener;
import com.ibm.pl1.pp.ast.DataType;
import com.ibm.pl1.pp.ast.NameDecl;
import com.ibm.pl1.pp.ast.Pl1Name;
import com.ibm.pl1.pp.ast.Pl1PpExpression;
import com.ibm.pl1.pp.ast.Scope;
import com.ibm.pl1.pp.data.CharType;
import com.ibm.pl1.pp.data.CharValue;
import com.ibm.pl1.pp.data.Pl1Math;
import com.ibm.pl1.pp.interp.Arity;
import com.ibm.pl1.pp.interp.DefaultListExpression;
import com.ibm.pl1.pp.interp.Expression;
import com.ibm.pl1.pp.interp.ListExpression;
import com.ibm.pl1.pp.interp.impl.Operators;
import com.ibm.pl1.pp.interp.impl.Pl1ComputableValue;
import com.ibm.pl1.pp.interp.impl.Pl1NameValue;
import com.ibm.pl1.pp.interp.impl.Pl1NativeValue;
import com.ibm.pl1.pp.interp.impl.Pl1Operator;
import com.ibm.pl1.pp.interp.impl.Pl1UndefinedValue;
import com.ibm.pl1.pp.interp.impl.builtin.Pl1PpBuiltins;
import com.ibm.pl1.si.SourceInfo;

import java.util.LinkedList;
import java.util.List;
import java.util.Stack;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.TokenStream;
import org.antlr.v4.runtime.tree.TerminalNodeImpl;

class ExpressionHandler extends Pl1PpParserBaseListener implements Pl1PpParserActivableListener {
    
    private final AstGeneratorController ctrl;
    
    /***
     * State for CallArgsList
     */
    private static class CallArgsListInfo {
        /**
         * Number of callArg children, counted on entry before any argument is walked;
         * exitCallArgsList pops exactly this many entries from exprStack.
         */
        int argCount;
    }
    
    /**
     * Operand stack shared by all callbacks: each completed sub-expression is one entry, and
     * operator handling pops from it in right-to-left order.
     */
    private final Stack<Expression> exprStack = new Stack<>();
    /**
     * One entry per argument list currently being walked, so a call nested inside another call's
     * arguments keeps its own count.
     */
    private final Stack<CallArgsListInfo> callArgsListStack = new Stack<>();
    /**
     * Starts inactive, so the dispatcher skips this handler until an owner such as IfHandler
     * enables it.
     */
    private boolean active = false;

    @Override
    public boolean isActive() {
        return active;
    }
    
    @Override
    public void setActive(boolean active) {
        this.active = active;
    }

    public ExpressionHandler(AstGeneratorController ctrl) {
        Args.argNotNull(ctrl);
        this.ctrl = ctrl;
    }

    /**
     * Pops the top result expression and wraps it with the source info and
     * error level of the given context.
     */
    public Pl1PpExpression popResult(ParserRuleContext ctx) {
        // Source info is computed against the token stream currently on top of the shared state;
        // pop throws EmptyStackException if no expression was built.
        TokenStream ts = ctrl.getState().peekTokenStream();
        Expression expr = exprStack.pop();
        SourceInfo si = ctrl.getSourceInfo(ctx, ts);
        return new Pl1PpExpression(si, expr, ctrl.getSemanticErrorLevel(ctx));
    }
    
    public Expression popResult() {
        return exprStack.pop();
    }
    
    public boolean isClearState() {
        return exprStack.isEmpty();
    }
    
    /**
     * Checks if one result is available ready to pop.
     * 
     * @return True if exactly one result is available.
     */
    public boolean hasUniqueResult() {
        // A value other than 1 means an expression was left incomplete, or several were left
        // unconsumed.
        return exprStack.size() == 1;
    }

    /* PL1 Expression */
    
    // entry rule
    @Override
    public void enterRootExpr(Pl1PpParser.RootExprContext ctx) {}

    @Override
    public void exitRootExpr(Pl1PpParser.RootExprContext ctx) {}

    /* Expressions */
    
    @Override
    public void exitIntConstExpr(Pl1PpParser.IntConstExprContext ctx) {
        // The integer text is parsed as a double before it becomes a decimal, e.g. "42" becomes
        // 42.0; digits beyond double precision are rounded.
        Double d = Double.valueOf(ctx.INTEGER().getText());
        exprStack.push(new Pl1NativeValue(Pl1Math.makeDec(d)));
    }

    @Override
    public void exitBitConstExpr(Pl1PpParser.BitConstExprContext ctx) {
    }

    @Override
    public void exitBitStringConst(Pl1PpParser.BitStringConstContext ctx) {
        exprStack.push(new Pl1NativeValue(Pl1Math.makeBinaryB(ctx.getText())));
    }

    @Override
    public void exitHexaBitStringConst(Pl1PpParser.HexaBitStringConstContext ctx) {
        String text = ctx.getText();
        // The whole token text is passed along with its length, and 0 as the third argument.
        exprStack.push(new Pl1NativeValue(Pl1Math.makeBinaryBX(text, text.length(), 0)));
    }

    @Override
    public void exitStringConstExpr(Pl1PpParser.StringConstExprContext ctx) {
        // Uses the value stored on the stringConst rule context rather than the raw token text.
        exprStack.push(new Pl1NativeValue(Pl1Math.makeChar(ctx.stringConst().value)));
    }
    
    @Override
    public void exitPlusMinusUnaryOperators(Pl1PpParser.PlusMinusUnaryOperatorsContext ctx) {
        // This is an unary "+" or "-"
        TerminalNodeImpl tni = (TerminalNodeImpl)ctx.getChild(0);
        // A token matching neither adds no node, and the operand stays on the stack unwrapped.
        if(tni.getPayload().getType() == Pl1PpLexer.PLUS) {
            handleOperator(Operators.UNARY_PLUS);
        } else if(tni.getPayload().getType() == Pl1PpLexer.MINUS) {
            handleOperator(Operators.UNARY_MINUS);
        }
    }

    @Override
    public void exitUnaryNotOp(Pl1PpParser.UnaryNotOpContext ctx) {
        handleOperator(Operators.BOOLEAN_NOT);
    }

    @Override
    public void exitMultDivOperators(Pl1PpParser.MultDivOperatorsContext ctx) {
        // Child 0 and child 2 are the operands and child 1 is the operator token; an unknown token
        // pushes nothing and leaves both operands on the stack.
        TerminalNodeImpl tni = (TerminalNodeImpl)ctx.getChild(1);
        if(tni.getPayload().getType() == Pl1PpLexer.MULT) {
            handleOperator(Operators.MULT);
        } else if(tni.getPayload().getType() == Pl1PpLexer.DIV) {
            handleOperator(Operators.DIV);
        }
    }
    
    @Override
    public void exitPlusMinusBinaryOperators(Pl1PpParser.PlusMinusBinaryOperatorsContext ctx) {
        TerminalNodeImpl tni = (TerminalNodeImpl)ctx.getChild(1);
        if(tni.getPayload().getType() == Pl1PpLexer.PLUS) {
            handleOperator(Operators.PLUS);
        } else if(tni.getPayload().getType() == Pl1PpLexer.MINUS) {
            handleOperator(Operators.MINUS);
        }
    }

    @Override
    public void exitConcatOp(Pl1PpParser.ConcatOpContext ctx) {        
        handleOperator(Operators.CONCAT);
    }

    @Override
    public void exitGreaterThanOp(Pl1PpParser.GreaterThanOpContext ctx) {
        handleOperator(Operators.GT);
    }

    @Override
    public void exitLessThanOp(Pl1PpParser.LessThanOpContext ctx) {
        handleOperator(Operators.LT);
    }
    
    @Override
    public void exitNotLessThanOp(Pl1PpParser.NotLessThanOpContext ctx) {
        handleOperator(Operators.NOT_LT);
    }

    @Override
    public void exitNotGreaterThanOp(Pl1PpParser.NotGreaterThanOpContext ctx) {
        handleOperator(Operators.NOT_GT);
    }

    @Override
    public void exitEqualsOp(Pl1PpParser.EqualsOpContext ctx) {
        handleOperator(Operators.EQ);
    }

    @Override
    public void exitNotEqualsOp(Pl1PpParser.NotEqualsOpContext ctx) {
        handleOperator(Operators.NOT_EQ);
    }

    @Override
    public void exitLessThanEqualsOp(Pl1PpParser.LessThanEqualsOpContext ctx) {
        handleOperator(Operators.LT_EQ);
    }

    @Override
    public void exitGreaterThanEqualsOp(Pl1PpParser.GreaterThanEqualsOpContext ctx) {
        handleOperator(Operators.GT_EQ);
    }

    @Override
    public void exitNotOp(Pl1PpParser.NotOpContext ctx) {
        handleOperator(Operators.BIT_XOR);
    }

    @Override
    public void exitAndOp(Pl1PpParser.AndOpContext ctx) {
        handleOperator(Operators.BIT_AND);
    }

    @Override
    public void exitOrOp(Pl1PpParser.OrOpContext ctx) {
        handleOperator(Operators.BIT_OR);
    }
    
    @Override
    public void exitIdRef(Pl1PpParser.IdRefContext ctx) {
        // Decides how the name is tagged: with no declaration in scope it is Builtin if the
        // builtin table knows it, otherwise Variable. A declared array is always Variable, so a
        // subscripted reference later becomes ARRAY_VALUE. Declared BUILTIN becomes Builtin, ENTRY
        // or PROCEDURE becomes Procedure, and anything else becomes Variable.
        Pl1PpAnnotation ann = ctrl.getSemanticAnnotation(ctx);
        
        // Both the attribute and the enclosing scope must be present; otherwise the constraint
        // checks fail instead of pushing a partial node.
        Pl1Name targetName = ann.getNotNullAttribute("pl1.pp.id_ref", Pl1Name.class);
        Constraints.checkNotNull(targetName);
        
        Scope scope = ann.findScope();
        Constraints.checkNotNull(scope);
        
        Expression r = null;
        NameDecl decl = scope.findDecl(targetName);
        if(decl == null) {
            if(Pl1PpBuiltins.BUILTINS.containsKey(targetName)) {
                r = new Pl1NameValue(targetName, Pl1NameValue.Type.Builtin);
            } else {
                r = new Pl1NameValue(targetName, Pl1NameValue.Type.Variable);
            }
        } else {
            if(decl.isArray()) {
                r = new Pl1NameValue(targetName, Pl1NameValue.Type.Variable);
            } else if(decl.getType() == DataType.BUILTIN) {
                r = new Pl1NameValue(targetName, Pl1NameValue.Type.Builtin);
            } else if(decl.getType() == DataType.ENTRY || decl.getType() == DataType.PROCEDURE) {
                r = new Pl1NameValue(targetName, Pl1NameValue.Type.Procedure);
            } else {
                r = new Pl1NameValue(targetName, Pl1NameValue.Type.Variable);
            }
        }
        
        exprStack.push(r);
    }
    
    /* Calls */
    
    @Override 
    public void exitCallExprRule(Pl1PpParser.CallExprRuleContext ctx) {
        // Expects the argument list on top of the stack and the called or indexed name directly
        // beneath it.
        handleCallOrArrayIndex();
    }
    
    @Override 
    public void exitCallStmtExprRule(Pl1PpParser.CallStmtExprRuleContext ctx) {
        // A call with no argument list, e.g. CALL P;, pops only the target, so no list must be
        // pushed in that case.
        handleCall(ctx.callArgsList() != null);
    }
    
    @Override
    public void exitIdRefExpr(Pl1PpParser.IdRefExprContext ctx) {
        // Runs after exitIdRef has pushed the name value, and rewrites that top entry in place.
        handleCallOrVariable();
    }
    
    @Override
    public void exitParanExpr(Pl1PpParser.ParanExprContext ctx) {
        // Nothing
    }
    
    /* Call argument listing */
    
    @Override
    public void enterCallArgsList(Pl1PpParser.CallArgsListContext ctx) {
        CallArgsListInfo callInfo = new CallArgsListInfo();
        List<Pl1PpParser.CallArgContext> cac = ctx.callArg();
        // Counting here, at entry, lets exitCallArgsList know how many results its children will
        // have pushed.
        callInfo.argCount = cac != null ? cac.size() : 0;
        
        callArgsListStack.push(callInfo);
    }
    
    @Override
    public void exitCallArg(Pl1PpParser.CallArgContext ctx) {
        // A "*" argument pushes an undefined placeholder so that each callArg leaves one stack
        // entry and argCount stays in step.
        if(ctx.MULT() != null) {
            exprStack.push(Pl1UndefinedValue.INSTANCE);
        }
    }
    
    @Override
    public void exitCallArgsList(Pl1PpParser.CallArgsListContext ctx) {
        int i = 0;
        ParserRuleContext previous = null;
    
        // The pop pairs with the push in enterCallArgsList, so a nested list's record is removed
        // before its enclosing list's record.
        CallArgsListInfo callInfo = callArgsListStack.pop();
        
        List<Expression> args = new LinkedList<>();
        List<Expression> tmpArgs = new LinkedList<>();
        for(int j = 0 ; j < callInfo.argCount ; j++) {
            // Inserting at index 0 restores source order: for f(a,b) the stack holds a then b, b
            // is popped first, and tmpArgs ends as [a, b].
            tmpArgs.add(0, exprStack.pop());
        }
        
        // First and last children of ctx are parentheses; empty slots between
        // commas become undefined arguments.
        for(int j = 1 ; j < ctx.getChildCount()-1 ; j++) {
            // A comma adds an undefined slot only when it is the first inner child or follows
            // another comma. For f(a,,b) the result is [a, undefined, b], and for f(,x) it is
            // [undefined, x]; a comma after an argument adds nothing.
            if(ctx.getChild(j) instanceof Pl1PpParser.CommaContext && (j == 1 || ((previous instanceof Pl1PpParser.CommaContext)))) {
                args.add(Pl1UndefinedValue.INSTANCE);
            } else if(ctx.getChild(j) instanceof Pl1PpParser.CallArgContext && tmpArgs.size() > i) {
                args.add(tmpArgs.get(i));
                i++;
            }
            
            // The cast relies on every inner child being a rule context, which holds for callArg
            // and for commas, since commas are CommaContext rules.
            previous = (ParserRuleContext)ctx.getChild(j);
        }
        
        // Detect lone trailing comma
        if(previous != null && previous instanceof Pl1PpParser.CommaContext && previous.equals(ctx.getChild(ctx.getChildCount()-2))) {
            args.add(Pl1UndefinedValue.INSTANCE);
        }
        
        // The list carries no operator; handleCallOrArrayIndex and handleCall rewrap its children
        // under IDENT.
        exprStack.push(new DefaultListExpression(args));
    }
    
    /*
     * Action implementations
     */    
    
    private void handleCallOrArrayIndex() {
        // Pops the argument list first and then the target, matching the push order of exitIdRef
        // followed by exitCallArgsList; the target must be a name value or the cast fails.
        ListExpression args = (ListExpression) exprStack.pop();
        Expression target = exprStack.pop();
        
        Pl1NameValue nv = (Pl1NameValue)target;
        
        Pl1Operator op = Operators.CALL;
        
        // Specialization for PARMSET: pass the parameter name as a character value
        if(target instanceof Pl1NameValue && nv.getType().equals(Pl1NameValue.Type.Builtin) && nv.getName().getName().equalsIgnoreCase("PARMSET")) {
            ListExpression children = (ListExpression) args.getChildren().get(0);
            String parameterName = ((Pl1NameValue)children.getChildren().get(1)).getName().getName();
            Pl1ComputableValue value = new Pl1NativeValue(new CharValue(new CharType(), parameterName));
            args = new DefaultListExpression(Operators.IDENT, value);
        } else { // Generic case
            args = new DefaultListExpression(Operators.IDENT, args.getChildren());
        }
        
        // A Variable target, such as a declared array A in A(2), becomes an element read; Builtin
        // and Procedure targets stay CALL.
        if(nv.getType().equals(Pl1NameValue.Type.Variable)) {
            op = Operators.ARRAY_VALUE;
        }
        
        exprStack.push(new DefaultListExpression(op, target, args));
    }
    
    private void handleCall(boolean hasArgList) {
        // When there is no argument list, only the target is popped, and the call node has a
        // single child.
        ListExpression args = (hasArgList) ? (ListExpression)exprStack.pop() : null;
        Expression target = exprStack.pop();
        
        DefaultListExpression callExpr;
        if(args != null) {
            args = new DefaultListExpression(Operators.IDENT, args.getChildren());
            callExpr = new DefaultListExpression(Operators.CALL, target, args);
        } else {
            callExpr = new DefaultListExpression(Operators.CALL, target);
        }
        
        exprStack.push(callExpr);
    }
    
    private void handleCallOrVariable() {
        // Peeks rather than pops, so a name of another type stays on the stack unchanged.
        Expression idRefExpr = exprStack.peek();
        Pl1NameValue pn = (Pl1NameValue)idRefExpr;
        
        if(pn.getType().equals(Pl1NameValue.Type.Variable)) {
            exprStack.pop();
            // A plain variable reference becomes a NAME_LOOKUP node, while a bare builtin or
            // procedure name becomes a call with no arguments.
            exprStack.push(new DefaultListExpression(Operators.NAME_LOOKUP, pn));
        } else if(pn.getType().equals(Pl1NameValue.Type.Builtin) || pn.getType().equals(Pl1NameValue.Type.Procedure)) {
            exprStack.pop();
            exprStack.push(new DefaultListExpression(Operators.CALL, pn));
        }
    }
    
    /**
     * Pops as many operands as the operator's arity. For a binary operator the right operand is on
     * top: for a - b the stack holds [a, b], b is popped as expr2 and a as expr1, giving MINUS(a,
     * b).
     */
    private void handleOperator(Pl1Operator op) {
        Arity arity = op.getArity();
        
        if(arity == Arity.None) {
            // Nothing popped
            exprStack.push(new DefaultListExpression(op));
        } else if(arity == Arity.Unary) {
            Expression expr = exprStack.pop();
            exprStack.push(new DefaultListExpression(op, expr));
        } else if(arity == Arity.Binary) {
            Expression expr2 = exprStack.pop();
            Expression expr1 = exprStack.pop();
            exprStack.push(new DefaultListExpression(op, expr1, expr2));
        } else {
            // Any arity other than None, Unary or Binary is rejected at build time.
            throw new RuntimeException("Not supported: " + arity);
        }
    }
}
