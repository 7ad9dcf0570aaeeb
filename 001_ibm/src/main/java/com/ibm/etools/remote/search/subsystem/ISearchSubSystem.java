package com.ibm.etools.remote.search.subsystem;

import java.util.Date;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.rse.core.subsystems.ISubSystem;
import org.eclipse.rse.services.search.IHostSearchResultSet;
import org.eclipse.rse.subsystems.files.core.subsystems.IRemoteFileSubSystem;

/**
 * A subsystem that keeps indexes of host folders and searches them. The search nodes it gives
 * hold the subsystem they came from.
 */
public interface ISearchSubSystem extends ISubSystem
{
	/**
	 * The subsystem through which result files are reached.
	 */
	IRemoteFileSubSystem getFileSubSystem();

	boolean hasIndex(String folderToSearch, String indexType);

	/**
	 * When the folder's index of that type was last written, or null when there is none.
	 */
	Date getIndexCreationDate(String folderToSearch, String indexType);

	/**
	 * Indexes the files of the folder whose names match filter ("*.*": the supported names).
	 */
	IStatus index(String folderToIndex, String filter, IProgressMonitor monitor);

	/**
	 * Search nodes for the matches of filterString in the indexes of the folders.
	 */
	Object[] searchIndex(IProgressMonitor monitor, String primaryFolder, String[] additionalFolders, String filterString, String[] filePatterns);

	/**
	 * "deleteSuccess", or an error code.
	 */
	String deleteIndex(String index);

	/**
	 * The host's result elements as a result set of the search view.
	 */
	IHostSearchResultSet createSearchResultSet(IProgressMonitor monitor, Object[] results, String searchPath, String filter, String[] filePatterns);
}
