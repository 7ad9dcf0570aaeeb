package com.ibm.cdz.remote.core.extensionpoints.api;

import org.eclipse.cdt.core.parser.IScannerInfo;
import org.eclipse.core.resources.IFile;

/**
 * The include paths and macros a file is compiled with.
 */
public interface IIncludeHandler
{
	/**
	 * An IExtendedScannerInfo with the system and user include paths and the defined symbols, or
	 * null when nothing is known.
	 */
	IScannerInfo getIncludeInformation(IFile file, IEditorContext context);
}
