/*
 * Runs run-example.sh as a child process, then loads both runs' report files into one shared map
 * under the prefixes "plain." and "factories.", and keeps the factories run's console output. The
 * setup fails unless both reports end with their "done" line. Each test then compares one report
 * line, or a pattern within it, against the expected text.
 */
package example.workbench;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Runs the workbench example (run-example.sh: a real Eclipse workbench under Xvfb, once without and
 * once with contributed factories) and checks what it reports for each job of the COBOL (003_ui) and
 * PL/I (004_ui) editor plug-ins. Skipped when Xvfb is not installed.
 */
class WorkbenchExampleIT {

	/**
	 * Editor IDs expected as the editor site ID when no factory is contributed, so the file opens
	 * in the plug-in's own editor.
	 */
	static final String COBOL_EDITOR = "com.ibm.systemz.cobol.editor.core.editor";
	static final String PL1_EDITOR = "com.ibm.systemz.pl1.editor.core2.editor";

	/** "plain.key" and "factories.key" from the two runs' reports. */
	static final Map<String, String> report = new HashMap<>();
	/**
	 * Console output of the factories run, searched for the trace lines written while each factory
	 * loads.
	 */
	static String factoriesConsole;

	@BeforeAll
	static void runExample() throws Exception {
		assumeTrue(onPath("Xvfb"), "Xvfb is not installed: apt-get install xvfb libgtk-3-0");
		Path build = Path.of(System.getProperty("ewb.build", "target"));
		Path out = build.resolve("example.out");
		// Standard error is merged into standard output, and both are written to example.out,
		// whose tail is shown when the done checks fail.
		Process p = new ProcessBuilder("bash", "run-example.sh", build.toString())
				.redirectErrorStream(true).redirectOutput(out.toFile()).start();
		// A run that is killed leaves whatever it reported so far, so the done checks below fail
		// instead of hanging.
		if (!p.waitFor(10, TimeUnit.MINUTES)) {
			p.destroyForcibly();
		}
		Path ewb = build.resolve("ewb");
		// A missing report adds nothing, so its tests see null.
		read(ewb.resolve("run-plain/report.txt"), "plain.");
		read(ewb.resolve("run-factories/report.txt"), "factories.");
		// Unlike the reports, this file must exist: otherwise readString throws, and every test
		// fails.
		factoriesConsole = Files.readString(ewb.resolve("run-factories/console.log"));
		// The example writes "done" only after all jobs, so a matching value shows that the run
		// reached its end.
		assertEquals("without factories", report.get("plain.done"), () -> tail(out));
		assertEquals("with factories", report.get("factories.done"), () -> tail(out));
	}

	@Test
	void bothPluginsStartAsTheFrameworkStartedThem() {
		assertEquals("state=ACTIVE startedInstance=true again=true", report.get("plain.cobol.start"));
		assertEquals("state=ACTIVE startedInstance=true again=true", report.get("plain.pl1.start"));
	}

	@Test
	void logWritesToTheWorkbenchLog() {
		assertEquals("listener=[INFO com.ibm.systemz.cobol.editor.ui -1] logFile=true", report.get("plain.cobol.log"));
		assertEquals("listener=[INFO com.ibm.systemz.pl1.editor.ui -1] logFile=true", report.get("plain.pl1.log"));
	}

	@Test
	void checkTraceLevelFollowsTheConfiguredLevel() {
		// run-example.sh configures COBOL 2 and PL/I 1; the example then sets 3 at run time
		assertEquals("configured: 0=true 1=true 2=true 3=false | set 3: 3=true", report.get("plain.cobol.trace"));
		assertEquals("configured: 0=true 1=true 2=false 3=false | set 3: 3=true", report.get("plain.pl1.trace"));
	}

