/*
 * Builds PL/I attribute nodes for the AST from parse-tree listener callbacks, sharing one results
 * stack held by the controller. Exit handlers pop the nodes their child rules already pushed,
 * rebuild source order with addFirst, and push one attribute node in their place. Enter handlers
 * for attributes whose inner parts are not modelled push a bare attribute and then throw
 * StopWalkingException, so none of their children add nodes. Every new node goes through
 * nodeCallback.onCreate before it is pushed. Each handler is only correct if its child rules left
 * exactly the expected number of nodes on the stack.
 */
package com.ibm.pl1.ast.gen.handler;

import com.ibm.pl1.ast.AstNodeTypes;
import com.ibm.pl1.ast.AttributeType;
import com.ibm.pl1.ast.Bound;
import com.ibm.pl1.ast.DefaultAttribute;
import com.ibm.pl1.ast.DefaultSymbolNode;
import com.ibm.pl1.ast.GenericCallExpr;
import com.ibm.pl1.ast.IterationSpecification;
import com.ibm.pl1.ast.Pl1AstNode;
import com.ibm.pl1.ast.ReferOption;
import com.ibm.pl1.ast.Star;
import com.ibm.pl1.ast.gen.Controller;
import com.ibm.pl1.ast.gen.StopWalkingException;
import com.ibm.pl1.parser.Pl1Parser;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.util.ParseUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Stack;

import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * Handler for attribute rules, with localCtx supplying the source info that INITIAL attributes
 * carry. All state lives on the controller's results stack, so the handlers depend on the walker's
 * order of enter and exit calls.
 */
