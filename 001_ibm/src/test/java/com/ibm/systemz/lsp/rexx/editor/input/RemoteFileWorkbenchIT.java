package com.ibm.systemz.lsp.rexx.editor.input;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import example.RexxLanguageServerExample;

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
 * The REXX editor's input jobs in a real Eclipse workbench under Xvfb (the workbench module's
 * scripts): the bundle example.rexx.workbench (src/test/bundles) adapts a team-repository file with
 * RemoteFileEditorInputAdapter, opens it, registers DeleteEditorTempFileListener and closes the
 * workbench, reporting each step. Skipped when Xvfb is not installed.
 */
class RemoteFileWorkbenchIT {

	static final Map<String, String> report = new HashMap<>();
	static Path run;

	@BeforeAll
	static void runWorkbench() throws Exception {
		assumeTrue(onPath("Xvfb"), "Xvfb is not installed: apt-get install xvfb libgtk-3-0");
		Path plugins = RexxLanguageServerExample.platformPlugins();
		Path ewb = plugins.getParent().getParent();
		Path scripts = Path.of(System.getProperty("workbench.ewb")).resolve("../../ewb").normalize();
		Path bundles = RexxLanguageServerExample.bundlesFolder();
		Path editor = bundles.resolve("com.ibm.systemz.lsp.rexx.editor");
		Path team = bundles.resolve("com.ibm.team.filesystem.ide.ui");
		Path example = ewb.resolve("example.rexx.workbench_1.0.0.jar");
		exec(new ProcessBuilder("bash", scripts.resolve("bundle.sh").toString(), "src/test/bundles/example.rexx.workbench",
				plugins.toString(), example.toString(), editor.toString(), team.toString()), ewb.resolve("bundle.out"));

		Path remote = ewb.resolve("remote/hello.rexx");
		Files.createDirectories(remote.getParent());
		Files.writeString(remote, "/* REXX */\nsay 'hello'\n");
		Path reportFile = ewb.resolve("rexx-report.txt");
		Files.deleteIfExists(reportFile);
		run = ewb.resolve("run-rexx");
		ProcessBuilder launch = new ProcessBuilder("bash", scripts.resolve("launch.sh").toString(), ewb.toString(), run.toString(),
				example.toString(), editor.toString(), team.toString(), bundles.resolve("org.eclipse.lsp4e").toString());
		launch.environment().put("REXX_REMOTE_FILE", remote.toString());
		launch.environment().put("REXX_EXAMPLE_REPORT", reportFile.toString());
		exec(launch, ewb.resolve("launch.out"));
		for (String line : Files.readAllLines(reportFile)) {
			int eq = line.indexOf(" = ");
			report.put(line.substring(0, eq), line.substring(eq + 3));
		}
		assertEquals("yes", report.get("done"), () -> report + " (console: " + run.resolve("console.log") + ")");
	}

	@Test
	void remoteFileOpensAsReadOnlyCopyInTheTempProject() {
		assertEquals("file=/RexxTemp/exec/hello.rexx exists=true readOnly=true sameAsRemote=true content=/* REXX */|say 'hello'",
				report.get("adapt.remote"));
		// once made, the local copy is reused as it is, though the remote file changed
		assertEquals("file=/RexxTemp/exec/hello.rexx exists=true readOnly=true sameAsRemote=false content=/* REXX */|say 'hello'",
				report.get("adapt.again"));
		// the folders between are made for a deeper path: folder src, file x/y.rexx in it
		assertEquals("file=/RexxTemp/src/x/y.rexx exists=true readOnly=true sameAsRemote=true content=say 'changed'",
				report.get("adapt.deep"));
		// only the team client's remote input is adapted
		assertEquals("null", report.get("adapt.other"));
	}

	@Test
	void shutdownClosesTheTempProjectsEditorsAndDeletesIt() {
		assertEquals("[RexxTemp/exec/hello.rexx, Keep/keep.rexx]", report.get("editors"));
		// DeleteEditorTempFileListener closed the editor of the temp file, not the other one
		assertEquals("[Keep/keep.rexx]", report.get("shutdown.pre"));
		assertEquals("project=false onDisk=false", report.get("shutdown.post"));
		assertFalse(Files.exists(run.resolve("ws/RexxTemp")));
		assertEquals(true, Files.exists(run.resolve("ws/Keep/keep.rexx")));
	}

	static void exec(ProcessBuilder builder, Path out) throws Exception {
		Process p = builder.redirectErrorStream(true).redirectOutput(out.toFile()).start();
		if (!p.waitFor(5, TimeUnit.MINUTES)) {
			p.destroyForcibly();
		}
		assertEquals(0, p.exitValue(), () -> builder.command() + ": " + tail(out));
	}

	static boolean onPath(String command) {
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
			return s.substring(Math.max(0, s.length() - 3000));
		} catch (IOException e) {
			return e.toString();
		}
	}
}
