package com.ibm.ftt.common.tracing;

import java.util.function.Function;

import org.eclipse.osgi.service.debug.DebugOptions;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;

/**
 * Level-based tracing for plug-ins. A plug-in's trace level is its Eclipse debug option
 * <code>&lt;pluginId&gt;/debug/tracelevel</code>, an integer set in the options file given with
 * <code>-debug</code> (or at run time through {@link DebugOptions}). With no such option, debugging
 * off, or no running framework, the level is 0. A message of level n is written when the plug-in's
 * trace level is n or more, through the framework's {@link org.eclipse.osgi.service.debug.DebugTrace}:
 * to the trace file when one is set, else to standard output. The entry names the plug-in, the
 * calling class, method and line, and the message with its level.
 */
public class Trace {

	/** The debug option, after the plug-in ID, that holds a plug-in's trace level. */
	public static final String TRACE_LEVEL_OPTION = "/debug/tracelevel"; //$NON-NLS-1$

	private Trace() {
	}

	/**
	 * @param pluginId the symbolic name of the plug-in
	 * @return the plug-in's configured trace level, 0 when none is configured
	 */
	public static int getTraceLevel(String pluginId) {
		return withDebugOptions(options -> level(options, pluginId), 0);
	}

	/**
	 * Writes a message when the plug-in's trace level is at least the given level.
	 * @param clazz the class the message comes from
	 * @param pluginId the symbolic name of the plug-in
	 * @param level the message's trace level
	 * @param message the message
	 */
	public static void trace(Class<?> clazz, String pluginId, int level, String message) {
		trace(clazz, pluginId, level, message, null);
	}

	/**
	 * Writes a message and an exception's stack trace when the plug-in's trace level is at least the
	 * given level.
	 * @param clazz the class the message comes from (the entry names it, with the calling method and
	 *            line, from the stack)
	 * @param pluginId the symbolic name of the plug-in
	 * @param level the message's trace level
	 * @param message the message
	 * @param e the exception, or null
	 */
	public static void trace(Class<?> clazz, String pluginId, int level, String message, Throwable e) {
		withDebugOptions(options -> {
			if (level(options, pluginId) >= level) {
				// The level is checked here, so the entry is written with no further option check (null).
				// The entry's caller is the first frame on the stack after this class's.
				options.newDebugTrace(pluginId, Trace.class).trace(null, "[" + level + "] " + message, e); //$NON-NLS-1$ //$NON-NLS-2$
			}
			return null;
		}, null);
	}

	private static int level(DebugOptions options, String pluginId) {
		return options.getIntegerOption(pluginId + TRACE_LEVEL_OPTION, 0);
	}

	/** Applies the function to the framework's DebugOptions service, or gives otherwise when there is none. */
	private static <T> T withDebugOptions(Function<DebugOptions, T> function, T otherwise) {
		Bundle bundle = FrameworkUtil.getBundle(Trace.class);
		BundleContext context = bundle == null ? null : bundle.getBundleContext();
		ServiceReference<DebugOptions> ref = context == null ? null : context.getServiceReference(DebugOptions.class);
		DebugOptions options = ref == null ? null : context.getService(ref);
		if (options == null) {
			return otherwise;
		}
		try {
			return function.apply(options);
		} finally {
			context.ungetService(ref);
		}
	}
}
