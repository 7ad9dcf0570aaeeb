package example.workbench;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntPredicate;
import java.util.function.Supplier;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.osgi.service.debug.DebugOptions;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.IURIEditorInput;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

import com.ibm.systemz.cobol.editor.ui.CobolImageHandler;
import com.ibm.systemz.cobol.editor.ui.OpenCopybookFileManager;
import com.ibm.systemz.pl1.editor.ui.OpenIncludeFileManager;

/**
 * Plays the caller's part for the COBOL and PL/I editor plug-ins once the workbench is up: calls
 * their jobs on the UI thread, writes one line "key = what came back" per job to the report file
 * ($EXAMPLE_REPORT, default report.txt), then "done" and closes the workbench.
 * Without contributed factories it runs the start, log, trace, default-editor, URI and image jobs;
 * with the example's factories (fragment example.workbench.factories) it runs the factory jobs.
 */
public class Startup implements IStartup {

	static final String REPORT = System.getenv().getOrDefault("EXAMPLE_REPORT", "report.txt"); //$NON-NLS-1$ //$NON-NLS-2$
	static final String COBOL_UI = com.ibm.systemz.cobol.editor.ui.Activator.kPluginID;
	static final String PL1_UI = com.ibm.systemz.pl1.editor.ui.Activator.kPluginID;
	static final String COBOL_CORE = "com.ibm.systemz.cobol.editor.core"; //$NON-NLS-1$
	static final String COPYBOOK_POINT = COBOL_CORE + ".copybookProvider"; //$NON-NLS-1$

