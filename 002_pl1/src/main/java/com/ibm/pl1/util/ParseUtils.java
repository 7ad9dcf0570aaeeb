package com.ibm.pl1.util;

import com.ibm.pl1.parser.si.Pl1Token;
import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.si.SourceInfo;

import java.util.Arrays;
import java.util.List;

import org.antlr.v4.runtime.BufferedTokenStream;
import org.antlr.v4.runtime.Parser;
import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Recognizer;
import org.antlr.v4.runtime.RuleContext;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.TokenStream;
import org.antlr.v4.runtime.Vocabulary;
import org.antlr.v4.runtime.misc.Interval;
import org.antlr.v4.runtime.misc.Utils;
import org.antlr.v4.runtime.tree.ErrorNode;
import org.antlr.v4.runtime.tree.ParseTree;
import org.antlr.v4.runtime.tree.TerminalNode;
import org.antlr.v4.runtime.tree.Tree;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Static helpers for printing ANTLR trees and tokens and for mapping tokens to source positions;
 * they hold no per-call state.
 */
public class ParseUtils {
	private static Logger L = LoggerFactory.getLogger(ParseUtils.class);
	private static String FOUR_SPACES = "    ";
	
	/**
	 * similar to org.antlr.v4.runtime.tree.Trees.toStringTree(Tree t, Parser recog),
	 * output on a single line.
	 * 
	 * also see {@link #toStringTree(Tree, Parser, Integer)}
	 *
	 * @param t
	 * @param recog
	 * @return
	 */
	public static String toStringTree(Tree t, Parser recog) {
		// A null level selects the single-line layout.
		return toStringTree(t, recog, null);
	}
	
	/**
	 * similar to org.antlr.v4.runtime.tree.Trees.toStringTree(Tree t, Parser recog)
	 * <p>
	 * if <code>level</code> is specified (non <code>null</code>), output formatted multi-line, 
	 * otherwise a single line.
	 * <p>
	 * 'level' is an Integer (not an int), because it can be <code>null</code>.
	 *
	 * @param t
	 * @param recog
	 * @param level
	 * @return
	 */
	public static String toStringTree(Tree t, Parser recog, Integer level) {
		Args.argNotNull(t);
		Args.argNotNull(recog);
		
		String[] ruleNames = recog != null ? recog.getRuleNames() : null;
		List<String> ruleNamesList = ruleNames != null ? Arrays.asList(ruleNames) : null;
		return toStringTree(t, ruleNamesList, recog.getVocabulary(), level);
	}
	
	/**
	 * replacement for 'getNodeText_` from org.antlr.v4.runtime.tree.Trees, as that
	 * does not display ':1` or ':2' for rule contexts. Needs recog
	 * 
	 * also see {@link #getNodeText(Tree, List, Vocabulary)}
	 *
	 * @param t
	 * @param recog
	 * @param v
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public static String getNodeText_(Tree t, Parser recog, Vocabulary v) {
		Args.argNotNull(t);
		Args.argNotNull(recog);
		Args.argNotNull(v);
		
		String[] ruleNames = recog != null ? recog.getRuleNames() : null;
		List<String> ruleNamesList = ruleNames != null ? Arrays.asList(ruleNames) : null;
		return getNodeText(t, ruleNamesList, v);
	}
	
	/**
	 * replacement for 'getNodeText_` from org.antlr.v4.runtime.tree.Trees, as that
	 * does not display ':1` or ':2' for rule contexts. Needs ruleNames.
	 * <p>
	 * replaces Trees.getNodeText_ in order to append alternative number for rule
	 *
	 * @param t
	 * @param ruleNames
	 * @param v
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public static String getNodeText(Tree t, List<String> ruleNames, Vocabulary v) {
		Args.argNotNull(t);
		Args.argNotNull(ruleNames);
		Args.argNotNull(v);
		if (ruleNames != null) {
			if (t instanceof RuleContext) {
				int ruleIndex = ((RuleContext)t).getRuleContext().getRuleIndex();
				String ruleName = ruleNames.get(ruleIndex);
				// this is the only difference here, to org.antlr.v4.runtime.tree.Trees.getNodeText_
				int altNumber = ((RuleContext)t).getAltNumber();
				// 0 is ANTLR's default when no alternative number is stored, so the suffix appears
				// only when a context records one, e.g. "expr:2".
				if (altNumber != 0) {
					return ruleName + ":" + altNumber;
				}
				return ruleName;
			} else if (t instanceof ErrorNode) {
				// ErrorNode is a subtype of TerminalNode in ANTLR, so it must be tested first or
				// error nodes would print as plain token names.
				return String.format("<ERROR %s>", t.toString());
			} else if (t instanceof TerminalNode) {
				Token t_ = ((TerminalNode)t).getSymbol();
				if (t_ != null) {
					// Terminals print their symbolic token type name, not their matched text.
					return v.getSymbolicName(t_.getType());
				}
			}
		}
		// Reached by a terminal without a symbol and by tree types that are neither rule nor
		// terminal.
		Object o = t.getPayload();
		if (o instanceof Token) {
			return ((Token)o).getText();
		}
		return t.getPayload().toString();
	}
	
	/**
	 * Bit flags; combine with OR, e.g. TOKEN_TS_F_NL_BEFORE | TOKEN_TS_F_ORIGINAL_TOKEN == 3.
	 */
	public static final int TOKEN_TS_F_NONE = 0;
	public static final int TOKEN_TS_F_NL_BEFORE = 1;
	public static final int TOKEN_TS_F_ORIGINAL_TOKEN = (1 << 1);
	
