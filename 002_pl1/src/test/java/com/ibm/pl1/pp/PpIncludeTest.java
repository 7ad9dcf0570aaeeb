/*
 * Resolves %INCLUDE, %XINCLUDE and EXEC SQL INCLUDE through two include resolvers. The file-system
 * test builds a temporary tree of include files and library members, and passes the "cpy"
 * extension both to the options and to the resolver config. The in-memory tests cover nested,
 * repeated and library members, a member that includes a file, and the Error keys logged when an
 * include is not found.
 */
package com.ibm.pl1.pp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pl1.opts.Pl1Options;
import com.ibm.pl1.pp.inc.FileSystemIncludeConfig;
import com.ibm.pl1.pp.inc.FileSystemIncludeResolver;
import com.ibm.pl1.pp.inc.InMemoryResolverBuilder;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** %INCLUDE, %XINCLUDE and EXEC SQL INCLUDE through the include resolvers. */
class PpIncludeTest {

	/**
	 * Parent directories are created because members sit in subdirectories such as members/SYSLIB.
	 */
	private static void write(Path p, String text) throws IOException {
		Files.createDirectories(p.getParent());
		Files.write(p, text.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	void fileAndLibraryMembersFromTheFileSystem(@TempDir Path dir) throws IOException {
		write(dir.resolve("files/decl.inc"), " %DCL N FIXED; %N = 2;\n file_text\n");
		write(dir.resolve("members/M1.cpy"), " m1_text\n %INCLUDE SYSLIB(M2);\n");
		write(dir.resolve("members/SYSLIB/M2.cpy"), " m2_text\n");
		Pl1Options opts = Pl1Options.newBuilder().addExtension("cpy").toOptions();
		// The quoted 'decl.inc' is found under files; M1 and SYSLIB(M2) are found under members
		// with the cpy extension, M2 in the SYSLIB subdirectory.
		FileSystemIncludeConfig config = FileSystemIncludeConfig.newBuilder("UTF-8")
				.addIncludePath(dir.resolve("files").toString())
				.addMemberIncludePath(dir.resolve("members").toString())
				.addLibrayFileExtensions(new ArrayList<>(opts.getExtensions()))
				.build();
		PpRun r = PpRun.full().opts(opts).resolver(new FileSystemIncludeResolver(config));
		// N, declared inside the included file, is still set afterwards, which is why "n_ok"
		// appears.
		String words = r.words(" %INCLUDE 'decl.inc';\n %IF N = 2 %THEN %DO; n_ok %END;\n %XINCLUDE M1;\n end\n");
		assertEquals("file_text n_ok m1_text m2_text end", words);
		assertTrue(r.messages.isEmpty(), r.messages.toString());
	}

	@Test
	void inMemoryMembersNestedAndLooping() {
		// A includes B, which includes A again; the output a1 b1 b2 a2 shows that the inner
		// include of A adds nothing. LIB1(M) then pulls in the file f.inc.
		InMemoryResolverBuilder b = new InMemoryResolverBuilder()
				.addMember(null, "A", " a1\n %INCLUDE B;\n a2\n")
				.addMember(null, "B", " b1\n %INCLUDE A;\n b2\n")
				.addMember("LIB1", "M", " m1\n %INCLUDE 'f.inc';\n")
				.addFile("f.inc", " f1\n");
		PpRun r = PpRun.text().resolver(b.build());
		// B includes A again: that include is skipped (a warning in the log), the rest is kept
		String words = r.words(" start\n %INCLUDE A, LIB1(M);\n end\n");
		assertEquals("start a1 b1 b2 a2 m1 f1 end", words);
		assertTrue(r.messages.isEmpty(), r.messages.toString());
	}

	@Test
	void missingIncludesAreReportedWithTheirLine() {
		// The empty resolver finds nothing, so each include writes no text and logs one Error at
		// its own line.
		PpRun r = PpRun.text().resolver(new InMemoryResolverBuilder().build());
		String words = r.words(" start\n %INCLUDE NOPE;\n %INCLUDE 'gone.inc';\n %INCLUDE ZLIB(NOPE2);\n EXEC SQL INCLUDE SQLMEM;\n end\n");
		assertEquals("start end", words);
		// Each include form has its own key; EXEC SQL INCLUDE reports the same member key as
		// %INCLUDE NOPE.
		assertEquals("[Error main.pli:2 pl1.pp.syntax.include_member_notfound.error, "
				+ "Error main.pli:3 pl1.pp.syntax.include_file_notfound.error, "
				+ "Error main.pli:4 pl1.pp.syntax.include_lib_member_notfound.error, "
				+ "Error main.pli:5 pl1.pp.syntax.include_member_notfound.error]",
				r.messages.stream().map(Object::toString).collect(Collectors.toList()).toString());
	}
}