public class AttributeHandler extends BaseHandler<AttributeContext>
{
    /**
     * Maps upper-cased keyword text, abbreviations included, to an attribute type, and several
     * keys share one target (BIN and BINARY both give BINARY). enterFreeFormAttribute silently
     * ignores a keyword that is missing here, but the two ref-style handlers fail their not-null
     * check on one.
     */
    private static Map<String,AttributeType> FreeFormAttributeMap = new HashMap<String,AttributeType>() {{
            put("ABNORMAL", AttributeType.ABNORMAL);
            put("ALIGNED", AttributeType.ALIGNED);
            put("ASGN", AttributeType.ASSIGNABLE);
            put("ASSIGNABLE", AttributeType.ASSIGNABLE);
            put("AUTO", AttributeType.AUTOMATIC);
            put("AUTOMATIC", AttributeType.AUTOMATIC);
            put("BASED", AttributeType.BASED);
            put("BIGENDIAN", AttributeType.BIGENDIAN);
            put("BIN", AttributeType.BINARY);
            put("BINARY", AttributeType.BINARY);
            put("BIT", AttributeType.BIT);
            put("BUF", AttributeType.BUFFERED);
            put("BUFFERED", AttributeType.BUFFERED);
            put("BUILTIN", AttributeType.BUILTIN);
            put("BYADDR", AttributeType.BYADDR);
            put("BYVALUE", AttributeType.BYVALUE);
            put("CHAR", AttributeType.CHARACTER);
            put("CHARACTER", AttributeType.CHARACTER);
            put("COMPLEX", AttributeType.COMPLEX);
            put("CONDITION", AttributeType.CONDITION);
            put("CONN", AttributeType.CONNECTED);
            put("CONNECTED", AttributeType.CONNECTED);
            put("CONTROLLED", AttributeType.CONTROLLED);
            put("CPLX", AttributeType.COMPLEX);
            put("CTL", AttributeType.CONTROLLED);
            put("DATE", AttributeType.DATE);
            put("DEC", AttributeType.DECIMAL);
            put("DECIMAL", AttributeType.DECIMAL);
            put("DEFINED", AttributeType.DEFINED);
            put("DIMACROSS", AttributeType.DIMACROSS);
            put("DIRECT", AttributeType.DIRECT);
            put("FILE", AttributeType.FILE);
            put("FIXED", AttributeType.FIXED);
            put("FLOAT", AttributeType.FLOAT);
            put("FORCE", AttributeType.FORCE);
            put("FORMAT", AttributeType.FORMAT);
            put("G", AttributeType.GRAPHIC);
            put("GRAPHIC", AttributeType.GRAPHIC);
            put("HEXADEC", AttributeType.HEXADEC);
            put("IEEE", AttributeType.IEEE);
            put("INDFOR", AttributeType.INDFOR);
            put("INONLY", AttributeType.INONLY);
            put("INOUT", AttributeType.INOUT);
            put("INPUT", AttributeType.INPUT);
            put("JSONNAME", AttributeType.JSONNAME);
            put("JSONOMIT", AttributeType.JSONOMIT);
            put("KEYED", AttributeType.KEYED);
            put("LIKE", AttributeType.LIKE);
            put("LIMITED", AttributeType.LIMITED);
            put("LITTLEENDIAN", AttributeType.LITTLEENDIAN);
            put("LIST", AttributeType.LIST);
            put("NATIVE", AttributeType.NATIVE);
            put("NOINIT", AttributeType.NOINIT);
            put("NONASGN", AttributeType.NONASSIGNABLE);
            put("NONASSIGNABLE", AttributeType.NONASSIGNABLE);
            put("NONCONN", AttributeType.NONCONNECTED);
            put("NONCONNECTED", AttributeType.NONCONNECTED);
            put("NONNATIVE", AttributeType.NONNATIVE);
            put("NONVAR", AttributeType.NONVARYING);
            put("NONVARYING", AttributeType.NONVARYING);
            put("NORMAL", AttributeType.NORMAL);
            put("NULLINIT", AttributeType.NULLINIT);
            put("OPTIONAL", AttributeType.OPTIONAL);
            put("OUTONLY", AttributeType.OUTONLY);
            put("OUTPUT", AttributeType.OUTPUT);
            put("PARAMETER", AttributeType.PARAMETER);
            put("POSITION", AttributeType.POSITION);
            put("PREC", AttributeType.PRECISION);
            put("PRECISION", AttributeType.PRECISION);
            put("PRINT", AttributeType.PRINT);
            put("REAL", AttributeType.REAL);
            put("RECORD", AttributeType.RECORD);
            put("RESERVED", AttributeType.RESERVED);
            put("SEQL", AttributeType.SEQUENTIAL);
            put("SEQUENTIAL", AttributeType.SEQUENTIAL);
            put("SIGNED", AttributeType.SIGNED);
            put("STATIC", AttributeType.STATIC);
            put("STREAM", AttributeType.STREAM);
            put("SUPPRESS", AttributeType.SUPPRESS);
            put("TASK", AttributeType.TASK);
            put("UNALIGNED", AttributeType.UNALIGNED);
            put("UNBUF", AttributeType.UNBUFFERED);
            put("UNBUFFERED", AttributeType.UNBUFFERED);
            put("UNION", AttributeType.UNION);
            put("UNSIGNED", AttributeType.UNSIGNED);
            put("UPDATE", AttributeType.UPDATE);
            put("VALUELIST", AttributeType.VALUELIST);
            put("VALUERANGE", AttributeType.VALUERANGE);
            put("VAR", AttributeType.VARYING);
            put("VARIABLE", AttributeType.VARIABLE);
            put("VARYING", AttributeType.VARYING);
            put("VARYING4", AttributeType.VARYING4);
            put("VARYINGZ", AttributeType.VARYINGZ);
            put("VARZ", AttributeType.VARYINGZ);
            put("WCHAR", AttributeType.WIDECHAR);
            put("WIDECHAR", AttributeType.WIDECHAR);
            put("XMLATTR", AttributeType.XMLATTR);
            put("XMLCONTENT", AttributeType.XMLCONTENT);
            put("XMLOMIT", AttributeType.XMLOMIT);
        }
    };

    public AttributeHandler(Controller ctrl,
                            AttributeContext localCtx)
    {
        super(ctrl, localCtx);
    }

    @Override
    public void exitUnnamedDimAttribute(Pl1Parser.UnnamedDimAttributeContext ctx)
    {
        // Push a DIMENSION attribute onto the stack. Each bound that was
        // visited previously and on the stack becomes a single dimension.
        LinkedList<Pl1AstNode> bounds = new LinkedList<Pl1AstNode>();
        // Pops one node per bound child. The last bound was pushed last, so each pop goes to the
        // front of the list. For two bounds b1 then b2, the stack ends [.., b1, b2], b2 is popped
        // first, then b1 is put before it, giving [b1, b2].
        for (int i=0; i<ctx.bound().size(); i++)
            bounds.addFirst(ctrl.getResultsStack().pop());
        ctrl.getResultsStack().push(
            nodeCallback.onCreate(
                new DefaultAttribute(
                    AttributeType.DIMENSION,
                    bounds,
                    ctrl.getTextSourceInfo(ctx))));
    }