	/**
	 * Same as {@link #toString(List, int)} with <code>flags</code> set to {@link #TOKEN_TS_F_NONE}.
	 * 
	 * also see {@link #toString(List, int)}
	 *
	 * @param tokens
	 * @return
	 */
	public static String toString(List<Token> tokens) {
		return toString(tokens, TOKEN_TS_F_NONE);
	}
	
	/**
	 * Converts the token list <code>tokens</code> to a string using
	 * this pattern:
	 * <pre>
	 * [token, ...]
	 * </pre>
	 * where <code>token</code> prints
	 * <pre>
	 * [line:start-index-stop-index:text:type:channel]
	 * </pre>
	 * Returns <code>null</code> instead, if <code>tokens</code> is <code>null</code>.
	 * <p>
	 * Note the text of a token is also transformed (see {@link String#replace(CharSequence, CharSequence)})
	 * in order to replace \r\n and \n with escaped versions \\r\\n and \\n.
	 * <p>
	 * If <code>flags</code> has {@link #TOKEN_TS_F_NL_BEFORE} or {@link #TOKEN_TS_F_ORIGINAL_TOKEN}
	 * set, tokens are separated by a newline instead of a space.
	 * If <code>flags</code> has {@link #TOKEN_TS_F_ORIGINAL_TOKEN} set, the original source info
	 * of a {@link Pl1Token} is appended as <code>osi=[...]</code>.
	 *
	 * @param tokens
	 * @param flags
	 * @return
	 */
	public static String toString(List<Token> tokens, int flags) {
		if (tokens == null) {
			return null;
		}
		StringBuffer b = new StringBuffer();
		b.append("[");
		int i = 0;
		for (Token t : tokens) {
			if (i++ > 0) {
				b.append(',');
				// Either flag puts each token after the first on its own line.
				if ((flags & TOKEN_TS_F_NL_BEFORE) > 0 || (flags & TOKEN_TS_F_ORIGINAL_TOKEN) > 0) {
					b.append("\n");
				} else {
					b.append(' ');	
				}
			}
			b.append("[");
			b.append(t.getLine());
			b.append(':');
			b.append(t.getStartIndex());
			b.append('-');
			b.append(t.getStopIndex());
			b.append(':');
			// "\r\n" must be replaced before "\n"; in the other order the pair would become
			// "\r\\n" and the carriage return would stay raw.
			b.append(t.getText().replace("\r\n", "\\r\\n").replace("\n", "\\n"));
			b.append(':');
			b.append(t.getType());
			b.append(':');
			b.append(t.getChannel());
			// The osi part is added only for Pl1Token instances whose original source info is
			// non-null; other tokens print unchanged.
			if ((flags & TOKEN_TS_F_ORIGINAL_TOKEN) > 0 && t instanceof Pl1Token) {
				Pl1Token pl1t = (Pl1Token)t;
				SourceInfo si = pl1t.getOriginalSourceInfo();
				if (si != null) {
					b.append(" osi=");
					b.append("[");
					b.append(si.getStartLine());
					b.append(",");
					b.append(si.getStartCol());
					b.append(" ");
					b.append(si.getEndLine());
					b.append(",");
					b.append(si.getEndCol());
					b.append(" ");
					b.append(si.getSourceName());
					b.append("]");
				}
			}
			b.append("]");
		}
		b.append("]");
		return b.toString();
	}

