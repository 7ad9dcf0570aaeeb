package com.ibm.pl1.pp.interp;

import java.util.List;

/**
 * A list of expressions. See 'DefaultListExpression' for 
 * a default implementation.  
 * 
 *
 */
public interface ListExpression extends Expression {

	/**
	 * Provide the list of children, including the operator (the first element is as it would appear
	 * in a list declaration).
	 */
	List<Expression> getChildren();
	
	/**
	 * Returns the children from startIndex on, e.g. 1 drops the head.
	 */
	ListExpression subList(int startIndex);
	
	int size();
}