	@Test
	void workspaceCopybookWithoutFactoryOpensInDefaultEditorRemembered() {
		// The persistent editor property is null before the open and holds the editor ID after it,
		// and the default editor then agrees with it.
		assertEquals("editor=" + COBOL_EDITOR + " input=workspace:/example/copy/PAYROLL.cpy inWorkspace=true remembered=null->"
				+ COBOL_EDITOR + " default=" + COBOL_EDITOR, report.get("plain.copybook.workspace"));
	}

	@Test
	void copybookOutsideWorkspaceOpensByUri() {
		assertUri(COBOL_EDITOR, "/C:/ext/DATE.cpy", report.get("plain.copybook.external"));
	}

	@Test
	void copybookOpensWithTheFactoryOfHighestSupportLevel() {
		assertEquals("opener=Copybooks editor=org.eclipse.ui.DefaultTextEditor input=workspace:/example/copy/PAYROLL.cpy inWorkspace=true",
				report.get("factories.copybook.factories"));
		// all three contributed factories were loaded, and traced at level 2 (configured 2)
		for (String f : new String[] { "Declines", "CobolFiles", "Copybooks" }) {
			assertTrue(factoriesConsole.contains("[2] Initializing: found copybookFactory class example.workbench.Factories." + f), f);
		}
	}

	@Test
	void copybookNoFactoryClaimsOpensInDefaultEditor() {
		// every factory reports 0 for a .txt file: no factory opens it
		assertEquals("opener=null editor=org.eclipse.ui.DefaultTextEditor input=workspace:/example/copy/NOTES.txt inWorkspace=true",
				report.get("factories.copybook.unclaimed"));
	}

	@Test
	void workspaceIncludeWithoutFactoryOpensInDefaultEditorRemembered() {
		assertEquals("editor=" + PL1_EDITOR + " input=workspace:/example/inc/DCLS.inc inWorkspace=true remembered=null->"
				+ PL1_EDITOR + " default=" + PL1_EDITOR, report.get("plain.include.workspace"));
	}

	@Test
	void includeOutsideWorkspaceOpensByUri() {
		assertUri(PL1_EDITOR, "/C:/ext/TYPES.inc", report.get("plain.include.external"));
	}

	@Test
	void includeOpensWithTheFirstContributedFactory() {
		assertEquals("opener=FirstInclude editor=org.eclipse.ui.DefaultTextEditor input=workspace:/example/inc/DCLS.inc inWorkspace=true",
				report.get("factories.include.factories"));
	}

	@Test
	void imageComesFromTheCoreBundleOnceAndAgain() {
		assertEquals("16x16 same=true inCoreBundle=true inUiBundle=false", report.get("plain.image"));
	}

	static void assertUri(String editor, String pathEnd, String line) {
		// The URI's middle is the working directory the external file was made in, so only its
		// start and end are checked; a null line fails with "null" as the message.
		assertTrue(line != null && line.startsWith("editor=" + editor + " input=uri:file:/")
				&& line.endsWith(pathEnd + " inWorkspace=false"), line);
	}

	static void read(Path file, String prefix) throws IOException {
		if (Files.exists(file)) {
			for (String line : Files.readAllLines(file)) {
				// The split is at the first " = ", so a value may itself contain one. For example,
				// "image = 16x16 same=true" becomes key "plain.image" with value "16x16
				// same=true". eq > 0 skips lines with no separator or an empty key.
				int eq = line.indexOf(" = ");
				if (eq > 0) {
					report.put(prefix + line.substring(0, eq), line.substring(eq + 3));
				}
			}
		}
	}

	static boolean onPath(String command) {
		// With PATH unset, split yields one empty entry, so the command is looked for relative to
		// the working directory.
		for (String dir : System.getenv().getOrDefault("PATH", "").split(File.pathSeparator)) {
			if (Files.isExecutable(Path.of(dir, command))) {
				return true;
			}
		}
		return false;
	}

	static String tail(Path out) {
		try {
			String s = Files.readString(out);
			// Math.max keeps the start at 0 when the output is shorter than 3000 characters.
			return s.substring(Math.max(0, s.length() - 3000));
		} catch (IOException e) {
			return e.toString();
		}
	}
}
