/*
 * Stand-in for the REXX language server's protocol side (see LanguageServerApplication): the LSP
 * lifecycle only. initialize answers with the server's name and an empty set of capabilities,
 * shutdown is acknowledged, and exit ends the server with code 0 after a shutdown, 1 without one
 * (as the protocol asks). Document and workspace notifications are accepted and ignored.
 */
package com.ibm.wazi.lsp.rexx.core;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

import org.eclipse.lsp4j.DidChangeConfigurationParams;
import org.eclipse.lsp4j.DidChangeTextDocumentParams;
import org.eclipse.lsp4j.DidChangeWatchedFilesParams;
import org.eclipse.lsp4j.DidCloseTextDocumentParams;
import org.eclipse.lsp4j.DidOpenTextDocumentParams;
import org.eclipse.lsp4j.DidSaveTextDocumentParams;
import org.eclipse.lsp4j.InitializeParams;
import org.eclipse.lsp4j.InitializeResult;
import org.eclipse.lsp4j.ServerCapabilities;
import org.eclipse.lsp4j.ServerInfo;
import org.eclipse.lsp4j.jsonrpc.ResponseErrorException;
import org.eclipse.lsp4j.jsonrpc.messages.ResponseError;
import org.eclipse.lsp4j.jsonrpc.messages.ResponseErrorCode;
import org.eclipse.lsp4j.services.LanguageServer;
import org.eclipse.lsp4j.services.TextDocumentService;
import org.eclipse.lsp4j.services.WorkspaceService;

public class RexxLanguageServer implements LanguageServer {

	static final String NAME = "REXX language server (stand-in)";

	private final CompletableFuture<Integer> exitCode = new CompletableFuture<>();
	private volatile boolean initialized;
	private volatile boolean shutdownRequested;

	@Override
	public CompletableFuture<InitializeResult> initialize(InitializeParams params) {
		if (shutdownRequested) {
			return invalidRequest("initialize after shutdown");
		}
		initialized = true;
		return CompletableFuture.completedFuture(new InitializeResult(new ServerCapabilities(), new ServerInfo(NAME)));
	}

	@Override
	public CompletableFuture<Object> shutdown() {
		if (!initialized) {
			return invalidRequest("shutdown before initialize");
		}
		shutdownRequested = true;
		return CompletableFuture.completedFuture(null);
	}

	@Override
	public void exit() {
		exitCode.complete(shutdownRequested ? 0 : 1);
	}

	/** The client closed the server's input without exit: the server ends as on exit. */
	void inputClosed() {
		exit();
	}

	/** @return the exit code, once exit came */
	int awaitExit() throws InterruptedException, ExecutionException {
		return exitCode.get();
	}

	private static <T> CompletableFuture<T> invalidRequest(String message) {
		CompletableFuture<T> result = new CompletableFuture<>();
		result.completeExceptionally(new ResponseErrorException(new ResponseError(ResponseErrorCode.InvalidRequest, message, null)));
		return result;
	}

	@Override
	public TextDocumentService getTextDocumentService() {
		return new TextDocumentService() {
			@Override
			public void didOpen(DidOpenTextDocumentParams params) {
			}

			@Override
			public void didChange(DidChangeTextDocumentParams params) {
			}

			@Override
			public void didClose(DidCloseTextDocumentParams params) {
			}

			@Override
			public void didSave(DidSaveTextDocumentParams params) {
			}
		};
	}

	@Override
	public WorkspaceService getWorkspaceService() {
		return new WorkspaceService() {
			@Override
			public void didChangeConfiguration(DidChangeConfigurationParams params) {
			}

			@Override
			public void didChangeWatchedFiles(DidChangeWatchedFilesParams params) {
			}
		};
	}
}
