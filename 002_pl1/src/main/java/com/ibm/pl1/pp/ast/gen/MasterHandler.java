/*
 * Builds the tree skeleton while the parse tree is walked, sharing a statement stack and a
 * token-stream stack with the other handlers through the controller state. Entering a unit pushes
 * its token stream, and exiting it adds an end marker and pops the stream. Each directive pushes a
 * generic placeholder on entry, which a more specific handler may replace; on exit, whatever is on
 * top is popped and attached to the statement below it. Included units are first attached under
 * their include statement, then moved up beside it. Text runs and replace directives become nodes
 * here too.
 */
package com.ibm.pl1.pp.ast.gen;

import com.ibm.pl1.parser.errors.Level;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.pp.Pl1AnnotatedParseTree;
import com.ibm.pl1.pp.Pl1PpAnnotation;
import com.ibm.pl1.pp.Pl1PpParser;
import com.ibm.pl1.pp.Pl1PpParserBaseListener;
import com.ibm.pl1.pp.ast.DataType;
import com.ibm.pl1.pp.ast.DefaultScope;
import com.ibm.pl1.pp.ast.NameDecl;
import com.ibm.pl1.pp.ast.Pl1Name;
import com.ibm.pl1.pp.ast.Pl1PpAssign;
import com.ibm.pl1.pp.ast.Pl1PpAstType;
import com.ibm.pl1.pp.ast.Pl1PpDecl;
import com.ibm.pl1.pp.ast.Pl1PpExpression;
import com.ibm.pl1.pp.ast.Pl1PpGenericStmt;
import com.ibm.pl1.pp.ast.Pl1PpMapDirective;
import com.ibm.pl1.pp.ast.Pl1PpNode;
import com.ibm.pl1.pp.ast.Pl1PpText;
import com.ibm.pl1.pp.ast.Pl1PpUnit;
import com.ibm.pl1.pp.ast.ScanType;
import com.ibm.pl1.pp.ast.Scope;
import com.ibm.pl1.pp.ast.ScopeType;
import com.ibm.pl1.pp.data.Pl1Math;
import com.ibm.pl1.pp.inc.FileTarget;
import com.ibm.pl1.pp.inc.IncludeTarget;
import com.ibm.pl1.pp.inc.LibraryMember;
import com.ibm.pl1.pp.interp.impl.Pl1ComputableValue;
import com.ibm.pl1.pp.interp.impl.Pl1NativeValue;
import com.ibm.pl1.si.EndInclude;
import com.ibm.pl1.si.FileInfo;
import com.ibm.pl1.si.IncludeFile;
import com.ibm.pl1.si.IncludeMember;
import com.ibm.pl1.si.MapDirective;
import com.ibm.pl1.si.MemberInfo;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.si.SourcePoint;
import com.ibm.pl1.util.ParseUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.TokenStream;
import org.antlr.v4.runtime.misc.Interval;

@SuppressWarnings("deprecation")
class MasterHandler extends Pl1PpParserBaseListener
{
	private final Pl1AnnotatedParseTree apt;

	private final AstGeneratorController ctrl;

	private final AstGeneratorState state;

	/**
	 * Set only when the root unit is entered, so it stays null if the root context has no start or
	 * stop token.
	 */
	private Pl1PpUnit rootUnit = null;
	
	/**
	 * Holds directive contexts whose finished node must not be attached in exitDirective;
	 * markAsIgnored adds entries by walking up to the enclosing directive.
	 */
	private final HashSet<ParserRuleContext> ignored = new HashSet<ParserRuleContext>();

	
	public MasterHandler(AstGeneratorController ctrl, Pl1AnnotatedParseTree apt)
	{
		this.apt = apt;
		this.ctrl = ctrl;
		this.state = ctrl.getState();
	}

	public Pl1PpUnit getRoot()
	{
		return rootUnit;
	}
	
	/**
	 * Gives a file include or a library member include the insertion point, the resolved path and
	 * the original include statement's span; any other target type is logged and yields null,
	 * which the caller skips.
	 */
	private MapDirective makeMapDirective(IncludeTarget it, SourceInfo si, String resolvedPath)
	{
		MapDirective md = null;
		
		SourceInfo origSourceInfo = it.getSourceInfo();
		
		if (it instanceof FileTarget)
			md = new IncludeFile(si.makeStart(), new FileInfo(resolvedPath), origSourceInfo.makeStart(), origSourceInfo.makeEnd());
		else if (it instanceof LibraryMember)
		{
			LibraryMember lm = (LibraryMember) it;
			
			md = new IncludeMember(si.makeStart(), new MemberInfo(lm.getMember(), lm.getLibrary(), resolvedPath), origSourceInfo.makeStart(), origSourceInfo.makeEnd());
		}
		else
			PpAstGenerator.L.error("Unknown include target type: {}", it.getClass());
		
		return md;
	}

