package com.ibm.pl1.si;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Positions in preprocessed output are mapped back, through a map read from a file, to the source
 * and line they came from.
 */
class RelativeSourceInfoMapperTest {

    private static RelativeSourceInfoMapper mapperFor(Path dir, MapDirective... ds) throws IOException {
        FileMapSource ms = new FileMapSource(dir.resolve("out.map").toString(), "UTF-8");
        MapWriter mw = ms.getOutput();
        for (MapDirective d : ds) {
            mw.write(d);
        }
        mw.close();
        return new RelativeSourceInfoMapper(ms.getInput(), "main.pli");
    }

    private static SourcePoint p(int line, int col) {
        return new SourcePoint(line, col);
    }

    private static void assertMaps(RelativeSourceInfoMapper m, int outLine, String source, int line, int col) {
        SourceInfo si = m.translate(outLine, 2, outLine, 5);
        assertEquals(source, si.getSourceName(), "output line " + outLine);
        assertEquals(line, si.getStartLine(), "output line " + outLine);
        assertEquals(col, si.getStartCol(), "output line " + outLine);
    }

    /**
     * Output lines 1-2 come from main.pli; a.inc is included at output line 3 and, from its own
     * second line, includes member LIB:M (output lines 4-5); a.inc then goes on to output line 6,
     * after which main.pli continues.
     */
    @Test
    void mapsOutputLinesBackThroughNestedIncludes(@TempDir Path dir) throws IOException {
        RelativeSourceInfoMapper m = mapperFor(dir,
                new IncludeFile(p(3, 0), new FileInfo("a.inc"), p(3, 0), p(3, 12)),
                new IncludeMember(p(4, 0), new MemberInfo("M", "LIB", "/lib/m.inc"), p(2, 0), p(2, 14)),
                new EndInclude(p(6, 0), p(6, 0)),
                new EndInclude(p(7, 0), p(7, 0)));

        assertMaps(m, 2, "main.pli", 2, 2);
        assertMaps(m, 3, "a.inc", 1, 2);
        assertMaps(m, 4, "LIB:M", 1, 2);
        assertMaps(m, 5, "LIB:M", 2, 2);
        assertMaps(m, 6, "a.inc", 2, 2);
        assertMaps(m, 7, "main.pli", 3, 2);
    }

    /**
     * One include names a.inc (output lines 3-4) and b.inc (output lines 5-6): b.inc counts its
     * lines from its own start, and main.pli goes on after both.
     */
    @Test
    void mapsEachFileOfAMultiFileIncludeFromItsOwnStart(@TempDir Path dir) throws IOException {
        RelativeSourceInfoMapper m = mapperFor(dir,
                new IncludeFile(p(3, 0), Arrays.asList(new FileInfo("a.inc"), new FileInfo("b.inc")), p(3, 0), p(3, 20)),
                new EndInclude(p(5, 0), p(5, 0)),
                new EndInclude(p(7, 0), p(7, 0)));

        assertMaps(m, 4, "a.inc", 2, 2);
        assertMaps(m, 5, "b.inc", 1, 2);
        assertMaps(m, 6, "b.inc", 2, 2);
        assertMaps(m, 7, "main.pli", 3, 2);
    }

    /**
     * A region is shifted to where it starts in its own source; every position inside a macro
     * expansion maps to the whole macro call.
     */
    @Test
    void mapsRegionsByOffsetAndExpansionsToTheCall(@TempDir Path dir) throws IOException {
        RelativeSourceInfoMapper m = mapperFor(dir,
                new IncludeRegion(p(2, 0), p(10, 0), "other.pli"),
                new EndRegion(p(4, 0), p(4, 0)),
                new ExpandMacro(p(4, 1), p(2, 6), p(2, 11), "main.pli", "FOO"),
                new EndExpand(p(4, 20), p(2, 11)));

        assertMaps(m, 3, "other.pli", 11, 2);
        assertEquals(new SourceInfo(2, 6, 2, 11, "main.pli"), m.translate(4, 5, 4, 9));
    }

}
