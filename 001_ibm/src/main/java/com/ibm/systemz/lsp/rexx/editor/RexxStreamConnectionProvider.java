/*
 * Launches a language server as a separate Java process and hands its stdin, stdout and stderr to
 * the LSP client through the StreamConnectionProvider getters. start() finds an Equinox launcher
 * jar and an OS-specific config.ini inside the plugin bundle, copies that config.ini into a config
 * folder under the plugin's state location, and runs a java binary with that folder as
 * -configuration and the system temp directory as -data. stop() destroys the process and clears
 * the field, and the getters read that same field, so they depend on a prior successful start().
 * Helpers turn bundle entries into file-system paths and log through RexxEditorPlugin, with debug
 * output gated by the debug field that isDebugMode() refreshes from the lsdebug system property.
 */
package com.ibm.systemz.lsp.rexx.editor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Locale;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Platform;
import org.eclipse.lsp4e.server.StreamConnectionProvider;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

public class RexxStreamConnectionProvider implements StreamConnectionProvider {

	/**
	 * Fallback bundle resolved from this class; getBundle() uses it only when both the name lookup
	 * and the plugin singleton give null.
	 */
	private static final Bundle BUNDLE = FrameworkUtil.getBundle(RexxStreamConnectionProvider.class);

	/**
	 * Set by start() and cleared by stop(); it stays null before start, after stop, and when
	 * start() finds no state location.
	 */
	private Process process;

	/**
	 * Gates debugValue, debugInfo and debugErr; start() and stop() refresh it through
	 * isDebugMode(), so the lsdebug property can change it between launches.
	 */
	private boolean debug = false;

	@Override
	public InputStream getErrorStream() {
		// The getters dereference process directly, so they need start() to have launched the
		// server first.
		return process.getErrorStream();
	}

	@Override
	public InputStream getInputStream() {
		return process.getInputStream();
	}

	@Override
	public OutputStream getOutputStream() {
		return process.getOutputStream();
	}

