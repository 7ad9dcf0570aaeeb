/*
 * Builds the static graph of state definitions that the parse-tree state machine walks. Each
 * definition pairs a rule context name with a lambda that makes its handler and a lambda that
 * makes its local context, and addChildState edges say which context names may be entered from it.
 * build creates the statement, reference, declaration and I/O definitions, takes the option
 * definitions and the expression subgraph from the private helpers, wires the edges, and returns
 * the ROOT definition. Definitions are shared objects, so one rootExpr or basicref is the target
 * of many parents, and edges form cycles such as Stmt to MultiStatement and back.
 */
package com.ibm.pl1.ast.gen;

import com.ibm.pl1.ast.gen.handler.AllocationHandler;
import com.ibm.pl1.ast.gen.handler.AssertStmtContext;
import com.ibm.pl1.ast.gen.handler.AssertStmtHandler;
import com.ibm.pl1.ast.gen.handler.AssignStmtContext;
import com.ibm.pl1.ast.gen.handler.AssignStmtHandler;
import com.ibm.pl1.ast.gen.handler.AttributeContext;
import com.ibm.pl1.ast.gen.handler.CallStmtContext;
import com.ibm.pl1.ast.gen.handler.CallStmtHandler;
import com.ibm.pl1.ast.gen.handler.ConditionContext;
import com.ibm.pl1.ast.gen.handler.ConditionHandler;
import com.ibm.pl1.ast.gen.handler.DeclHandler;
import com.ibm.pl1.ast.gen.handler.DeclListContext;
import com.ibm.pl1.ast.gen.handler.DeclListHandler;
import com.ibm.pl1.ast.gen.handler.EndLabelHandler;
import com.ibm.pl1.ast.gen.handler.ExecContext;
import com.ibm.pl1.ast.gen.handler.ExecHandler;
import com.ibm.pl1.ast.gen.handler.ExprContext;
import com.ibm.pl1.ast.gen.handler.ExprHandler;
import com.ibm.pl1.ast.gen.handler.FetchPartContext;
import com.ibm.pl1.ast.gen.handler.FetchPartHandler;
import com.ibm.pl1.ast.gen.handler.FileRefContext;
import com.ibm.pl1.ast.gen.handler.FileRefHandler;
import com.ibm.pl1.ast.gen.handler.FormatListContext;
import com.ibm.pl1.ast.gen.handler.FormatListHandler;
import com.ibm.pl1.ast.gen.handler.FreePartContext;
import com.ibm.pl1.ast.gen.handler.FreePartHandler;
import com.ibm.pl1.ast.gen.handler.KeywordStmtContext;
import com.ibm.pl1.ast.gen.handler.KeywordStmtHandler;
import com.ibm.pl1.ast.gen.handler.MultiStatementContext;
import com.ibm.pl1.ast.gen.handler.MultiStatementHandler;
import com.ibm.pl1.ast.gen.handler.OpenGroupContext;
import com.ibm.pl1.ast.gen.handler.OpenGroupHandler;
import com.ibm.pl1.ast.gen.handler.OptionContext;
import com.ibm.pl1.ast.gen.handler.OptionHandler;
import com.ibm.pl1.ast.gen.handler.ReferenceHandler;
import com.ibm.pl1.ast.gen.handler.RootContext;
import com.ibm.pl1.ast.gen.handler.RootExprHandler;
import com.ibm.pl1.ast.gen.handler.RootHandler;
import com.ibm.pl1.ast.gen.handler.StmtContext;
import com.ibm.pl1.ast.gen.handler.StmtHandler;
import com.ibm.pl1.ast.gen.handler.StreamSpecContext;
import com.ibm.pl1.ast.gen.handler.StreamSpecHandler;
import com.ibm.pl1.ast.gen.handler.StructDeclHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Defines the {@link ParseTreeStateDef}s (or nodes in a graph) which are used
 * to traverse the parse tree.
 * 
 * This includes the relationships between these nodes.  Whenever the walker enters a parse tree
 * rule context, it moves to the node that has the identical context name.  The relationships
 * between the nodes don't necessarily reflect the actual relationships between rule contexts.
 */
