/*
 * Preprocessor AST leaf node for a do group, in one of five kinds from Pl1PpDoType. Each of the
 * three constructors checks the arguments that its kinds need. All of them then call initialize,
 * which fills every expression slot, using a shared undefined expression where no clause was
 * given. The node thus always has nine children in one fixed order: loop variable, initial value,
 * while, until, to, by, repeat, body block and end node.
 */
package com.ibm.pl1.pp.ast;

import com.ibm.pl1.parser.errors.Level;
import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.interp.impl.Pl1NameValue;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.util.Code;

public class Pl1PpDo extends Pl1PpBaseNode implements Pl1PpTerminalNode {
    private Pl1PpNode block;
    private Pl1PpNode end;
    private Pl1PpDoType type;
    private Pl1PpExpression varExpr;
    private Pl1PpExpression initExpr;
    private Pl1PpExpression whileExpr;
    private Pl1PpExpression untilExpr;
    private Pl1PpExpression toExpr;
    private Pl1PpExpression byExpr;
    private Pl1PpExpression repeatExpr;
    /**
     * Shared marker for clauses that were not given, so the expression getters and the child list
     * never hold null.
     */
    private static final Pl1PpExpression UNDEFINED_EXPR = Pl1PpExpression.UNDEFINED_EXPR;
    
    // Type = Pl1PpDoType.Block, Loop or Skip
    public Pl1PpDo(SourceInfo sourceInfo, Pl1PpDoType type, Pl1PpNode parent, Pl1PpNode block, Pl1PpNode end, Level errorLevel) {
        super(sourceInfo, parent, null, null, errorLevel);
        Args.argNotNull(type);
        // Block, Loop and Skip forms carry no clause expressions, so all seven expression slots
        // become the undefined marker.
        Args.argCheck(type == Pl1PpDoType.Block || type == Pl1PpDoType.Loop|| type == Pl1PpDoType.Skip);
        Args.argNotNull(block);
        Args.argNotNull(end);
        initialize(sourceInfo, type, parent, UNDEFINED_EXPR, 
                UNDEFINED_EXPR, 
                UNDEFINED_EXPR, 
                UNDEFINED_EXPR, 
                UNDEFINED_EXPR,
                UNDEFINED_EXPR, 
                UNDEFINED_EXPR,
                block, end, errorLevel);
    }
    
    // Type = Pl1PpDoType.While
    public Pl1PpDo(SourceInfo sourceInfo, Pl1PpDoType type, Pl1PpNode parent, Pl1PpExpression whileExpr, Pl1PpExpression untilExpr, Pl1PpNode block, Pl1PpNode end, Level errorLevel) {
        super(sourceInfo, parent, null, null, errorLevel);
        Args.argNotNull(type);
        Args.argCheck(type == Pl1PpDoType.While);
        Args.argNotNull(block);
        Args.argNotNull(end);
        // At least one of while or until must be given; the missing one becomes the undefined
        // marker.
        Args.argCheck(whileExpr != null || untilExpr != null);
        initialize(sourceInfo, type, parent, 
                UNDEFINED_EXPR, 
                UNDEFINED_EXPR, 
                UNDEFINED_EXPR, 
                UNDEFINED_EXPR, 
                UNDEFINED_EXPR,
                whileExpr != null ? whileExpr : UNDEFINED_EXPR, 
                untilExpr != null ? untilExpr : UNDEFINED_EXPR,
                block, end, errorLevel);
    }
    
