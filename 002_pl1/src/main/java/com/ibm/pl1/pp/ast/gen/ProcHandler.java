/*
 * Builds a procedure node for the preprocessor AST as a parse-tree walk fires listener events for
 * a procedure. enterProcedure opens a ProcInfo record on paramsStack. The exits for parameters,
 * options, return type and label prototype fill the record on top, so nested procedures each keep
 * their own. enterProcBody and exitProcBody wrap the body's statements in a container on the
 * statement stack shared through AstGeneratorState. exitProcedure pops the container, the generic
 * statement under it and the record, and pushes one Pl1PpProcStmt in their place.
 */
package com.ibm.pl1.pp.ast.gen;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.pp.Pl1PpAnnotation;
import com.ibm.pl1.pp.Pl1PpParser;
import com.ibm.pl1.pp.Pl1PpParserBaseListener;
import com.ibm.pl1.pp.ast.Pl1Name;
import com.ibm.pl1.pp.ast.Pl1PpGenericStmt;
import com.ibm.pl1.pp.ast.Pl1PpNode;
import com.ibm.pl1.pp.ast.Pl1PpProcStmt;
import com.ibm.pl1.pp.ast.Pl1PpStmtContainer;
import com.ibm.pl1.pp.ast.ProcReturnInfo;

import java.util.LinkedList;
import java.util.Stack;

import org.antlr.v4.runtime.TokenStream;

class ProcHandler extends Pl1PpParserBaseListener {

    /**
     * Data gathered between enterProcedure and exitProcedure; returnInfo stays Fixed unless a
     * STATEMENT option or a return type overwrites it.
     */
    private static class ProcInfo {
        LinkedList<Pl1Name> names = new LinkedList<>();
        LinkedList<Pl1Name> paramNames = new LinkedList<>();
        ProcReturnInfo returnInfo = ProcReturnInfo.Fixed;
    }

    private final AstGeneratorState state;
    /**
     * The top entry belongs to the innermost procedure being walked, so every exit handler below
     * relies on enterProcedure having pushed it first.
     */
    private final Stack<ProcInfo> paramsStack = new Stack<>();
    private final AstGeneratorController ctrl;

    public ProcHandler(AstGeneratorController ctrl) {
        Args.argNotNull(ctrl);
        this.ctrl = ctrl;
        this.state = ctrl.getState();
    }

    /* (non-Javadoc)
     * @see com.ibm.pl1.pp.Pl1PpParserBaseListener#exitProcParams(com.ibm.pl1.pp.Pl1PpParser.ProcParamsContext)
     */
    @Override
    public void exitProcParams(Pl1PpParser.ProcParamsContext ctx) {
        ProcInfo pi = paramsStack.peek();
        // Each parameter must carry a semantic annotation with a pl1.pp.id_ref name, else the
        // check fails; the names actually stored come from ctx.values, in that list's order.
        for (Pl1PpParser.ParamContext pc : ctx.param()) {
            Pl1PpAnnotation ann = ctrl.getSemanticAnnotation(pc);
            Constraints.checkNotNull(ann);
            Pl1Name name = ann.getAttribute("pl1.pp.id_ref", Pl1Name.class);
            Constraints.checkNotNull(name);
        }

        for (String name : ctx.values) {
            pi.paramNames.add(new Pl1Name(name));
        }
    }

    /* (non-Javadoc)
     * @see com.ibm.pl1.pp.Pl1PpParserBaseListener#exitProcProtoOption(com.ibm.pl1.pp.Pl1PpParser.ProcProtoOptionContext)
     */
    @Override
    public void exitProcProtoOption(Pl1PpParser.ProcProtoOptionContext ctx) {
        // Only the STATEMENT option changes the record; exitProcReturnType also writes returnInfo,
        // so whichever of the two runs later decides the final value.
        if (ctx.STATEMENT() != null) {
            ProcInfo pi = paramsStack.peek();
            pi.returnInfo = ProcReturnInfo.Statement;
        }
    }

    /* (non-Javadoc)
     * @see com.ibm.pl1.pp.Pl1PpParserBaseListener#exitProcReturnType(com.ibm.pl1.pp.Pl1PpParser.ProcReturnTypeContext)
     */
    @Override
    public void exitProcReturnType(Pl1PpParser.ProcReturnTypeContext ctx) {
        ProcInfo pi = paramsStack.peek();
        if (ctx.CHARACTER() != null) {
            pi.returnInfo = ProcReturnInfo.Character;
        } else if (ctx.FIXED() != null) {
            pi.returnInfo = ProcReturnInfo.Fixed;
        } else {
            // Only CHARACTER and FIXED are handled; any other return type aborts AST generation.
            throw new RuntimeException("Unknown return type.");
        }
    }

