/*
 * Stand-in for the REXX language server (a host program no registry serves): the Equinox
 * application com.ibm.wazi.lsp.rexx.core.languageServer that RexxStreamConnectionProvider launches.
 * It speaks LSP (JSON-RPC with Content-Length headers, through lsp4j) on standard input and output
 * and answers initialize, shutdown and exit; it knows nothing of REXX.
 */
package com.ibm.wazi.lsp.rexx.core;

import java.util.concurrent.Future;

import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.lsp4j.jsonrpc.Launcher;
import org.eclipse.lsp4j.launch.LSPLauncher;
import org.eclipse.lsp4j.services.LanguageClient;

public class LanguageServerApplication implements IApplication {

	@Override
	public Object start(IApplicationContext context) throws Exception {
		context.applicationRunning();
		RexxLanguageServer server = new RexxLanguageServer();
		Launcher<LanguageClient> launcher = LSPLauncher.createServerLauncher(server, System.in, System.out);
		Future<Void> listening = launcher.startListening();
		Thread watcher = new Thread(() -> {
			try {
				listening.get();
			} catch (Exception e) {
				// the input was closed or broken: the client is gone
			}
			server.inputClosed();
		}, "input watcher");
		watcher.setDaemon(true);
		watcher.start();
		int exitCode = server.awaitExit();
		listening.cancel(true);
		// An Integer result becomes the exit code of the launcher's JVM.
		return Integer.valueOf(exitCode);
	}

	@Override
	public void stop() {
		// the server ends on exit or when its input closes
	}
}
