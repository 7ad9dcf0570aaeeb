/*
 * Walks a scanner parse tree as a listener and appends one text piece per variable, function
 * reference and plain-text run to a TextBuilder, in tree order. Variables and function references
 * are looked up in the controller's expansion scope: a replacement yields an ExpandedText, and no
 * replacement yields a RawText holding the source text. A function reference is built across
 * several callbacks: enterFunc creates a builder, the argument callbacks feed it, and exitFunc
 * resolves it and clears it.
 */
package com.ibm.pl1.scanner;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.scanner.Pl1ScannerParser.ArgContext;
import com.ibm.pl1.scanner.Pl1ScannerParser.ArgListContext;
import com.ibm.pl1.scanner.Pl1ScannerParser.CommaContext;
import com.ibm.pl1.scanner.Pl1ScannerParser.FuncContext;
import com.ibm.pl1.scanner.Pl1ScannerParser.NArgContext;
import com.ibm.pl1.scanner.Pl1ScannerParser.NamedArgContext;
import com.ibm.pl1.scanner.Pl1ScannerParser.TextContext;
import com.ibm.pl1.scanner.Pl1ScannerParser.UnitContext;
import com.ibm.pl1.scanner.Pl1ScannerParser.VarContext;
import com.ibm.pl1.scanner.ast.ExpandedText;
import com.ibm.pl1.scanner.ast.RawText;
import com.ibm.pl1.scanner.ast.Text;
import com.ibm.pl1.scanner.ast.TextBuilder;
import com.ibm.pl1.si.SourceInfo;

import java.util.ArrayList;
import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;

public class ScannerCombiner extends Pl1ScannerBaseListener {
	public static final String COPYRIGHT =
			"\n\n" + 
			"Licensed Materials - Property of Acme Vendor\n" + 
			"5737-B16\n" + 
			"© Copyright Acme Vendor 2003, 2018.\n" + 
			"US Government Users Restricted Rights - Use, duplication or disclosure\n" + 
			"restricted by GSA ADP Schedule Contract with Acme Vendor.\n" + 
			"\n";

	private ScannerController ctrl;
	private ExpansionScope scope;
	/**
	 * Non-null only between enterFunc and exitFunc, and the argument-list callbacks write into it,
	 * so they rely on running inside a function reference.
	 */
	private FunctionReferenceBuilder fb = null;
	/**
	 * Argument texts for the current argument list or named argument; created by the matching
	 * enter call and cleared on exit.
	 */
	private List<String> arg = null;
	private TextBuilder tb = new TextBuilder();

	public ScannerCombiner(ScannerController controller)  {
		Args.argNotNull(controller);
		this.ctrl = controller;
		this.scope = controller.getScope();
		Constraints.check(scope != null);
	}

	@Override
	public void exitUnit(UnitContext ctx) {
	}

	@Override
	public void exitVar(VarContext ctx) {
		String var = ctx.getChild(0).getText();
		String replacement = this.scope.getVarReplacement(var);
		SourceInfo si = this.ctrl.getSourceInfo(ctx);
		if (replacement == null) {
			this.tb.add(new RawText(this.ctrl.mapSourceInfo(si), var, this.ctrl.mapOriginalName(var)));
		} else {
			// The replacement becomes the text, and both the mapped original name and the name as
			// scanned are recorded.
			this.tb.add(new ExpandedText(this.ctrl.mapSourceInfo(si), replacement, this.ctrl.mapOriginalName(var), var));
		} 
	}

	@Override
	public void enterFunc(FuncContext ctx) {
		this.fb = new FunctionReferenceBuilder();
	}

	@Override
	public void exitFunc(FuncContext ctx) {
		// Full text of the reference, arguments included, handed to the scope's resolver; a
		// trailing % is dropped, so F(A)% becomes F(A).
		String fText = ctx.getText();

		// Drop a trailing % marker from the function text
		if (fText.endsWith("%")) {
			fText = fText.substring(0, fText.length() - 1);
		}

		this.fb.text(fText);

		String fName = ctx.getChild(0).getText();

		// Drop a trailing % marker from the function name
		if (fName.endsWith("%")) {
			fName = fName.substring(0, fName.length() - 1);
		}

		this.fb.name(fName);

		SourceInfo si = this.ctrl.getSourceInfo(ctx);
		FunctionReference fr = this.fb.makeReference();
		String outText = this.scope.getFuncReplacement(fr); 
		if (outText == null) {
			// Without a replacement the text is recomputed from the token stream on top of the
			// controller's stack, so a stream must have been pushed before the walk.
			String originalText = ctrl.recomputeText(ctx);
			this.tb.add(new RawText(this.ctrl.mapSourceInfo(si), originalText, this.ctrl.mapOriginalName(fName)));
		} else {
			this.tb.add(new ExpandedText(this.ctrl.mapSourceInfo(si), outText, this.ctrl.mapOriginalName(fName), fName));
		}

		this.fb = null;
	}

	@Override
	public void enterArgList(ArgListContext ctx) {
		this.arg = new ArrayList<String>(1);
	}

	@Override
	public void exitArgList(ArgListContext ctx) {
		// Children become positional arguments in order. Each argument takes the next collected
		// text, and a comma at the start or right after another comma adds a null. For example,
		// children a , , b , give a, null and b, and the trailing-comma step then adds a final
		// null. i counts the texts used, so an argument with no collected text adds nothing.
		int i = 0;
		ParserRuleContext previous = null;

		for (int j = 0; j < ctx.getChildCount(); j++) {
			if (ctx.getChild(j) instanceof CommaContext && (j == 0 || previous instanceof CommaContext)) {
				this.fb.addPositional(null);
			} else if (ctx.getChild(j) instanceof ArgContext && this.arg.size() > i) {
				this.fb.addPositional(this.arg.get(i));
				i++;
			}
			previous = (ParserRuleContext)ctx.getChild(j);
		}

		// If argument list ends in a comma, need to add a null one on the end
		if ((previous instanceof CommaContext) && previous.equals(ctx.getChild(ctx.getChildCount() - 1))) {
			this.fb.addPositional(null);
		}

		this.arg = null;
	}

	@Override 
	public void exitArg(ArgContext ctx) {
		this.arg.add(ctx.getText());
	}

	@Override 
	public void exitNArg(NArgContext ctx) {
		this.arg.add(ctx.getText());
	}

	@Override 
	public void exitText(TextContext ctx) {
		// Plain text is never looked up in the scope. Its name is mapOriginalName(null), which is
		// null under the identity mapper and the fixed name under a constant mapper.
		String text = this.ctrl.recomputeText(ctx);
		SourceInfo si = this.ctrl.getSourceInfo(ctx);
		si = this.ctrl.mapSourceInfo(si);
		this.tb.add(new RawText(si, text, this.ctrl.mapOriginalName(null)));
	}

	@Override
	public void enterNamedArg(NamedArgContext ctx) {
		this.arg = new ArrayList<String>(1);
	}

	@Override
	public void exitNamedArg(NamedArgContext ctx) {
		// Only the first collected text becomes the value, and a named argument with no collected
		// text is not added.
		String argName = ctx.getChild(0).getText();

		if (!this.arg.isEmpty()) {
			this.fb.addNamed(argName, this.arg.get(0));
		}
		this.arg = null;
	}

	public List<Text> getAst() {
		return tb.getAll();
	}

	public String buildOutput() {
		return tb.toString();
	}
}