	private MapDirective makeFileDirective(SourceInfo si, SourceInfo origSourceInfo)
	{
		MapDirective md = null;
		
		md = new IncludeFile(si.makeStart(), new FileInfo(si.getSourceName()), origSourceInfo.makeStart(), origSourceInfo.makeEnd());
		
		return md;
	}

	@Override
	public void enterDirective(Pl1PpParser.DirectiveContext ctx)
	{
		Level errorLevel = ctrl.getSemanticErrorLevel(ctx);
		
		SourceInfo si = null;
		// An error-level directive throws StopWalkingException, ending the walk, so no partial
		// node reaches the tree.
		if (errorLevel == Level.Error)
			throw new StopWalkingException();
		
		si = ctrl.getSourceInfo(ctx, state.peekTokenStream());
		
		// Placeholder node: handlers for specific statement kinds pop it in their exit methods and
		// push their own node, which exitDirective then receives.
		Pl1PpGenericStmt ast = new Pl1PpGenericStmt(Pl1PpAstType.GENERIC, si, null, errorLevel);
		state.pushStatement(ast);
	}

	@Override
	public void exitDirective(Pl1PpParser.DirectiveContext ctx)
	{
		Level errorLevel = ctrl.getSemanticErrorLevel(ctx);
		
		if (errorLevel == Level.Error)
			throw new StopWalkingException();

		// The pop comes before the ignored check so the stack stays balanced even when the node is
		// dropped.
		Pl1PpNode stmt = state.popStatement();
		if (ignored.contains(ctx))
			return;
		
		Pl1PpNode parentAst = state.peekStatement();

		stmt.setParent(parentAst);
		parentAst.addChild(stmt);

		Pl1PpAnnotation ann = ctrl.getSemanticAnnotation(ctx);
		Constraints.checkNotNull(ann);

		// Labels collected by semantic analysis under this annotation key are copied onto the node
		// when present.
		@SuppressWarnings("unchecked")
		List<Pl1Name> labels = ann.getAttribute("pl1.pp.labels_list", List.class);
		if (labels != null)
			stmt.setLabels(labels);
	}

	@Override
	public void enterUnit(Pl1PpParser.UnitContext ctx)
	{
		// Units without start or stop tokens are skipped; exitUnit tests the same condition, so
		// token-stream pushes and pops stay paired.
		if (ctx.getStart() == null ||
			ctx.getStop() == null)
			return ;
		
		if (ctx.parent != null)
		{
			Pl1PpNode parentAst = state.peekStatement();

			state.pushTokenStream(apt.getIncludeTokenStream(ctx));

			SourceInfo usi = getRootFileSourceInfo(ctx);
			// The included unit is added as a child but not pushed, so the included directives
			// land under the include statement's placeholder, which exitIncludeDirective later
			// moves up.
			Pl1PpUnit unit = new Pl1PpUnit(usi, new DefaultScope(ScopeType.Global));

			Pl1PpAnnotation a = apt.getAnnotation(ctx);
			Constraints.checkNotNull(a);

			IncludeTarget it = a.getAttribute("pl1.pp.included_target", IncludeTarget.class);
			Constraints.checkNotNull(it);
			String resolvedPath = a.getAttribute("pl1.pp.included_resolved_target", String.class);
			Constraints.checkNotNull(it);

			SourceInfo includeSi = it.getSourceInfo();
			SourceInfo insertSi =
				new SourceInfo(includeSi.getEndLine(), includeSi.getEndCol() + 1,
							   includeSi.getEndLine(), includeSi.getEndCol() + 1, 
							   includeSi.getSourceName());

			MapDirective md = makeMapDirective(it, insertSi, resolvedPath);
			if (md != null)
				parentAst.addChild(new Pl1PpMapDirective(md, includeSi.getSourceName()));

			parentAst.addChild(unit);
		}
		else
		{
			state.pushTokenStream(apt.getRootTokenStream());

			SourceInfo si = getRootFileSourceInfo(ctx);
			// Root unit
			Pl1PpUnit rootUnit = new Pl1PpUnit(si, new DefaultScope(ScopeType.Global));
			if (si != null)
			{
				MapDirective md = makeFileDirective(si, si);
				rootUnit.addChild(new Pl1PpMapDirective(md, null));
			}
				
			// The root unit stays at the bottom of the statement stack for the whole walk, so
			// every top-level directive is attached to it.
			state.pushStatement(rootUnit);

			this.rootUnit = rootUnit;
		}
	}
	
