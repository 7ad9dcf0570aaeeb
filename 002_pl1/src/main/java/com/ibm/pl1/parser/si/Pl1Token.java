/*
 * Wraps an ANTLR WritableToken so that a SourceInfo travels with it. Every getter and setter
 * forwards straight to the wrapped token, so a change made through either object is seen through
 * the other. The SourceInfo is fixed when the wrapper is constructed and no setter touches it.
 */
package com.ibm.pl1.parser.si;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.SourceInfo;

import org.antlr.v4.runtime.CharStream;
import org.antlr.v4.runtime.TokenSource;
import org.antlr.v4.runtime.WritableToken;

/**
 * Token wrapper which adds a {@link SourceInfo}.
 * <p>
 * See specification of {@link Pl1TokenFactory}.
 */
public final class Pl1Token implements WritableToken {

    /**
     * Delegate for every Token and WritableToken call; the constructor rejects null, so forwarding
     * never dereferences null.
     */
    private final WritableToken actual;
    /**
     * Source position attached at creation; it may be null, since the constructor does not check
     * it.
     */
    private final SourceInfo originalSi;

    public Pl1Token(WritableToken actual, SourceInfo originalSi) {
        Args.argNotNull(actual);

        this.actual = actual;
        this.originalSi = originalSi;
    }

    /**
     * Returns the SourceInfo given to the constructor, unchanged by later setLine or
     * setCharPositionInLine calls on this token.
     */
    public SourceInfo getOriginalSourceInfo() {
        return originalSi;
    }

    @Override
    public String getText() {
        return actual.getText();
    }

    @Override
    public int getType() {
        return actual.getType();
    }

    @Override
    public int getLine() {
        return actual.getLine();
    }

    @Override
    public int getCharPositionInLine() {
        return actual.getCharPositionInLine();
    }

    @Override
    public int getChannel() {
        return actual.getChannel();
    }

    @Override
    public int getTokenIndex() {
        return actual.getTokenIndex();
    }

    @Override
    public int getStartIndex() {
        return actual.getStartIndex();
    }

    @Override
    public int getStopIndex() {
        return actual.getStopIndex();
    }

    @Override
    public TokenSource getTokenSource() {
        return actual.getTokenSource();
    }

    @Override
    public CharStream getInputStream() {
        return actual.getInputStream();
    }

    @Override
    public void setText(String text) {
        actual.setText(text);
    }

    @Override
    public void setType(int ttype) {
        actual.setType(ttype);
    }

    @Override
    public void setLine(int line) {
        actual.setLine(line);
    }

    @Override
    public void setCharPositionInLine(int pos) {
        actual.setCharPositionInLine(pos);
    }

    @Override
    public void setChannel(int channel) {
        actual.setChannel(channel);
    }

    @Override
    public void setTokenIndex(int index) {
        actual.setTokenIndex(index);
    }
}
