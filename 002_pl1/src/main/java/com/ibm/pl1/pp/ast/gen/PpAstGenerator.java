/*
 * Turns an annotated preprocessor parse tree into an AST by walking it once with listeners that
 * share one controller and state. Simple mode uses only the master handler, which yields units,
 * text, include mapping, replace nodes and generic statements. Full mode routes events through a
 * dispatcher over the master handler and the statement handlers. The statement handlers replace
 * generic placeholders with typed nodes, using a shared expression handler. The result is the root
 * unit that the master handler recorded.
 */
package com.ibm.pl1.pp.ast.gen;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.pp.Pl1AnnotatedParseTree;
import com.ibm.pl1.pp.Pl1PpParserListener;
import com.ibm.pl1.pp.ast.Pl1PpUnit;

import java.util.Arrays;

import org.antlr.v4.runtime.Parser;
import org.antlr.v4.runtime.tree.ParseTree;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Ast Generator for PP Source Code.
 */
public class PpAstGenerator
{
	/**
	 * Package-wide logger, also used by the master handler for include warnings and errors.
	 */
	static Logger L = LoggerFactory.getLogger(PpAstGenerator.class);

	public static final String COPYRIGHT =
		"\n\n" +
		"Licensed Materials - Property of IBM\n" +
		"5737-B16\n" +
		"\u00a9 Copyright IBM Corp. 2003, 2017.\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

	private final AstGeneratorMode mode;

	public PpAstGenerator()
	{
		this(AstGeneratorMode.Simple);
	}
	
	public PpAstGenerator(AstGeneratorMode mode)
	{
		Args.argNotNull(mode);
		this.mode = mode;
	}

	/**
	 * Process the given parse tree and create the corresponding abstract syntax tree.
	 * 
	 * @param apt the parse tree to process
	 * @param parser the parser which produced the given parse tree.
	 * @return the root unit of the AST.
	 */
	public Pl1PpUnit process(Pl1AnnotatedParseTree apt, Parser parser)
	{
		Args.argNotNull(apt);
		Args.argNotNull(parser);

		PpParseTreeWalker w = new PpParseTreeWalker();
		// The controller gets a fresh state for each call and is told whether Full mode is on.
		AstGeneratorController ctrl = new AstGeneratorController(apt, new AstGeneratorState(), mode == AstGeneratorMode.Full);
		MasterHandler mh = new MasterHandler(ctrl, apt);
		@SuppressWarnings("deprecation")
		Pl1PpParserListener h = null;
		
		if (mode == AstGeneratorMode.Full)
		{
			ExpressionHandler eh = new ExpressionHandler(ctrl);
			// These do-handlers are passed to the do master handler and are also registered with
			// the dispatcher directly.
			DoBlockpHandler bh = new DoBlockpHandler(ctrl);
			DoSkipHandler sh = new DoSkipHandler(ctrl);
			DoLoopHandler lh = new DoLoopHandler(ctrl);
			DoForHandler fh = new DoForHandler(ctrl, eh);
			DoWhileHandler wh = new DoWhileHandler(ctrl, eh);

			h = HandlerDispatcherFactory.createHandlerDispatcher(
				Arrays.asList(new Pl1PpParserListener[] {
					mh,
					new DeclareHandler(ctrl, eh),
					new IfHandler(ctrl, eh),
					new AssignHandler(ctrl, eh),
					new ProcHandler(ctrl),
					new ReturnHandler(ctrl, eh),
					new CallHandler(ctrl, eh),
					new AnswerHandler(ctrl, eh),
					new DebugStmtHandler(ctrl, eh),
					new ActivateHandler(ctrl),
					new DoMasterHandler(ctrl, bh, sh, lh, fh, wh),
					bh,
					sh,
					lh,
					fh,
					wh,
					eh,
					new LeaveHandler(ctrl),
					new IterateHandler(ctrl),
					new GotoHandler(ctrl),
					new SelectHandler(ctrl, eh),
					new PpLogStmtHandler(ctrl, eh)
				}));
		}
		else
		{
			h = mh;
		}

		ParseTree root = apt.getRoot();

		Constraints.checkNotNull(root);

		// A StopWalkingException thrown for an error-level directive is not caught here.
		w.walk(h, root);

		// Null if the root context had no start or stop token, because the root unit is then never
		// created.
		return mh.getRoot();
	}
}
