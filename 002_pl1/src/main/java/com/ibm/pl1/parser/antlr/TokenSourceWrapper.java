/*
 * Forwards each TokenSource call unchanged to the wrapped source in ts. A subclass can override
 * only the calls it needs to change, such as nextToken, and inherits plain delegation for the
 * others.
 */
package com.ibm.pl1.parser.antlr;

import com.ibm.pl1.parser.validator.Args;

import org.antlr.v4.runtime.CharStream;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.TokenFactory;
import org.antlr.v4.runtime.TokenSource;

public class TokenSourceWrapper
    implements TokenSource
{

    /**
     * The wrapped source, which the constructor rejects if null; it is protected so subclasses can
     * pull tokens from it directly.
     */
    protected final TokenSource ts;

    public TokenSourceWrapper (TokenSource ts)
    {
        Args.argNotNull(ts);
        this.ts=ts;
    }


    @Override
    public Token nextToken()
    {
        return ts.nextToken();
    }

    @Override
    public int getLine()
    {
        return ts.getLine();
    }

    @Override
    public int getCharPositionInLine()
    {
        return ts.getCharPositionInLine();
    }

    @Override
    public CharStream getInputStream()
    {
        return ts.getInputStream();
    }

    @Override
    public String getSourceName()
    {
        return ts.getSourceName();
    }

    @Override
    public void setTokenFactory(TokenFactory<?> factory)
    {
        ts.setTokenFactory(factory);
    }

    @Override
    public TokenFactory<?> getTokenFactory()
    {
        return ts.getTokenFactory();
    }

}