    /* (non-Javadoc)
     * @see com.ibm.pl1.pp.Pl1PpParserBaseListener#exitProcProto(com.ibm.pl1.pp.Pl1PpParser.ProcProtoContext)
     */
    @Override
    public void exitProcProto(Pl1PpParser.ProcProtoContext ctx) {
        ProcInfo pi = paramsStack.peek();
        // The label list may be absent; each label found adds its resolved name to the procedure's
        // names, in declaration order.
        Pl1PpParser.LabelsDclContext lsc = ctx.labelsDcl();
        if (lsc != null) {
            for (Pl1PpParser.LabelDclContext lc : lsc.labelDcl()) {
                Pl1PpAnnotation ann = ctrl.getSemanticAnnotation(lc.label());
                Constraints.checkNotNull(ann);
                Pl1Name name = ann.getAttribute("pl1.pp.id_ref", Pl1Name.class);
                Constraints.checkNotNull(name);
                pi.names.add(name);
            }
        }
    }

    /* (non-Javadoc)
     * @see com.ibm.pl1.pp.Pl1PpParserBaseListener#enterProcBody(com.ibm.pl1.pp.Pl1PpParser.ProcBodyContext)
     */
    @Override
    public void enterProcBody(Pl1PpParser.ProcBodyContext ctx) {

        // push stub to collect top-level statements for body.
        Pl1PpNode parent = state.peekStatement();

        // The stub's parent is the statement on top at entry, and the stub must be back on top
        // when exitProcBody runs.
        AstStub stub = new AstStub(parent);
        state.pushStatement(stub);

    }

    /* (non-Javadoc)
     * @see com.ibm.pl1.pp.Pl1PpParserBaseListener#exitProcBody(com.ibm.pl1.pp.Pl1PpParser.ProcBodyContext)
     */
    @Override
    public void exitProcBody(Pl1PpParser.ProcBodyContext ctx) {
        // Every statement inside the body must already be folded away, leaving the stub on top;
        // otherwise the check fails.
        Constraints.check(state.peekStatement() instanceof AstStub);

        // collect statements as defined by surrounding stub
        AstStub stub = (AstStub) state.popStatement();
        TokenStream ts = state.peekTokenStream();

        Pl1PpAnnotation ann = ctrl.getSemanticAnnotation(ctx);
        Constraints.checkNotNull(ann);
        // The container takes the stub's children, the scope from the body's annotation and the
        // body's error level, with source info read against the current token stream.
        Pl1PpStmtContainer scAst = new Pl1PpStmtContainer(
                ctrl.getSourceInfo(ctx, ts), 
                null,
                stub.getChildren(), 
                ann.getScope(),
                ctrl.getSemanticErrorLevel(ctx)
        );

        // push statement container replacing stub
        state.pushStatement(scAst);
    }

    /* (non-Javadoc)
     * @see com.ibm.pl1.pp.Pl1PpParserBaseListener#enterProcedure(com.ibm.pl1.pp.Pl1PpParser.ProcedureContext)
     */
    @Override
    public void enterProcedure(Pl1PpParser.ProcedureContext ctx) {
        paramsStack.push(new ProcInfo());
    }

    /* (non-Javadoc)
     * @see com.ibm.pl1.pp.Pl1PpParserBaseListener#exitProcedure(com.ibm.pl1.pp.Pl1PpParser.ProcedureContext)
     */
    @Override
    public void exitProcedure(Pl1PpParser.ProcedureContext ctx) {
        // Stack order at exit is the body container on top, then the procedure's generic
        // statement; any other node on top fails the cast.
        Pl1PpStmtContainer body = (Pl1PpStmtContainer) state.popStatement();
        Pl1PpNode genericAst = state.popStatement();
        Constraints.check(genericAst instanceof Pl1PpGenericStmt);
        ProcInfo pi = paramsStack.pop();
        // The new statement replaces both popped nodes and keeps the generic statement's source
        // info and error level.
        Pl1PpProcStmt procStmt = new Pl1PpProcStmt(
                genericAst.getSourceInfo(),
                null,
                pi.names, 
                pi.paramNames, 
                pi.returnInfo,
                null, 
                body, 
                genericAst.getErrorLevel()
        );
        state.pushStatement(procStmt);
    }

}
