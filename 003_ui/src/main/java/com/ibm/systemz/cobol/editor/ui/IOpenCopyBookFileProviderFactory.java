package com.ibm.systemz.cobol.editor.ui;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PartInitException;

/**
 * Contributed through the copybookProvider extension point. Among all factories, the one that
 * reports the highest supportLevel above 0 opens the copybook.
 */
public interface IOpenCopyBookFileProviderFactory {

	/**
	 * Opens a copybook file
	 * @param copybookFile The file to be opened
	 * @param editor The editor descriptor of the editor it should use, or null
	 * @return The part that was opened
	 * @throws PartInitException thrown if the copybook file cannot be opened
	 */
	IEditorPart openCopybookFile (IFile copybookFile, IEditorDescriptor editor) throws PartInitException;


	/**
	 * Variant that also receives the COBOL file holding the reference. OpenCopybookFileManager
	 * calls this one on the chosen factory.
	 */
	IEditorPart openCopybookFile (IFile copybookFile, IFile cobolFile, IEditorDescriptor editor) throws PartInitException;

	/**
	 * @param project The project the copybookFile belongs to
	 * @param copybookFile The copybook File to check
	 * @return The level of support of this factory for the provided copybook file
	 */
	int supportLevel(IProject project, IFile copybookFile);

}