class ParseTreeStateGraph {
    
    /**
     * Build the ParseTreeState graph.
     * 
     * @return Top node in the graph
     */
    public static ParseTreeStateDef build() {
        // On each line the handler lambda casts its localCtx argument to the same type the context
        // lambda creates, so keep the two types in step when editing a line.
        ParseTreeStateDef init = new ParseTreeStateDef("ROOT", (ctrl, localCtx) -> new RootHandler(ctrl, (RootContext)localCtx), () -> new RootContext());
        ParseTreeStateDef stmt = new ParseTreeStateDef("Stmt", (ctrl, localCtx) -> new StmtHandler(ctrl, (StmtContext)localCtx), () -> new StmtContext());
        ParseTreeStateDef multiStmt = new ParseTreeStateDef("MultiStatement", (ctrl, localCtx) -> new MultiStatementHandler(ctrl,(MultiStatementContext)localCtx), () -> new MultiStatementContext()); 
        ParseTreeStateDef callStmt = new ParseTreeStateDef("CallStmt", (ctrl, localCtx) -> new CallStmtHandler(ctrl, (CallStmtContext)localCtx), () -> new CallStmtContext()); 
        ParseTreeStateDef kwdStmt = new ParseTreeStateDef("KeywordStmt", (ctrl, localCtx) -> new KeywordStmtHandler(ctrl, (KeywordStmtContext)localCtx), () -> new KeywordStmtContext());
        // BasicReferenceExpr and CompoundReferenceExpr share ReferenceHandler and ExprContext and
        // differ only in context name; they need separate definitions because the state machine
        // looks transitions up by the entered rule's name.
        ParseTreeStateDef basicref = new ParseTreeStateDef("BasicReferenceExpr", (ctrl, localCtx) -> new ReferenceHandler(ctrl, (ExprContext)localCtx), () -> new ExprContext());
        ParseTreeStateDef compoundRef = new ParseTreeStateDef("CompoundReferenceExpr", (ctrl, localCtx) -> new ReferenceHandler(ctrl, (ExprContext)localCtx), () -> new ExprContext());
        // Unlike the other two reference kinds, CallLikeReferenceExpr is handled by the general
        // ExprHandler.
        ParseTreeStateDef callLikeReferenceExpr = new ParseTreeStateDef("CallLikeReferenceExpr", (ctrl, localCtx) -> new ExprHandler(ctrl, (ExprContext)localCtx), () -> new ExprContext());       
        // SingleDecl, SingleAlloc and StructDecl all use AttributeContext, each with its own
        // handler.
        ParseTreeStateDef decl = new ParseTreeStateDef("SingleDecl", (ctrl, localCtx) -> new DeclHandler(ctrl, (AttributeContext)localCtx), () -> new AttributeContext());
        ParseTreeStateDef endLabel = new ParseTreeStateDef("EndLabel", (ctrl, localCtx) -> new EndLabelHandler(ctrl, (ExprContext)localCtx), () -> new ExprContext());
        ParseTreeStateDef allocation = new ParseTreeStateDef("SingleAlloc", (ctrl, localCtx) -> new AllocationHandler(ctrl, (AttributeContext)localCtx), () -> new AttributeContext());
        ParseTreeStateDef assertStmt = new ParseTreeStateDef("AssertStmt", (ctrl, localCtx) -> new AssertStmtHandler(ctrl, (AssertStmtContext)localCtx), () -> new AssertStmtContext());
        ParseTreeStateDef fileRef = new ParseTreeStateDef("FileRef", (ctrl, localCtx) -> new FileRefHandler(ctrl, (FileRefContext)localCtx), () -> new FileRefContext());
        ParseTreeStateDef freePart = new ParseTreeStateDef("FreePart", (ctrl, localCtx) -> new FreePartHandler(ctrl, (FreePartContext)localCtx), () -> new FreePartContext());
        ParseTreeStateDef fetchPart = new ParseTreeStateDef("FetchPart", (ctrl, localCtx) -> new FetchPartHandler(ctrl, (FetchPartContext)localCtx), () -> new FetchPartContext());
        ParseTreeStateDef condition = new ParseTreeStateDef("Condition", (ctrl, localCtx) -> new ConditionHandler(ctrl, (ConditionContext)localCtx), () -> new ConditionContext());
        ParseTreeStateDef openOpts = new ParseTreeStateDef("OpenOpts", (ctrl, localCtx) -> new OpenGroupHandler(ctrl, (OpenGroupContext)localCtx), () -> new OpenGroupContext());
        ParseTreeStateDef assignStmt = new ParseTreeStateDef("AssignStmt", (ctrl, localCtx) -> new AssignStmtHandler(ctrl, (AssignStmtContext)localCtx), () -> new AssignStmtContext());    
        ParseTreeStateDef execStmt = new ParseTreeStateDef("GenericExec", (ctrl, localCtx) -> new ExecHandler(ctrl, (ExecContext)localCtx), () -> new ExecContext());    
        ParseTreeStateDef formatList = new ParseTreeStateDef("FormatList", (ctrl, localCtx) -> new FormatListHandler(ctrl, (FormatListContext)localCtx), () -> new FormatListContext());    
        ParseTreeStateDef streamSpec = new ParseTreeStateDef("StreamSpec", (ctrl, localCtx) -> new StreamSpecHandler(ctrl, (StreamSpecContext)localCtx), () -> new StreamSpecContext());    
        ParseTreeStateDef structDecl = new ParseTreeStateDef("StructDecl", (ctrl, localCtx) -> new StructDeclHandler(ctrl, (AttributeContext)localCtx), () -> new AttributeContext());    
        ParseTreeStateDef declList = new ParseTreeStateDef("DeclList", (ctrl, localCtx) -> new DeclListHandler(ctrl, (DeclListContext)localCtx), () -> new DeclListContext());    
        // The option map and the expression subgraph are built before any wiring, because the
        // edges below refer to them; rootExpr already has UnaryExpr, BinaryExpr and LeafExpr as
        // children when it is returned.
        HashMap<String, ParseTreeStateDef> options = makeOptionStates();
        ParseTreeStateDef rootExpr = makeExpr();
        
        // Top-level structure
        init.addChildState(stmt);
      
        // Statement types
        stmt.addChildState(stmt);
        // With the Stmt self-edge above, a nested statement pushes a fresh Stmt state, and
        // MultiStatement links back to Stmt so that statements inside a group are tracked the same
        // way.
        stmt.addChildState(multiStmt);
        multiStmt.addChildState(rootExpr);
        multiStmt.addChildState(basicref);
        multiStmt.addChildState(compoundRef);
        multiStmt.addChildState(stmt);
        multiStmt.addChildState(endLabel);
        multiStmt.addChildState(condition);
        // Stmt reaches expressions only through RootExpr, not through the reference definitions
        // directly.
        stmt.addChildState(rootExpr);
        stmt.addChildState(kwdStmt);
        stmt.addChildState(assignStmt);
        stmt.addChildState(execStmt);
        
        //statement type specifics
        callStmt.addChildState(basicref);
        callStmt.addChildState(compoundRef);
        callStmt.addChildState(callLikeReferenceExpr);
        
        // KeywordStmt is the hub for keyword statements; CallStmt, DeclList, the I/O parts and
        // most option definitions can only be reached through it.
        kwdStmt.addChildState(callStmt);
        kwdStmt.addChildState(declList);
        kwdStmt.addChildState(basicref);
        kwdStmt.addChildState(compoundRef);
        kwdStmt.addChildState(callLikeReferenceExpr);
        kwdStmt.addChildState(rootExpr);
        kwdStmt.addChildState(allocation);
        kwdStmt.addChildState(assertStmt);
        kwdStmt.addChildState(fileRef);
        kwdStmt.addChildState(freePart);
        kwdStmt.addChildState(fetchPart);
        kwdStmt.addChildState(condition);
        kwdStmt.addChildState(openOpts);
        kwdStmt.addChildState(formatList);
        kwdStmt.addChildState(streamSpec);
        kwdStmt.addChildState(structDecl);
        // HashMap.get returns null for a key that makeOptionStates never put, so every OPTION_
        // constant used in these edges needs a matching put there.
        kwdStmt.addChildState(options.get(OPTION_SET));
        kwdStmt.addChildState(options.get(OPTION_KEYFROM));
        kwdStmt.addChildState(options.get(OPTION_KEY));
        kwdStmt.addChildState(options.get(OPTION_REPLY));
        kwdStmt.addChildState(options.get(OPTION_IGNORE));
        kwdStmt.addChildState(options.get(OPTION_INTO));
        kwdStmt.addChildState(options.get(OPTION_KEYTO));
        kwdStmt.addChildState(options.get(OPTION_FROM));
        // The TITLE definition is one shared object, a child of both FetchPart here and OpenOpts
        // below.
        fetchPart.addChildState(options.get(OPTION_FETCHSET));
        fetchPart.addChildState(options.get(OPTION_TITLE));
        
        // DeclList and SingleDecl point at each other, so a declaration list can nest inside a
        // single declaration to any depth.
        declList.addChildState(decl);
        decl.addChildState(rootExpr);
        decl.addChildState(basicref);
        decl.addChildState(compoundRef);
        decl.addChildState(callLikeReferenceExpr);
        decl.addChildState(declList);
        // StructDecl accepts expressions and references like SingleDecl, but it has no edge to
        // DeclList.
        structDecl.addChildState(rootExpr);
        structDecl.addChildState(basicref);
        structDecl.addChildState(compoundRef);
        structDecl.addChildState(callLikeReferenceExpr);
        allocation.addChildState(rootExpr);
        allocation.addChildState(basicref);
        allocation.addChildState(compoundRef);
        allocation.addChildState(callLikeReferenceExpr);
        // The IN option is reachable only from SingleAlloc.
        allocation.addChildState(options.get(OPTION_IN));
        allocation.addChildState(options.get(OPTION_SET));
        assertStmt.addChildState(rootExpr);
        fileRef.addChildState(rootExpr);
        freePart.addChildState(basicref);
        freePart.addChildState(compoundRef);
        freePart.addChildState(callLikeReferenceExpr);
        openOpts.addChildState(fileRef);
        openOpts.addChildState(options.get(OPTION_TITLE));
        openOpts.addChildState(options.get(OPTION_LINESIZE));
        openOpts.addChildState(options.get(OPTION_PAGESIZE));
        openOpts.addChildState(options.get(OPTION_SINGLE));
        assignStmt.addChildState(rootExpr);
        assignStmt.addChildState(basicref);
        assignStmt.addChildState(compoundRef);
        assignStmt.addChildState(callLikeReferenceExpr);
        // The FormatList self-edge lets a format list nested inside another push its own state.
        formatList.addChildState(formatList);
        formatList.addChildState(rootExpr);
        streamSpec.addChildState(formatList);
        streamSpec.addChildState(rootExpr);
        streamSpec.addChildState(fileRef);
        streamSpec.addChildState(basicref);
        streamSpec.addChildState(compoundRef);
        streamSpec.addChildState(callLikeReferenceExpr);
        streamSpec.addChildState(options.get(OPTION_COPY));
        streamSpec.addChildState(options.get(OPTION_SKIP));
        streamSpec.addChildState(options.get(OPTION_PAGE));
        streamSpec.addChildState(options.get(OPTION_LINE));
        streamSpec.addChildState(options.get(OPTION_STRING));

        //Expressions      
        rootExpr.addChildState(basicref);
        rootExpr.addChildState(compoundRef);
        rootExpr.addChildState(callLikeReferenceExpr);
        linkExprChildren(rootExpr);  
        // linkExprChildren never links a child to itself, so CompoundReferenceExpr gets its own
        // self-edge here to allow one compound reference directly inside another.
        compoundRef.addChildState(compoundRef);
        // This edge leads from a call-like reference back up to RootExpr, so a full expression,
        // for example an argument, can nest inside it.
        callLikeReferenceExpr.addChildState(rootExpr);     
        
        // All nineteen option definitions accept the same three children; call-like references
        // inside an option are reached through rootExpr.
        for (ParseTreeStateDef state : options.values()) {
            state.addChildState(basicref);
            state.addChildState(compoundRef);
            state.addChildState(rootExpr);            
        }
        
        // Only ROOT is returned; ParseTreeStateMachine's constructor builds the bottom stack state
        // from it, and all other definitions are reached through edges.
        return init;
    }
    
