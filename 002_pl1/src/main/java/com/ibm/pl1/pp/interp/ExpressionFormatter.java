/*
 * Renders an expression tree as indented multi-line text for trace logs. A list node prints an
 * opening bracket and its class name, its children sit four spaces deeper, and leaves print their
 * toString. Procedure values can optionally be opened up to show their code as a single child.
 */
package com.ibm.pl1.pp.interp;

import com.ibm.pl1.pp.interp.impl.Pl1ProcValue;

import java.util.Collections;
import java.util.List;

public class ExpressionFormatter 
{
	public static String toString(Expression root)
	{
		return toString(root, true);
	}
	
	/**
	 * 
	 * @param diggProc Flag to control whether we dig inside procedure value op nodes.
	 */
	public static String toString(Expression root, boolean diggProc)
	{
		StringBuilder sb = new StringBuilder();
		if (root == null) {
			// A null root prints "[]".
			sb.append("[]");
		} else {
			toString(sb, root, 0, diggProc);
		}
		return sb.toString();
	}
	
	
	private static void toString(StringBuilder sb, Expression root, int level, boolean diggProc)
	{
		// Every node after the first begins on a new line.
		if (sb.length() > 0) {
			appendNl(sb);
		}
		
		List<Expression> children = null;
		
		if (root instanceof ListExpression) {
			ListExpression lexpr = (ListExpression)root;
			children = lexpr.getChildren();
		} else if (diggProc && root instanceof Pl1ProcValue) {
			Pl1ProcValue pv = (Pl1ProcValue)root;
			children = Collections.singletonList(pv.getCode());
		} 
		
		if (children != null) {
			append(sb, String.format("[%s", getShortCtxName(root)), level);
			
			int initSize = sb.length();
			
			if (children != null) {
				level += 4;
				for (Expression c : children) {
					toString(sb, c, level, diggProc);
				}
				level -= 4;
			}

			// For a list [a, b] at level 0, this prints "[DefaultListExpression", "    a", "    b"
			// and "]" on four lines; an empty list prints only its opening line.
			if (sb.length() > initSize) {
				appendNl(sb);
			    append(sb, "]", level);
			}
		} else {
			append(sb, root.toString(), level);
		}
		
		

	}
	
	private static String getShortCtxName(Expression node)
	{
		return node.getClass().getSimpleName();
	}
	
	private static void appendNl(StringBuilder sb)
	{
		sb.append("\n");
	}
	
	private static void append(StringBuilder sb, String s, int level)
	{
		for (int i = 0; i < level; i++) {
			sb.append(' ');
		}
		sb.append(s);
	}

}
