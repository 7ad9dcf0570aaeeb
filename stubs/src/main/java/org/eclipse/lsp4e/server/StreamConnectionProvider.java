/*
 * Stand-in for LSP4E's org.eclipse.lsp4e.server.StreamConnectionProvider (LSP4E is served by no
 * registry). A language server's connection as LSP4E drives it: start() brings the server up, LSP4E
 * then speaks JSON-RPC over getOutputStream()/getInputStream(), and stop() ends it.
 */
package org.eclipse.lsp4e.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface StreamConnectionProvider {

	void start() throws IOException;

	/** @return what the server writes (its LSP messages) */
	InputStream getInputStream();

	/** @return where LSP messages to the server are written */
	OutputStream getOutputStream();

	/** @return the server's diagnostic output, or null */
	InputStream getErrorStream();

	void stop();
}
