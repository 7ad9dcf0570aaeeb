package example;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.eclipse.lsp4e.server.StreamConnectionProvider;
import org.eclipse.lsp4j.ClientCapabilities;
import org.eclipse.lsp4j.InitializeParams;
import org.eclipse.lsp4j.InitializeResult;
import org.eclipse.lsp4j.InitializedParams;
import org.eclipse.lsp4j.MessageActionItem;
import org.eclipse.lsp4j.MessageParams;
import org.eclipse.lsp4j.PublishDiagnosticsParams;
import org.eclipse.lsp4j.ShowMessageRequestParams;
import org.eclipse.lsp4j.jsonrpc.Launcher;
import org.eclipse.lsp4j.launch.LSPLauncher;
import org.eclipse.lsp4j.services.LanguageClient;
import org.eclipse.lsp4j.services.LanguageServer;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Plays LSP4E's part for the REXX editor bundle: starts a headless Eclipse platform (Equinox, the
 * jars of this module's class path that are bundles, and the folder bundles the build assembled in
 * the rexx.bundles folder), finds the language server LSP4E would start for a .rexx file (content
 * type, then the org.eclipse.lsp4e.languageServer extension), creates its StreamConnectionProvider,
 * starts it, and talks LSP over its streams with lsp4j: initialize, initialized, shutdown, exit.
 * Then it stops the provider. The REXX language server is the stand-in from stubs/.
 *
 * Usage: RexxLanguageServerExample [FILE.rexx]   (system properties rexx.bundles, rexx.ewb and
 * workbench.ewb as the profile rexx-example in 001_ibm/pom.xml sets them)
 */
public class RexxLanguageServerExample {

	static final String LANGUAGE_SERVER_POINT = "org.eclipse.lsp4e.languageServer";

