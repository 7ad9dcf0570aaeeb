/*
 * Warns when a declared name already has a declaration recorded in the scope of the declaration
 * being checked. The node must be a DeclNameContext. Its own annotation gives both the scope and
 * the name. A missing annotation or scope fails a constraint check instead of producing a user
 * message.
 */
package com.ibm.pl1.pp.semantic.validator;

import com.ibm.pl1.parser.errors.Level;
import com.ibm.pl1.parser.errors.MessageLogger;
import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.pp.Pl1AnnotatedParseTree;
import com.ibm.pl1.pp.Pl1PpAnnotation;
import com.ibm.pl1.pp.Pl1PpParser;
import com.ibm.pl1.pp.ast.Pl1Name;
import com.ibm.pl1.pp.ast.Scope;

import org.antlr.v4.runtime.tree.ParseTree;

public class Pl1UniqueDeclareTargetValidator extends Pl1BaseNodeValidator {

	public static final String COPYRIGHT =
			"\n\nLicensed Materials - Property of Example Vendor\n" +
					"5737-B16\n" +
					"© Copyright Example Vendor 2003, 2017.\n" +
					"US Government Users Restricted Rights - Use, duplication or\n" +
					"disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	@Override
	protected void doValidate(Pl1AnnotatedParseTree pt, ParseTree node, MessageLogger logger) {
		Args.argIsInstance(node, Pl1PpParser.DeclNameContext.class);
		Pl1PpParser.DeclNameContext ctx = (Pl1PpParser.DeclNameContext) node;

		// Unlike the reference check, the annotation is looked up on the node itself, not on its
		// id child.
		Pl1PpAnnotation ann = pt.findFirstAnnotation(node);
		Constraints.checkNotNull(ann, "Can't find an annotation for node: " + node);
		Scope s = ann.findScope();
		Constraints.checkNotNull(s, "Can't find the scope for node: " + node);

		Pl1Name name = ann.getNotNullAttribute("pl1.pp.id", Pl1Name.class);
		// Reported at Warning level at the line where the id token starts, with the name as the
		// only argument.
		if (null != s.getDecl(name)) {
			this.flagError(ann, Level.Warning, pt.getSourceName(), ctx.id().getStart().getLine(), logger,
					"pl1.pp.semantic.dupvar.error", new Object[] { name });
		}

	}

}