	@Override
	public void start() throws IOException {

		//set debug mode, then read current value
		debug = isDebugMode();

		debugInfo("RexxStreamConnectionProvider start() " + "jar..."); //$NON-NLS-1$
		// The resolved launcher jar path becomes the -jar argument; it is null if the bundle
		// lookup or mapping fails.
		String jarPathAsString = getFullPathToLSEquinoxLauncherJar();
		debugValue("start()", "jarPathAsString", jarPathAsString); //$NON-NLS-1$ //$NON-NLS-2$

		debugInfo("RexxStreamConnectionProvider start() " + "config..."); //$NON-NLS-1$
		String configurationPathAsString = null;
		String configFilePathAsString = null;
		// Windows is checked before Mac, both by substring of the lower-cased os.name: 'windows
		// 10' picks config_win, 'mac os x' picks config_mac, anything else gets the Linux config.
		if (isWindows()) {
			configFilePathAsString = getFullPathToFile("ls/config_win/config.ini"); //$NON-NLS-1$
		} else if (isMac()) {
			configFilePathAsString = getFullPathToFile("ls/config_mac/config.ini"); //$NON-NLS-1$
		} else {
			configFilePathAsString = getFullPathToFile("ls/config_linux/config.ini"); //$NON-NLS-1$
		}

		debugValue("start()", "configFilePathAsString", configFilePathAsString); //$NON-NLS-1$ //$NON-NLS-2$

		debugInfo("RexxStreamConnectionProvider start() " + "state..."); //$NON-NLS-1$
		IPath stateLocationPath = RexxEditorPlugin.getDefault().getStateLocation();
		debugValue("start()", "stateLocationPath", stateLocationPath); //$NON-NLS-1$ //$NON-NLS-2$
		// All launching happens inside this check; with no state location start() only logs and
		// returns, leaving process null.
		if (stateLocationPath != null) {

			stateLocationPath = stateLocationPath.append("config");
			debugValue("start() append config", "stateLocationPath", stateLocationPath); //$NON-NLS-1$ //$NON-NLS-2$

			File stateLocationFile = stateLocationPath.toFile();
			debugValue("start()", "stateLocationFile", stateLocationFile); //$NON-NLS-1$ //$NON-NLS-2$
			if (stateLocationFile != null) {
				if (!stateLocationFile.exists()) {
					// The mkdirs result is not checked, so a folder that cannot be created
					// surfaces as an IOException from Files.copy below.
					stateLocationFile.mkdirs();
				}
			}

			IPath configStateLocationPath = stateLocationPath.append("config.ini");
			debugValue("start()", "configStateLocationPath", configStateLocationPath); //$NON-NLS-1$ //$NON-NLS-2$

			String configStateLocationPathAsString = configStateLocationPath.toString();
			debugValue("start()", "configStateLocationPathAsString", configStateLocationPathAsString); //$NON-NLS-1$ //$NON-NLS-2$

			debugInfo("RexxStreamConnectionProvider start() " + "nio path for config URI..."); //$NON-NLS-1$
			Path configFileNioPath = Paths.get(configFilePathAsString);
			debugValue("start()", "configFileNioPath", configFileNioPath); //$NON-NLS-1$ //$NON-NLS-2$

			debugInfo("RexxStreamConnectionProvider start() " + "nio path for config new location URI..."); //$NON-NLS-1$
			Path configStateLocationNioPath = Paths.get(configStateLocationPathAsString);
			debugValue("start()", "configStateLocationNioPath", configStateLocationNioPath); //$NON-NLS-1$ //$NON-NLS-2$

			debugInfo("RexxStreamConnectionProvider start() " + "copy config.ini to new location..."); //$NON-NLS-1$
			// REPLACE_EXISTING overwrites a config.ini left by an earlier launch, so each start
			// uses the bundled copy; an IOException here leaves start() before any process exists.
			Files.copy(configFileNioPath, configStateLocationNioPath, StandardCopyOption.REPLACE_EXISTING);

			// The folder, not the file, is passed as -configuration: <state>/config contains the
			// config.ini just copied.
			configurationPathAsString = stateLocationPath.toOSString();
			debugValue("start()", "configurationPathAsString", configurationPathAsString); //$NON-NLS-1$ //$NON-NLS-2$

			debugInfo("RexxStreamConnectionProvider start() " + "moving on to start LS..."); //$NON-NLS-1$
			String workspacePathAsString = System.getProperty("java.io.tmpdir"); //$NON-NLS-1$
			debugValue("start()", "workspacePathAsString", workspacePathAsString); //$NON-NLS-1$ //$NON-NLS-2$

			// Heap size comes from the RexxLsXmx system property, default 1024m, and is appended
			// to -Xmx, giving -Xmx1024m by default.
			String lsXmxSize = System.getProperty("RexxLsXmx", "1024m"); //$NON-NLS-1$ //$NON-NLS-2$
			debugValue("start()", "lsXmxSize", lsXmxSize); //$NON-NLS-1$ //$NON-NLS-2$
			
			String javaHome = System.getProperty("java.home"); //$NON-NLS-1$
			
			String javaPathString = javaHome + File.separator + "bin" + File.separator; //$NON-NLS-1$
			String javaExec = "java"; //$NON-NLS-1$
			try {
				// Looks for the java binary of the JVM running the editor, adding .exe only for
				// the check on Windows; if it is missing or not executable, the bare name java is
				// kept for lookup on the PATH.
				String filePathForJavaExec = javaPathString + javaExec + (isWindows() ? ".exe" : "");
				File file = new File(filePathForJavaExec);
				boolean javaExists = file.exists() &&  file.isFile() && file.canExecute();
				if (javaExists) {
					javaExec = javaPathString + javaExec;
				}
			} catch (Exception e) {
				debugErr(e);
				debugInfo("could not find Java home, using unqualified java for LS invocation");
			}
			ArrayList<String> command = new ArrayList<String>();
			command.add(javaExec);
			// isDebugMode() is read again here, so the JDWP agent is added only in debug mode;
			// suspend=n lets the server start without waiting for a debugger.
			if (isDebugMode()) {
				command.add("-agentlib:jdwp=transport=dt_socket,server=y,suspend=n,address=1047"); //$NON-NLS-1$
			}
			command.add("-Declipse.application=com.ibm.wazi.lsp.rexx.core.languageServer"); //$NON-NLS-1$
			command.add("-Dosgi.bundles.defaultStartLevel=4"); //$NON-NLS-1$
			command.add("-Declipse.product=com.ibm.wazi.lsp.rexx.core.languageServerProduct"); //$NON-NLS-1$
			// Passes the editor's default locale through so the server uses the same country,
			// language and variant.
			command.add("-Duser.country=" + Locale.getDefault().getCountry()); //$NON-NLS-1$
			command.add("-Duser.language=" + Locale.getDefault().getLanguage()); //$NON-NLS-1$
			command.add("-Duser.variant=" + Locale.getDefault().getVariant()); //$NON-NLS-1$
			command.add("-Xmx"+lsXmxSize); //$NON-NLS-1$
			// Options before -jar go to the JVM; -configuration and -data after the jar path are
			// arguments for the launcher.
			command.add("-jar"); //$NON-NLS-1$
			command.add(jarPathAsString);
			command.add("-configuration"); //$NON-NLS-1$
			command.add(configurationPathAsString);
			command.add("-data"); //$NON-NLS-1$
			command.add(workspacePathAsString);

			debugValue("start()", "command", command); //$NON-NLS-1$ //$NON-NLS-2$

			debugInfo("RexxStreamConnectionProvider start() " + "build process and start..."); //$NON-NLS-1$
			ProcessBuilder builder = new ProcessBuilder(command);
			// An IOException from builder.start() propagates to the caller and leaves process
			// unchanged.
			process = builder.start();

			try {
        // This blocks start() for LSPInitTime milliseconds (default 2500) after launch, to give
        // the server time to come up. An interrupt prints the trace and restores the interrupt
        // status, and start() still returns normally.
        Thread.sleep(Long.getLong("LSPInitTime", 2500));
      } catch (InterruptedException e) {
        e.printStackTrace();
        Thread.currentThread().interrupt();
      }
		} else {
			debugInfo("RexxStreamConnectionProvider start() " + "no state."); //$NON-NLS-1$
		}
	}

