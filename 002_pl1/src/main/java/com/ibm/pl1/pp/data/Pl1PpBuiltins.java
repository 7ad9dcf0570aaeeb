/*
 * Implements the preprocessor builtin functions over IValue arguments. Most functions cast their
 * inputs with Pl1Math.cast to a character or fixed decimal type, do the work on plain Java strings
 * and numbers, and wrap the result with Pl1Math.makeChar or makeDec. Failures come back as error
 * values instead of exceptions: the first failed cast becomes the result, and messages from later
 * failed casts are merged into it. Builtins that depend on the environment read Pl1PpDataContext,
 * while max, min and repeat use Pl1Operations for comparison and addition.
 */
package com.ibm.pl1.pp.data;

import com.ibm.pl1.parser.validator.Args;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Pl1PpBuiltins {
    public static final String COPYRIGHT = "\n\n"
            + "Licensed Materials - Property of Example Corp\n"
            + "5737-B16\n"
            + "© Copyright Example Corp. 2003, 2018.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure\n"
            + "restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    private static Logger L = LoggerFactory.getLogger(Pl1PpBuiltins.class);

    /**
     * Source of the counter, locale, margins, system strings and procedure information; it is
     * shared, so counter calls advance its state.
     */
    private final Pl1PpDataContext ctx;
    /**
     * Supplies gtEq, ltEq and add, so max, min and repeat follow the comparison and arithmetic
     * rules of PL/I values.
     */
    private final Pl1Operations ops;

    /**
     * Picks one of two values; minMax folds a list with it.
     */
    private interface BiFnIValue {
        IValue apply(IValue op1, IValue op2);
    }
    /**
     * Reads one figure from the 1-based dimension dim of an array type.
     */
    private interface ArrayDimensionFn {
        int apply(ArrayType type, int dim);
    }

    public Pl1PpBuiltins(Pl1PpDataContext ctx, Pl1Operations ops) {
        Args.argNotNull(ctx);
        Args.argNotNull(ops);
        this.ctx = ctx;
        this.ops = ops;
    }

    /**
     * Builds a 256-character string in which position i holds the char with code i, from 0 to 255.
     * translate uses it as the default source alphabet.
     */
    public IValue collate() {
        L.warn("current implementation is based on ASCII");
        StringBuilder sb = new StringBuilder();
        for (int i=0; i < 256; i++) {
            sb.append((char)i);
        }
        return Pl1Math.makeChar(sb.toString());
    }

    public IValue comment(IValue content) {
        // The cast result may itself be an error value; only a CharValue is wrapped, and anything
        // else is returned as is.
        IValue ret = Pl1Math.cast(Pl1Types.charType(-1), content);
        if (ret instanceof CharValue) {
            CharValue v = (CharValue)ret;
            // enclose in standard PL/I block comment start/end (a new value: the cast may return the argument itself)
            ret = Pl1Math.makeChar("/*" + v.internal + "*/");
            // TODO: escape contained comment starts/ends/single slashes ?
        }
        return ret;
    }

    public IValue compileDate() {
        // The pattern yields 17 characters: a 4-digit year, then month, day, hour, minute and
        // second as 2 digits each, then 3 digits of milliseconds.
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        Calendar cal = Calendar.getInstance();
        return Pl1Math.makeChar(dateFormat.format(cal.getTime()), 17);
    }

    public IValue compileTime() {
        // The fixed-width fields and separators of this pattern add up to 18 characters when the
        // month is written in three letters; 18 is passed along with the text.
        DateFormat dateFormat = new SimpleDateFormat("dd.MMM.yy HH.mm.ss");
        Calendar cal = Calendar.getInstance();
        return Pl1Math.makeChar(dateFormat.format(cal.getTime()), 18);
    }

    /**
     * Concatenates x with itself y times, so copy('ab', 3) gives 'ababab'. An error from either
     * cast is returned unchanged.
     */
    public IValue copy(IValue x, IValue y) {
        // String expr, Integer copies
        IValue ret = null;
        IValue what = Pl1Math.cast(Pl1Types.charType(-1), x);
        if (what.getType() instanceof ErrType) {
            ret = what;
        } else {
            IValue times = Pl1Math.cast(Pl1Types.fixedDecType(15, 0), y);
            if (times.getType() instanceof ErrType) {
                ret = times;
            } else {
                String w = ((CharValue)what).internal;
                long t = ((FixedValue)times).internal;
                StringBuilder sb = new StringBuilder();
                // A count of zero or less never enters the loop, so the result is an empty string.
                for (int i=0; i < t; i++) {
                    sb.append(w);
                }
                ret = Pl1Math.makeChar(sb.toString());
            }
        }
        return ret;
    }

    /**
     * Formats the next context counter as five digits padded with leading zeros; for example 42
     * becomes "00042". nextCounter never goes above 99999, so the text never exceeds five digits.
     */
    public CharValue counter() {
        String counter = "";
        String temp = String.valueOf(ctx.nextCounter());
        if (temp.length() < 5) {
            int diff = 5 - temp.length();
            for (int i=0; i < diff; i++) {
                counter += "0";
            }
        }
        counter += temp;
        return Pl1Math.makeChar(""+counter, 5);
    }

    public IValue dimension(IValue x) {
        // Without a dimension argument the first dimension is used; the same default applies to
        // hbound and lbound.
        return dimension(x, Pl1Math.makeDec(1.0));
    }

    public IValue dimension(IValue x, IValue y) {
        // Each limits row holds the low and high bound, so bounds -2 to 3 give 3 - (-2) + 1 = 6
        // elements.
        return dimensionWork(x, y, (type, dim) -> type.limits[dim-1][1]-type.limits[dim-1][0] + 1);
    }

    public IValue hbound(IValue x) {
        return hbound(x, Pl1Math.makeDec(1.0));
    }

    public IValue hbound(IValue x, IValue y) {
        return dimensionWork(x, y, (type, dim) -> type.limits[dim-1][1]);
    }

    public IValue lbound(IValue x) {
        return lbound(x, Pl1Math.makeDec(1.0));
    }

    public IValue lbound(IValue x, IValue y) {
        return dimensionWork(x, y, (type, dim) -> type.limits[dim-1][0]);
    }

    /**
     * Casts y to a 5-digit fixed decimal and checks that it lies between 1 and the array's
     * dimension count before calling fn. Otherwise it returns an error value, and an error value
     * passed as x gets the message appended.
     */
    private IValue dimensionWork(IValue x, IValue y, ArrayDimensionFn fn) {
        IValue ret = null;
        IValue cast = Pl1Math.cast(Pl1Types.fixedDecType(5, 0), y);
        int yy = 0;
        if (cast.getType() instanceof FixedDecType) {
            yy = (int)((FixedValue)cast).internal;
        } else {
            ret = Pl1Math.makeErr("cannot cast dimension y to FixedDec");
        }

        if (ret == null) {
            if (x instanceof ArrayValue) {
                ArrayValue a = (ArrayValue)x;
                ArrayType at = (ArrayType) a.getType();
                int dimCount = at.dimCount();
                if (yy < 1 || yy > dimCount) {
                    ret = Pl1Math.makeErr("y outside of dimension bounds for x");
                } else {
                    ret = Pl1Math.makeDec(fn.apply(at, yy));
                }
            } else {
                String msg = "dimension works on arrays only";
                if (x instanceof ErrValue) {
                    ret = x;
                    ((ErrValue)ret).addMessage(msg);
                } else {
                   ret = Pl1Math.makeErr(msg);
                }
            }
        }
        return ret;
    }

    public IValue index(IValue x, IValue y) {
        return index(x, y, null);
    }

    /**
     * Returns the 1-based position of the first occurrence of y in x, searching from position n
     * when n is given, or 0 when there is no match.
     */
    public IValue index(IValue x, IValue y, IValue n) {
        IValue v1 = Pl1Math.cast(Pl1Types.charType(-1), x);
        IValue v2 = Pl1Math.cast(Pl1Types.charType(-1), y);
        IValue v3 = n == null ? null : Pl1Math.cast(Pl1Types.fixedDecType(15, 0), n);
        IValue ret = null;
        if (v1.getType() instanceof ErrType) {
            ret = v1;
        }
        if (v2.getType() instanceof ErrType) {
            if (ret == null) {
                ret = v2;
            } else {
                ((ErrValue)ret).addMessagesFrom(v2);
            }
        }
        if (v3 != null) {
            if (v3.getType() instanceof ErrType) {
                if (ret == null) {
                    ret = v3;
                } else {
                    ((ErrValue)ret).addMessagesFrom(v3);
                }
            }
        }
        if (ret == null) {
            int r = -1;
            String t = ((CharValue)v1).internal;
            String s = ((CharValue)v2).internal;
            // n is a 1-based start position
            int p = v3 == null ? 0 : (int)((FixedValue)v3).internal - 1;
            r = t.indexOf(s, p);
            // Adding 1 maps indexOf's -1 to 0 and a 0-based hit to 1-based; index('abcabc', 'c',
            // 4) starts at index 3, finds index 5 and returns 6.
            r++;
            ret = Pl1Math.makeDec(r);
        }
        return ret;
    }

    public IValue length(IValue a) {
        IValue v = Pl1Math.cast(Pl1Types.charType(-1), a);
        if (v.getType() instanceof ErrType) {
            return v;
        }
        String s = ((CharValue)v).internal;
        return Pl1Math.makeDec(s.length());
    }

    public IValue lowercase(IValue value) {
        return lowercase(value, null);
    }

    /**
     * Case mapping uses the context locale, so the result follows Java's rules for that locale.
     */
    public IValue lowercase(IValue value, IValue codepage) {
        // codepage is currently ignored
        L.warn("current implementation is based on java locale " + ctx.getLocale());
        IValue v = Pl1Math.cast(Pl1Types.charType(-1), value);
        if (v.getType() instanceof ErrType) {
            return v;
        }
        String s = ((CharValue)v).internal;
        return Pl1Math.makeChar(s.toLowerCase(ctx.getLocale()));
    }

    public IValue maccol() {
        return Pl1Math.makeDec(ctx.maccol());
    }

    public IValue maclmar() {
        return Pl1Math.makeDec(ctx.maclmar());
    }

    /**
     * An error value is returned only when the context gives null; an empty name is returned as an
     * empty string.
     */
    public IValue macname() {
        String mName = ctx.macname();
        IValue ret = null;
        if (mName == null) {
            ret = Pl1Math.makeErr("no procedure info");
        } else {
            ret = Pl1Math.makeChar(mName);
        }
        return ret;
    }

    public IValue macrmar() {
        return Pl1Math.makeDec(ctx.macrmar());
    }

    public IValue max(IValue op1, IValue op2) {
        List<IValue> list = new ArrayList<>();
        list.add(op1);
        list.add(op2);
        return max(list);
    }

    public IValue max(List<IValue> exprList) {
        // gtEq keeps the earlier operand on ties, so among equal values the first one in the list
        // wins; min behaves the same way through ltEq.
        return minMax(exprList, (a, b) -> ops.gtEq(a, b).asBoolean() ? a : b);
    }

    public IValue min(IValue op1, IValue op2) {
        List<IValue> list = new ArrayList<>();
        list.add(op1);
        list.add(op2);
        return min(list);
    }

    public IValue min(List<IValue> exprList) {
        return minMax(exprList, (a, b) -> ops.ltEq(a, b).asBoolean() ? a : b);
    }

    /**
     * Folds the list from left to right with fn. An empty list yields an error value, and a single
     * element is returned without any comparison.
     */
    private IValue minMax(List<IValue> exprList, BiFnIValue fn) {
        IValue ret = null;

        // some validation
        if (exprList.size() < 1) {
            ret = Pl1Math.makeErr("need at least one value");
        }

        // normal processing
        if (ret == null) {
            if (exprList.size() == 1) {
                ret = exprList.get(0);
            } else {
                IValue minmax = null;
                for (int i=0; ret == null && i < exprList.size(); i++) {
                    IValue to = exprList.get(i);
                    if (minmax == null) {
                        minmax = to;
                    } else {
                        minmax = fn.apply(minmax, to);
                    }
                }
                if (ret == null) {
                    ret = minmax;
                }
            }
        }
        return ret;
    }


    /**
     * Trims the name before asking the context, so ' X ' and 'X' are looked up the same way; the
     * result is the shared TRUE or FALSE value.
     */
    public IValue parmset(IValue x) {
        IValue v = Pl1Math.cast(Pl1Types.charType(-1), x);
        IValue ret = null;
        if (v.getType() instanceof ErrType) {
            ret = v;
        }
        if (ret == null) {
            String s = ((CharValue)v).internal;
            ret = ctx.parmset(s.trim()) ? Pl1Operations.TRUE : Pl1Operations.FALSE;
        }
        return ret;
    }

    /**
     * Wraps x in single quotes and doubles any quote inside it, so it's becomes 'it''s'.
     */
    public IValue quote(IValue x) {
        IValue v = Pl1Math.cast(Pl1Types.charType(-1), x);
        IValue ret = null;
        if (v.getType() instanceof ErrType) {
            ret = v;
        }
        if (ret == null) {
            String s = ((CharValue)v).internal;
            // replace each string quote with 2 string quotes
            s = "'" + s.replaceAll("'", "''") + "'";
            ret = Pl1Math.makeChar(s);
        }
        return ret;
    }

    /**
     * Adds 1 to the count before delegating to copy, so repeat('ab', 2) produces three copies:
     * 'ababab'.
     */
    public IValue repeat(IValue x, IValue y) {
        IValue z = Pl1Math.makeDec(1.0);
        z = ops.add(y, z);
        return copy(x, z);
    }

    public IValue substr(IValue x, IValue y) {
        return substr(x, y, null);
    }

    /**
     * y is a 1-based start position and z an optional length; without z the substring runs to the
     * end of the string.
     */
    public IValue substr(IValue x, IValue y, IValue z) {
        // cast params
        IValue v1 = Pl1Math.cast(Pl1Types.charType(-1), x);
        IValue v2 = Pl1Math.cast(Pl1Types.fixedDecType(15, 0), y);
        IValue v3 = z == null ? null : Pl1Math.cast(Pl1Types.fixedDecType(15, 0), z);
        // check casts
        IValue ret = null;
        if (v1.getType() instanceof ErrType) {
            ret = v1;
        }
        if (v2.getType() instanceof ErrType) {
            if (ret == null) {
                ret = v2;
            } else {
                ((ErrValue)ret).addMessagesFrom(v2);
            }
        }
        if (v3 != null) {
            if (v3.getType() instanceof ErrType) {
                if (ret == null) {
                    ret = v3;
                } else {
                    ((ErrValue)ret).addMessagesFrom(v3);
                }
            }
        }
        if (ret == null) {
            // normal processing
            // TODO: use an iterator based on codepoints to be able to handle UTF-8, UCS-2, physical characters
            String str = ((CharValue)v1).internal;
            // substr('abcdef', 3, 2) gives pos 2 and len 2, which yields 'cd'.
            int pos = (int)((FixedValue)v2).internal - 1;
            int len = v3 == null ? (str.length() - pos) : (int)((FixedValue)v3).internal; 
            // A negative length is clamped to 0, which gives an empty result instead of an
            // exception from substring.
            len = len < 0 ? 0 : len;
            String out = null;
            // A start before the first character or past the last one yields an empty string with
            // a warning rather than an error value.
            if ((pos >= str.length()) || pos < 0 || len < 0) {
                // non compliant behavior = ignore
                L.warn("invalid substring parameters. out of range (ignoring) str=[{}], pos=[{}], len=[{}]", str, pos, len);
                out = "";
            } else {
                // A length that runs past the end is cut at the end of the string: substr('abc',
                // 2, 5) gives 'bc'.
                if ((pos+len) > str.length()) {
                    // non compliant behavior = trunkate
                    out = str.substring(pos, str.length());
                    L.warn("invalid substring parameters. out of range (trunkating) str=[{}], pos=[{}], len=[{}]", str, pos, len);
                } else {
                    out = str.substring(pos, pos+len);
                }
            }
            ret = Pl1Math.makeChar(out);
        }
        return ret;
    }

    public IValue sysDimSize() {
        return Pl1Math.makeDec(ctx.sysDimSize());
    }

    public IValue sysOffsetSize() {
        return Pl1Math.makeDec(ctx.sysOffsetSize());
    }

    public IValue sysParm() {
        return Pl1Math.makeChar(ctx.sysParm());
    }

    public IValue sysPointerSize() {
        return Pl1Math.makeDec(ctx.sysPointerSize());
    }

    public IValue system() {
        return Pl1Math.makeChar(ctx.system());
    }

    public IValue sysVersion() {
        return Pl1Math.makeChar(ctx.sysVersion());
    }

    public IValue translate(IValue x, IValue y) {
        return translate(x, y, null);
    }

    /**
     * Maps each character of x found in z to the character at the same position in y; characters
     * not in z are kept. translate('abc', 'xy', 'ab') gives 'xyc'.
     */
    public IValue translate(IValue x, IValue y, IValue z) {
        // cast params
        IValue v1 = Pl1Math.cast(Pl1Types.charType(-1), x);
        IValue v2 = Pl1Math.cast(Pl1Types.charType(-1), y);
        // Without z the full 256-character collate sequence is used as the source alphabet.
        IValue v3 = z == null ? collate() : Pl1Math.cast(Pl1Types.charType(-1), z);
        // check casts
        IValue ret = null;
        if (v1.getType() instanceof ErrType) {
            ret = v1;
        }
        if (v2.getType() instanceof ErrType) {
            if (ret == null) {
                ret = v2;
            } else {
                ((ErrValue)ret).addMessagesFrom(v2);
            }
        }
        if (v3.getType() instanceof ErrType) {
            if (ret == null) {
                ret = v3;
            } else {
                ((ErrValue)ret).addMessagesFrom(v3);
            }
        }
        if (ret == null) {
            // normal processing
            String src = ((CharValue)v1).internal;
            String repl = ((CharValue)v2).internal;
            String what = ((CharValue)v3).internal;
            // cleanup stage: handle repl shorter and longer than what
            if (repl.length() < what.length()) {
                // Padding y to the length of z with blanks gives every position of z a
                // replacement, so characters of z beyond the end of y map to blanks.
                repl = Pl1Math.padToRight(repl, what.length()-repl.length(), "                                                       ");
            } else
            if (repl.length() > what.length()) {
                repl = repl.substring(0, what.length());
            }
            // fill map with translation elements. 1st occurrence of character wins if there are more after
            Map<Character, Integer> chars = new HashMap<>();
            for (int i=0; i < what.length(); i++) {
                if (!chars.containsKey(what.charAt(i))) {
                    chars.put(what.charAt(i), i);
                }
            }
            StringBuilder sb = new StringBuilder(src);
            // Each character is looked up by the index of its first occurrence in z, so with z =
            // 'aa' and y = 'xy', 'a' always becomes 'x'.
            for (int i=0; i < sb.length(); i++) {
                Character c = sb.charAt(i);
                if (chars.containsKey(c)) {
                    sb.setCharAt(i, repl.charAt(chars.get(c)));
                }
            }
            ret = Pl1Math.makeChar(sb.toString());
        }
        return ret;
    }

    public IValue trim(IValue x) {
        return trim(x, null, null);
    }

    public IValue trim(IValue x, IValue y) {
        return trim(x, y, null);
    }

    /**
     * Strips leading characters found in y and trailing characters found in z, removing blanks by
     * default; trim('  ab  ') gives 'ab'.
     */
    public IValue trim(IValue x, IValue y, IValue z) {
        // cast params
        IValue v1 = Pl1Math.cast(Pl1Types.charType(-1), x);
        IValue v2 = y == null ? null : Pl1Math.cast(Pl1Types.charType(-1), y);
        IValue v3 = z == null ? null : Pl1Math.cast(Pl1Types.charType(-1), z);
        // check casts
        IValue ret = null;
        if (v1.getType() instanceof ErrType) {
            ret = v1;
        }
        if (v2 != null) {
            if (v2.getType() instanceof ErrType) {
                if (ret == null) {
                    ret = v2;
                } else {
                    ((ErrValue)ret).addMessagesFrom(v2);
                }
            }
        }
        if (v3 != null) {
            if (v3.getType() instanceof ErrType) {
                if (ret == null) {
                    ret = v3;
                } else {
                    ((ErrValue)ret).addMessagesFrom(v3);
                }
            }
        }
        if (ret == null) {
            // normal processing
            String t = ((CharValue)v1).internal;
            Set<Character> leftChars = new HashSet<>();
            Set<Character> rightChars = new HashSet<>();
            if (v2 == null) {
                leftChars.add(' ');
            } else {
                fillCharSet(leftChars, ((CharValue)v2).internal);
            }
            if (v3 == null) {
                rightChars.add(' ');
            } else {
                fillCharSet(rightChars, ((CharValue)v3).internal);
            }
            int l = 0;
            // l counts the stripped leading characters and r is the exclusive end after the
            // trailing characters are stripped.
            int r = t.length();
            for (int i=0; i < t.length(); i++) {
                if (leftChars.contains(t.charAt(i))) {
                    l++;
                } else {
                    break;
                }
            }
            for (int i=t.length(); i > 0; i--) {
                if (rightChars.contains(t.charAt(i-1))) {
                    r--;
                } else {
                    break;
                }
            }
            // When every character is stripped the two scans cross; for '   ', l = 3 and r = 0, so
            // the result is empty.
            t = l >= r ? "" : t.substring(l, r);
            ret = Pl1Math.makeChar(t);
        }
        return ret;
    }

    /**
     * Adds each character of str to the set; duplicates collapse.
     */
    private void fillCharSet(Set<Character> set, String str) {
        for (int i=0; i < str.length(); i++) {
            set.add(str.charAt(i));
        }
    }

    public IValue uppercase(IValue value) {
        return uppercase(value, null);
    }

    /**
     * Uses the same locale-based approach as lowercase; codepage has no effect on the result.
     */
    public IValue uppercase(IValue value, IValue codepage) {
        // codepage is currently ignored
        L.warn("current implementation is based on java locale " + ctx.getLocale());
        IValue v = Pl1Math.cast(Pl1Types.charType(-1), value);
        if (v.getType() instanceof ErrType) {
            return v;
        }
        String s = ((CharValue)v).internal;
        return Pl1Math.makeChar(s.toUpperCase(ctx.getLocale()));
    }

    public IValue verify(IValue x, IValue y) {
        return verify(x, y, null);
    }

    /**
     * Returns the 1-based position of the first character of x, starting at position n (default
     * 1), that does not occur in y. It returns 0 when every checked character occurs in y;
     * verify('aab', 'a') gives 3.
     */
    public IValue verify(IValue x, IValue y, IValue n) {
        // cast params
        IValue v1 = Pl1Math.cast(Pl1Types.charType(-1), x);
        IValue v2 = Pl1Math.cast(Pl1Types.charType(-1), y);
        IValue v3 = n == null ? null : Pl1Math.cast(Pl1Types.fixedDecType(15, 0), n); 
        // check casts
        IValue ret = null;
        if (v1.getType() instanceof ErrType) {
            ret = v1;
        }
        if (v2.getType() instanceof ErrType) {
            if (ret == null) {
                ret = v2;
            } else {
                ((ErrValue)ret).addMessagesFrom(v2);
            }
        }
        if (v3 != null) {
            if (v3.getType() instanceof ErrType) {
                if (ret == null) {
                    ret = v3;
                } else {
                    ((ErrValue)ret).addMessagesFrom(v3);
                }
            }
        }
        if (ret == null) {
            // normal processing
            int r = -1;
            String t = ((CharValue)v1).internal;
            String s = ((CharValue)v2).internal;
            int pos = v3 == null ? 1 : (int)((FixedValue)v3).internal; 
            // algo:
            // - build hashset of all chars in s
            // - for loop and test for existence
            Set<Character> chars = new HashSet<>();
            for (int i=0; i < s.length(); i++) {
                chars.add(s.charAt(i));
            }
            // A start position below 1 is treated as the first character; a start beyond the end
            // checks nothing and yields 0.
            for (int i=Math.max(pos-1, 0); i < t.length(); i++) {
                if (!chars.contains(t.charAt(i))) {
                    r = i;
                    break;
                }
            }
            // r stays -1 when nothing is found, so the increment gives 0 for that case and a
            // 1-based position otherwise.
            r++;
            ret = Pl1Math.makeDec(r);
        }
        return ret;
    }
}
