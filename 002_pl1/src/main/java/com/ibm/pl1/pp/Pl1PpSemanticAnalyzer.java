/*
 * Walks an annotated preprocessor parse tree once and, as each rule node is left, runs the
 * validators and then the collectors registered for that node's class. Validation runs in two
 * passes per node: first validators keyed on the node's class alone, then contextual validators
 * keyed on each ancestor's class paired with the node's class. The custom walker visits element
 * children whose directive is annotated as DECLARE or PROCEDURE before their other siblings. The
 * constructor requires all four collaborators to be non-null, and run returns the same tree object
 * that was passed in.
 */
package com.ibm.pl1.pp;

import com.ibm.pl1.parser.errors.MessageLogger;
import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.pp.semantic.collector.Pl1NodeCollector;
import com.ibm.pl1.pp.semantic.collector.Pl1NodeCollectorRegistry;
import com.ibm.pl1.pp.semantic.validator.Pl1NodeValidator;
import com.ibm.pl1.pp.semantic.validator.Pl1NodeValidatorRegistry;

import java.util.LinkedList;
import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.tree.ErrorNode;
import org.antlr.v4.runtime.tree.ParseTree;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeWalker;
import org.antlr.v4.runtime.tree.RuleNode;
import org.antlr.v4.runtime.tree.TerminalNode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Pl1PpSemanticAnalyzer
{
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n" + "5737-B16\n" + "\u00a9 Copyright Examplesoft Corp. 2003, 2017.\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n" + "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.\n\n";

	private Logger L = LoggerFactory.getLogger(Pl1PpSemanticAnalyzer.class);

	private Pl1NodeCollectorRegistry collectorRegistry;
	private Pl1NodeValidatorRegistry validatorRegistry;
	private Pl1AnnotatedParseTree pt;
	/**
	 * Receives the validators' reports, unlike L, which only writes debug traces.
	 */
	private MessageLogger logger;

	public Pl1PpSemanticAnalyzer(Pl1AnnotatedParseTree pt,
								 MessageLogger logger,
								 Pl1NodeCollectorRegistry collectorRegistry,
								 Pl1NodeValidatorRegistry validatorRegistry)
	{
		Args.argNotNull(pt);
		Args.argNotNull(logger);
		Args.argNotNull(validatorRegistry);
		Args.argNotNull(collectorRegistry);

		this.pt = pt;
		this.logger = logger;
		this.collectorRegistry = collectorRegistry;
		this.validatorRegistry = validatorRegistry;
	}

	/**
	 * Only exitEveryRule is overridden, so checks on a node run after all of its children have
	 * been walked, and validation always precedes collection for the same node.
	 */
	class Pl1PpParserSemanticListener extends Pl1PpParserBaseListener
	{
		@Override
		public void exitEveryRule(ParserRuleContext ctx)
		{
			validateRule(ctx);
			collectRule(ctx);
		}
	}

	/**
	 * Looks up collectors by the node's exact runtime class, and each one gets the shared tree and
	 * the node in the order the registry returns them.
	 */
	private void collectRule(ParserRuleContext ctx)
	{
		List<Pl1NodeCollector> collectors = collectorRegistry.getCollectors(ctx.getClass());
		if (collectors.size() > 0)
		{
			if (L.isDebugEnabled())
			{
				Token start = ctx.getStart();
				L.debug("Line {}: collect node {}.", start != null ? start.getLine() : "N/A", ctx.getClass().getSimpleName());
			}

			for (Pl1NodeCollector c : collectors)
			{
				L.debug("Apply collector: {}", c.getClass().getSimpleName());
				c.collect(pt, ctx);
			}
		}
	}

	private void validateRule(ParserRuleContext ctx)
	{
		validateIndependentRule(ctx);
		validateContextDpendentRule(ctx);
	}

	/**
	 * Runs the validators that apply only because of where the node sits, as gathered by
	 * findContextualValidators, with the same tree and message logger as the independent pass.
	 */
	private void validateContextDpendentRule(ParserRuleContext ctx)
	{
		List<Pl1NodeValidator> validators = findContextualValidators(ctx);
		if (validators.size() > 0)
		{
			if (L.isDebugEnabled())
			{
				Token start = ctx.getStart();
				L.debug("Line {}: node {} context dependent validation.", start != null ? start.getLine() : "N/A", ctx.getClass().getSimpleName());
			}
			for (Pl1NodeValidator v : validators)
			{
				L.debug("Apply rule: {}", v.getClass().getSimpleName());
				v.validate(pt, ctx, logger);
			}
		}
	}

	private void validateIndependentRule(ParserRuleContext ctx)
	{
		List<Pl1NodeValidator> validators = validatorRegistry.getValidators(ctx.getClass());
		if (validators.size() > 0)
		{
			if (L.isDebugEnabled())
			{
				Token start = ctx.getStart();
				L.debug("Line {}: node {} context independent validation.", start != null ? start.getLine() : "N/A", ctx.getClass());
			}
			for (Pl1NodeValidator v : validators)
			{
				L.debug("Apply rule: {}", v.getClass().getSimpleName());
				v.validate(pt, ctx, logger);
			}
			L.debug("Node {}: context independent validation DONE.", ctx);
		}
	}

	/**
	 * Starts at the parent, so the node is never its own context, and the root gets an empty list.
	 * For a parent P, grandparent G and root R, results come in the order P, G, R, and a validator
	 * registered for several ancestors appears once per match.
	 */
	private List<Pl1NodeValidator> findContextualValidators(ParserRuleContext node)
	{
		ParserRuleContext ancestor = node.getParent();
		LinkedList<Pl1NodeValidator> validators = new LinkedList<Pl1NodeValidator>();
		while (ancestor != null)
		{
			List<Pl1NodeValidator> l = validatorRegistry.getContextualValidators(ancestor.getClass(), node.getClass());
			validators.addAll(l);
			ancestor = ancestor.getParent();
		}
		return validators;
	}

	/**
	 * Each call walks the whole tree again, so a second call reruns every validator and collector.
	 * The root must be set.
	 */
	public Pl1AnnotatedParseTree run()
	{
		Pl1PpParserSemanticListener l = new Pl1PpParserSemanticListener();
		SemanticTreeWalker w = new SemanticTreeWalker(this.pt);
		ParseTree root = this.pt.getRoot();
		Constraints.checkNotNull(root);
		w.walk(l, root);
		if (this.L.isDebugEnabled())
			this.L.debug("APT: {}", this.pt.toLongString());
		return this.pt;
	}

	/**
	 * Walks declaration and procedure directives of each node before its other children.
	 */
	private static class SemanticTreeWalker extends ParseTreeWalker
	{
		private Pl1AnnotatedParseTree pt;

		public SemanticTreeWalker(Pl1AnnotatedParseTree pt)
		{
			Args.argNotNull(pt);
			this.pt = pt;
		}

		/**
		 * Error and terminal nodes go straight to the listener with no enter or exit. Each list
		 * keeps source order, so children [text1, declare, text2, procedure] are walked as
		 * declare, procedure, text1, text2. Because collectors run on exit, a declaration's
		 * collectors finish before any sibling text is walked, even text that precedes it.
		 */
		@Override
		public void walk(ParseTreeListener listener, ParseTree t)
		{
			if (t instanceof ErrorNode)
			{
				listener.visitErrorNode((ErrorNode) t);
				return;
			} else if (t instanceof TerminalNode)
			{
				listener.visitTerminal((TerminalNode) t);
				return;
			}
			RuleNode r = (RuleNode) t;
			enterRule(listener, r);
			int n = r.getChildCount();
			LinkedList<ParseTree> dcls = new LinkedList<ParseTree>();
			LinkedList<ParseTree> other = new LinkedList<ParseTree>();
			for (int i = 0; i < n; ++i)
			{
				ParseTree c = r.getChild(i);
				boolean isDcl = false;
				if (c instanceof Pl1PpParser.ElementContext)
				{
					Pl1PpParser.ElementContext ec = (Pl1PpParser.ElementContext) c;
					Pl1PpParser.DirectiveContext dc = ec.directive();
					if (dc != null)
						isDcl = isDecl(dc);
				}
				if (isDcl)
					dcls.add(c);
				else
					other.add(c);
			}
			for (ParseTree pt : dcls)
				walk(listener, pt);
			for (ParseTree pt : other)
				walk(listener, pt);
			exitRule(listener, r);
		}

		/**
		 * Reads the directive name from the tree's annotation and compares it ignoring case. A
		 * missing annotation or name yields false, so without annotations set before run the
		 * walker keeps the plain child order.
		 */
		private boolean isDecl(Pl1PpParser.DirectiveContext dc)
		{
			if (dc != null)
			{
				Pl1PpAnnotation ca = this.pt.getAnnotation(dc);
				if (ca != null)
				{
					String dname = ca.getAttribute("pl1.pp.directive.name", String.class);
					if (dname != null && (dname.equalsIgnoreCase("DECLARE") || dname.equalsIgnoreCase("PROCEDURE")))
						return true;
				}
			}
			return false;
		}
	}

}
