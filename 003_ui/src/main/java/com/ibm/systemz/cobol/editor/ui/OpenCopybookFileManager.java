package com.ibm.systemz.cobol.editor.ui;

import com.ibm.ftt.common.tracing.Trace;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorRegistry;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;

/**
 * Picks which contributed factory opens a copybook. When none claims it, the workbench default
 * editor is used.
 */
@SuppressWarnings("deprecation")
public class OpenCopybookFileManager {

	/**
	 * Null until the first open request, then loaded once from the extension registry and not
	 * reloaded.
	 */
	protected static List<IOpenCopyBookFileProviderFactory> factories;

	/**
	 * Extensions whose factory cannot be created are traced at level 1 and skipped. Objects that
	 * don't implement the interface are not added.
	 */
	protected static void initialize() {
		factories = new LinkedList<IOpenCopyBookFileProviderFactory>();
		IExtensionRegistry extReg = Platform.getExtensionRegistry();
		IConfigurationElement[] configEles = extReg
				.getConfigurationElementsFor("com.ibm.systemz.cobol.editor.core.copybookProvider"); //$NON-NLS-1$
		if (configEles == null) {
			return;
		}

		for (int i = 0; i < configEles.length; i++) {
			IConfigurationElement cfgEle = configEles[i];
			try {
				Object obj = cfgEle.createExecutableExtension("factory"); //$NON-NLS-1$
				if (obj instanceof IOpenCopyBookFileProviderFactory) {
					IOpenCopyBookFileProviderFactory fact = (IOpenCopyBookFileProviderFactory) obj;
					factories.add(fact);
				}
				Trace.trace(OpenCopybookFileManager.class, Activator.kPluginID, 2,
						"Initializing: found copybookFactory class " //$NON-NLS-1$
								+ obj.getClass().getCanonicalName());
			} catch (CoreException e) {
				Trace.trace(OpenCopybookFileManager.class, Activator.kPluginID, 1,
						"Exception while trying to create copybookFactory", //$NON-NLS-1$
						e);
			}
		}
	}
	
	/**
	 * Opens a copybook given by path. See also
	 *   {@link #openCopybookFile(IFile, IFile)} and
	 *   {@link #openCopybookFile(IFile, IFile, IEditorDescriptor)} 
	 * @param copybookPath
	 * @param file
	 * @param editorDescriptor
	 * @return {@link IEditorPart} instance
	 * @throws  PartInitException
	 */
	public static IEditorPart openCopybookFile(IPath copybookPath, IFile file, IEditorDescriptor editorDescriptor)
			throws PartInitException {
	  	// A path with a device outside the workspace location is opened by URI, not as a workspace
	  	// resource. A device-less path, e.g. /proj/cpy/A.cpy, resolves inside the workspace.
	  	IEditorPart part = null; 

		// Opening the file from outside of EclipseWS
	  	if ((copybookPath.getDevice() != null) 
	  		&& (!Platform.getLocation().isPrefixOf(copybookPath))) {
			// With no descriptor given, the registry's default editor for the file name is used.
			if (editorDescriptor == null) {
				IEditorRegistry reg = PlatformUI.getWorkbench().getEditorRegistry();
				editorDescriptor = reg.getDefaultEditor(copybookPath.lastSegment());
				if (editorDescriptor == null) {
					editorDescriptor = reg.getDefaultEditor("FOO.cbl"); //$NON-NLS-1$
				}
			}
			String path = copybookPath.toString();
			part = IDE.openEditor(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage(), new File(path).toURI(), editorDescriptor.getId(),
					true);
		}
		else { // File inside the workspace

			IFile copybook = ResourcesPlugin.getWorkspace().getRoot().getFile(copybookPath);		
			part = openCopybookFile(copybook, file, editorDescriptor);
		
		}
		return part;
	}
	/**
	 * 
	 * @param copybook
	 *            the instance of {@link IFile} representing the copybook.
	 * @param parent
	 *            the cobol file.
	 * @return {@link IEditorPart} instance
	 * @throws PartInitException
	 */
	public static IEditorPart openCopybookFile(IFile copybook, IFile parent) throws PartInitException {
		IEditorPart file = openCopybookFile(copybook, parent, null);
		return file;
	}
	
	/**
	 * 
	 * @param copybook
	 *            the instance of {@link IFile} representing the copybook.
	 * @param parent
	 *            the instance of {@link IFile} representing the file that contains the reference
	 *             to the copybook
	 * @param editorDescriptor the {@link IEditorDescriptor} that contains the editor to open this with.
	 *            If null is passed in a default editor will be used 
	 * @return {@link IEditorPart} instance
	 * @throws PartInitException
	 */
	public static IEditorPart openCopybookFile(IFile copybook, IFile parent, IEditorDescriptor editorDescriptor)
			throws PartInitException {
		if (factories == null) {
			initialize();
		}

		// With no contributed factories, the default editor opens the file.
		if ((factories == null) || factories.isEmpty()) {
			return defaultOpenCopybookFile(copybook, editorDescriptor);
		}
		// Starting at 0 means a factory must report a level above 0 to be chosen. On a tie, the
		// earlier factory in registry order wins.
		int maxLevel = 0;
		IOpenCopyBookFileProviderFactory ans = null;

		// search through the list of factories to find the best
		for (IOpenCopyBookFileProviderFactory fact : factories) {
			int temp;
			if ((temp = fact.supportLevel(copybook.getProject(), copybook)) > maxLevel) {
				maxLevel = temp;
				ans = fact;
			}
		}

		// Stays null only if the chosen open call returns null. When no factory claimed the file,
		// it opens locally.
		IEditorPart retval = null;
		// if this happens then open the file locally
		if (ans == null) {
			retval = defaultOpenCopybookFile(copybook, editorDescriptor);
		}
		else {
			if (ans instanceof IOpenCopyBookFileProviderFactory) {
				retval = ((IOpenCopyBookFileProviderFactory) ans).openCopybookFile(copybook, parent, editorDescriptor);
			} else {
				retval = ((IOpenCopyBookFileProviderFactory) ans).openCopybookFile(copybook, editorDescriptor);
			}
		}
		return retval;
	}

	protected static IEditorPart defaultOpenCopybookFile(IFile file, IEditorDescriptor descriptor)
			throws PartInitException {

		// Fallback order is the given descriptor, then the file's default editor, then the default
		// editor for a .cbl name.
		if (descriptor == null) {
			descriptor = IDE.getDefaultEditor(file);
			if (descriptor == null) {
				descriptor = PlatformUI.getWorkbench().getEditorRegistry().getDefaultEditor("FOO.cbl"); //$NON-NLS-1$
			}
		}
		// Records the chosen editor as the file's default before opening it.
		IDE.setDefaultEditor(file, descriptor.getId());
		IEditorPart part = IDE.openEditor(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage(), file,
				descriptor.getId());

		return part;
	}
}
