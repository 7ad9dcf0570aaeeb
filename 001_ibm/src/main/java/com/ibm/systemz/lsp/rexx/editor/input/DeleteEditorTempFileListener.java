package com.ibm.systemz.lsp.rexx.editor.input;

import com.ibm.systemz.lsp.rexx.editor.RexxEditorPlugin;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchListener;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Closes the matching editors at shutdown while the UI is still up, so dirty ones can prompt to
 * save. After shutdown it deletes the temp project whose files those editors had open.
 */
public class DeleteEditorTempFileListener implements IWorkbenchListener {
    
    private final Class<? extends IEditorPart> editorClass;
    private final String projectName;
    
    /**
     * Creates a new workbench listener that will work to delete the temporary file created for the IEditorPart class provided.
     * 
     * @param editorClass is the class type of the editor that possesses the temporary file that should be deleted.
     * @param projectName is the name of the project that is considered to be the temporary project.
     */
    public DeleteEditorTempFileListener(Class<? extends IEditorPart> editorClass, String projectName) {
        this.editorClass = editorClass;
        this.projectName = projectName;
        
        // Each instance registers itself here, so constructing two instances adds two listeners.
        // The workbench must already exist when this runs.
        PlatformUI.getWorkbench().addWorkbenchListener(this);
    }
    
    /*
     * (non-Javadoc)
     * @see org.eclipse.ui.IWorkbenchListener#preShutdown(org.eclipse.ui.IWorkbench, boolean)
     * 
     * If a temp file has a modification that is unsaved, at this point in the workbench shutdown process, the user will be prompted to save their changes.
     */
    public boolean preShutdown(IWorkbench workbench, boolean forced) {
        // Editors must be closed here, before postShutdown deletes the project holding their
        // files.
        closeEditors(workbench);
        
        // Shutdown is never vetoed, even when closing fails or a save prompt is cancelled.
        return true;
    }
    
    /*
     * (non-Javadoc)
     * @see org.eclipse.ui.IWorkbenchListener#postShutdown(org.eclipse.ui.IWorkbench)
     */
    public void postShutdown(IWorkbench workbench) {
        // Runs whether or not the editors were closed.
        deleteTempProject();
    }
    
    /**
     * Closes all the opened editors that are using temp files.
     * 
     * @param workbench associated to the editors.
     */
    private void closeEditors(IWorkbench workbench) {
		try {
			for (IWorkbenchWindow window : workbench.getWorkbenchWindows()) {
				for (IWorkbenchPage page : window.getPages()) {
					for (IEditorReference reference : page.getEditorReferences()) {
						// Passing true restores editors not yet materialized. With false their
						// part is null and they would be skipped.
						IWorkbenchPart part = reference.getPart(true);

						if (editorClass.isInstance(part)) {
							IEditorPart editor = (IEditorPart) part;

							// Any input whose tooltip contains the project name as a substring
							// counts as a match.
							if (editorInputPathContains(editor, projectName)) {
								// With save set to true, a dirty editor prompts the user before it
								// closes.
								page.closeEditor(editor, true);
							}
						}
					}
				}
			}
        } catch (Throwable t) { // In the event of an exception, don't allow the shutdown of the workbench to be blocked.
            // Errors are logged with a null exception because only Exception instances are passed
            // on.
            RexxEditorPlugin.log("Throwable occurred while closing editors. This prevented workbench shutdown from being blocked.", t instanceof Exception ? (Exception) t : null);
        }
    }
    
    /**
     * Determines whether the editor has the temp file open.
     * 
     * @param editor is IEditorPart that has the temp file open.
     * @param pathSegment is the path to check against.
     * @return true when the editor has no input or its tooltip text contains the path provided by <code>pathSegment</code>, otherwise false.
     */
    private static boolean editorInputPathContains(IEditorPart editor, String pathSegment) {
        IEditorInput input = editor.getEditorInput();
        
        return null == input ? true : input.getToolTipText().contains(pathSegment); // An editor without input is treated as a match.
    }
    
    /**
     * Delete the temp project with the associated project name.
     */
    private void deleteTempProject() {
        IProject tempProject = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);

        // The temp files are created read-only, so the flag is cleared first to let the delete
        // remove their content from disk.
        removeReadOnlyAttributes(tempProject);

        try {
            // Removes the files on disk as well as the workspace entry.
            tempProject.delete(IResource.ALWAYS_DELETE_PROJECT_CONTENT, null);
        } catch (CoreException e) {
            RexxEditorPlugin.log("Failed to delete a project.", e);
        }
    }
    
    /**
     * Removes the read-only attributes of the specified project.
     * 
     * @param project specifies the project to be manipulated.
     */
    private void removeReadOnlyAttributes(IProject project) {
        /**
         * An instance of IResourceVisitor visits a resource.
         */
        IResourceVisitor visitor = resource -> {
            // Only files are changed. Returning true makes the visitor descend into folders.
            if (resource instanceof IFile) {
                resource.setResourceAttributes(RemoteFileEditorInputAdapter.getResourceAttributes(false));
            }
            return true;
        };

        // A missing project is skipped, since accept on it would throw.
        if (project.exists()) {
            try {
                project.accept(visitor);
            } catch (CoreException e) {
                RexxEditorPlugin.log("Failed to visit a resource.", e);
            }
        }
    }
}