	/**
	 * try to recompute the token text from the tokens in the stream
	 * using the start and stop tokens.
	 *
	 * @param ctx
	 * @param ts
	 * @return
	 */
	public static String recomputeText(ParserRuleContext ctx, TokenStream ts) {
		Args.argNotNull(ctx);
		Args.argNotNull(ts);
		Token st = ctx.getStart();
		Token et = ctx.getStop();
		if (et == null) {
			// no stop token: use the start token only
			et = st;
		}
		// A rule that matched no tokens can have a stop token before its start; the range is then
		// reduced to the start token alone.
		if (et.getTokenIndex() < st.getTokenIndex()) {
			et = st;
		}
		return ts.getText(st, et);
	}

	/**
	 * Returns the leftmost hidden token on percentChannel that directly precedes st in a
	 * BufferedTokenStream, so a range can begin at it; otherwise returns st itself. Other stream
	 * types only log a warning.
	 */
	public static Token adjustPercentAware(Token st, TokenStream ts, int percentChannel) {
		Token r = null;
		if (ts instanceof BufferedTokenStream) {
			BufferedTokenStream bts = (BufferedTokenStream)ts;
			List<Token> percents = bts.getHiddenTokensToLeft(st.getTokenIndex(), percentChannel);
			if (percents != null && percents.size() > 0) {
				// Index 0 is the earliest of the hidden tokens, the one furthest left.
				r = percents.get(0);
			}
		} else {
			L.warn("{} not an instance of {}", ts, BufferedTokenStream.class);
		}
		if (r == null) {
			r = st;
		}
		return r;
	}

	/**
	 * same as {@link #getSourceInfo(Token, Token, int)}, but with
	 * start token and stop token taken from ctx.
	 *
	 * @param ctx
	 * @param newLineTokenType
	 * @return
	 */
	public static SourceInfo getSourceInfo(ParserRuleContext ctx, int newLineTokenType) {
		// ctx.getStop() may be null; the overload then ends the range at the start token.
		return getSourceInfo(ctx.getStart(), ctx.getStop(), newLineTokenType);
	}

	/**
	 * return the first 'TerminalNode' inside 'pt' (depth first), or null.
	 *
	 * @param pt
	 * @return
	 */
	public static TerminalNode getFirstTerminalNode(ParseTree pt) {
		Args.argNotNull(pt);
		if (pt instanceof TerminalNode) {
			return (TerminalNode)pt;
		}
		// Children are searched in order and the first hit wins, so this is the leftmost leaf of
		// the tree.
		for (int i = 0; i < pt.getChildCount(); i++) {
			TerminalNode n = getFirstTerminalNode(pt.getChild(i));
			if (n != null) {
				return n;
			}
		}
		return null;
	}

	/**
	 * see 'SourceInfo'.
	 * <p>
	 * Neither token may be of type Recognizer.EOF.
	 * <p>
	 * if et is of type newLineTokenType, the end position is column 0 of the
	 * line following et.
	 * <p>
	 * also see {@link #getSourceInfo(ParserRuleContext, int)}
	 *
	 * @param st the start token
	 * @param et the optional stop token, &gt;= start token (or <code>null</code> = 'st')
	 * @param newLineTokenType
	 * @return
	 */
	public static SourceInfo getSourceInfo(Token st, Token et, int newLineTokenType) {
		Args.argNotNull(st);
		
		SourceInfo si = null;
		if (et == null) {
			et = st;
		}

		// EOF tokens have no text span in the input, so the position math below would be
		// meaningless.
		Constraints.check(st.getType() != Recognizer.EOF);
		Constraints.check(et.getType() != Recognizer.EOF);

		if (et.getTokenIndex() < st.getTokenIndex()) {
			et = st;
		}
		 
		int el = et.getLine();
		int ec = et.getCharPositionInLine();
		// A newline token ends at column 0 of the following line rather than on its own line.
		if (et.getType() == newLineTokenType) {
			el = et.getLine() + 1;
			ec = 0;
		} else {
			Interval interval = new Interval(et.getStartIndex(), et.getStopIndex());
			// The span is read from the character stream, so the result follows the input
			// characters even if the token's text was set differently. A token the parser's
			// error recovery made up (start index -1) has no characters there.
			String text = et.getStartIndex() < 0 ? "" : et.getInputStream().getText(interval);
			el = et.getLine();
			ec = et.getCharPositionInLine();
			
			// end column is the position of the last character of the token
			int tl = text.length();
			if (tl > 0) {
				// End column is inclusive: text "abc" at column 4 ends at column 6. Empty text
				// keeps the start column.
				ec += tl -1;
			}
						
			// newlines inside the token move the end to a later line
			int pos = 0;
			int idx = -1;
			int lineDelta = 0;
			// Counts newlines; afterwards pos is just past the last one.
			while (-1 != (idx = text.indexOf("\n", pos))) { 
				lineDelta++;
				pos = idx + 1;
			}
			
			if (lineDelta > 0) {
				el += lineDelta;
				// Text ending in a newline ends at column 0 of the next line. Otherwise, e.g.
				// "ab\ncd": lineDelta 1, pos 3, ec = 5 - 3 - 1 = 1.
				if (pos >= text.length()) {
					ec = 0;
				} else {
					ec = text.length() - pos -1;
				}
			}
		}
		// Start is always taken from st, and the source name from st's token source.
		si = new SourceInfo(st.getLine(), st.getCharPositionInLine(), el, ec, st.getTokenSource().getSourceName());
		return si;
	}
	