	static synchronized void report(String key, Object value) {
		try (PrintWriter w = new PrintWriter(new FileWriter(REPORT, StandardCharsets.UTF_8, true))) {
			w.println(key + " = " + value); //$NON-NLS-1$
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	interface Job {
		Object run() throws Exception;
	}

	static void job(String key, Job job) {
		Object value;
		try {
			value = job.run();
		} catch (Throwable t) {
			t.printStackTrace();
			value = "FAILED " + t; //$NON-NLS-1$
		}
		report(key, value);
	}

	@Override
	public void earlyStartup() {
		IWorkbench wb = PlatformUI.getWorkbench();
		boolean factories = Platform.getExtensionRegistry().getConfigurationElementsFor(COPYBOOK_POINT).length > 0;
		// The workspace files are made here, off the UI thread: there, waiting for the rule of a
		// start-up job can end in an OperationCanceledException.
		try {
			for (String path : new String[] { "example/copy/PAYROLL.cpy", "example/copy/NOTES.txt", //$NON-NLS-1$ //$NON-NLS-2$
					"example/inc/DCLS.inc", "example/src/MAIN.cbl", "example/src/MAIN.pli" }) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				file(path);
			}
		} catch (CoreException e) {
			e.printStackTrace();
		}
		wb.getDisplay().syncExec(() -> {
			if (!factories) {
				job("cobol.start", () -> started(COBOL_UI, com.ibm.systemz.cobol.editor.ui.Activator::getInstance)); //$NON-NLS-1$
				job("pl1.start", () -> started(PL1_UI, com.ibm.systemz.pl1.editor.ui.Activator::getInstance)); //$NON-NLS-1$
				job("cobol.log", () -> logged(COBOL_UI, com.ibm.systemz.cobol.editor.ui.Activator::log)); //$NON-NLS-1$
				job("pl1.log", () -> logged(PL1_UI, com.ibm.systemz.pl1.editor.ui.Activator::log)); //$NON-NLS-1$
				job("cobol.trace", () -> traceLevels(COBOL_UI, com.ibm.systemz.cobol.editor.ui.Activator::checkTraceLevel)); //$NON-NLS-1$
				job("pl1.trace", () -> traceLevels(PL1_UI, com.ibm.systemz.pl1.editor.ui.Activator::checkTraceLevel)); //$NON-NLS-1$
				job("copybook.workspace", () -> { //$NON-NLS-1$
					IFile copybook = file("example/copy/PAYROLL.cpy"); //$NON-NLS-1$
					String before = copybook.getPersistentProperty(IDE.EDITOR_KEY);
					IEditorPart part = OpenCopybookFileManager.openCopybookFile(copybook.getFullPath(),
							file("example/src/MAIN.cbl"), null); //$NON-NLS-1$
					return describe(part) + " remembered=" + before + "->" + remembered(copybook); //$NON-NLS-1$ //$NON-NLS-2$
				});
				job("copybook.external", () -> describe(OpenCopybookFileManager.openCopybookFile( //$NON-NLS-1$
						external("C:/ext/DATE.cpy"), file("example/src/MAIN.cbl"), null))); //$NON-NLS-1$ //$NON-NLS-2$
				job("include.workspace", () -> { //$NON-NLS-1$
					IFile include = file("example/inc/DCLS.inc"); //$NON-NLS-1$
					String before = include.getPersistentProperty(IDE.EDITOR_KEY);
					IEditorPart part = OpenIncludeFileManager.openCopybookFile(include.getFullPath(),
							file("example/src/MAIN.pli"), null); //$NON-NLS-1$
					return describe(part) + " remembered=" + before + "->" + remembered(include); //$NON-NLS-1$ //$NON-NLS-2$
				});
				job("include.external", () -> describe(OpenIncludeFileManager.openCopybookFile( //$NON-NLS-1$
						external("C:/ext/TYPES.inc"), file("example/src/MAIN.pli"), null))); //$NON-NLS-1$ //$NON-NLS-2$
				job("image", Startup::image); //$NON-NLS-1$
			} else {
				job("copybook.factories", () -> { //$NON-NLS-1$
					IEditorPart part = OpenCopybookFileManager.openCopybookFile(file("example/copy/PAYROLL.cpy"), //$NON-NLS-1$
							file("example/src/MAIN.cbl")); //$NON-NLS-1$
					return "opener=" + Factories.opener + " " + describe(part); //$NON-NLS-1$ //$NON-NLS-2$
				});
				job("copybook.unclaimed", () -> { //$NON-NLS-1$
					Factories.opener = null;
					IEditorPart part = OpenCopybookFileManager.openCopybookFile(file("example/copy/NOTES.txt"), //$NON-NLS-1$
							file("example/src/MAIN.cbl")); //$NON-NLS-1$
					return "opener=" + Factories.opener + " " + describe(part); //$NON-NLS-1$ //$NON-NLS-2$
				});
				job("include.factories", () -> { //$NON-NLS-1$
					IEditorPart part = OpenIncludeFileManager.openCopybookFile(file("example/inc/DCLS.inc"), //$NON-NLS-1$
							file("example/src/MAIN.pli"), null); //$NON-NLS-1$
					return "opener=" + Factories.opener + " " + describe(part); //$NON-NLS-1$ //$NON-NLS-2$
				});
			}
		});
		report("done", factories ? "with factories" : "without factories"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		wb.getDisplay().asyncExec(wb::close);
	}

	/** The bundle's state after getInstance(), and whether getInstance() is the instance the framework started. */
	static String started(String id, Supplier<AbstractUIPlugin> getInstance) throws Exception {
		Bundle bundle = Platform.getBundle(id);
		AbstractUIPlugin instance = getInstance.get();
		BundleContext context = bundle.getBundleContext();
		// the framework keeps the activator it started in its bundle context
		Field activator = context.getClass().getDeclaredField("activator"); //$NON-NLS-1$
		activator.setAccessible(true);
		return "state=" + (bundle.getState() == Bundle.ACTIVE ? "ACTIVE" : String.valueOf(bundle.getState())) //$NON-NLS-1$ //$NON-NLS-2$
				+ " startedInstance=" + (instance == activator.get(context)) //$NON-NLS-1$
				+ " again=" + (instance == getInstance.get()); //$NON-NLS-1$
	}

	/** What a log listener and the workbench log file (.metadata/.log) got from log(message). */
	static String logged(String id, java.util.function.Consumer<String> log) throws Exception {
		String message = "example: a message from " + id; //$NON-NLS-1$
		List<String> heard = new ArrayList<>();
		ILogListener listener = (status, plugin) -> {
			if (message.equals(status.getMessage())) {
				heard.add((status.getSeverity() == IStatus.INFO ? "INFO" : String.valueOf(status.getSeverity())) //$NON-NLS-1$
						+ " " + status.getPlugin() + " " + status.getCode()); //$NON-NLS-1$ //$NON-NLS-2$
			}
		};
		Platform.addLogListener(listener);
		try {
			log.accept(message);
		} finally {
			Platform.removeLogListener(listener);
		}
		File logFile = Platform.getLogFileLocation().toFile();
		boolean inFile = false;
		for (int i = 0; i < 20 && !inFile; i++) {
			inFile = logFile.exists() && Files.readString(logFile.toPath()).contains(message);
			if (!inFile) {
				Thread.sleep(100);
			}
		}
		return "listener=" + heard + " logFile=" + inFile; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** checkTraceLevel(0..3) at the configured level, then after setting the level to 3 at run time. */
	static String traceLevels(String id, IntPredicate checkTraceLevel) {
		StringBuilder s = new StringBuilder("configured:"); //$NON-NLS-1$
		for (int level = 0; level <= 3; level++) {
			s.append(' ').append(level).append('=').append(checkTraceLevel.test(level));
		}
		BundleContext context = Platform.getBundle(id).getBundleContext();
		ServiceReference<DebugOptions> ref = context.getServiceReference(DebugOptions.class);
		DebugOptions options = context.getService(ref);
		String option = id + "/debug/tracelevel"; //$NON-NLS-1$
		String configured = options.getOption(option);
		options.setOption(option, "3"); //$NON-NLS-1$
		s.append(" | set 3: 3=").append(checkTraceLevel.test(3));
		if (configured == null) {
			options.removeOption(option);
		} else {
			options.setOption(option, configured);
		}
		context.ungetService(ref);
		return s.toString();
	}

	/** The image the handler gives for the core bundle's copybook icon, and whether a second call gives the same. */
	static String image() {
		String name = "icons/copybook.gif"; //$NON-NLS-1$
		Image first = CobolImageHandler.getInstance().getImage(name);
		Image second = CobolImageHandler.getInstance().getImage(name);
		return first.getBounds().width + "x" + first.getBounds().height + " same=" + (first == second) //$NON-NLS-1$ //$NON-NLS-2$
				+ " inCoreBundle=" + (Platform.getBundle(COBOL_CORE).getEntry(name) != null) //$NON-NLS-1$
				+ " inUiBundle=" + (Platform.getBundle(COBOL_UI).getEntry(name) != null); //$NON-NLS-1$
	}

	/** A workspace file (project/path), created with a line of text if missing. */
	static IFile file(String path) throws CoreException {
		IFile f = ResourcesPlugin.getWorkspace().getRoot().getFile(IPath.fromPortableString(path));
		IProject p = f.getProject();
		if (!p.exists()) {
			p.create(null);
		}
		if (!p.isOpen()) {
			p.open(null);
		}
		mkdirs(f.getParent());
		if (!f.exists()) {
			f.create(new ByteArrayInputStream(("      * " + path + "\n").getBytes(StandardCharsets.UTF_8)), true, null); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return f;
	}

	static void mkdirs(org.eclipse.core.resources.IContainer c) throws CoreException {
		if (c instanceof org.eclipse.core.resources.IFolder folder && !folder.exists()) {
			mkdirs(folder.getParent());
			folder.create(true, true, null);
		}
	}

	/**
	 * A path with a device, outside the workspace (as a path on Windows). On this system java.io.File
	 * reads it relative to the working directory, where the file is made.
	 */
	static IPath external(String windowsPath) throws IOException {
		File f = new File(windowsPath);
		f.getAbsoluteFile().getParentFile().mkdirs();
		Files.writeString(f.toPath(), "      * outside the workspace: " + windowsPath + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
		return IPath.forWindows(windowsPath);
	}

	static String remembered(IFile file) throws CoreException {
		IEditorDescriptor d = IDE.getDefaultEditor(file);
		return file.getPersistentProperty(IDE.EDITOR_KEY) + " default=" + (d == null ? null : d.getId()); //$NON-NLS-1$
	}

	static String describe(IEditorPart part) {
		if (part == null) {
			return "part=null"; //$NON-NLS-1$
		}
		IEditorInput input = part.getEditorInput();
		String in = input instanceof IFileEditorInput fi ? "workspace:" + fi.getFile().getFullPath() //$NON-NLS-1$
				: input instanceof IURIEditorInput ui ? "uri:" + ui.getURI() : String.valueOf(input); //$NON-NLS-1$
		IResource r = input.getAdapter(IResource.class);
		return "editor=" + part.getSite().getId() + " input=" + in + " inWorkspace=" + (r != null && r.exists()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
