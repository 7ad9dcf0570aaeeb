package example.rexx.workbench;

import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchListener;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.editors.text.TextEditor;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.part.FileEditorInput;

import com.ibm.systemz.lsp.rexx.editor.input.DeleteEditorTempFileListener;
import com.ibm.systemz.lsp.rexx.editor.input.RemoteFileEditorInputAdapter;
import com.ibm.team.filesystem.ui.editor.RemoteFileEditorInput;

/**
 * Plays the REXX editor's part once the workbench is up: a file of a team repository
 * (/Component/exec/hello.rexx, its content read from $REXX_REMOTE_FILE; also /Component/src/x/y.rexx) is
 * adapted to a local read-only file in the temp project and opened in a text editor beside a file of another project;
 * DeleteEditorTempFileListener is registered for the temp project. Writes one line "key = value"
 * per step to $REXX_EXAMPLE_REPORT, then closes the workbench; a listener registered after the
 * example's reports what was left open before shutdown and whether the temp project is gone after it.
 */
public class Startup implements IStartup {

	static final String TEMP_PROJECT = "RexxTemp"; //$NON-NLS-1$
	static final String REPORT = System.getenv().getOrDefault("REXX_EXAMPLE_REPORT", "report.txt"); //$NON-NLS-1$ //$NON-NLS-2$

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
		Path remote = Path.of(System.getenv("REXX_REMOTE_FILE")); //$NON-NLS-1$
		wb.getDisplay().syncExec(() -> {
			RemoteFileEditorInputAdapter adapter = new RemoteFileEditorInputAdapter(TEMP_PROJECT);
			RemoteFileEditorInput[] input = new RemoteFileEditorInput[1];
			FileEditorInput[] adapted = new FileEditorInput[1];
			job("adapt.remote", () -> { //$NON-NLS-1$
				input[0] = new RemoteFileEditorInput(new org.eclipse.core.runtime.Path("/Component/exec/hello.rexx"), //$NON-NLS-1$
						remote.toUri().toURL());
				adapted[0] = adapter.adapt(input[0]);
				return describe(adapted[0], remote);
			});
			job("adapt.again", () -> { //$NON-NLS-1$
				// the remote file changes; the local copy made before is kept as it is
				Files.writeString(remote, "say 'changed'\n"); //$NON-NLS-1$
				return describe(adapter.adapt(input[0]), remote);
			});
			job("adapt.deep", () -> describe(adapter.adapt(new RemoteFileEditorInput( //$NON-NLS-1$
					new org.eclipse.core.runtime.Path("/Component/src/x/y.rexx"), remote.toUri().toURL())), remote)); //$NON-NLS-1$
			job("adapt.other", () -> adapter.adapt(adapted[0])); //$NON-NLS-1$
			job("editors", () -> { //$NON-NLS-1$
				IWorkbenchPage page = wb.getActiveWorkbenchWindow().getActivePage();
				IDE.openEditor(page, adapted[0], "org.eclipse.ui.DefaultTextEditor"); //$NON-NLS-1$
				IDE.openEditor(page, new FileEditorInput(otherFile()), "org.eclipse.ui.DefaultTextEditor"); //$NON-NLS-1$
				new DeleteEditorTempFileListener(TextEditor.class, TEMP_PROJECT);
				wb.addWorkbenchListener(new AfterListener());
				return openEditors(wb);
			});
		});
		report("started", "yes"); //$NON-NLS-1$ //$NON-NLS-2$
		wb.getDisplay().asyncExec(wb::close);
	}

	/** Reports after DeleteEditorTempFileListener, which was registered before it. */
	static class AfterListener implements IWorkbenchListener {
		@Override
		public boolean preShutdown(IWorkbench workbench, boolean forced) {
			job("shutdown.pre", () -> openEditors(workbench)); //$NON-NLS-1$
			return true;
		}

		@Override
		public void postShutdown(IWorkbench workbench) {
			job("shutdown.post", () -> { //$NON-NLS-1$
				IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(TEMP_PROJECT);
				Path onDisk = Path.of(ResourcesPlugin.getWorkspace().getRoot().getLocation().toOSString(), TEMP_PROJECT);
				return "project=" + project.exists() + " onDisk=" + Files.exists(onDisk); //$NON-NLS-1$ //$NON-NLS-2$
			});
			report("done", "yes"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	static String describe(FileEditorInput input, Path remote) throws Exception {
		if (input == null) {
			return "null"; //$NON-NLS-1$
		}
		IFile file = input.getFile();
		String content;
		try (InputStream in = file.getContents()) {
			content = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		return "file=" + file.getFullPath() + " exists=" + file.exists() //$NON-NLS-1$ //$NON-NLS-2$
				+ " readOnly=" + file.getResourceAttributes().isReadOnly() //$NON-NLS-1$
				+ " sameAsRemote=" + content.equals(Files.readString(remote)) //$NON-NLS-1$
				+ " content=" + content.strip().replace('\n', '|'); //$NON-NLS-1$
	}

	static IFile otherFile() throws CoreException {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("Keep"); //$NON-NLS-1$
		if (!project.exists()) {
			project.create(null);
		}
		project.open(null);
		IFile file = project.getFile("keep.rexx"); //$NON-NLS-1$
		if (!file.exists()) {
			file.create(new java.io.ByteArrayInputStream("say 'kept'\n".getBytes(StandardCharsets.UTF_8)), true, null); //$NON-NLS-1$
		}
		return file;
	}

	static List<String> openEditors(IWorkbench wb) {
		List<String> names = new ArrayList<>();
		for (var window : wb.getWorkbenchWindows()) {
			for (IWorkbenchPage page : window.getPages()) {
				for (IEditorReference reference : page.getEditorReferences()) {
					names.add(reference.getTitleToolTip());
				}
			}
		}
		return names;
	}
}