	@Override
	public void stop() {
		// Refreshes debug so the stop messages follow the current lsdebug property.
		debug = isDebugMode();
		debugInfo("RexxStreamConnectionProvider stop() " + "entry, calling destroy..."); //$NON-NLS-1$
		if (process != null) {
			process.destroy();
		}
		// Clearing the field lets a later start() assign a fresh process; calling stop() twice or
		// before start only logs.
		process = null;
		debugInfo("RexxStreamConnectionProvider stop() " + "exit."); //$NON-NLS-1$
	}

	/**
	 * Helper function to convert an URL to URI encoding.
	 * @param url
	 * @return {@link String}
	 */
	public static String encodeToURI(URL url) {
		String result = url.toString();

		// The whole URL text is encoded, so scheme separators are escaped too: file:/a becomes
		// file%3A%2Fa.
		result = encodeToURI(result);

		return result;
	}

	/**
	 * Helper function to convert a string to URI encoding.
	 * @param string
	 * @return {@link String}
	 */
	public static String encodeToURI(String string) {
		String result = string;

		try {
			// URLEncoder does form encoding, turning spaces into + and escaping ! ' ( ) ~; the
			// replaceAll calls restore URI style. Example: 'a b(1)' encodes to a+b%281%29 and ends
			// as a%20b(1). A literal + is first encoded as %2B, so it never becomes %20.
			result = URLEncoder.encode(result, StandardCharsets.UTF_8.name()).replaceAll("\\+", "%20")//$NON-NLS-1$
					.replaceAll("\\%21", "!") //$NON-NLS-1$ //$NON-NLS-2$
					.replaceAll("\\%27", "'") //$NON-NLS-1$ //$NON-NLS-2$
					.replaceAll("\\%28", "(") //$NON-NLS-1$ //$NON-NLS-2$
					.replaceAll("\\%29", ")") //$NON-NLS-1$ //$NON-NLS-2$
					.replaceAll("\\%7E", "~");//$NON-NLS-1$ //$NON-NLS-2$

		} catch (UnsupportedEncodingException e) {
			// UTF-8 is a charset every Java runtime must support; if this branch were reached, the
			// input would be returned unencoded.
			logErr(e);
		}
		return result;
	}

