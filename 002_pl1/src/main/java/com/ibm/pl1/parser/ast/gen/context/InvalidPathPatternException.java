/*
 * Unchecked exception raised when a path pattern string cannot be parsed. It keeps the rejected
 * pattern for getPattern, and both constructors require that pattern to be non-empty.
 */
package com.ibm.pl1.parser.ast.gen.context;

import com.ibm.pl1.parser.validator.Args;

public final class InvalidPathPatternException
    extends RuntimeException
{

    private String pattern;


    InvalidPathPatternException (String pattern)
    {
        Args.argNotEmpty(pattern);
        this.pattern=pattern;
    }

    InvalidPathPatternException (String pattern, String msg)
    {
        super(msg);
        Args.argNotEmpty(pattern);
        Args.argNotEmpty(msg);
        this.pattern=pattern;
    }

    public String getPattern ()
    {
        return pattern;
    }

}
