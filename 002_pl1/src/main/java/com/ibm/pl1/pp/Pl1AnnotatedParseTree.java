/*
 * Holds the result of a preprocessor parse: source name, root token stream, tree root, a two-way
 * mapping between parse nodes and their annotations, the %INCLUDE nodes, and a token stream per
 * include context. Node lookups climb from a node through its parents to the nearest annotated
 * one, then ask that annotation for its scope or error sinks. The static helpers take the
 * annotation map as a parameter; the instance methods pass this tree's own map to them. toString
 * renders an annotation and its children as indented text, with any scope and its declarations
 * nested inside.
 */
package com.ibm.pl1.pp;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.pp.ast.NameDecl;
import com.ibm.pl1.pp.ast.Scope;

import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.TokenStream;
import org.antlr.v4.runtime.tree.ParseTree;

/**
 * Class representing parser result with annotated nodes.
 * Maintains parse tree and corresponding annotations (parser rule context to
 * annotation mapping).
 */
public final class Pl1AnnotatedParseTree  {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind Systems\n"
			+ "5737-B16\n"
			+ "© Copyright Northwind Systems 2003, 2017.\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.\n\n";

	/**
	 * Source name (e.g. relative file name).
	 */
	private String sourceName;

	/**
	 * Root input token stream.
	 */
	private TokenStream rootTokenStream;

	/**
	 * Parse tree root.
	 */
	private ParseTree root;

	/**
	 * Parse tree nodes to annotations mapping.
	 */
	private final IdentityHashMap<ParseTree, Pl1PpAnnotation> annotations;

	/**
	 * Reversed mapping.
	 */
	private final IdentityHashMap<Pl1PpAnnotation, ParseTree> reversed;

	/**
	 * %INCLUDE parse nodes.
	 */
	private final List<Pl1PpParser.IncludeContext> includeNodes;

	/**
	 * !!!INSTANCE!!! to token stream mapping.
	 * Unit: single %INCLUDE (even if expanded few times).
	 */
	private final HashMap<ParserRuleContext, TokenStream> includeTokenStreams;

	/**
	 * Creates an annotated parse tree for the given source.
	 * @param sourceName
	 * @param rootTokenStream
	 */
	public Pl1AnnotatedParseTree(String sourceName, TokenStream rootTokenStream) {
		// Both are required; the remaining maps and lists are created empty and filled by the
		// setters during parsing.
		Args.argNotNull(sourceName);
		Args.argNotNull(rootTokenStream);
		
		this.sourceName = sourceName;
		this.rootTokenStream = rootTokenStream;
		// Identity maps key by reference, so two distinct nodes or annotations are never merged
		// even if they compare equal.
		this.annotations = new IdentityHashMap<ParseTree, Pl1PpAnnotation>();
		this.reversed = new IdentityHashMap<Pl1PpAnnotation, ParseTree>();
		this.includeNodes = new LinkedList<Pl1PpParser.IncludeContext>();
		this.includeTokenStreams = new HashMap<ParserRuleContext, TokenStream>();

		for (Map.Entry<ParseTree, Pl1PpAnnotation> e : this.annotations.entrySet()) {
			this.reversed.put(e.getValue(), e.getKey());
		}
	}

	public void setRoot(ParseTree root) {
		// The root may be set only once; the check on the current root rejects a second call.
		Constraints.checkNull(this.root,"Root already set.");
		this.root = root;
	}

	/**
	 * Sets annotation.
	 */
	public void setAnnotation(ParserRuleContext ctx, Pl1PpAnnotation a) {
		Args.argNotNull(ctx);
		Args.argNotNull(a);
		// Both maps are updated together so getAnnotation and getNode stay inverse; re-annotating
		// the same ctx leaves the old annotation still mapped back to it in reversed.
		this.annotations.put(ctx, a);
		this.reversed.put(a, ctx);
	}

	public void addIncludeNode(Pl1PpParser.IncludeContext ctx) {
		Args.argNotNull(ctx);
		this.includeNodes.add(ctx);
	}

	public List<Pl1PpParser.IncludeContext> getIncludeNodes() {
		// A read-only view, so include nodes added later still show up through it.
		return Collections.unmodifiableList(this.includeNodes);
	}