    @Override
    public void exitBound(Pl1Parser.BoundContext ctx)
    {
        Pl1AstNode lower = null;
        Pl1AstNode upper = null;
        // The upper bound is popped first because it was pushed after the lower one. For (1:10)
        // the stack holds [.., 1, 10], so upper=10 and lower=1. Nothing more is popped when there
        // is no lower bound, which keeps nodes below this bound untouched.
        upper = ctrl.getResultsStack().pop();
        if (ctx.lowerBound() != null)
            lower = ctrl.getResultsStack().pop();
        
        // Bounds may consist of only an upper bound expression or both a
        // lower and upper bound expression.
        ctrl.getResultsStack().push(
            (lower == null)
                ? nodeCallback.onCreate(new Bound(upper, ctrl.getTextSourceInfo(ctx)))
                : nodeCallback.onCreate(new Bound(lower, upper, ctrl.getTextSourceInfo(ctx))));
    }

    @Override
    public void exitLowerBound(Pl1Parser.LowerBoundContext ctx)
    {
        // If lowerBound is an asterisk, push the * ASTNode otherwise
        // presumably the ASTNode for the expression has been pushed
        // onto the stack.
        if (ctx.MULT() != null)
            handleStar(ctx.MULT());
    }

    @Override
    public void exitUpperBound(Pl1Parser.UpperBoundContext ctx)
    {
        // If upperBound is an asterisk, push the * ASTNode otherwise
        // presumably the ASTNode for the expression has been pushed
        // onto the stack.
        if (ctx.MULT() != null)
            handleStar(ctx.MULT());
    }

    @Override
    public void exitBoundExp(Pl1Parser.BoundExpContext ctx)
    {
        // If bound has the REFER option, create the ReferOption and update
        // the expression to reference the following member variable
        if (ctx.REFER() != null) 
        {
            // Part 1 - Get the member var
            handleId(ParseUtils.getFirstTerminalNode(ctx.id()));
            // handleId pushes an ID built from the member's first terminal, and this line pops it
            // straight back off. The expression below it was pushed by its own handler. Without
            // REFER nothing is touched, and the plain expression stays on the stack as the bound.
            Pl1AstNode memberVariable = ctrl.getResultsStack().pop();
    
            // Part 2 - Get the expression
            Pl1AstNode expression = ctrl.getResultsStack().pop();
    
            // Part 3 - Create the ReferOption and add it to the stack
            ctrl.getResultsStack().push(nodeCallback.onCreate(
                new ReferOption(expression, memberVariable, ctrl.getTextSourceInfo(ctx))));
        }
    }

    @Override
    public void exitBitAttribute(Pl1Parser.BitAttributeContext ctx)
    {
        // Create the BIT attribute w/specified expression and
        // push onto the stack
        Pl1AstNode expression = ctrl.getResultsStack().pop();
        // The length expression pushed by the child rule is the only child, and this handler
        // always pops exactly one node for it.
        ctrl.getResultsStack().push(
            nodeCallback.onCreate(
                new DefaultAttribute(
                    AttributeType.BIT,
                    Collections.singletonList(expression),
                    ctrl.getTextSourceInfo(ctx))));
    }