    /**
     * RootExpr uses RootExprHandler, while the three expression kinds under it use the general
     * ExprHandler.
     */
    private static ParseTreeStateDef makeExpr() {                
        ParseTreeStateDef rootExpr = new ParseTreeStateDef("RootExpr",(ctrl, localCtx) -> new RootExprHandler(ctrl, (ExprContext)localCtx), () -> new ExprContext());
        rootExpr.addChildState(new ParseTreeStateDef("UnaryExpr",(ctrl, localCtx) -> new ExprHandler(ctrl, (ExprContext)localCtx), () -> new ExprContext()));
        rootExpr.addChildState(new ParseTreeStateDef("BinaryExpr",(ctrl, localCtx) -> new ExprHandler(ctrl, (ExprContext)localCtx), () -> new ExprContext()));
        rootExpr.addChildState(new ParseTreeStateDef("LeafExpr",(ctrl, localCtx) -> new ExprHandler(ctrl, (ExprContext)localCtx), () -> new ExprContext()));
        return rootExpr;
    }
    
    /**
     * At the call in build, rootExpr's transitions hold UnaryExpr, BinaryExpr and LeafExpr from
     * makeExpr plus the three reference definitions, six children in all. Each gets edges to the
     * other five, 30 edges in total, so any expression or reference kind can be entered straight
     * from any other without returning to RootExpr. No edge is added to rootExpr itself, and the
     * same instance is returned.
     */
    private static ParseTreeStateDef linkExprChildren(ParseTreeStateDef rootExpr) {

        // None of the six children is rootExpr at this point, since the edge from
        // callLikeReferenceExpr to rootExpr is added later in build, so adding edges to the
        // children leaves rootExpr's own transitions unchanged during the loops.
        Map<String, ParseTreeStateDef> children = rootExpr.getAllTransitions();
        
        for (ParseTreeStateDef child : children.values()) {
            for (ParseTreeStateDef child2 : children.values()) {
                // The reference comparison leaves out self-edges; build adds any self-edge it
                // needs separately.
                if (child2 != child) {
                    child.addChildState(child2);
                }
            }
        }
        return rootExpr;
    }
    
