package com.ibm.systemz.lsp.rexx.editor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.RexxLanguageServerExample;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.eclipse.lsp4e.server.StreamConnectionProvider;
import org.eclipse.lsp4j.InitializeResult;
import org.eclipse.lsp4j.services.LanguageServer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.BundleContext;

/**
 * The REXX language server as LSP4E starts it: in a headless Eclipse platform with the editor
 * bundle (as a folder) and the stand-in server in its ls/ folder, the provider is created from the
 * languageServer extension for a .rexx file, started, spoken to over its streams and stopped.
 * Runs at integration-test: the platform's jars are the workbench module's, copied when it is packaged.
 */
class RexxStreamConnectionProviderIT {

	static Path work;
	static BundleContext context;

	@BeforeAll
	static void startPlatform() throws Exception {
		work = Files.createTempDirectory("rexx-provider");
		context = RexxLanguageServerExample.startPlatform(work);
	}

	@AfterAll
	static void stopPlatform() throws Exception {
		EclipseStarter.shutdown();
	}

	@AfterEach
	void clearOptions() {
		for (String option : new String[] { "RexxLsXmx", "lsdebug", "LSPInitTime" }) {
			System.clearProperty(option);
		}
	}

	@Test
	void startLaunchesTheServerWithTheOptionsReadAndItAnswersInitialize() throws Exception {
		System.setProperty("RexxLsXmx", "160m");
		System.setProperty("LSPInitTime", "1200");
		StreamConnectionProvider provider = RexxLanguageServerExample.providerFor(context, "hello.rexx");

		long t0 = System.nanoTime();
		provider.start();
		assertTrue(TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - t0) >= 1200, "start() waits LSPInitTime ms");
		ProcessHandle server = onlyServer();
		List<String> arguments = Arrays.asList(server.info().arguments().orElseThrow());
		assertTrue(arguments.contains("-Xmx160m"), arguments::toString);
		assertFalse(arguments.stream().anyMatch(a -> a.startsWith("-agentlib:jdwp")), arguments::toString);
		// the bundle's config.ini for this OS is copied into the plug-in's state location, which the
		// server gets as its configuration
		Path configuration = Path.of(arguments.get(arguments.indexOf("-configuration") + 1));
		Path state = work.resolve("workspace/.metadata/.plugins/com.ibm.systemz.lsp.rexx.editor/config");
		assertEquals(state, configuration);
		assertEquals(Files.readString(RexxLanguageServerExample.bundlesFolder()
				.resolve("com.ibm.systemz.lsp.rexx.editor/ls/config_linux/config.ini")), Files.readString(state.resolve("config.ini")));

		LanguageServer lsp = RexxLanguageServerExample.connect(provider);
		InitializeResult result = lsp.initialize(RexxLanguageServerExample.initializeParams()).get(30, TimeUnit.SECONDS);
		assertEquals("REXX language server (stand-in)", result.getServerInfo().getName());
		assertNull(lsp.shutdown().get(30, TimeUnit.SECONDS));
		lsp.exit();
		server.onExit().get(30, TimeUnit.SECONDS);
		provider.stop();
	}

	@Test
	void stopEndsTheServerAndOptionsHaveTheirDefaults() throws Exception {
		StreamConnectionProvider provider = RexxLanguageServerExample.providerFor(context, "member.exec");
		long t0 = System.nanoTime();
		provider.start();
		assertTrue(TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - t0) >= 2500, "start() waits 2500 ms by default");
		ProcessHandle server = onlyServer();
		List<String> arguments = Arrays.asList(server.info().arguments().orElseThrow());
		assertTrue(arguments.contains("-Xmx1024m"), arguments::toString);

		provider.stop();
		server.onExit().get(30, TimeUnit.SECONDS);
		assertFalse(server.isAlive());
	}

	@Test
	void lsdebugAddsTheDebuggerAndLogsTheSteps() throws Exception {
		System.setProperty("lsdebug", "true");
		System.setProperty("LSPInitTime", "0");
		StreamConnectionProvider provider = RexxLanguageServerExample.providerFor(context, "hello.rex");
		provider.start();
		provider.stop();
		// the command is read from the platform log: the debug port may be taken, ending the server
		String log = Files.readString(work.resolve("workspace/.metadata/.log"));
		String command = log.substring(log.indexOf("RexxStreamConnectionProvider - start(), command: ["));
		command = command.substring(0, command.indexOf(']'));
		assertTrue(command.contains("-agentlib:jdwp=transport=dt_socket,server=y,suspend=n,address=1047"), command);
		assertTrue(log.contains("RexxStreamConnectionProvider stop() exit."), log);
	}

	private static ProcessHandle onlyServer() {
		List<ProcessHandle> servers = RexxLanguageServerExample.languageServerProcesses();
		assertEquals(1, servers.size(), servers::toString);
		return servers.get(0);
	}
}
