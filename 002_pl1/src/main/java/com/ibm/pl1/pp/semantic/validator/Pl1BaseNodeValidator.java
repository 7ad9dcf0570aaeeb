/*
 * Provides the shared entry point and error reporting for parse tree node validators. validate
 * rejects a null tree, node or logger and then hands the node to the subclass's doValidate. The
 * flagError overloads all lead into the Object[] version. That version first marks every error
 * sink found from the annotation with the message level, then writes the message to the logger.
 */
package com.ibm.pl1.pp.semantic.validator;

import com.ibm.pl1.parser.errors.Level;
import com.ibm.pl1.parser.errors.MessageLogger;
import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.Pl1AnnotatedParseTree;
import com.ibm.pl1.pp.Pl1PpAnnotation;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTree;

public abstract class Pl1BaseNodeValidator implements Pl1NodeValidator {

	public static final String COPYRIGHT =
			"\n\nLicensed Materials - Property of Example Vendor\n" +
					"5737-B16\n" +
					"© Copyright Example Vendor 2003, 2017.\n" +
					"US Government Users Restricted Rights - Use, duplication or\n" +
					"disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	@Override
	public void validate(Pl1AnnotatedParseTree pt, ParseTree node, MessageLogger logger) {
		Args.argNotNull(pt);
		Args.argNotNull(node);
		Args.argNotNull(logger);
		this.doValidate(pt, node, logger);
	}

	protected abstract void doValidate(Pl1AnnotatedParseTree pt, ParseTree node, MessageLogger logger);

	/**
	 * Takes the line from the start token of ctx, so the message points at the first line the rule
	 * matched.
	 */
	protected void flagError(Pl1PpAnnotation ann, Level level, String sourceName, ParserRuleContext ctx,
			MessageLogger logger, String msgKey, Object[] msgArgs) {
		this.flagError(ann, level, sourceName, ctx.getStart().getLine(), logger, msgKey, msgArgs);
	}

	protected void flagError(Pl1PpAnnotation ann, Level level, String sourceName, Integer line, MessageLogger logger,
			String msgKey) {
		this.flagError(ann, level, sourceName, line, logger, msgKey, null);
	}

	/**
	 * A null argument becomes a null argument array rather than a one-element array holding null.
	 */
	protected void flagError(Pl1PpAnnotation ann, Level level, String sourceName, Integer line, MessageLogger logger,
			String msgKey, Object msgArg) {
		this.flagError(ann, level, sourceName, line, logger, msgKey, msgArg != null ? new Object[] { msgArg } : null);
	}

	protected void flagError(Pl1PpAnnotation ann, Level level, String sourceName, Integer line, MessageLogger logger,
			String msgKey, Object[] msgArgs) {
		Args.argNotNull(ann);
		Args.argNotNull(level);
		// The logger and source name are checked only when a message key is given.
		if (msgKey != null) {
			Args.argNotNull(logger);
			Args.argNotNull(sourceName);
		}
		// Sinks are notified before the message is logged, so each sink has recorded the level
		// even if logging then fails.
		List<Pl1PpAnnotation> sinks = ann.findErrorSinks();
		for (Pl1PpAnnotation sink : sinks) {
			sink.notifyHasErrors(level);
		}
		logger.log(level, sourceName, line, msgKey, msgArgs);
	}

}
