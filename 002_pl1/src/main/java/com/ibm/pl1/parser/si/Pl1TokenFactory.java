package com.ibm.pl1.parser.si;

import com.ibm.pl1.opts.Margins;
import com.ibm.pl1.opts.Pl1Options;
import com.ibm.pl1.parser.Pl1Lexer;
import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.RelativeSourceInfoMapper;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.util.MarginReader;

import org.antlr.v4.runtime.CharStream;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.TokenFactory;
import org.antlr.v4.runtime.TokenSource;
import org.antlr.v4.runtime.WritableToken;
import org.antlr.v4.runtime.misc.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * TokenFactory that creates Pl1Token token instances which add
 * {@link SourceInfo}s.
 */
public final class Pl1TokenFactory implements TokenFactory<Pl1Token> {

    static final Logger L = LoggerFactory.getLogger(Pl1TokenFactory.class);

    private final TokenFactory<?> f;
    private final RelativeSourceInfoMapper mapper;
    private final Pl1Options opts;
    private final MarginReader.MarginOpts marginOpts;
    private final boolean adjustMargin;
    private final boolean hasMargins;
    private final Margins margins;

    /**
     * Creates a {@code Pl1TokenFactory} for the specified underlying
     * token factory and {@link RelativeSourceInfoMapper}.
     * <p>
     * User specified {@link Margins} may be specified via the {@code opts}
     * parameter. For left margin specifications the specified
     * {@link MarginReader.MarginOpts} controls whether the token's column
     * position is adjusted with respect to the original left margin.
     * <p>
     * If margins are <b>not</b> specified, SourceInfo column positions are
     * reported with respect to the raw input.
     *
     * @param f
     *            token factory to generate tokens for the SourceInfo
     *            conversion process.
     * @param mapper
     *            RelativeSourceInfoMapper for converting tokens.
     * @param opts
     *            user compilation options.
     * @param marginOpts
     *            Left margin handling.
     */
    public Pl1TokenFactory(
            TokenFactory<?> f,
            RelativeSourceInfoMapper mapper,
            Pl1Options opts,
            MarginReader.MarginOpts marginOpts) {
        Args.argNotNull(f);

        this.f = f;

        this.mapper = mapper;

        this.opts = opts;
        this.marginOpts = marginOpts;

        // Left margin adjustment is on unless marginOpts is given and turns off cutting; a null
        // marginOpts counts as cutting.
        if (this.marginOpts != null && !this.marginOpts.getCutLeft()) {
            adjustMargin = false;
        } else {
            adjustMargin = true;
        }

        boolean hasMargins = false;
        if (adjustMargin && this.opts != null) {
            Margins m = this.opts.getMargins();
            if (m != null && m.hasMargins()) {
                hasMargins = true;
            }
        }
        this.hasMargins = hasMargins;

        // Kept even when hasMargins is false; create() tests both flags before using it.
        this.margins = this.opts != null ? this.opts.getMargins() : null;
    }

    @Override
    public Pl1Token create(
            Pair<TokenSource, CharStream> source,
            int type,
            String text,
            int channel,
            int start,
            int stop,
            int line,
            int charPositionInLine) {

        SourceInfo si = null;

        int end = charPositionInLine;

        int leftMargin = 0;
        if (adjustMargin && hasMargins && margins != null && margins.hasMargins()) {
            // Margins are one-based, so a left margin of 3 adds 2 to both start and end columns.
            leftMargin = margins.getLeft().intValue() - 1; // Convert to zero based.
        }

        // Stop is inclusive. For example, position 3, start 10 and stop 14 give end 7, and a
        // one-character token gives end equal to its position.
        end = charPositionInLine + stop - start;
        // A stop below start would put the end before the start; clamping keeps the column span
        // from being reversed.
        if (end < charPositionInLine) {
            end = charPositionInLine; // Synthetic ends.
        }

        Token t = f.create(source, type, text, channel, start, stop, line, charPositionInLine);

        // Pl1Token needs a WritableToken, so any other token type from the wrapped factory is
        // rejected.
        if (!(t instanceof WritableToken)) {
            throw new RuntimeException("Unexpected token type.");
        }

        if (this.mapper != null) {
            si = this.mapper.translate(line, charPositionInLine + leftMargin, line, end + leftMargin);
            if (si == null) {
                // An unmapped token is logged as an error unless it is synthetic, in which case
                // the miss is only traced.
                if (!isSynthetic(type, text)) {
                    L.error("Token not mapped: {}", t);
                } else {
                    if (L.isTraceEnabled()) {
                        L.trace("SYNTHETIC_END skipped: {}", t);
                    }
                }
            }
        }

        // Used when there is no mapper or mapping fails: raw line and columns plus the margin
        // offset, named after the char stream's source.
        if (si == null) {
            si = new SourceInfo(line, charPositionInLine + leftMargin, line, end + leftMargin, source.a.getSourceName());
        }

        return new Pl1Token((WritableToken) t, si);
    }

    private final boolean isSynthetic(int type, String text) {
        // A SEMI counts as synthetic only with exactly this text.
        if (type == Pl1Lexer.SYNTHETIC_END) {
            return true;
        }

        if (type == Pl1Lexer.SEMI && "SYNTHETIC_SEMI".equals(text)) {
            return true;
        }

        return false;
    }

    @Override
    public Pl1Token create(int type, String text) {
        // Only the full create() form is supported; this form always throws.
        throw new RuntimeException("Not implemented.");
    }
}