	public static void main(String[] args) throws Exception {
		String fileName = args.length > 0 ? args[0] : "hello.rexx";
		Path work = Files.createTempDirectory("rexx-example");
		try {
			BundleContext context = startPlatform(work);
			System.out.println("content type of " + fileName + ": " + contentTypeOf(context, fileName));
			StreamConnectionProvider provider = providerFor(context, fileName);
			System.out.println("provider: " + provider);
			long t0 = System.nanoTime();
			provider.start();
			System.out.println("start() returned after " + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - t0) + " ms");
			List<ProcessHandle> servers = languageServerProcesses();
			for (ProcessHandle server : servers) {
				System.out.println("server process " + server.pid() + ": " + server.info().commandLine().orElse("?"));
			}
			LanguageServer server = connect(provider);
			InitializeResult result = server.initialize(initializeParams()).get(30, TimeUnit.SECONDS);
			System.out.println("initialize: server " + result.getServerInfo().getName());
			server.initialized(new InitializedParams());
			System.out.println("shutdown: " + server.shutdown().get(30, TimeUnit.SECONDS));
			server.exit();
			provider.stop();
			for (ProcessHandle process : servers) {
				process.onExit().get(30, TimeUnit.SECONDS);
			}
			System.out.println("stopped; server processes left: " + languageServerProcesses().size());
		} finally {
			EclipseStarter.shutdown();
		}
		System.exit(0);
	}

	/** The folder bundles the build assembled: the REXX editor bundle and the stand-ins it runs with. */
	public static Path bundlesFolder() {
		return Path.of(property("rexx.bundles"));
	}

	/**
	 * The Eclipse platform's bundles: the workbench module's jars (workbench.ewb/deps), made into a
	 * plugins folder by its assemble.sh (which wraps the plain jars e4 needs as bundles) in rexx.ewb.
	 */
	public static synchronized Path platformPlugins() throws Exception {
		Path own = Path.of(property("rexx.ewb"));
		Path plugins = own.resolve("eclipse/plugins");
		if (!Files.isDirectory(plugins)) {
			Path workbench = Path.of(property("workbench.ewb"));
			Files.createDirectories(own);
			for (String link : new String[] { "deps", "tools" }) {
				Files.deleteIfExists(own.resolve(link));
				Files.createSymbolicLink(own.resolve(link), workbench.resolve(link).toAbsolutePath());
			}
			Path script = workbench.resolve("../../ewb/assemble.sh").normalize();
			Process assemble = new ProcessBuilder("bash", script.toString(), own.toString()).inheritIO().start();
			if (assemble.waitFor() != 0) {
				throw new IllegalStateException(script + " failed");
			}
		}
		return plugins;
	}

	private static String property(String name) {
		String value = System.getProperty(name);
		if (value == null) {
			throw new IllegalStateException("system property " + name + " is not set (see 001_ibm/pom.xml)");
		}
		return value;
	}

	/**
	 * Starts Equinox in this JVM with a workspace (instance area) under work, installs the platform's
	 * bundles and the folder bundles, and starts the Eclipse runtime.
	 */
	public static BundleContext startPlatform(Path work) throws Exception {
		Path plugins = platformPlugins();
		Map<String, String> properties = Map.of(
				"osgi.configuration.area", work.resolve("configuration").toUri().toString(),
				"osgi.instance.area", work.resolve("workspace").toUri().toString(),
				"osgi.install.area", work.toUri().toString(),
				"eclipse.ignoreApp", "true",
				"osgi.noShutdown", "true",
				"osgi.clean", "true");
		EclipseStarter.setInitialProperties(properties);
		BundleContext context = EclipseStarter.startup(new String[0], null);
		List<Path> locations = new ArrayList<>();
		try (var jars = Files.list(plugins); var folders = Files.list(bundlesFolder())) {
			// the framework runs from this class path; the launcher is no bundle
			jars.filter(jar -> !jar.getFileName().toString().startsWith("org.eclipse.osgi-")
					&& !jar.getFileName().toString().startsWith("org.eclipse.equinox.launcher-")).sorted().forEach(locations::add);
			folders.sorted().forEach(locations::add);
		}
		List<Bundle> installed = new ArrayList<>();
		for (Path location : locations) {
			installed.add(context.installBundle("reference:" + location.toUri()));
		}
		// as the workbench's config.ini has it, the runtime, declarative services and events are
		// started at once; as Eclipse's configurator does, lazily activated bundles are started by
		// their policy, which activates each when a class is first loaded from it
		List<String> eager = List.of("org.eclipse.equinox.common", "org.apache.felix.scr", "org.eclipse.equinox.event",
				"org.eclipse.core.runtime");
		for (Bundle bundle : installed) {
			if (eager.contains(bundle.getSymbolicName())) {
				bundle.start();
			} else if (bundle.getHeaders().get("Bundle-ActivationPolicy") != null
					&& bundle.getHeaders().get("Fragment-Host") == null) {
				bundle.start(Bundle.START_ACTIVATION_POLICY);
			}
		}
		return context;
	}

	/** The id of the content type the platform gives fileName, as LSP4E asks it for an open file. */
	public static String contentTypeOf(BundleContext context, String fileName) throws Exception {
		Bundle runtime = bundle(context, "org.eclipse.core.runtime");
		Object manager = call(runtime.loadClass("org.eclipse.core.runtime.Platform"), null, "getContentTypeManager");
		Object contentType = call(runtime.loadClass("org.eclipse.core.runtime.content.IContentTypeMatcher"), manager,
				"findContentTypeFor", fileName);
		return contentType == null ? null
				: (String) call(runtime.loadClass("org.eclipse.core.runtime.content.IContentType"), contentType, "getId");
	}

	/**
	 * Does what LSP4E does for a file: the contentTypeMapping of its content type names a server
	 * element, whose class attribute is created as the StreamConnectionProvider.
	 */
	public static StreamConnectionProvider providerFor(BundleContext context, String fileName) throws Exception {
		String contentType = contentTypeOf(context, fileName);
		Bundle runtime = bundle(context, "org.eclipse.core.runtime");
		Object registry = call(runtime.loadClass("org.eclipse.core.runtime.Platform"), null, "getExtensionRegistry");
		Class<?> registryType = runtime.loadClass("org.eclipse.core.runtime.IExtensionRegistry");
		Class<?> elementType = runtime.loadClass("org.eclipse.core.runtime.IConfigurationElement");
		Object[] elements = (Object[]) call(registryType, registry, "getConfigurationElementsFor", LANGUAGE_SERVER_POINT);
		String serverId = null;
		for (Object element : elements) {
			if ("contentTypeMapping".equals(call(elementType, element, "getName"))
					&& contentType != null && contentType.equals(call(elementType, element, "getAttribute", "contentType"))) {
				serverId = (String) call(elementType, element, "getAttribute", "id");
			}
		}
		for (Object element : elements) {
			if ("server".equals(call(elementType, element, "getName"))
					&& serverId != null && serverId.equals(call(elementType, element, "getAttribute", "id"))) {
				return asProvider(call(elementType, element, "createExecutableExtension", "class"));
			}
		}
		throw new IllegalStateException("no language server for " + fileName + " (content type " + contentType + ")");
	}

	/** The provider lives in the bundle's class space; this hands its calls over by name. */
	private static StreamConnectionProvider asProvider(Object provider) {
		return (StreamConnectionProvider) Proxy.newProxyInstance(RexxLanguageServerExample.class.getClassLoader(),
				new Class<?>[] { StreamConnectionProvider.class }, (proxy, method, args) -> {
					if (method.getName().equals("toString")) {
						return provider.getClass().getName();
					}
					Method target = provider.getClass().getMethod(method.getName(), method.getParameterTypes());
					try {
						return target.invoke(provider, args);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
				});
	}

	private static Object call(Class<?> type, Object target, String name, Object... args) throws Exception {
		Class<?>[] types = new Class<?>[args.length];
		for (int i = 0; i < args.length; i++) {
			types[i] = args[i].getClass();
		}
		try {
			return type.getMethod(name, types).invoke(target, args);
		} catch (InvocationTargetException e) {
			throw (Exception) e.getCause();
		}
	}

	private static Bundle bundle(BundleContext context, String symbolicName) {
		for (Bundle bundle : context.getBundles()) {
			if (symbolicName.equals(bundle.getSymbolicName())) {
				return bundle;
			}
		}
		throw new IllegalStateException(symbolicName + " is not installed");
	}

	/** The language servers this JVM started (children running the server's Equinox application). */
	public static List<ProcessHandle> languageServerProcesses() {
		List<ProcessHandle> servers = new ArrayList<>();
		ProcessHandle.current().children().filter(ProcessHandle::isAlive).forEach(child -> {
			String[] arguments = child.info().arguments().orElse(new String[0]);
			for (String argument : arguments) {
				if (argument.equals("-Declipse.application=com.ibm.wazi.lsp.rexx.core.languageServer")) {
					servers.add(child);
				}
			}
		});
		return servers;
	}

	/** LSP4E's side of the connection: lsp4j over the provider's streams. */
	public static LanguageServer connect(StreamConnectionProvider provider) {
		InputStream in = provider.getInputStream();
		Launcher<LanguageServer> launcher = LSPLauncher.createClientLauncher(new QuietClient(), in, provider.getOutputStream());
		launcher.startListening();
		return launcher.getRemoteProxy();
	}

	public static InitializeParams initializeParams() {
		InitializeParams params = new InitializeParams();
		params.setProcessId((int) ProcessHandle.current().pid());
		params.setCapabilities(new ClientCapabilities());
		params.setWorkspaceFolders(Collections.emptyList());
		return params;
	}

	/** A client that prints what the server sends on its own. */
	static class QuietClient implements LanguageClient {
		@Override
		public void telemetryEvent(Object object) {
		}

		@Override
		public void publishDiagnostics(PublishDiagnosticsParams diagnostics) {
			System.out.println("diagnostics: " + diagnostics);
		}

		@Override
		public void showMessage(MessageParams message) {
			System.out.println("message: " + message.getMessage());
		}

		@Override
		public CompletableFuture<MessageActionItem> showMessageRequest(ShowMessageRequestParams request) {
			return CompletableFuture.completedFuture(null);
		}

		@Override
		public void logMessage(MessageParams message) {
			System.out.println("log: " + message.getMessage());
		}
	}
}
