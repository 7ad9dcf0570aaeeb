/*
 * Reports an Error when a referenced name is not a builtin and no declaring scope is found for it
 * from the reference's scope. The node must be an IdRefContext. The annotation of its id child
 * supplies both the scope and the referenced name. A missing annotation or scope fails a
 * constraint check instead of producing a user message.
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
import com.ibm.pl1.pp.interp.impl.builtin.Pl1PpBuiltins;

import org.antlr.v4.runtime.tree.ParseTree;

public class Pl1IdReferenceValidator extends Pl1BaseNodeValidator {

	public static final String COPYRIGHT =
			"\n\nLicensed Materials - Property of Example Vendor\n" +
					"5737-B16\n" +
					"© Copyright Example Vendor 2003, 2017.\n" +
					"US Government Users Restricted Rights - Use, duplication or\n" +
					"disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	@Override
	protected void doValidate(Pl1AnnotatedParseTree pt, ParseTree node, MessageLogger logger) {
		Args.argIsInstance(node, Pl1PpParser.IdRefContext.class);
		Pl1PpParser.IdRefContext ctx = (Pl1PpParser.IdRefContext) node;

		// The annotation is looked up on the id child, not on the IdRefContext itself.
		Pl1PpAnnotation ann = pt.findFirstAnnotation(ctx.id());
		Constraints.checkNotNull(ann, "Can't find an annotation for node: " + node);
		Scope s = ann.findScope();
		Constraints.checkNotNull(s, "Can't find the scope for node: " + node);

		Pl1Name name = ann.getNotNullAttribute("pl1.pp.id_ref", Pl1Name.class);
		// Builtin names are accepted before any scope lookup, so they never produce this error.
		if (!Pl1PpBuiltins.BUILTINS.containsKey(name)) {
			if (null == s.findDeclaringScope(name)) {
				// Reported at the first line of the whole reference, with the name as the only
				// message argument.
				this.flagError(ann, Level.Error, pt.getSourceName(), ctx, logger,
						"pl1.pp.semantic.unknown_var.error", new Object[] { name });
			}
		}
	}

}
