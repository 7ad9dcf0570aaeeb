/*
 * Runs macro expansion over one piece of preprocessor input and passes the result to the
 * evaluation controller. A string input is wrapped in an ExReader and goes down the Reader path.
 * That path builds an ExpansionAstGenerator, which calls back into a PreprocessorCodeExecutor, and
 * turns the input into a list of Text nodes. The nodes are then replayed in order: unchanged raw
 * text goes to onText, and replaced text goes to onExpandText together with a zero-width insertion
 * point just after the macro call.
 */
package com.ibm.pl1.scanner;

import com.ibm.pl1.opts.Pl1Options;
import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.interp.Evaluator;
import com.ibm.pl1.pp.interp.impl.PpEvaluationContext;
import com.ibm.pl1.pp.interp.impl.PpEvaluationController;
import com.ibm.pl1.scanner.ast.ExpandedText;
import com.ibm.pl1.scanner.ast.RawText;
import com.ibm.pl1.scanner.ast.Text;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.si.SourcePoint;

import java.io.Reader;
import java.util.List;

import org.apache.commons.configuration.Configuration;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExpansionProcessor {
	private static Logger L = LoggerFactory
			.getLogger(ExpansionProcessor.class);

	private final Evaluator ev;

	public ExpansionProcessor(Evaluator ev) {
		Args.argNotNull(ev);
		this.ev = ev;
	}

	public void process(final String sourceName, final SourcePoint baseSp,
			String text,
			PpEvaluationContext ctx) {
		process(sourceName, baseSp, new ExReader(text), ctx);
	}

	public void process(final String sourceName, final SourcePoint baseSp,
			Reader in,
			PpEvaluationContext ctx) {
		Args.argNotNull(sourceName);
		Args.argNotNull(baseSp);
		Args.argNotNull(in);
		Args.argNotNull(ctx);

		final PpEvaluationController ctrl = ctx.getController();

		final Pl1Options opts = ctx.getController().getOptions();
		final ExpansionCodeExecutor ce = new PreprocessorCodeExecutor(ctx, ev);
		final Configuration config = ctx.getConfig();
		final ExpansionAstGenerator astGenerator = new ExpansionAstGenerator(
				opts, ce, ctx.getMessageLogger(), config);
		
		L.debug("Create expansion AST.");
		List<Text> ast = astGenerator.process(sourceName, baseSp, in,
				ctx.peekScope());
		
		L.debug("Generate expanded text.");
		for (Text t : ast) {
			SourceInfo si = t.getSourceInfo();
			String text = t.getText();
			String origIdText = t.getOrigIdText();

			if (t instanceof RawText) {
				// A RawText with no original identifier is plain source and passes through; one
				// that carries an identifier replaced that name, so it is reported as an expansion
				// like ExpandedText.
				if (origIdText == null) {
					ctrl.onText(si, text);
				}
				else {
					expandText(ctrl, si, text, origIdText);
				}
			}
			else if (t instanceof ExpandedText) {
				expandText(ctrl, si, text, origIdText);
			}
			else {
				// Nodes before this one have already been sent to the controller when the
				// exception stops the loop.
				throw new RuntimeException("Unknow text type: " + t.getClass());
			}
		}
	}

	private void expandText(PpEvaluationController ctrl, SourceInfo macroCallSi,
			String text, String macroName) {
		SourceInfo insertPosition = makeInsertionPoint(macroCallSi);
		ctrl.onExpandText(macroCallSi, insertPosition, text, macroName);
	}

	/**
	 * Creates expansion point. Since it is in effect source position where expanded
	 * text is to be inserted, the start and end should be identical.
	 */
	private SourceInfo makeInsertionPoint(SourceInfo si) {
		return new SourceInfo(si.getEndLine(), si.getEndCol() + 1,
				si.getEndLine(), si.getEndCol() + 1, si.getSourceName());
	}
}