	public void addIncludeTokenStream(ParserRuleContext ctx, TokenStream ts) {
		Args.argNotNull(ctx);
		Args.argNotNull(ts);
		this.includeTokenStreams.put(ctx, ts);
	}

	public TokenStream getIncludeTokenStream(ParserRuleContext ctx) {
		Args.argNotNull(ctx);
		// Returns null when no stream was registered for this context.
		return this.includeTokenStreams.get(ctx);
	}
	
	public String getSourceName() {
		return sourceName;
	}

	public IdentityHashMap<ParseTree, Pl1PpAnnotation> getAllAnnotations() {
		// Returns the live map, so changes made by the caller change this tree's annotations.
		return this.annotations;
	}

	/**
	 * Returns annotation associated with given node.
	 */
	public Pl1PpAnnotation getAnnotation(ParseTree node) {
		Args.argNotNull(node);
		// Looks only at the node itself; unlike findFirstAnnotation it does not climb to the
		// parents, so an unannotated node gives null.
		return this.annotations.get(node);
	}

	public ParseTree getNode(Pl1PpAnnotation ann) {
		Args.argNotNull(ann);
		return this.reversed.get(ann);
	}

	public TokenStream getRootTokenStream() {
		return rootTokenStream;
	}

	public ParseTree getRoot() {
		return root;
	}

	/**
	 * Returns the scope (first found) nearest to node.
	 */
	public Scope findFirstScope(ParseTree node) {
		Args.argNotNull(node);
		return findFirstScope(node,this.annotations);
	}

	public Pl1PpAnnotation findFirstAnnotation(ParseTree node) {
		Args.argNotNull(node);
		return findFirstAnnotation(node, this.annotations);
	}

	/**
	 * Returns all associated error sinks in a structural area of a node.
	 */
	public List<Pl1PpAnnotation> findErrorSinks(ParseTree node) {
		Args.argNotNull(node);
		return findErrorSinks(node, this.annotations);
	}

	/**
	 * Returns first associated error sink in a structural area of a node.
	 */
	public Pl1PpAnnotation findFirstErrorSink(ParseTree node) {
		Args.argNotNull(node);
		return findFirstErrorSink(node,this.annotations);
	}

	public List<Pl1PpAnnotation> collectAllAnnotations(ParseTree node) {
		return collectAllAnnotations(node, this.annotations);
	}

	public String toLongString() {
		// An unannotated root gives a null annotation, which toString renders as "[]".
		Pl1PpAnnotation rann = this.annotations.get(this.root);
		return toString(rann);
	}

	/**
	 * Returns list of all associated annotation objects in the subtree (pre-order, flattened).
	 */
	public static List<Pl1PpAnnotation> collectAllAnnotations(ParseTree node, IdentityHashMap<ParseTree, Pl1PpAnnotation> anns) {
		// Pre-order traversal: the node's own annotation comes first, then each child's subtree
		// from left to right. Example: root A with children B and C, where C has a child D and all
		// four are annotated, gives [A, B, C, D]; unannotated nodes are skipped but their subtrees
		// are still searched.
		LinkedList<Pl1PpAnnotation> all = new LinkedList<Pl1PpAnnotation>();
		Pl1PpAnnotation ca = anns.get(node);
		if (ca != null) {
			all.add(ca);
		}
		
		int count = node.getChildCount();
		for (int i = 0; i < count; i++) {
			all.addAll(Pl1AnnotatedParseTree.collectAllAnnotations(node.getChild(i),anns));
		}
		return all;
	}

	public static Pl1PpAnnotation findFirstErrorSink(ParseTree node, IdentityHashMap<ParseTree, Pl1PpAnnotation> anns) {
		Args.argNotNull(node);
		Args.argNotNull(anns);
		
		Pl1PpAnnotation firstAnn = findFirstAnnotation(node, anns);
		// Error sinks are resolved through the nearest annotated node, so any unannotated node
		// inherits the sinks of its closest annotated ancestor.
		return firstAnn == null ? null : firstAnn.findFirstErrorSink();
	}