    @Override
    public void exitInitAttribute(Pl1Parser.InitAttributeContext ctx)
    {
        // Three mutually exclusive shapes are checked in order: a call expression, the TO form,
        // then a plain item list. The call check comes first, so a context with a callExp never
        // reaches the item branches.
        if (ctx.callExp() != null)
        {
            Pl1AstNode node = ctrl.getResultsStack().pop();
            Constraints.checkNotNull(node);

            // A call without arguments reaches here as a plain ID, and it is wrapped in a
            // GenericCallExpr with an empty argument list. That way it ends up with the same shape
            // as a call that came through as GENERIC_CALL. The attribute takes localCtx's source
            // info, not this rule's text span.
            if (node.getType().equals(AstNodeTypes.ID))
            {
                ctrl.getResultsStack().push(
                    nodeCallback.onCreate(
                        new DefaultAttribute(
                            AttributeType.INITIAL,
                            Collections.singletonList(
                                nodeCallback.onCreate(
                                    new GenericCallExpr(
                                        node,
                                        new LinkedList<Pl1AstNode>(),
                                        ctrl.getTextSourceInfo(ctx.callExp())))),
                            localCtx.getSourceInfo())));
            }
            else if (node.getType().equals(AstNodeTypes.GENERIC_CALL))
            {
                ctrl.getResultsStack().push(
                    nodeCallback.onCreate(
                        new DefaultAttribute(
                            AttributeType.INITIAL,
                            Collections.singletonList(node),
                            localCtx.getSourceInfo())));
            }
            // Any other node type pushes nothing.
        }
        else if (ctx.TO() != null)
        {   // Wrap all the init items
            // Pops one node per init item and restores source order. With zero items, the check on
            // the following lines fails instead of pushing an empty INITIAL.
            LinkedList<Pl1AstNode> items = new LinkedList<Pl1AstNode>();
            if (ctx.initItemList().initItem() != null)
                for (int i=0; i<ctx.initItemList().initItem().size(); i++)
                    items.addFirst(ctrl.getResultsStack().pop());        
            Constraints.check(items.size()>0);
            ctrl.getResultsStack().push(
                nodeCallback.onCreate(
                    new DefaultAttribute(
                        AttributeType.INITIAL,
                        items,
                        localCtx.getSourceInfo())));
        }
        else if (ctx.initItemList() != null)
        {   // Wrap all the init items
            // Same collection as the TO branch. It is reached only when TO is absent, so both
            // forms produce an INITIAL attribute with identical children.
            LinkedList<Pl1AstNode> items = new LinkedList<Pl1AstNode>();
            if (ctx.initItemList().initItem() != null)
                for (int i=0; i<ctx.initItemList().initItem().size(); i++)
                    items.addFirst(ctrl.getResultsStack().pop());        
            Constraints.check(items.size()>0);
            ctrl.getResultsStack().push(
                nodeCallback.onCreate(
                    new DefaultAttribute(
                        AttributeType.INITIAL,
                        items,
                        localCtx.getSourceInfo())));
        }
    }

    @Override
    public void exitInitItem(Pl1Parser.InitItemContext ctx)
    {
        // A bare asterisk as an init item becomes a Star node, so exitInitAttribute can count it
        // as one item.
        if (ctx.MULT() != null)
            handleStar(ctx.MULT());
    } 

    @Override
    public void exitIterFactor(Pl1Parser.IterFactorContext ctx)
    {
        // An asterisk iteration factor is pushed as a Star, so exitIterSpec always finds a factor
        // node to pop.
        if (ctx.MULT() != null)
            handleStar(ctx.MULT());
    }

    @Override
    public void exitIterItem(Pl1Parser.IterItemContext ctx)
    {
        // An asterisk iteration item likewise becomes a Star, keeping one node per item on the
        // stack.
        if (ctx.MULT() != null)
            handleStar(ctx.MULT());
    }

    @Override
    public void exitIterSpec(Pl1Parser.IterSpecContext ctx)
    {
        // The item is popped before the factor because the factor was pushed first. For a factor 3
        // and item 0 the stack holds [.., 3, 0], so iterItem=0 and iterFactor=3.
        Pl1AstNode iterItem = ctrl.getResultsStack().pop();
        Pl1AstNode iterFactor = ctrl.getResultsStack().pop();
        Constraints.checkNotNull(iterFactor);
        Constraints.checkNotNull(iterItem);
        ctrl.getResultsStack().push(
            nodeCallback.onCreate(
                new IterationSpecification(
                    iterFactor,
                    iterItem,
                    ctrl.getTextSourceInfo(ctx))));
    }

    @Override
    public void exitAreaAttribute(Pl1Parser.AreaAttributeContext ctx)
    {
        // When the size is an asterisk, the Star pushed here is the node popped on the next lines.
        // Otherwise the child's size expression is popped, so exactly one node is consumed in
        // either case.
        if (ctx.MULT() != null)
            handleStar(ctx.MULT());
        ctrl.getResultsStack().push(
            nodeCallback.onCreate(
                new DefaultAttribute(
                    AttributeType.AREA,
                    Collections.singletonList(ctrl.getResultsStack().pop()),
                    ctrl.getTextSourceInfo(ctx))));
    }
    
