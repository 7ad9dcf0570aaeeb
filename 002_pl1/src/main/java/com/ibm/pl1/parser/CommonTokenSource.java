/*
 * Buffers the tokens a BlockEndTracker emits and splices in extra closing tokens before the parser
 * reads them. nextToken pulls tracker output into a FIFO buffer. Hidden-channel tokens are
 * buffered without ending the read. An END token is held until a later visible token arrives. When
 * that later token carries more than one block, SYNTHETIC_END and SEMI pairs are inserted beside
 * the most recent visible END.
 */
package com.ibm.pl1.parser;

import com.ibm.pl1.parser.antlr.TokenSourceWrapper;
import com.ibm.pl1.parser.end.BlockEndTracker;
import com.ibm.pl1.parser.end.OutputToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import org.antlr.v4.runtime.CharStream;
import org.antlr.v4.runtime.Lexer;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.TokenFactory;
import org.antlr.v4.runtime.TokenSource;
import org.antlr.v4.runtime.WritableToken;
import org.antlr.v4.runtime.misc.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CommonTokenSource extends TokenSourceWrapper {
    private static Logger log = LoggerFactory.getLogger(CommonTokenSource.class);

    /**
     * At -2 this lies below ANTLR's EOF type of -1, so when it is passed as percent, the percent
     * check matches no lexer token.
     */
    public static final int NO_SYMBOL = -2;

    /**
     * Tokens already taken from the tracker but not yet returned, in output order; nextToken
     * serves these before reading more.
     */
    private final LinkedList<Token> buffer = new LinkedList<>();
    /**
     * Token types given by the caller. end and percent mark tokens to hold back, and end also
     * anchors synthetic closers; semi and syntheticEnd are the types of the generated tokens.
     */
    private final int end;
    private final int semi;
    private final BlockEndTracker tracker;
    private final int percent;
    private final int syntheticEnd;

    public CommonTokenSource(TokenSource ts, BlockEndTracker tracker, int end, int semi, int percent, int syntheticEnd) {
        super(ts);
        this.tracker = tracker;
        this.end = end;
        this.semi = semi;
        this.percent = percent;
        this.syntheticEnd = syntheticEnd;
    }

    /**
     * Returns the wrapped source only when it is a Lexer, otherwise null, so callers must check
     * the result.
     */
    public Lexer toLexer() {
        if (this.ts instanceof Lexer) {
            return (Lexer) this.ts;
        }
        return null;
    }

    /**
     * Drains this source through nextToken; hidden-channel tokens are kept, but the EOF token
     * itself is not added.
     */
    public List<? extends Token> getAllTokens() {
        List<Token> tokens = new ArrayList<>();

        Token t = nextToken();
        while (t.getType() != Token.EOF) {
            tokens.add(t);

            t = nextToken();
        }

        return tokens;
    }

    @Override
    public Token nextToken() {
        // Leftovers from an earlier call come first, so one tracker read can feed several calls.
        if (!this.buffer.isEmpty()) {
            return this.buffer.remove(0);
        }

        for (; ; ) {
            OutputToken outputToken = this.tracker.input();
            if (outputToken == null) {
                break;
            }

            Token t = (Token) outputToken.getPayload();
            List<BlockEndTracker.BlockInfo> blocks = outputToken.getBlocks();

            int type = t.getType();

            // Hidden tokens never end the read and never trigger closers; they just keep their
            // place in output order.
            if (t.getChannel() == Lexer.HIDDEN) {
                this.buffer.add(t);
                continue;
            }

            if (log.isTraceEnabled()) {
                log.trace("Token: {}", t);
            }

            // A token with more than one block needs blocks.size() - 1 extra closers, anchored on
            // a visible END already buffered; with no such END the source throws.
            if (blocks.size() > 1) {
                if (this.buffer.isEmpty()) {
                    throw new RuntimeException("Token source panic.");
                }

                // Find the last visible END token already buffered; synthetic closers go right after it.
                ListIterator<Token> it = this.buffer.listIterator(this.buffer.size());
                WritableToken et = null;

                while (it.hasPrevious()) {
                    // Each token scanned on the way back is cast, so buffered tokens must
                    // implement WritableToken or this throws ClassCastException.
                    WritableToken lt = (WritableToken) it.previous();

                    if (lt.getChannel() != Lexer.HIDDEN && lt.getType() == this.end) {
                        et = lt;
                        break;
                    }
                }

                if (et == null) {
                    throw new RuntimeException("Token source panic.");
                }

                final TokenFactory<?> tf = getTokenFactory();
                final Pair<TokenSource, CharStream> source = new Pair<>(t.getTokenSource(), t.getInputStream());
                final int count = blocks.size() - 1;
                Iterator<BlockEndTracker.BlockInfo> blockIt = blocks.iterator();

                blockIt.next();

                for (int i = 0; i < count; ++i) {
                    // Each generated token copies the END's channel, line and column, and has stop
                    // one below start, e.g. start 120 and stop 119, an empty span at the END's
                    // position.
                    Token net = tf.create(source, this.syntheticEnd, "SYNTHETIC_END", et.getChannel(), et.getStartIndex(), et.getStartIndex() - 1, et.getLine(), et.getCharPositionInLine());
                    Token nse = tf.create(source, this.semi, "SYNTHETIC_SEMI", et.getChannel(), et.getStartIndex(), et.getStartIndex() - 1, et.getLine(), et.getCharPositionInLine());

                    // ListIterator.add inserts at the cursor, which previous() left just before
                    // the found END, so with three blocks the buffer gains SYNTHETIC_END, SEMI,
                    // SYNTHETIC_END, SEMI, in that order, ahead of that END.
                    it.add(net);
                    it.add(nse);
                }
            }

            this.buffer.add(t);

            // An END stays buffered and reading continues, so the next visible token's block list
            // can still add closers beside it; any other visible type ends this fill.
            if (type != this.end && type != this.percent) {
                break;
            }
        }

        if (!this.buffer.isEmpty()) {
            return this.buffer.remove(0);
        }

        // Reached only when the tracker returns null while nothing is buffered.
        return null;
    }
}