	public static List<Pl1PpAnnotation> findErrorSinks(ParseTree node, IdentityHashMap<ParseTree, Pl1PpAnnotation> anns) {
		Args.argNotNull(node);
		Args.argNotNull(anns);
		
		Pl1PpAnnotation firstAnn = findFirstAnnotation(node, anns);
		// Returns an empty list rather than null when no ancestor is annotated.
		return firstAnn == null ? Collections.<Pl1PpAnnotation> emptyList() : firstAnn.findErrorSinks();
	}

	public static Pl1PpAnnotation findFirstAnnotation(ParseTree node, IdentityHashMap<ParseTree, Pl1PpAnnotation> anns) {
		Args.argNotNull(node);
		Args.argNotNull(anns);
		
		// Starts at the node itself and stops after the tree root, whose parent is null.
		for (ParseTree pt = node; pt != null; pt = pt.getParent()) {
			Pl1PpAnnotation ca = anns.get(pt);
			if (ca != null) {
				return ca;
			}
		}
		return null;
	}

	public static Scope findFirstScope(ParseTree node, IdentityHashMap<ParseTree, Pl1PpAnnotation> anns) {
		Args.argNotNull(node);
		Args.argNotNull(anns);
		
		Pl1PpAnnotation ann = findFirstAnnotation(node, anns);
		// The scope comes from the nearest annotation; that annotation's findScope decides how far
		// the search goes beyond it.
		return ann == null ? null : ann.findScope();
	}

	/**
	 * Returns string representation of an annotation.
	 */
	public static String toString(Pl1PpAnnotation root) {
		StringBuilder sb = new StringBuilder();
		if (root == null) {
			sb.append("[]");
		} else {
			toString(sb, root, 0);
		}
		return sb.toString();
	}

	/**
	 * Appends an indented dump of the annotation, its scope and its children.
	 */
	private static void toString(StringBuilder sb, Pl1PpAnnotation ann, int level) {
		Scope s = ann.getScope();

		// A newline is written only when something is already in the buffer, so the first line of
		// the dump has no leading newline.
		if (sb.length() > 0) {
			appendNl(sb);
		}

		append(sb, String.format("[annotation ctx=%s attrs=%s",
				getShortCtxName(ann), ann.attrs), level);

		if (s != null) {
			appendNl(sb);
			append(sb,
					String.format("{scope name=%s type=%s]", s.getName(), s.getType()),
					level);

			// Declarations are indented four spaces deeper than their scope line, and the level is
			// restored before the children are printed.
			level += 4;

			for (NameDecl d : s.getAllDecl()) {
				appendNl(sb);
				append(sb, String.format("[dcl name=%s type=%s", d.getFirstName(), d.getType()), level);
			}

			level -= 4;
		}

		// Records the length before the children are printed, so the closing brackets can tell
		// whether anything followed.
		int initSize = sb.length();

		level += 4;
		for (Pl1PpAnnotation c : ann.children) {
			toString(sb, c, level);
		}
		level -= 4;

		if (s != null) {
			// If children were printed, the "}" goes on its own line; otherwise it is appended to
			// the end of the last scope or declaration line.
			if (sb.length() > initSize) {

				appendNl(sb);
				append(sb, "}", level);

			} else {
				append(sb, "}", 0);
			}
		}

		// An annotation with no scope and no children closes on its own line, e.g. "[annotation
		// ctx=X attrs=...]". Because a "}" just appended also makes the buffer longer, an
		// annotation with a scope always gets its "]" on a new line.
		if (sb.length() > initSize) {
			appendNl(sb);
			append(sb, "]", level);
		} else {
			append(sb, "]", 0);
		}
	}

	private static String getShortCtxName(Pl1PpAnnotation a) {
		// When the attribute is missing the name stays null, and String.format prints it as
		// "null".
		Class<?> clazz = a.getAttribute("pl1.pp.ctx.class",ParserRuleContext.class.getClass());
		String name = null;
		if (clazz != null) {
			name = clazz.getSimpleName();
		}
		return name;
	}

	private static void appendNl(StringBuilder sb) {
		sb.append("\n");
	}

	private static void append(StringBuilder sb, String s, int level) {
		// Indents with one space per level, so each nesting step of four gives four spaces.
		for (int i = 0; i < level; i++) {
			sb.append(' ');
		}
		sb.append(s);
	}

}