    @Override
    public void exitWidecharAttribute(Pl1Parser.WidecharAttributeContext ctx)
    {
        // Pops the single length expression the child rule pushed and wraps it as the WIDECHAR
        // argument.
        Pl1AstNode expression = ctrl.getResultsStack().pop();
        ctrl.getResultsStack().push(
            nodeCallback.onCreate(
                new DefaultAttribute(
                    AttributeType.WIDECHAR,
                    Collections.singletonList(expression),
                    ctrl.getTextSourceInfo(ctx))));
    }
    

    @Override
    public void exitCharAttribute(Pl1Parser.CharAttributeContext ctx)
    {
        // Pops the single length expression and makes it the only child of a CHARACTER attribute.
        Pl1AstNode expression = ctrl.getResultsStack().pop();
        ctrl.getResultsStack().push(
            nodeCallback.onCreate(
                new DefaultAttribute(
                    AttributeType.CHARACTER,
                    Collections.singletonList(expression),
                    ctrl.getTextSourceInfo(ctx))));
    }

    @Override
    public void exitGraphicAttribute(Pl1Parser.GraphicAttributeContext ctx)
    {
        // Pops the single length expression and makes it the only child of a GRAPHIC attribute.
        Pl1AstNode expression = ctrl.getResultsStack().pop();
        ctrl.getResultsStack().push(
            nodeCallback.onCreate(
                new DefaultAttribute(
                    AttributeType.GRAPHIC,
                    Collections.singletonList(expression),
                    ctrl.getTextSourceInfo(ctx))));
    }
    
    @Override
    public void enterExternalAttribute(Pl1Parser.ExternalAttributeContext ctx)
    {
        // Pushes an EXTERNAL attribute with no children. The push has to happen before the throw,
        // or the attribute would be lost.
        ctrl.getResultsStack().push(
            nodeCallback.onCreate(
                new DefaultAttribute(
                    AttributeType.EXTERNAL,
                    null,
                    ctrl.getTextSourceInfo(ctx))));
        // Stops the walk into this context's children, so nothing below adds stray nodes under the
        // attribute.
        throw new StopWalkingException();
    }

    @Override
    public void enterScopeAttribute(Pl1Parser.ScopeAttributeContext ctx)
    {
        // The EXTERNAL token picks EXTERNAL, and any other scope attribute is recorded as
        // INTERNAL.
        AttributeType type = null;
        if (ctx.EXTERNAL() != null)
            type = AttributeType.EXTERNAL;
        else
            type = AttributeType.INTERNAL;
        ctrl.getResultsStack().push(
            nodeCallback.onCreate(
                new DefaultAttribute(
                    type,
                    null,
                    ctrl.getTextSourceInfo(ctx))));
        throw new StopWalkingException();
    }

    @Override
    public void enterReturnsAttribute(Pl1Parser.ReturnsAttributeContext ctx)
    {
        // Records RETURNS with no children. The throw that follows skips its contents, so no
        // descriptor nodes are pushed.
        ctrl.getResultsStack().push(
            nodeCallback.onCreate(
                new DefaultAttribute(
                    AttributeType.RETURNS,
                    null,
                    ctrl.getTextSourceInfo(ctx))));
        throw new StopWalkingException();
    }

    @Override
    public void enterOptionsAttribute(Pl1Parser.OptionsAttributeContext ctx)
    {
        // Records OPTIONS with no children, and its option list is never walked.
        ctrl.getResultsStack().push(
            nodeCallback.onCreate(
                new DefaultAttribute(
                    AttributeType.OPTIONS,
                    null,
                    ctrl.getTextSourceInfo(ctx))));
        throw new StopWalkingException();
    }

    @Override
    public void enterFreeFormAttribute(Pl1Parser.FreeFormAttributeContext ctx)
    {
        // Uses only the first terminal's text, upper-cased, so "bin", "Bin" and "BIN" all map to
        // BINARY.
        TerminalNode attr = ParseUtils.getFirstTerminalNode(ctx);
        String text = attr.getText();
        AttributeType type = FreeFormAttributeMap.get(text.toUpperCase());
        // Attributes without a mapping are ignored.
        if (type != null)
        {
            ctrl.getResultsStack().push(
                nodeCallback.onCreate(
                    new DefaultAttribute(
                        type,
                        null,
                        ctrl.getTextSourceInfo(ctx))));
        }
        // The throw comes after the type check, so an unmapped keyword still has its children
        // skipped and leaves the stack unchanged.
        throw new StopWalkingException();
    }

