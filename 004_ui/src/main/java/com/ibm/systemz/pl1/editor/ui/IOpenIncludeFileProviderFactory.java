package com.ibm.systemz.pl1.editor.ui;

import org.eclipse.core.resources.IFile;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PartInitException;

/**
 * OpenIncludeFileManager uses the first contributed implementation that loads from the
 * includeFileProvider extension point.
 */
public interface IOpenIncludeFileProviderFactory {
	/**
	 * Open the specified include file
	 * @param include 
	 * @param primaryModel
	 * @param editorDescriptor
	 * @return the opened editor
	 * @throws PartInitException
	 */
	public IEditorPart openIncludeFile(IFile include, IFile primaryModel, IEditorDescriptor editorDescriptor) throws PartInitException;
}