	@Override
	public void exitUnit(Pl1PpParser.UnitContext ctx)
	{
		if (ctx.getStart() == null ||
			ctx.getStop() == null)
			return ;

		// For an included unit the top is still the include's placeholder, so the end marker joins
		// the included children that are moved up later.
		Pl1PpNode parentAst = state.peekStatement();

		SourceInfo si = getEndSourceInfo(ctx);
		if (si != null)
		{
			int el = si.getEndLine();
			int ec = si.getEndCol();
			parentAst.addChild(new Pl1PpMapDirective(new EndInclude(new SourcePoint(el, ec), new SourcePoint(el, ec)), si.getSourceName()));
		}

		state.popTokenStream();
	}
	
	@Override
	public void enterText(Pl1PpParser.TextContext ctx)
	{
	}

	@Override
	public void exitText(Pl1PpParser.TextContext ctx)
	{
		if (ignored.contains(ctx))
			return;
		
		// Uses the token stream on top of the stack, so this must run while the unit that holds
		// the text is still entered.
		String text = recomputeText(ctx);
		
		SourceInfo si = ctrl.getTextSourceInfo(ctx);
		Pl1PpText ast = new Pl1PpText(si, null, text);
		
		Pl1PpNode parentAst = state.peekStatement();
		ast.setParent(parentAst);
		parentAst.addChild(ast);
	}
	