    @Override
    public void exitFactorAttribute(Pl1Parser.FactorAttributeContext ctx)
    {
        // The factored attribute's source span serves both as the containment test for popping
        // children and as the new node's own source.
        SourceInfo si = ctrl.getTextSourceInfo(ctx);

        // Collect every node on the stack that lies within this factored attribute
        LinkedList<Pl1AstNode> children = new LinkedList<Pl1AstNode>();
        // Pops nodes while their source lies inside this factored span. It stops at the first node
        // outside the span or on an empty stack, so nodes from earlier declarations stay put. For
        // a factored FIXED BIN, BINARY and then FIXED are popped, giving [FIXED, BINARY].
        Pl1AstNode top = (ctrl.getResultsStack().isEmpty()) ? null : ctrl.getResultsStack().peek();
        while (top != null &&
               si.contains(top.getNodeSourceInfo()))
        {
            ctrl.getResultsStack().pop();
            children.addFirst(top);
            top = (ctrl.getResultsStack().isEmpty()) ? null : ctrl.getResultsStack().peek();
        }
        ctrl.getResultsStack().push(
            nodeCallback.onCreate(
                new DefaultAttribute(
                    AttributeType.FACTOREDATTR,
                    (children.size() == 0) ? null : children,
                    si)));
    }

    @Override
    public void exitValueAttribute(Pl1Parser.ValueAttributeContext ctx)
    {
        LinkedList<Pl1AstNode> children = new LinkedList<Pl1AstNode>();
        // Pops one node per value part, front-inserting to keep source order.
        for (int i=0, parts=ctx.valuePart().size(); i<parts; i++)
            children.addFirst(ctrl.getResultsStack().pop());
        ctrl.getResultsStack().push(
            nodeCallback.onCreate(
                new DefaultAttribute(
                    AttributeType.VALUE,
                    children,
                    ctrl.getTextSourceInfo(ctx))));
    }
    
    @Override
    public void enterLocatesAttribute(Pl1Parser.LocatesAttributeContext ctx)
    {
        // The children of this context are not walked.
        ctrl.getResultsStack().push(
            nodeCallback.onCreate(
                new DefaultAttribute(
                    AttributeType.LOCATES,
                    null,
                    ctrl.getTextSourceInfo(ctx))));
        throw new StopWalkingException();
    }

    @Override
    public void exitHandleAttribute(Pl1Parser.HandleAttributeContext ctx)
    {
        Pl1AstNode size = null;
        // The optional integer size becomes a GENERIC_LITERAL node built straight from the token
        // text, not from the stack.
        if (ctx.INTEGER() != null)
            size = nodeCallback.onCreate(
                       new DefaultSymbolNode(
                           AstNodeTypes.GENERIC_LITERAL,
                           ctx.INTEGER().getText(),
                           ctrl.getTextSourceInfo(ctx.INTEGER())));
        // The handle name is built from the id's text here rather than popped, so this handler
        // consumes nothing from the stack.
        Pl1AstNode name = nodeCallback.onCreate(
                            new DefaultSymbolNode(
                                AstNodeTypes.ID,
                                ctx.handleName().id().getText(),
                                ctrl.getTextSourceInfo(ctx.handleName().id())));
        ctrl.getResultsStack().push(
            nodeCallback.onCreate(
                new DefaultAttribute(
                   AttributeType.HANDLE,
                   (size == null)
                       ? Collections.singletonList(name)
                       : com.ibm.pl1.util.Collections.join(size, name),
                   ctrl.getTextSourceInfo(ctx))));
    }

    @Override
    public void exitGenericAttribute(Pl1Parser.GenericAttributeContext ctx)
    {
        // both entryRef and otherwiseRef push ID ASTNodes onto the stack.
        // Wrap all of them in a GENERIC Attribute
        LinkedList<Pl1AstNode> entryRefs = new LinkedList<Pl1AstNode>();
        // Counts one node per generic reference plus one when an OTHERWISE reference is present.
        // Two references and an OTHERWISE pop three nodes.
        int entryRefCount = ctx.genericRef().size() + (ctx.otherwiseRef() == null ? 0 : 1);
        for (int i=0; i<entryRefCount; i++)
            entryRefs.addFirst(ctrl.getResultsStack().pop());
        ctrl.getResultsStack().push(
            nodeCallback.onCreate(
                new DefaultAttribute(
                    AttributeType.GENERIC,
                    entryRefs,
                    ctrl.getTextSourceInfo(ctx))));
    }
    