	private URL getURLToLSEquinoxLauncherJar() {

		URL result = null;

		Bundle bundle = getBundle();
		debugValue("getURLToLSEquinoxLauncherJar()", "bundle", bundle); //$NON-NLS-1$ //$NON-NLS-2$
		// Searches only directly inside ls/plugins, not subfolders, for a jar matching the
		// wildcard; findEntries gives null when nothing matches.
		Enumeration<URL> lsEntries = bundle.findEntries("ls/plugins", "org.eclipse.equinox.launcher_*.jar", false); //$NON-NLS-1$ //$NON-NLS-2$
		if (lsEntries != null) {
			debugValue("getURLToLSEquinoxLauncherJar()", "lsEntries", lsEntries); //$NON-NLS-1$ //$NON-NLS-2$
			//use first non-null entry we find
			while (lsEntries.hasMoreElements() && result == null) {
				try {
					result = lsEntries.nextElement();
					debugValue("getURLToLSEquinoxLauncherJar()", "nextElement", result); //$NON-NLS-1$ //$NON-NLS-2$
					result = FileLocator.resolve(result);
					debugValue("getURLToLSEquinoxLauncherJar()", "resolved", result); //$NON-NLS-1$ //$NON-NLS-2$
				} catch (Exception e) {
					logErr(e);
				}

			}
		} else {
			debugInfo("RexxStreamConnectionProvider " + "getURLToLSEquinoxLauncherJar() failed, use backup"); //$NON-NLS-1$
			// With no wildcard match, this fixed launcher file name is tried; getURLToFile returns
			// null if resolving it throws.
			result = getURLToFile("ls/plugins/org.eclipse.equinox.launcher_1.5.700.v20200207-2156.jar");//$NON-NLS-1$
			debugValue("getURLToLSEquinoxLauncherJar()", "backup", result); //$NON-NLS-1$ //$NON-NLS-2$
		}
		debugValue("getURLToLSEquinoxLauncherJar()", "final", result); //$NON-NLS-1$ //$NON-NLS-2$

		return result;
	}

	private String getFullPathToLSEquinoxLauncherJar() {

		URL url = getURLToLSEquinoxLauncherJar();
		debugValue("getFullPathToLSEquinoxLauncherJar()", "url", url); //$NON-NLS-1$ //$NON-NLS-2$

		String urlString = mapURLtoFullPathToFile(url);
		debugValue("getFullPathToLSEquinoxLauncherJar()", "urlString", urlString); //$NON-NLS-1$ //$NON-NLS-2$

		return urlString;
	}

	private URL getURLToFile(String shortPath) {
		debugValue("getURLToFile() entry", "shortPath", shortPath); //$NON-NLS-1$ //$NON-NLS-2$

		URL result = null;
		try {
			Bundle bundle = getBundle();
			debugValue("getURLToFile()", "bundle", bundle); //$NON-NLS-1$ //$NON-NLS-2$

			// getEntry finds the path inside the bundle; FileLocator.resolve turns that bundle URL
			// into one the platform can read, such as a file: URL, which mapURLtoFullPathToFile
			// expects.
			URL bundleURLForShortPath = bundle.getEntry(shortPath);
			debugValue("getURLToFile()", "bundleURLForShortPath", bundleURLForShortPath); //$NON-NLS-1$ //$NON-NLS-2$

			result = FileLocator.resolve(bundleURLForShortPath);
			debugValue("getURLToFile()", "resolve", result); //$NON-NLS-1$ //$NON-NLS-2$

		} catch (Exception e) {
			// Any failure is logged and null is returned instead of thrown.
			logErr(e);
		}
		debugValue("getURLToFile()", "return", result); //$NON-NLS-1$ //$NON-NLS-2$

		return result;
	}

	private String mapURLtoFullPathToFile(URL url) {

		debugValue("mapURLtoFullPathToFile() entry", "url", url); //$NON-NLS-1$ //$NON-NLS-2$

		String result = null;
		try {
			// A null url throws here; the exception is logged and null is returned.
			result = url.getFile();
			debugValue("mapURLtoFullPathToFile()", "getFile", result); //$NON-NLS-1$ //$NON-NLS-2$

			//windows needs the leading / stripped off the path
			if (isWindows() && result.startsWith("/")) { //$NON-NLS-1$
				result = result.substring(1);
				debugValue("mapURLtoFullPathToFile()", "windows-modification", result); //$NON-NLS-1$ //$NON-NLS-2$
			}
		} catch (Exception e) {
			logErr(e);
		}
		debugValue("mapURLtoFullPathToFile()", "return", result); //$NON-NLS-1$ //$NON-NLS-2$

		return result;
	}

	private String getFullPathToFile(String shortPath) {
		debugValue("getFullPathToFile() entry", "shortPath", shortPath); //$NON-NLS-1$ //$NON-NLS-2$

		String result = null;
		try {
			URL url = getURLToFile(shortPath);

			debugValue("getFullPathToFile()", "url", url); //$NON-NLS-1$ //$NON-NLS-2$
			// Chains the bundle lookup and the path mapping; a failure in either step yields null.
			result = mapURLtoFullPathToFile(url);
			debugValue("getFullPathToFile()", "url", result); //$NON-NLS-1$ //$NON-NLS-2$

		} catch (Exception e) {
			logErr(e);
		}

		debugValue("getFullPathToFile() return", "result", result); //$NON-NLS-1$ //$NON-NLS-2$

		return result;
	}

