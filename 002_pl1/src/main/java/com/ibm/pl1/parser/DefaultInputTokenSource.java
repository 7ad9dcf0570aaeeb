/*
 * Adapts an ANTLR TokenSource to InputTokenSource by wrapping each token with its type, text and a
 * hidden-channel flag, and lets callers push tokens back for rereading.
 */
package com.ibm.pl1.parser;

import com.ibm.pl1.parser.end.InputToken;
import com.ibm.pl1.parser.end.InputTokenSource;
import com.ibm.pl1.parser.validator.Args;

import java.util.LinkedList;

import org.antlr.v4.runtime.Lexer;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.TokenSource;

public class DefaultInputTokenSource implements InputTokenSource {
    private final LinkedList<InputToken> buffer = new LinkedList<>();
    private final TokenSource ts;

    public DefaultInputTokenSource(TokenSource ts) {
        Args.argNotNull(ts);
        this.ts = ts;
    }

    @Override
    public InputToken next() {
        InputToken t = null;

        // Reads at most one token per call; if the source gives null, next returns null too.
        if (this.buffer.isEmpty()) {
            fill();
        }

        if (!this.buffer.isEmpty()) {
            t = this.buffer.removeFirst();
        }

        return t;
    }

    @Override
    public void putBack(InputToken t) {
        // Pushes onto the front, so several put-backs come out in reverse order of the calls.
        this.buffer.add(0, t);
    }

    private final void fill() {
        Token t = this.ts.nextToken();
        if (t != null) {
            this.buffer.add(new InputToken(t.getType(), t.getText(), t, t.getChannel() == Lexer.HIDDEN));
        }
    }
}