    @Override
    public void enterDescriptorList(Pl1Parser.DescriptorListContext ctx)
    {   // Skip walking this whole context.
        // Descriptor lists add nothing to the stack, so callers that pop a fixed count are not
        // disturbed.
        throw new StopWalkingException();
    }
    
    @Override
    public void exitEntryRef(Pl1Parser.EntryRefContext ctx)
    {
        // Creates the ID pushed for each entry reference, which exitGenericAttribute later
        // collects. Its source info covers the whole entryRef rule.
        ctrl.getResultsStack().push(
            nodeCallback.onCreate(
                new DefaultSymbolNode(
                    AstNodeTypes.ID,
                    ctx.id().getText(),
                    ctrl.getTextSourceInfo(ctx))));
    }

    @Override
    public void enterEntryAttribute(Pl1Parser.EntryAttributeContext ctx)
    {   // The children of this context are not walked.
        // Records ENTRY with no children, and the throw keeps its parameter descriptors from being
        // walked.
        ctrl.getResultsStack().push(
            nodeCallback.onCreate(
                new DefaultAttribute(
                    AttributeType.ENTRY,
                    null,
                    ctrl.getTextSourceInfo(ctx))));
        throw new StopWalkingException();
    }

    @Override
    public void exitPictureAttribute(Pl1Parser.PictureAttributeContext ctx)
    {
        // The WIDEPIC token selects WIDEPIC, and its absence means PICTURE.
        AttributeType type = (ctx.WIDEPIC() == null)
                             ? AttributeType.PICTURE
                             : AttributeType.WIDEPIC;
        // The quoted picture token's text is stored unchanged as a PICTURE_SPEC node, taking its
        // source info from that token.
        Pl1AstNode spec = nodeCallback.onCreate(
                            new DefaultSymbolNode(
                                AstNodeTypes.PICTURE_SPEC,
                                ctx.SQUOTE().getText(),
                                ctrl.getTextSourceInfo(ctx.SQUOTE())));
        ctrl.getResultsStack().push(
            nodeCallback.onCreate(
                new DefaultAttribute(
                    type,
                    Collections.singletonList(spec),
                    ctrl.getTextSourceInfo(ctx))));
    }

    @Override
    public void enterEnvAttribute(Pl1Parser.EnvAttributeContext ctx)
    {   // The children of this context are not walked.
        // Records ENVIRONMENT with no children, and its options are skipped by the throw.
        ctrl.getResultsStack().push(
            nodeCallback.onCreate(
                new DefaultAttribute(
                    AttributeType.ENVIRONMENT,
                    null,
                    ctrl.getTextSourceInfo(ctx))));
        throw new StopWalkingException();
    }
    
    @Override
    public void exitLabelAttribute(Pl1Parser.LabelAttributeContext ctx)
    {
        // LABEL takes no children and pops nothing.
        ctrl.getResultsStack().push(
            nodeCallback.onCreate(
                new DefaultAttribute(
                    AttributeType.LABEL,
                    null,
                    ctrl.getTextSourceInfo(ctx))));
    }

    @Override
    public void exitPointerAttribute(Pl1Parser.PointerAttributeContext ctx)
    {
        Pl1AstNode size = null;
        // An optional integer size becomes a literal child. Unlike HANDLE, no size means null
        // children, not an empty list.
        if (ctx.INTEGER() != null) 
            size = nodeCallback.onCreate(new DefaultSymbolNode(AstNodeTypes.GENERIC_LITERAL, ctx.INTEGER().getText(), ctrl.getTextSourceInfo(ctx.INTEGER())));
        ctrl.getResultsStack().push(
            nodeCallback.onCreate(
                new DefaultAttribute(
                   AttributeType.POINTER,
                   (size == null) ? null : Collections.singletonList(size),
                    ctrl.getTextSourceInfo(ctx))));
    }