	@Override
	public void enterIncludeDirective(Pl1PpParser.IncludeDirectiveContext ctx)
	{
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void exitIncludeDirective(Pl1PpParser.IncludeDirectiveContext ctx)
	{
		// Move the generic ast and its included children up to the parent
		Pl1PpNode genericAst = state.peekStatement();
		Constraints.check(genericAst instanceof Pl1PpGenericStmt);
		
		List<Pl1PpNode> includedChildren = genericAst.getChildren();
		// An include with no collected children is left as an ordinary generic statement.
		if (includedChildren.size() > 0)
		{
			state.popStatement();
			Pl1PpNode parent = state.peekStatement();
	
			((Pl1PpGenericStmt) genericAst).removeAllChildren(); // Remove the children but restore it later
			// The placeholder goes into the parent ahead of the included children, so the include
			// statement comes before the map directive, unit and text it brought in.
			parent.addChild(genericAst);
			genericAst.setParent(parent);
			
			for (Pl1PpNode child : includedChildren)
			{
				parent.addChild(child);
				child.setParent(parent);
			}
			
			// Pushed back so the pop in exitDirective still matches the push from enterDirective.
			state.pushStatement(genericAst);
			
			// Mark generic ast subtree for later deletion
			markAsIgnored(ctx);
		}
	}

	@Override
	public void enterInscan(Pl1PpParser.InscanContext ctx)
	{
		warnInclude("inscan");
	}

	@Override
	public void exitInscan(Pl1PpParser.InscanContext ctx)
	{
		// The whole enclosing directive is dropped from the tree, since this include form only
		// gets a warning.
		markAsIgnored(ctx);
	}

	@Override
	public void enterXinscan(Pl1PpParser.XinscanContext ctx)
	{
		warnInclude("xinscan");
	}

	@Override
	public void exitXinscan(Pl1PpParser.XinscanContext ctx)
	{
		markAsIgnored(ctx);
	}

	@Override
	public void enterXinclude(Pl1PpParser.XincludeContext ctx)
	{
		warnInclude("xinclude");
	}

	@Override
	public void exitXinclude(Pl1PpParser.XincludeContext ctx)
	{
		markAsIgnored(ctx);
	}
	
	@Override
	public void exitReplace(Pl1PpParser.ReplaceContext ctx)
	{
		// A replace becomes two nodes: a declaration attached here straight to the parent, then an
		// assignment pushed in the placeholder's place for exitDirective to attach after it.
		Pl1PpNode genericAst = state.popStatement();
		Constraints.check(genericAst instanceof Pl1PpGenericStmt);

		String replId = ctx.name.i.getText();
		DataType type = DataType.CHARACTER;
		Pl1ComputableValue value = null;
		Scope scope = genericAst.getScope();

		// Stays empty when none of the three value forms is present.
		String recoveredValue = "";
		if (ctx.ic != null)
		{
			// The raw character-stream text is read between the first token's start offset and the
			// last token's stop offset, both inclusive, so offsets 10 to 14 yield five characters,
			// including any spacing between tokens.
			org.antlr.v4.runtime.misc.Interval interval = new Interval(ctx.ic.start.getStartIndex(), ctx.ic.stop.getStopIndex());
			recoveredValue = ctx.ic.start.getInputStream().getText(interval);
		}
		else if (ctx.sc != null)
		{
			org.antlr.v4.runtime.misc.Interval interval = new Interval(ctx.sc.start.getStartIndex(), ctx.sc.stop.getStopIndex());
			recoveredValue = ctx.sc.start.getInputStream().getText(interval);
		}
		else if (ctx.bc != null)
		{
			org.antlr.v4.runtime.misc.Interval interval = new Interval(ctx.bc.start.getStartIndex(), ctx.bc.stop.getStopIndex());
			recoveredValue = ctx.bc.start.getInputStream().getText(interval);
		}
		
		// Whatever the source form, the value is stored as a character value.
		value = new Pl1NativeValue(Pl1Math.makeChar(recoveredValue));
		
		Pl1Name name = new Pl1Name(replId);
		// The declared name is given the rescan scan type.
		NameDecl nd = NameDecl.newBuilder(name, type).setScanType(ScanType.RESCAN).toNameDecl();
		Pl1PpDecl declAst = new Pl1PpDecl(genericAst.getSourceInfo(), genericAst, Collections.singletonList(nd), Level.None);
		Pl1PpNode parentAst = state.peekStatement();
		declAst.setParent(parentAst);
		parentAst.addChild(declAst);

		Pl1PpExpression expr = new Pl1PpExpression(genericAst.getSourceInfo(), value);
		Pl1PpAssign assign = new Pl1PpAssign(genericAst.getSourceInfo(), declAst, name, null, expr, scope, Level.None);

		state.pushStatement(assign);
	}
	
	private SourceInfo getEndSourceInfo(ParserRuleContext ctx)
	{
		SourceInfo si = null;

		// Computes the position where a unit ends; exitUnit places the end-of-include marker
		// there.
		Token et = ctx.getStop();
		TokenStream ts = apt.getIncludeTokenStream(ctx);
		
		// Use the token before EOF as the end of the unit
		if (et.getType() == Token.EOF && et.getTokenIndex() > 0)
		{
			if (ts == null)
				ts = apt.getRootTokenStream();
			et = ts.get(et.getTokenIndex() - 1);
		}

		String text = et.getText();
		// Tokens with no text get theirs from the character stream between their offsets, so
		// makeFor still measures a real length.
		if ((text == null) || text.isEmpty())
			text = ts.getTokenSource().getInputStream().getText(new Interval(et.getStartIndex(), et.getStopIndex()));

		si = SourceInfo.makeFor(et.getLine(), et.getCharPositionInLine(), text, et.getTokenSource().getSourceName());
		// A unit ending in a line break ends at column 0 of the next line, as its text does, so the
		// enclosing source goes on below the included lines.
		if (et.getType() == Pl1PpParser.NL)
			si = new SourceInfo(si.getStartLine(), si.getStartCol(), et.getLine() + 1, 0, si.getSourceName());

		return si;
	}

	private SourceInfo getRootFileSourceInfo(ParserRuleContext ctx)
	{
		Token st = ctx.getStart();
		
		SourceInfo si = null;
		
		si = new SourceInfo(1, 0, 1, 0, st.getTokenSource().getSourceName());
		return si;
	}

	private SourceInfo getIncludeSourceInfo(ParserRuleContext prevCtx, String sourceName)
	{
		Token et = prevCtx.getStop();
		return new SourceInfo(et.getLine(), et.getCharPositionInLine() + 1, et.getLine(), et.getCharPositionInLine() + 1, sourceName);
	}
	
	private void markAsIgnored(ParserRuleContext ctx)
	{
		ignored.add(getElementContext(ctx));
	}

	private Pl1PpParser.DirectiveContext getElementContext(ParserRuleContext ctx)
	{
		Pl1PpParser.DirectiveContext ec = null;
		
		// Walks up from ctx to the nearest directive context; if none is found, the not-null check
		// fails.
		for (; ec == null && ctx != null; ctx = ctx.getParent())
			if (ctx instanceof Pl1PpParser.DirectiveContext)
			{
				ec = (Pl1PpParser.DirectiveContext) ctx;
				break;
			}

		Constraints.checkNotNull(ec);
		return ec;
	}
	
	private void warnInclude(String type)
	{
		PpAstGenerator.L.warn("Include type not supported yet: " + type);
	}

	@SuppressWarnings("deprecation")
	public String recomputeText(Pl1PpParser.TextContext ctx)
	{
		return ParseUtils.recomputeText(ctx, state.peekTokenStream());
	}
}