    // Type = Pl1PpDoType.For
    public Pl1PpDo(SourceInfo sourceInfo, Pl1PpDoType type, Pl1PpNode parent, 
            Pl1Name variableName, Pl1PpExpression initExpr, Pl1PpExpression toExpr, 
            Pl1PpExpression byExpr, Pl1PpExpression repeatExpr,
            Pl1PpExpression whileExpr, Pl1PpExpression untilExpr, Pl1PpNode block, 
            Pl1PpNode end, Level errorLevel) {
        super(sourceInfo, parent, null, null, errorLevel);
        Args.argNotNull(type);
        Args.argCheck(type == Pl1PpDoType.For);
        Args.argNotNull(block);
        Args.argNotNull(end);
        Args.argNotNull(variableName);
        Args.argNotNull(initExpr);
        // For a counted loop the variable name and initial value are required. The name is wrapped
        // in a Pl1NameValue expression with null source info, and the other clauses are optional.
        initialize(sourceInfo, type, parent, 
                new Pl1PpExpression(null, new Pl1NameValue(variableName)), 
                initExpr, 
                toExpr != null ? toExpr : UNDEFINED_EXPR, 
                byExpr != null ? byExpr : UNDEFINED_EXPR, 
                repeatExpr != null ? repeatExpr : UNDEFINED_EXPR,
                whileExpr != null ? whileExpr : UNDEFINED_EXPR, 
                untilExpr != null ? untilExpr : UNDEFINED_EXPR,
                block, end, errorLevel);
    }
    
    private void initialize(SourceInfo sourceInfo, Pl1PpDoType type, Pl1PpNode parent, 
            Pl1PpExpression varExpr, Pl1PpExpression initExpr, Pl1PpExpression toExpr, 
            Pl1PpExpression byExpr, Pl1PpExpression repeatExpr,
            Pl1PpExpression whileExpr, Pl1PpExpression untilExpr, 
            Pl1PpNode block, Pl1PpNode end, Level errorLevel) {	
        this.type = type;
        this.block = block;
        this.end = end;
        this.varExpr = varExpr;
        this.initExpr = initExpr;
        this.whileExpr = whileExpr;
        this.untilExpr = untilExpr;
        this.toExpr = toExpr;
        this.byExpr = byExpr;
        this.repeatExpr = repeatExpr;
        // The child order differs from the constructor's parameter order: while and until come
        // before to, by and repeat. Visitors see the children in this order, followed by the block
        // and end node.
        addChild(varExpr);
        addChild(initExpr);
        addChild(whileExpr);
        addChild(untilExpr);
        addChild(toExpr);
        addChild(byExpr);
        addChild(repeatExpr);
        addChild(block);
        addChild(end);
    }
    
    public Pl1PpExpression getVarExpr() {
        return varExpr;
    }
    
    public Pl1PpExpression getWhileExpr() {
        return whileExpr;
    }
    
    public Pl1PpExpression getUntilExpr() {
        return untilExpr;
    }
    
    public Pl1PpExpression getInitExpr() {
        return initExpr;
    }
    
    public Pl1PpExpression getToExpr() {
        return toExpr;
    }
    
    public Pl1PpExpression getByExpr() {
        return byExpr;
    }

    public Pl1PpExpression getRepeatExpr() {
        return repeatExpr;
    }
    
    public Pl1PpNode getBlock() {
        return block;
    }
    
    public Pl1PpNode getEndBlock() {
        return end;
    }
    
    public Pl1PpDoType getType() {
        return type;
    }

    @Override
    public void accept(Pl1PpNodeVisitor v) {
        v.beforeVisit(this);
        Code.call(() -> {
            for (Pl1PpNode c: children) {
                c.accept(v);
            }
        }, () -> v.afterVisit(this));
    }

    @Override
    public int hashCode() {
        // Only the base hash, the block and the type are mixed in; the clause expressions are
        // still covered through the base children.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((block == null) ? 0 : block.hashCode());
        result = prime * result + ((type == null) ? 0 : type.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        Pl1PpDo other = (Pl1PpDo) obj;
        if (block == null) {
            if (other.block != null)
                return false;
        } else if (!block.equals(other.block))
            return false;
        // The enum type is compared by identity, which is correct for enum constants.
        if (type != other.type )
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "Pl1PpDo [type=" + type + "]";
    }
}