	private void debugValue(String location, String id, Object value) {
		if (debug) {
			// Lines read like 'RexxStreamConnectionProvider - start(), lsXmxSize: 1024m'.
			log("RexxStreamConnectionProvider - " + filterNull(location) + ", " + filterNull(id) + ": "
					+ filterNull(value)); //$NON-NLS-1-3$
		}
	}

	private String filterNull(Object value) {
		// Turns null into the text null; the second check covers a toString that itself returns
		// null.
		String result = value == null ? "null" : value.toString();
		if (result == null) {
			result = "non-null";
		}
		return result;
	}

	private void debugInfo(String string) {
		if (debug) {
			log(string);
		}
	}

	private void debugErr(Exception exception) {
		// Unlike logErr, this logs only in debug mode; start() uses it where a fallback java name
		// exists.
		if (debug && exception != null) {
			RexxEditorPlugin.log(exception.getMessage(), exception);
		}
	}

	private static void log(String message) {
		if (message != null) {
			RexxEditorPlugin.log(message);
		}
	}

	private static void logErr(Exception exception) {
		if (exception != null) {
			RexxEditorPlugin.log(exception.getMessage(), exception);
		}
	}

	/**
	 * If true, writes debug data to log, else not.
	 * @return true if debug mode is on
	 */
	public boolean isDebugMode() {
		// Starts from the current field so a setDebugMode value holds while lsdebug is unset; once
		// set, any value other than true, ignoring case, turns debug off, e.g. lsdebug=yes gives
		// false. The result is written back to debug.
		boolean result = debug;
		String lsDebug = System.getProperty("lsdebug");
		if (lsDebug != null) {
			result = Boolean.parseBoolean(lsDebug);
		}
		debug = result;
		return result;
	}

	/**
	 * Set the mode of the debug boolean.  True for debug, false by default
	 * (for production)
	 * @param shouldDebug
	 */
	public void setDebugMode(boolean shouldDebug) {
		// start() and stop() call isDebugMode(), so this value survives there only while lsdebug
		// is unset.
		debug = shouldDebug;
	}

	private static boolean isWindows() {
		String OS = System.getProperty("os.name", "").toLowerCase(); //$NON-NLS-1$ //$NON-NLS-2$
		// A missing os.name becomes an empty string, giving false; 'Windows 11' lower-cased
		// contains win and gives true.
		if (OS.indexOf("win") >= 0) { //$NON-NLS-1$
			return true;
		}
		return false;

	}

	private static boolean isMac() {
		String OS = System.getProperty("os.name", "").toLowerCase(); //$NON-NLS-1$ //$NON-NLS-2$
		if (OS.indexOf("mac") >= 0) { //$NON-NLS-1$
			return true;
		}
		return false;

	}

	private static Bundle getBundle() {

		// A static method cannot read the debug field, so lsdebug is read directly; it is true
		// only when the property equals true, ignoring case.
		boolean lsdebug = Boolean.getBoolean("lsdebug"); //$NON-NLS-1$

		// Lookup order is bundle by symbolic name, then the plugin singleton's bundle, then
		// BUNDLE; each fallback runs only if the earlier ones gave null.
		Bundle bundle = Platform.getBundle("com.ibm.systemz.lsp.rexx.editor"); //$NON-NLS-1$
		if (lsdebug) {
			log("RexxStreamConnectionProvider getURLToFile() platform Bundle: " //$NON-NLS-1$
					+ (bundle == null ? "null" : bundle.toString())); //$NON-NLS-1$
		}

		if (bundle == null) {
			bundle = RexxEditorPlugin.getDefault().getBundle();
			if (lsdebug) {
				log("RexxStreamConnectionProvider getURLToFile() RexxEditorPLugin Bundle: " //$NON-NLS-1$
						+ (bundle == null ? "null" : bundle.toString())); //$NON-NLS-1$
			}
		}

		if (bundle == null) {
			bundle = BUNDLE;
			if (lsdebug) {
				log("RexxStreamConnectionProvider getURLToFile() BUNDLE: " //$NON-NLS-1$
						+ (bundle == null ? "null" : bundle.toString())); //$NON-NLS-1$
			}
		}

		return bundle;
	}
}