    /**
     * These strings are only keys into the option map; the context names the machine matches on
     * are the first constructor arguments in makeOptionStates.
     */
    private static final String OPTION_IN = "IN";
    private static final String OPTION_SET = "SET";
    private static final String OPTION_KEYFROM = "KEYFROM";
    private static final String OPTION_KEY = "KEY";
    private static final String OPTION_REPLY = "REPLY";
    private static final String OPTION_FETCHSET = "OPTION_FETCHSET";
    private static final String OPTION_TITLE = "TITLE";
    private static final String OPTION_LINESIZE = "LINESIZE";
    private static final String OPTION_PAGESIZE = "PAGESIZE";
    private static final String OPTION_SINGLE = "SINGLE";
    private static final String OPTION_IGNORE = "IGNORE";
    private static final String OPTION_INTO = "INTO";
    private static final String OPTION_KEYTO = "KEYTO";
    private static final String OPTION_FROM = "FROM";
    private static final String OPTION_COPY = "COPY";
    private static final String OPTION_SKIP = "SKIP";
    private static final String OPTION_PAGE = "PAGE";
    private static final String OPTION_LINE = "LINE";
    private static final String OPTION_STRING = "STRING";

    
    /**
     * Each call returns a new map of nineteen new definitions, all using OptionHandler and
     * OptionContext under distinct context names, so build's wiring applies to this one set.
     */
    private static HashMap<String, ParseTreeStateDef> makeOptionStates() {
        HashMap<String, ParseTreeStateDef> options = new HashMap<String, ParseTreeStateDef>();
        options.put(OPTION_IN,new ParseTreeStateDef("InAttribute",(ctrl, localCtx) -> new OptionHandler(ctrl, (OptionContext)localCtx), () -> new OptionContext()));
        options.put(OPTION_SET,new ParseTreeStateDef("SetAttribute",(ctrl, localCtx) -> new OptionHandler(ctrl, (OptionContext)localCtx), () -> new OptionContext()));
        options.put(OPTION_KEYFROM,new ParseTreeStateDef("KeyFromOpt",(ctrl, localCtx) -> new OptionHandler(ctrl, (OptionContext)localCtx), () -> new OptionContext()));     
        options.put(OPTION_KEY,new ParseTreeStateDef("KeyOpt",(ctrl, localCtx) -> new OptionHandler(ctrl, (OptionContext)localCtx), () -> new OptionContext()));
        options.put(OPTION_REPLY,new ParseTreeStateDef("ReplyPart",(ctrl, localCtx) -> new OptionHandler(ctrl, (OptionContext)localCtx), () -> new OptionContext()));
        options.put(OPTION_FETCHSET,new ParseTreeStateDef("FetchSet",(ctrl, localCtx) -> new OptionHandler(ctrl, (OptionContext)localCtx), () -> new OptionContext()));
        options.put(OPTION_TITLE,new ParseTreeStateDef("TitleOpt",(ctrl, localCtx) -> new OptionHandler(ctrl, (OptionContext)localCtx), () -> new OptionContext()));
        options.put(OPTION_LINESIZE,new ParseTreeStateDef("LineSizeOpt",(ctrl, localCtx) -> new OptionHandler(ctrl, (OptionContext)localCtx), () -> new OptionContext()));
        options.put(OPTION_PAGESIZE,new ParseTreeStateDef("PageSizeOpt",(ctrl, localCtx) -> new OptionHandler(ctrl, (OptionContext)localCtx), () -> new OptionContext()));
        options.put(OPTION_SINGLE,new ParseTreeStateDef("SingleOpt",(ctrl, localCtx) -> new OptionHandler(ctrl, (OptionContext)localCtx), () -> new OptionContext()));
        options.put(OPTION_IGNORE,new ParseTreeStateDef("IgnoreOpt",(ctrl, localCtx) -> new OptionHandler(ctrl, (OptionContext)localCtx), () -> new OptionContext()));
        options.put(OPTION_INTO,new ParseTreeStateDef("IntoOpt",(ctrl, localCtx) -> new OptionHandler(ctrl, (OptionContext)localCtx), () -> new OptionContext()));
        options.put(OPTION_KEYTO,new ParseTreeStateDef("KeyToOpt",(ctrl, localCtx) -> new OptionHandler(ctrl, (OptionContext)localCtx), () -> new OptionContext()));
        options.put(OPTION_FROM,new ParseTreeStateDef("FromOpt",(ctrl, localCtx) -> new OptionHandler(ctrl, (OptionContext)localCtx), () -> new OptionContext()));
        options.put(OPTION_COPY,new ParseTreeStateDef("CopySpec",(ctrl, localCtx) -> new OptionHandler(ctrl, (OptionContext)localCtx), () -> new OptionContext()));
        options.put(OPTION_SKIP,new ParseTreeStateDef("SkipSpec",(ctrl, localCtx) -> new OptionHandler(ctrl, (OptionContext)localCtx), () -> new OptionContext()));
        options.put(OPTION_PAGE,new ParseTreeStateDef("PageSpec",(ctrl, localCtx) -> new OptionHandler(ctrl, (OptionContext)localCtx), () -> new OptionContext()));
        options.put(OPTION_LINE,new ParseTreeStateDef("LineSpec",(ctrl, localCtx) -> new OptionHandler(ctrl, (OptionContext)localCtx), () -> new OptionContext()));
        options.put(OPTION_STRING,new ParseTreeStateDef("StringSpec",(ctrl, localCtx) -> new OptionHandler(ctrl, (OptionContext)localCtx), () -> new OptionContext()));
        return options;        
    }
}