	/**
	 * similar to org.antlr.v4.runtime.tree.Trees.toStringTree, except for
	 * 
	 * <ul>
	 * <li>a list is used to hold the rule names and a {@link Vocabulary} for token names
	 * <li>{@link StringBuilder} is used, as this is an internal function and we don't need to be
	 * synchronized.
	 * <li>if <code>level</code> is non <code>null</code>, nested lists are put on new lines
	 * <li>indents with {@link ParseUtils#FOUR_SPACES}
	 * <li>trims single line strings of child-nodes in order to avoid extra spaces
	 * <li>does not print rule contexts having a negative rule index
	 * </ul>
	 *
	 * @param t
	 * @param ruleNames
	 * @param v
	 * @param level
	 * @return
	 */
	@SuppressWarnings("deprecation")
	private static String toStringTree(Tree t, List<String> ruleNames, Vocabulary v, Integer level) {
		Args.argNotNull(t);
		Args.argNotNull(ruleNames);
		Args.argNotNull(v);
		
	   // Whitespace in node text is escaped so each node stays on one line.
	   String s = Utils.escapeWhitespace(ParseUtils.getNodeText(t, ruleNames, v), false);
	   StringBuilder buf = new StringBuilder();

	   // Multi-line mode indents four spaces per nesting level; in single-line mode nothing is
	   // indented.
	   if (level != null) {
		   for (int i = 0; i < level; i++) {
			   buf.append(FOUR_SPACES);
		   }
	   }

	   if (t.getChildCount() == 0) {
		   buf.append(s);
	   } else {

		   /* this is to decide whether to insert a newline before the closing parenthesis or not */
		   int newlines = 0;
		   // keep track of latest appended stuff was a list()
		   boolean prevList = false;
		   buf.append("(");
		   buf.append(s);

		   for (int i = 0; i < t.getChildCount(); i++) {
			   Tree childTree = t.getChild(i);
			   if ((childTree instanceof RuleContext)) {
				   RuleContext ruleContext = (RuleContext)childTree;
				   // Contexts with a negative rule index are left out together with their whole
				   // subtree.
				   if (ruleContext.getRuleIndex() < 0) {
					   continue;
				   }
			   }
			   
			   String child = toStringTree(childTree, ruleNames, v, level != null ? level + 1 : null);
			   // Children come back already indented; leaves are trimmed so only one space
			   // separates them on the parent's line.
			   String trimmed = child.trim();
			   boolean list = trimmed.startsWith("(");
			   // A subtree, or any child that follows a subtree, starts a new line in multi-line
			   // mode (a space otherwise), keeping leaves from trailing after a nested list.
			   if (list || prevList) {
				   buf.append(level != null ? "\n" : " ");
				   buf.append(child);
				   newlines++;
			   } else {
				   buf.append(' ');
				   buf.append(trimmed);
			   }
			   prevList = list;
		   }

		   // The closing parenthesis goes on its own indented line only when some child was put on
		   // a separate line.
		   if (newlines > 0) {
			   if (level != null) {
				   buf.append("\n");	   
			   }
			   if (level != null) {
				   for (int i = 0; i < level; i++) {
					   buf.append(FOUR_SPACES);
				   }
			   }
		   }

		   buf.append(")");
	   }		
	   return buf.toString();
	}
}