    @Override
    public void exitOffsetAttribute(Pl1Parser.OffsetAttributeContext ctx)
    {
        Pl1AstNode expr = null;
        // Pops only when an expression child exists, so an OFFSET without one never consumes an
        // unrelated node below it.
        if (ctx.rootExpr() != null)
            expr = ctrl.getResultsStack().pop();
        ctrl.getResultsStack().push(
            nodeCallback.onCreate(
                new DefaultAttribute(
                    AttributeType.OFFSET,
                    (expr == null) ? null : Collections.singletonList(expr),
                    ctrl.getTextSourceInfo(ctx))));
    }
    
    @Override
    public void exitTypeAttribute(Pl1Parser.TypeAttributeContext ctx)
    {
        // Like HANDLE, the type name comes from the handleName id's text, not from the stack.
        Pl1AstNode name = nodeCallback.onCreate(
                            new DefaultSymbolNode(
                                AstNodeTypes.ID,
                                ctx.handleName().id().getText(),
                                ctrl.getTextSourceInfo(ctx.handleName().id())));
        ctrl.getResultsStack().push(
            nodeCallback.onCreate(
                new DefaultAttribute(
                    AttributeType.TYPE,
                    Collections.singletonList(name),
                    ctrl.getTextSourceInfo(ctx))));
    }

    @Override 
    public void exitOrdinalAttribute(Pl1Parser.OrdinalAttributeContext ctx)
    {
        // The ordinal name is taken from the id's text and carries the id's own source info.
        Pl1AstNode name = nodeCallback.onCreate(
                            new DefaultSymbolNode(
                                AstNodeTypes.ID,
                                ctx.id().getText(),
                                ctrl.getTextSourceInfo(ctx.id())));
        ctrl.getResultsStack().push(
            nodeCallback.onCreate(
                new DefaultAttribute(
                    AttributeType.ORDINAL,
                    Collections.singletonList(name),
                    ctrl.getTextSourceInfo(ctx))));
    }

    @Override
    public void exitRefStyleAttribute(Pl1Parser.RefStyleAttributeContext ctx)
    {
        // Reuses the free-form keyword map to pick the type from the rule's first token. The
        // not-null check makes an unmapped keyword an error here rather than being ignored.
        AttributeType type = FreeFormAttributeMap
                                 .get(ParseUtils
                                          .getFirstTerminalNode(ctx)
                                          .getText()
                                          .toUpperCase());
        Constraints.checkNotNull(type);
        // Pops the one reference node the child rule pushed and makes it the sole child.
        Pl1AstNode ref = ctrl.getResultsStack().pop();
        ctrl.getResultsStack().push(
            nodeCallback.onCreate(
                new DefaultAttribute(
                    type,
                    Collections.singletonList(ref),
                    ctrl.getTextSourceInfo(ctx))));
    }
    
    @Override
    public void exitRefParenStyleAttribute(Pl1Parser.RefParenStyleAttributeContext ctx)
    {
        // Same lookup, check and single pop as exitRefStyleAttribute, applied to the parenthesised
        // form.
        AttributeType type = FreeFormAttributeMap
                                 .get(ParseUtils
                                          .getFirstTerminalNode(ctx)
                                          .getText()
                                          .toUpperCase());
        Constraints.checkNotNull(type);
        Pl1AstNode ref = ctrl.getResultsStack().pop();
        ctrl.getResultsStack().push(
            nodeCallback.onCreate(
                new DefaultAttribute(
                    type,
                    Collections.singletonList(ref),
                    ctrl.getTextSourceInfo(ctx))));
    }
    
    // **************************
    // * Private methods
    // **************************    

    private void handleStar(TerminalNode star)
    {
        // Star node whose source info is the asterisk token's own span.
        ctrl.getResultsStack().push(nodeCallback.onCreate(new Star(ctrl.getTextSourceInfo(star))));
    }

    private void handleId(TerminalNode symbol)
    {
        Stack<Pl1AstNode> resultsStack = ctrl.getResultsStack();
        // Builds an ID node from the terminal's text and span and leaves it on top of the stack
        // for the caller to pop.
        resultsStack.push(nodeCallback.onCreate(new DefaultSymbolNode(AstNodeTypes.ID, symbol.getText(), ctrl.getTextSourceInfo(symbol))));
    }
}
