/*
 * Matches slash-separated paths against a compiled pattern whose segments are literal names, "+"
 * for one or more segments, or "*" for zero or more. parse splits the pattern and each input the
 * same way and wraps the segments in START and END sentinels. match then walks the pattern and the
 * input side by side, and a wildcard swallows input segments up to the next pattern segment. An
 * instance holds only the parsed pattern, so one compiled pattern can be matched against many
 * inputs.
 */
package com.ibm.pl1.parser.ast.gen.context;

import com.ibm.pl1.parser.validator.Args;

public class PathPattern
{

    public static final String ONE_OR_MORE = "+";
    public static final String ZERO_OR_MORE = "*";
    public static final String START = "<start>";
    public static final String END = "<end>";

    public static PathPattern compile (final String pathPattern)
    {
        return new PathPattern(pathPattern);
    }

    /**
     * The parsed pattern, with a sentinel at index 0 and at the last index; it is set once in the
     * constructor.
     */
    private PathSeg[] patternSegs;

    PathPattern (String path)
    {
        Args.argNotEmpty(path);

        this.patternSegs=parse(path);
    }

    public boolean match (String pathPattern)
    {
        Args.argNotEmpty(pathPattern);

        PathSeg[] patternSegs=this.patternSegs;
        PathSeg[] inputSegs=parse(pathPattern);

        // Both indexes start at 1 to skip the START sentinel, and the loop stops before the
        // pattern's END sentinel.
        int i=1; // index in input
        int matched=0;

        for (int j=1; j<patternSegs.length-1 && i<inputSegs.length; j++) {

            PathSeg p=patternSegs[j];
            if (p.equals(PathSeg.START) || p.equals(PathSeg.END)) {

                matched=matchExactly(p.value, inputSegs[i].value);
                if (matched==0)
                    return false;
            }
            else if (p.equals(PathSeg.ONE_OR_MORE)) {

                // A wildcard consumes input segments up to the first one equal to the next pattern
                // segment. If that segment is END, counting stops at the input's own END sentinel,
                // because both carry "<end>". For "+", a count of zero fails the match.
                PathSeg np=patternSegs[j+1];
                matched=match(inputSegs, i, np);
                if (matched==0)
                    return false;
            } else if (p.equals(PathSeg.ZERO_OR_MORE)) {

                // For "*", a count of zero is accepted and i stays where it is.
                PathSeg np=patternSegs[j+1];
                matched=match(inputSegs, i, np);
            } else {
                matched=matchExactly(p.value, inputSegs[i].value);
                if (matched==0)
                    return false;
            }

            i+=matched;
        }

        // Succeeds only when every real input segment was consumed, leaving i on the input's END
        // sentinel. Example: pattern a/+/c against a/b/x/c gives [START,a,+,c,END] and
        // [START,a,b,x,c,END]. The segment a moves i to 2, + swallows b and x to reach 4, and c
        // moves i to 5, which equals 6-1.
        return i==inputSegs.length-1;
    }

    /**
     * PathSeg does not override equals, so every comparison against START, END or a wildcard in
     * this class is an identity check on these shared instances.
     */
    private static class PathSeg
    {
        static PathSeg START=new PathSeg("<start>");
        static PathSeg END=new PathSeg("<end>");
        static PathSeg ONE_OR_MORE=new PathSeg("+");
        static PathSeg ZERO_OR_MORE=new PathSeg("*");

        private String value;

        PathSeg (String value)
        {
            this.value=value;
        }

        @Override
        public String toString ()
        {
            return value;
        }
    }

    private PathSeg[] parse (final String pathPattern)
    {
        String[] ssegs=pathPattern.split("/");

        int start=0;
        int end=ssegs.length;
        if (ssegs.length>0) {

            if (isEmpty(ssegs[0]))
                start=1;
            if (ssegs.length>1 && isEmpty(ssegs[ssegs.length-1]))
                end=ssegs.length-1;
        }

        // The two extra slots hold the START and END sentinels around the kept segments.
        PathSeg[] segs=new PathSeg[end-start+2];
        segs[0]=PathSeg.START;
        segs[segs.length-1]=PathSeg.END;
        for (int i=start, j=1; i<end; i++, j++) {

            final String seg=ssegs[i];
            if (isEmpty(seg))
                throw new InvalidPathPatternException(pathPattern);

            switch (seg) {

            case START: {
                throw new InvalidPathPatternException(pathPattern);
            }
            case ONE_OR_MORE: {

                // j begins at 1, so segs[j-1] is either START or the previous kept segment.
                if (j>0) {

                    PathSeg prev=segs[j-1];
                    if (prev.equals(PathSeg.ONE_OR_MORE) || prev.equals(PathSeg.ZERO_OR_MORE)) {
                        throw new InvalidPathPatternException(pathPattern,
                            "Unexpected wildcard after wildcard.");
                    }
                }
                segs[j]=PathSeg.ONE_OR_MORE;
                break;
            }
            case ZERO_OR_MORE: {

                if (j>0) {

                    PathSeg prev=segs[j-1];
                    if (prev.equals(PathSeg.ONE_OR_MORE) || prev.equals(PathSeg.ZERO_OR_MORE)) {
                        throw new InvalidPathPatternException(pathPattern,
                            "Unexpected wildcard after wildcard.");
                    }
                }
                segs[j]=PathSeg.ZERO_OR_MORE;
                break;
            }
            default:
                segs[j]=new PathSeg(seg);
            }
        }

        return segs;
    }

    /**
     * Null and whitespace-only strings both count as empty, so a segment such as " " is treated as
     * missing.
     */
    private final boolean isEmpty (String s)
    {
        if (s==null)
            return true;
        else {
            s=s.trim();
            if (s.length()==0)
                return true;
        }

        return false;
    }


    /**
     * Returns how many input segments were consumed: 1 on an exact string match, otherwise 0.
     */
    private final int matchExactly (String pattern, String input)
    {
        return pattern.equals(input) ? 1 : 0;
    }

    /**
     * @param inputSegs
     *          input path.
     *
     * @param start
     *          the start of the input.
     *
     * @param until
     *          the segment where matching should stop.
     */
    private final int match (PathSeg[] inputSegs, int start, PathSeg until)
    {
        int matched=0;

        // Counts from start up to the first segment whose value equals until.value. If none is
        // equal, the count runs to the end of the array, the sentinel included.
        for (int i=start; i<inputSegs.length; i++) {

            if (inputSegs[i].value.equals(until.value))
                break;
            matched++;
        }


        return matched;
    }
}
