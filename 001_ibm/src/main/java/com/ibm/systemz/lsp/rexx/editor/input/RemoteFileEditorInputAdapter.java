package com.ibm.systemz.lsp.rexx.editor.input;

import com.ibm.systemz.lsp.rexx.editor.RexxEditorPlugin;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IStorage;
import org.eclipse.core.resources.ResourceAttributes;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.dialogs.ContainerGenerator;
import org.eclipse.ui.part.FileEditorInput;

/**
 * Copies the storage of a team remote input into a read-only file in a local workspace project, so
 * it can be edited as a FileEditorInput. Reflection and a class-name match avoid a compile-time
 * dependency on the team bundle.
 */
public class RemoteFileEditorInputAdapter {
    private static final String REMOTE_FILE_EDITOR_INPUT_CLASS_NAME = "com.ibm.team.filesystem.ui.editor.RemoteFileEditorInput";
    private static final String REMOTE_FILE_EDITOR_INPUT_GET_STORAGE_METHOD_NAME = "getStorage";
    
    /**
     * The symbolic name of the team file system UI OSGi bundle.
     */
    private static final String COM_IBM_TEAM_FILESYSTEM_IDE_UI = "com.ibm.team.filesystem.ide.ui";
    
    private final String projectName;

    /**
     * Use {@link #RemoteFileEditorInputAdapter(String)}.
     */
    private RemoteFileEditorInputAdapter() {
        // Throwing here makes even reflective use of the no-argument constructor fail.
        throw new IllegalStateException("You must specify a project name.");
    }

    /**
     * Creates a new instance of the adapter.
     * 
     * @param projectName is the project name that should be associated to discovered IEditorInput objects.
     */
    public RemoteFileEditorInputAdapter(String projectName) {
        this.projectName = projectName;
    }
    
    /**
     * @param input IEditorInput to be adapted into a FileEditorInput.
     * @return A FileEditorInput for the IEditorInput when the IEditorInput was an instance of RemoteFileEditorInput, otherwise null is returned.
     */
    public FileEditorInput adapt(IEditorInput input) {
        // All three conditions must hold; the storage is null when the reflective call fails. Any
        // other input yields null, which callers must handle.
        if (isBundleInstalled(COM_IBM_TEAM_FILESYSTEM_IDE_UI) && isRemoteFileEditorInput(input) && getStorage(input) != null) {
            IFile file = createLocalFile(input);
            return file.exists() ? new FileEditorInput(file) : null;
        } else {
            return null;
        }
    }

    /**
     * @param symbolicName is the symbolic name of the OSGi bundle to which to search.
     * @return true if the specified bundle is installed, otherwise false.
     */
    private static boolean isBundleInstalled(String symbolicName) {
        if (null == Platform.getBundle(symbolicName)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * @param input is the input to be examined for matching RemoteFileEditorInput.
     * @return true if <code>input</code> matches RemoteFileEditorInput, otherwise false.
     */
    private static boolean isRemoteFileEditorInput(IEditorInput input) {
        // Exact runtime name match, so subclasses of that input return false. input must not be
        // null.
        return input.getClass().getName().equals(REMOTE_FILE_EDITOR_INPUT_CLASS_NAME);
    }

    /**
     * @param input RemoteFileEditorInput input used to get remote file.
     * @return IFile for the remote source that it represents.
     */
    private IFile createLocalFile(IEditorInput input) {
        // The project is created and opened on first use.
        IProject localProject = getProject(projectName);
        IFolder localFolder = getFolder(localProject, getFullPath(input).segment(1)); // The second segment of the storage path names the local folder.
        
        return getFile(localFolder, input);
    }

    /**
     * @param input is used to get the full path of the IEditorInput.
     * @return the full path for the IStorage of <code>RemoteFileEditorInput</code>.
     */
    private static IPath getFullPath(IEditorInput input) {
        return getStorage(input).getFullPath();
    }

    /**
     * @param input is an instance of RemoteFileEditorInput.
     * @return the IStorage of <code>RemoteFileEditorInput</code> when possible, otherwise null.
     */
    private static IStorage getStorage(IEditorInput input) {
        return (IStorage)ReflectionUtility.invokeClassMethod(REMOTE_FILE_EDITOR_INPUT_CLASS_NAME, REMOTE_FILE_EDITOR_INPUT_GET_STORAGE_METHOD_NAME, input);
    }

    /**
     * @param projectName is the name to give the project that is found or created when it does not already exist.
     * @return the project with the given name, created and opened when needed.
     */
    private IProject getProject(String projectName) {
        // This handle is returned whether or not the project exists.
        IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);

        if (!project.exists()) {
            try {
                // Failures to create or open are only logged, and the handle is still returned.
                project.create(null);
            } catch (CoreException e) {
                RexxEditorPlugin.log("Failed to create a project.", e);
            }
        }

        if (!project.isOpen()) {
            try {
                project.open(null);
            } catch (CoreException e) {
                RexxEditorPlugin.log("Failed to open a project.", e);
            }
        }

        return project;
    }
    
    /**
     * @param project is the project that is expected to contain the folder specified by <code>folderName</code>.
     * @param folderName is the name of the folder expected to be contained within the project specified by <code>project</code>.
     * @return {@link IFolder} instance that corresponds to the specified project. If the folder did not yet exist, it is created and then returned.
     */
    private IFolder getFolder(IProject project, String folderName) {
        IFolder folder = project.getFolder(folderName);

        if (!folder.exists()) {
            try {
                // force is true, and local is true so the folder is also created on disk.
                folder.create(true, true, null);
            } catch (CoreException e) {
                RexxEditorPlugin.log("Failed to create a folder in a project.", e);
            }
        }

        return folder;
    }
    
    /**
     * @param folder is the folder expected to contain the file specified by <code>input</code>.
     * @param input of the IFile to be located or created.
     * @return {@link IFile} instance corresponding to <code>input</code> and <code>folder</code>. When a file matching <code>input</code> and <code>folder</code> did not yet exist,
     * it is created and then returned.
     */
    private IFile getFile(IFolder folder, IEditorInput input) {
        // For a storage path /repo/src/x/y.rexx, the folder is src and the file is x/y.rexx inside
        // it. The first two segments are dropped because the first is not used and the second
        // already named the folder. The path needs at least two segments.
        IFile file = folder.getFile(getFullPath(input).removeFirstSegments(2));

        // An existing file is reused as-is, so later opens do not recopy the remote contents.
        if (!file.exists()) {
            try {
                // The folders between, such as x for x/y.rexx, are made first.
                new ContainerGenerator(file.getParent().getFullPath()).generateContainer(null);
                file.create(getStorage(input).getContents(), true, null);
                // Set only after the content is written. DeleteEditorTempFileListener clears it
                // again before deleting the project.
                file.setResourceAttributes(getResourceAttributes(true));
            } catch (CoreException e) {
                RexxEditorPlugin.log("Failed to create a file in a folder.", e);
            }
        }

        return file;
    }

    /**
     * Creates resource attributes with the read-only attribute set as specified.
     * 
     * @param readOnly true when the read-only attributes value should be set to true, otherwise false.
     * @return the new {@link ResourceAttributes}.
     */
    public static ResourceAttributes getResourceAttributes(boolean readOnly) {
        ResourceAttributes attributes = new ResourceAttributes();
        attributes.setReadOnly(readOnly);

        return attributes;
    }
}
