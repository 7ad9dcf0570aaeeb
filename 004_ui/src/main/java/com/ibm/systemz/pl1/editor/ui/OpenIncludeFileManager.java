package com.ibm.systemz.pl1.editor.ui;

import com.ibm.ftt.common.tracing.Trace;

import java.io.File;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;

public class OpenIncludeFileManager {

	/**
	 * Stays null when no contribution yields a factory, so initialize runs again on every open
	 * until one does.
	 */
	protected static IOpenIncludeFileProviderFactory factory = null;		
	
	
	/**
	 * Uses the first contribution whose "factory" object implements the interface. Objects of
	 * other types are skipped. A contribution that fails to load is traced and the next one is
	 * tried.
	 */
	protected static void initialize() {
		IExtensionRegistry extReg = Platform.getExtensionRegistry();
		IConfigurationElement[] configEles = extReg.getConfigurationElementsFor("com.ibm.systemz.pl1.editor.core2.includeFileProvider"); //$NON-NLS-1$
		if (configEles == null) return;
		
		for (int i = 0; i < configEles.length; i++) {
			try {
				Object obj = configEles[i].createExecutableExtension("factory"); //$NON-NLS-1$
				if (obj instanceof IOpenIncludeFileProviderFactory) {
					factory = (IOpenIncludeFileProviderFactory)obj;
					return;
				}
			} catch (CoreException e) {
				Trace.trace(OpenIncludeFileManager.class, Activator.kPluginID, 1, "Exception while trying to create includeFileProviderFactory", e); //$NON-NLS-1$
			}
			
		}

	}

	

	/**
	 * Open the specified copybook file.
	 * @param copybook
	 * @param primaryModel
	 * @return
	 * @throws PartInitException
	 */
	public static IEditorPart openCopybookFile(IPath copybook, IFile primaryModel, IEditorDescriptor editorDescriptor) throws PartInitException {
		IEditorPart part = null;

		//A copybook with a device that lies outside the workspace location is an absolute file system path.
		if(copybook.getDevice()!= null && !Platform.getLocation().isPrefixOf(copybook))
        {			
			//Open the editor on the file as a file system based URI.
			if (editorDescriptor == null) {
				// The file has no workspace resource here, so the editor is chosen from the file
				// name alone.
				editorDescriptor = PlatformUI.getWorkbench().getEditorRegistry().getDefaultEditor(copybook.lastSegment());
				if (editorDescriptor == null) {
					// Fall back to the editor registered for PL/I files.
					editorDescriptor = PlatformUI.getWorkbench().getEditorRegistry().getDefaultEditor("FOO.pli"); //$NON-NLS-1$
				}
            } 
            part = IDE.openEditor(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage(), new File(copybook.toString()).toURI(), editorDescriptor.getId(), true);			
		}

		else
		{
			// Paths inside the workspace location go through the workspace file, so a contributed
			// factory can handle them.
			part = openCopybookFile(ResourcesPlugin.getWorkspace().getRoot().getFile(copybook), primaryModel, editorDescriptor);
		}
		
		return part;
	}
	
	/**
	 * Open the specified copybook file.
	 * @param copybook
	 * @param primaryModel
	 * @return
	 * @throws PartInitException
	 */
	public static IEditorPart openCopybookFile(IFile copybook, IFile primaryModel, IEditorDescriptor editorDescriptor) throws PartInitException 
	{
		if (factory == null)
		{
			initialize();
		}
		
		// Falls back to the default opener when no factory could be loaded.
		if (factory == null) {
			return defaultOpenCopybookFile(copybook, editorDescriptor);
		} else {
			return factory.openIncludeFile(copybook, primaryModel, editorDescriptor);			
		}
	}

	/**
	 * Default implementation of open copybook file.
	 * @param copybook
	 * @param editorDescriptor
	 * @return
	 * @throws PartInitException
	 */
	protected static IEditorPart defaultOpenCopybookFile(IFile copybook, IEditorDescriptor editorDescriptor)
			throws PartInitException 
	{	    

		IEditorPart part = null;

		if (editorDescriptor == null) {
			editorDescriptor = IDE.getDefaultEditor(copybook);
			if (editorDescriptor == null) {
				// Fall back to the editor registered for PL/I files.
				editorDescriptor = PlatformUI.getWorkbench().getEditorRegistry().getDefaultEditor("FOO.pli"); //$NON-NLS-1$
			}
		}
		IDE.setDefaultEditor(copybook, editorDescriptor.getId()); // Remember the chosen editor for this file.
		part = IDE.openEditor(PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getActivePage(), copybook,
				editorDescriptor.getId());

		return part;
	}
}
