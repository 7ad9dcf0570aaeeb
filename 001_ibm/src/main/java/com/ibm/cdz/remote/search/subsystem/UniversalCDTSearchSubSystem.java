/*
 * Client side of remote C/C++ search on a DStore host: it sends parse, index, search,
 * content-assist, declaration and working-copy commands to miners and turns the replies into
 * search nodes, proposals or result sets. Most requests follow one pattern. Build a DataElement
 * for the target folder or file, look up the named command on its descriptor, attach argument
 * elements, issue the command, then wait on a StatusMonitor and read the status attributes or
 * nested data. Compiler context travels as a configuration string of three sections separated by
 * "<<>>". That string comes from live editor include data for files and from stored properties for
 * folders. File lookups, including the index directory, go through the host's file subsystem,
 * which is found lazily.
 */
package com.ibm.cdz.remote.search.subsystem;

import com.ibm.cdz.common.TraceUtil;
import com.ibm.cdz.common.util.PropertyUtil;
import com.ibm.cdz.common.util.RemoteEditableUtil;
import com.ibm.cdz.remote.core.CDZUtility;
import com.ibm.cdz.remote.core.editor.language.IAdditionSymbolProvider;
import com.ibm.cdz.remote.core.extensionpoints.api.IIncludeHandler;
import com.ibm.cdz.remote.core.extensionpoints.api.IRemoteEditor;
import com.ibm.cdz.remote.search.Messages;
import com.ibm.cdz.remote.search.contentassist.RemoteContentAssistProposal;
import com.ibm.cdz.remote.search.model.CDTLocationSearchNode;
import com.ibm.cdz.remote.search.model.DeclarationSearchNode;
import com.ibm.cdz.remote.search.util.RemoteWorkingCopySynchronizer;
import com.ibm.etools.remote.search.model.AbstractSearchNode;
import com.ibm.etools.remote.search.model.FileSearchNode;
import com.ibm.etools.remote.search.model.LineSearchNode;
import com.ibm.etools.remote.search.model.LineSearchResult;
import com.ibm.etools.remote.search.model.PositionSearchResult;
import com.ibm.etools.remote.search.model.RemoteIndexSearchResult;
import com.ibm.etools.remote.search.model.RemoteIndexSearchSet;
import com.ibm.etools.remote.search.subsystem.ISearchSubSystem;
import com.ibm.lpex.alef.LpexTextEditor;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.model.ILanguage;
import org.eclipse.cdt.core.model.LanguageManager;
import org.eclipse.cdt.core.parser.IExtendedScannerInfo;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.internal.ui.editor.CEditor;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.dstore.core.model.DataElement;
import org.eclipse.dstore.core.model.DataStore;
import org.eclipse.rse.connectorservice.dstore.DStoreConnectorService;
import org.eclipse.rse.connectorservice.dstore.IUniversalDStoreSubSystem;
import org.eclipse.rse.connectorservice.dstore.util.StatusMonitor;
import org.eclipse.rse.connectorservice.dstore.util.StatusMonitorFactory;
import org.eclipse.rse.core.RSECorePlugin;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.core.model.ISystemRegistry;
import org.eclipse.rse.core.model.SystemStartHere;
import org.eclipse.rse.core.subsystems.IConnectorService;
import org.eclipse.rse.core.subsystems.IServerLauncherProperties;
import org.eclipse.rse.core.subsystems.ISubSystem;
import org.eclipse.rse.core.subsystems.SubSystem;
import org.eclipse.rse.files.ui.resources.SystemEditableRemoteFile;
import org.eclipse.rse.internal.services.dstore.files.DStoreHostFile;
import org.eclipse.rse.services.clientserver.SystemSearchString;
import org.eclipse.rse.services.clientserver.messages.SystemMessageException;
import org.eclipse.rse.services.files.IHostFile;
import org.eclipse.rse.services.search.IHostSearchResult;
import org.eclipse.rse.services.search.IHostSearchResultSet;
import org.eclipse.rse.subsystems.files.core.model.RemoteFileUtility;
import org.eclipse.rse.subsystems.files.core.servicesubsystem.FileServiceSubSystem;
import org.eclipse.rse.subsystems.files.core.subsystems.IRemoteFile;
import org.eclipse.rse.subsystems.files.core.subsystems.IRemoteFileSubSystem;
import org.eclipse.rse.subsystems.files.core.subsystems.RemoteFile;
import org.eclipse.rse.subsystems.files.core.subsystems.RemoteFileSubSystem;
import org.eclipse.rse.subsystems.files.core.subsystems.RemoteSearchResultConfiguration;
import org.eclipse.rse.subsystems.files.core.subsystems.RemoteSearchResultsContentsType;
import org.eclipse.rse.ui.SystemBasePlugin;
import org.eclipse.rse.ui.view.ISystemEditableRemoteObject;
import org.eclipse.rse.ui.view.ISystemRemoteElementAdapter;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;

/**
 * A hidden subsystem for one host that serves the DStore, search and ICDZSubSystem interfaces.
 * Each of its commands needs a connected DataStore and quietly does nothing, or returns null,
 * false or an empty result, when there is none.
 */
public class UniversalCDTSearchSubSystem extends SubSystem implements IUniversalDStoreSubSystem, ISearchSubSystem, ICDZSubSystem
{	
	/**
	 * File subsystem of the same host, used for remote file objects, vendor attributes and the
	 * server launcher. It is null until getFileSubSystem first needs it.
	 */
	protected IRemoteFileSubSystem _fileSubSystem;

	/**
	 * Marks the subsystem hidden so RSE does not show it as its own node. It then registers with
	 * the working copy synchronizer singleton, which can then push editor changes through
	 * updateWorkingCopy or deltaUpdateWorkingCopy.
	 */
	public UniversalCDTSearchSubSystem(IHost host, IConnectorService connectorService) 
	{
		super(host, connectorService);
		setHidden(true);
		//Register this sub system to update the working copy if needed
		RemoteWorkingCopySynchronizer.getInstance().registerCDZSubSystem(this);
	    
	}
		
	/**
	 * Runs the base initialization first so the connector is set up, then activates the index and
	 * parser miners on the DataStore. If the connector has no DataStore yet, no miner is activated
	 * here.
	 */
	public void initializeSubSystem(IProgressMonitor monitor) throws SystemMessageException {
		super.initializeSubSystem(monitor);
		if(getDataStore() != null) {
			getDataStore().activateMiner("com.ibm.etools.remote.search.miners.LuceneMiner"); //$NON-NLS-1$
			getDataStore().activateMiner("com.ibm.cdz.remote.search.miners.CDTParserMiner"); //$NON-NLS-1$
		}
	}
	
	/**
	 * Casts the connector service to DStoreConnectorService, so this subsystem only works over
	 * DStore connections. Callers test the result for null before they build any command.
	 */
	protected DataStore getDataStore()
	{
		DataStore dataStore = ((DStoreConnectorService)getConnectorService()).getDataStore();
        return dataStore;
    }
	
	/**
	 * Finds the search subsystem of the host that owns the given editable file by scanning every
	 * subsystem the registry holds for that host. It returns the first match, or null if that host
	 * has none.
	 */
	public static UniversalCDTSearchSubSystem getSearchSubSystem(ISystemEditableRemoteObject file)
	{
		IHost connection = file.getSubSystem().getHost();
		ISystemRegistry sr = RSECorePlugin.getTheSystemRegistry();
		ISubSystem[] sses = sr.getSubSystems(connection);
		for (int i = 0; i < sses.length; i++)
		{
			if (sses[i] instanceof UniversalCDTSearchSubSystem)
				return ((UniversalCDTSearchSubSystem)sses[i]);
		}
		return null;
	}
	
	/**
	 * First looks for a subsystem with the ID from getFileSubSystemID on this host and returns the
	 * first one found, cast to RemoteFileSubSystem. Only when there is none does it store the
	 * RemoteFileUtility result in _fileSubSystem for later calls.
	 */
	public IRemoteFileSubSystem getFileSubSystem()
	{
		
		if (_fileSubSystem == null)
		{
			//Search the subsystems of the host for the file subsystem
			RSECorePlugin.getTheSystemRegistry();
            ISubSystem[] subsystems = SystemStartHere.getSubSystems(getFileSubSystemID(), getHost());
            if (subsystems != null && subsystems.length > 0)
            {
            	return (RemoteFileSubSystem)subsystems[0];
            }
            //Otherwise fall back to the file subsystem of the host
            _fileSubSystem = RemoteFileUtility.getFileSubSystem(getHost());
                        
		}
		return _fileSubSystem; 
	}
	
	/**
	 * Return the ID of the subsystem that we can use to do file operations from.
	 * 
	 * @return - the ID of the file subsystem
	 */
	protected String getFileSubSystemID()
	{
		return "ibm.files"; //$NON-NLS-1$
	}

	
	/**
	 * Launcher properties come from the connector of the file subsystem, not from this subsystem's
	 * own connector. The result is null when no file subsystem is found.
	 */
	public IServerLauncherProperties getRemoteServerLauncher() {
		IRemoteFileSubSystem ufs = getFileSubSystem();
		if (ufs != null)
		{
			return ufs.getConnectorService().getRemoteServerLauncherProperties();
		}
		return null;
	}

	
	protected Object[] internalResolveFilterString(IProgressMonitor monitor, String filterString) throws InvocationTargetException, InterruptedException {
		getDataStore();
		return null;
	}
	/**
	 * Convenience form that checks the index kept in the directory named by the index.directory
	 * vendor attribute, cut at its "<>" marker.
	 */
	public boolean hasIndex(String folderToSearch, String indexType) 
	{
		String indexDirectory = getDefaultIndexDirectory();
		return hasIndex(folderToSearch,indexType,indexDirectory);
	}
	
	/**
	 * Sends C_HAS_CDT_INDEX on a folder element for the path, with a type.index element and, when
	 * the directory resolves, the index directory's own DStore element. It blocks until the status
	 * updates and answers true only when status attribute 4 reads exactly "yes". Without a
	 * DataStore or a matching descriptor it answers false.
	 */
	public boolean hasIndex(String folderToSearch, String indexType, String indexDirectory) 
	{
		boolean hasIndex = false;
		DataStore dataStore = getDataStore();
		if( dataStore != null){
			DataElement folderElement = getContainerElement(folderToSearch);
			DataElement queryCmd = dataStore.localDescriptorQuery(folderElement.getDescriptor(), "C_HAS_CDT_INDEX"); //$NON-NLS-1$
			if (queryCmd != null){
				DataElement filter = dataStore.createObject(null, "type.index", indexType); //$NON-NLS-1$
				ArrayList args = new ArrayList();
				args.add(filter);
				IRemoteFile indexDir = getIndexDirectory(indexDirectory);
				if (indexDir != null)
				{
					// The index directory is passed as the DStore element behind its host file, so
					// the file subsystem must be DStore based for this cast to hold.
					DataElement indexElement = ((DStoreHostFile)indexDir.getHostFile()).getDataElement();
					args.add(indexElement);
				}
				DataElement status = dataStore.command(queryCmd, args, folderElement);

				StatusMonitor smonitor = StatusMonitorFactory.getInstance().getStatusMonitorFor(getConnectorService(), dataStore);
				try{
					// Any exception while waiting is ignored, and attribute 4 is read in whatever
					// state the status reached.
					smonitor.waitForUpdate(status);
				} catch (Exception e){
					//we don't care about any exceptions here
				}
				String result = status.getAttribute(4);
				if (result.equals("yes")) { //$NON-NLS-1$
					hasIndex = true;
				}
				else hasIndex = false;
			}
		}
		return hasIndex;
	}
	
	/**
	 * File nodes always convert their nested elements with the file node as parent and ignore the
	 * given parent. Declaration nodes recurse only when they have nested elements, and line nodes
	 * are leaves, so a reply is turned into a tree of any depth.
	 */
	protected Object convertDataElement(AbstractSearchNode parent, DataElement element) {
		//Type.File elements become file nodes, "line" elements line nodes,
		//and everything else declaration nodes.
		AbstractSearchNode node = null;
		String type = element.getType();
		if(type.equals("Type.File")){ //$NON-NLS-1$
			node = new FileSearchNode(element, this);
			convertDataElements((FileSearchNode)node, element.getNestedData());
		} else if (type.equals("line")){ //$NON-NLS-1$
			node =  new LineSearchNode(parent, element, this);
		} else {
			node =  new DeclarationSearchNode(parent, element, this);
			if(element.getNestedSize()>0){
				convertDataElements((DeclarationSearchNode)node, element.getNestedData());
			}	
		}
		return node;
	}

	/**
	 * Returns an array of the same length and order as the list, or null for a null list. Each
	 * entry must be a DataElement or the cast throws ClassCastException.
	 */
	protected Object[] convertDataElements(AbstractSearchNode parent, List results) {
		//convert each DataElement of the list into a search node
		if (results != null) {
			Object[] converted = new Object[results.size()];
			for (int i = 0; i < results.size(); i++) {
				DataElement result = (DataElement) results.get(i);
				converted[i] = convertDataElement(parent, result);
			}
			return converted;
		} else return null;
	}

	protected Object[] internalResolveFilterString(IProgressMonitor monitor, Object parent, String filterString) throws InvocationTargetException, InterruptedException 
	{
		getDataStore();
		return null;
	}
	
	/**
	 * Comma-separated file name patterns, with upper and lower case forms listed separately. They
	 * are sent as the environment name for parse and includeHierarchy, and as the index filter
	 * when internalIndex is asked for "*.*".
	 */
	protected String getSupportedFileNames() {
		return "*.c,*.C,*.cpp,*.CPP,*.h,*.H,*.HPP,*.t,*.T, *.mac, *.s, *.asm, *.ASM"; //$NON-NLS-1$
	}	
	
	/**
	 * Return a default index directory, using the index.directory vendor property
	 * @return a the default index directory
	 */
	protected String getDefaultIndexDirectory() {
		// Keeps only the text before the first "<>" marker, so an attribute of "/a/idx<>rest"
		// gives "/a/idx". A missing attribute gives null, and getIndexDirectory then turns null
		// into no directory.
		String indexDir = getFileSubSystem().getVendorAttribute("com.ibm.cdz", "index.directory"); //$NON-NLS-1$ //$NON-NLS-2$
		if ((indexDir != null) && (indexDir.contains("<>"))) {//$NON-NLS-1$
			//cut the directory off at the <> marker
			indexDir = indexDir.substring(0, indexDir.indexOf("<>")); //$NON-NLS-1$			
		}	
			
		return indexDir;
	}
	
	protected IRemoteFile getIndexDirectory() {
		// Unlike getDefaultIndexDirectory, this passes the raw attribute to the lookup without
		// cutting it at "<>".
		String indexDir = getFileSubSystem().getVendorAttribute("com.ibm.cdz", "index.directory");  //$NON-NLS-1$ //$NON-NLS-2$
		return getIndexDirectory(indexDir);
	}
	
	/**
	 * Resolves the path through the file subsystem and returns the remote folder only if it
	 * exists. A null or empty path, a missing folder and any exception all give null, so callers
	 * then leave the index argument off the command.
	 */
	protected IRemoteFile getIndexDirectory(String indexDirectory) {	
		//check for something that's null or empty
		if ((indexDirectory != null) && (indexDirectory.length() > 0)) {
			try {
				IRemoteFile result = getFileSubSystem().getRemoteFileObject(indexDirectory, null);
				if(!result.exists()) { 
					//the directory doesn't exist so return null
					result = null;
				}
				return result;																																																					
			} catch (Exception e) {
			}
		}
		return null;
	}
	/**
	 * @return the last creation date and time of the remote index, as a java.util.Date, otherwise null.
	 */
	public Date getIndexCreationDate(String folderToSearch, String indexType)
	{
		String indexDirectory = getDefaultIndexDirectory();
		return getIndexCreationDate(folderToSearch,indexType,indexDirectory);
	}
	/**
	 * Uses the same arguments as hasIndex but sends C_GENERIC_INDEX_CREATION_DATE and parses
	 * status attribute 4 as milliseconds since the epoch. A reply of "0" gives the epoch date,
	 * while "-1" or text such as "none" gives null. An exception while resolving the directory or
	 * an interrupted wait also gives null, and no DataStore or no descriptor leaves the initial
	 * null.
	 */
	public Date getIndexCreationDate(String folderToSearch, String indexType, String indexDirectory)
	{
		
		Date indexDate = null;
		DataStore dataStore = getDataStore();
		if( dataStore != null){
			DataElement folderElement = getContainerElement(folderToSearch);
			DataElement queryCmd = dataStore.localDescriptorQuery(folderElement.getDescriptor(), "C_GENERIC_INDEX_CREATION_DATE"); //$NON-NLS-1$
			if (queryCmd != null){
				DataElement filter = dataStore.createObject(null, "type.index", indexType); //$NON-NLS-1$
				ArrayList args = new ArrayList();
				args.add(filter);
				try
				{
					IRemoteFile indexDir = getIndexDirectory(indexDirectory);
					if (indexDir != null)
					{
						DataElement indexElement = ((DStoreHostFile)indexDir.getHostFile()).getDataElement();
						args.add(indexElement);
					}
				}
				catch (Exception e)
				{
					//the index directory could not be resolved
					TraceUtil.getInstance().write(getClass().getName(),"getIndexCreationDate call failed:" + e.getMessage()); //$NON-NLS-1$
					// Returning here means the command is never sent when building the directory
					// argument throws.
					return null;
				}
				
				DataElement status = dataStore.command(queryCmd, args, folderElement);

				StatusMonitor smonitor = StatusMonitorFactory.getInstance().getStatusMonitorFor(getConnectorService(), dataStore);
				try{
					smonitor.waitForUpdate(status);
				} catch (InterruptedException e){
					TraceUtil.getInstance().write(getClass().getName(),"getIndexCreationDate call failed:" + e.getMessage()); //$NON-NLS-1$
					return null;
				}
				String result = status.getAttribute(4);
				try{
					long longDate = Long.parseLong(result);
					if (longDate >= 0)
					{
						indexDate = new Date(longDate);
					}
					else
					{
						return null;
					}
				} catch (NumberFormatException e){
					TraceUtil.getInstance().write(getClass().getName(),"getIndexCreationdate call failed:" + e.getMessage()); //$NON-NLS-1$
					return null;
				}
			}
		}
		return indexDate;
	}
	
	/**
	 * Asks the host for the macros that the given compiler and options predefine, using
	 * C_GET_SYSTEM_MACROS on the descriptor root. Each value is sent both as the name and as
	 * attribute 4 of its element. The result is a name-to-value map, or null without a DataStore
	 * or descriptor or after an interrupted wait.
	 */
	public HashMap getSystemMacros(String compiler, String compileOptions) {

		DataStore dataStore = getDataStore();
		if( dataStore != null)
		{	
			DataElement queryCmd = dataStore.localDescriptorQuery(dataStore.getDescriptorRoot(), "C_GET_SYSTEM_MACROS"); //$NON-NLS-1$
			if (queryCmd != null)
			{
				DataElement compilerElement = dataStore.createObject(null, "type.compiler", compiler); //$NON-NLS-1$
				compilerElement.setAttribute(4, compiler);
				DataElement compileOptionsElement = dataStore.createObject(null, "type.options", compileOptions); //$NON-NLS-1$
				compileOptionsElement.setAttribute(4, compileOptions);

				ArrayList args = new ArrayList();
				args.add(compilerElement);
				args.add(compileOptionsElement);
				
				DataElement status = dataStore.command(queryCmd, args, dataStore.getDescriptorRoot());

				StatusMonitor smonitor = StatusMonitorFactory.getInstance().getStatusMonitorFor(getConnectorService(), dataStore);
				try{
					smonitor.waitForUpdate(status);
				} catch (InterruptedException e){
					TraceUtil.getInstance().write(getClass().getName(),"getSystemMacros call failed:" + e.getMessage()); //$NON-NLS-1$
					return null;
				}
				status.getAttribute(4);
				// Each nested element's name holds one macro as "name:value"; children that are
				// not DataElements are skipped.
				List resultsList = status.getNestedData();
				List<String> output = new ArrayList<String>();
				if (resultsList != null)
		        {
					for (int i = 0; i < resultsList.size(); i++)
					{
						if (resultsList.get(i) instanceof DataElement)
						{
							DataElement currentElement = (DataElement)resultsList.get(i);
							output.add(currentElement.getName());
						}
					}
		        }
				HashMap macroMap = new HashMap<String, String>();
				for(String macro : output) {
					//split the macro into name and value on the first ":"
					int offset = macro.indexOf(":"); //$NON-NLS-1$
					// For "A:B:C" the split gives name "A" and value "B:C". An entry with no colon
					// is dropped, and a later entry with the same name replaces the earlier value
					// in the map.
					if(offset >= 0) {
						String name = macro.substring(0, offset);
						String value = macro.substring(offset+1);
						macroMap.put(name, value);
					}
				}				
				return macroMap;
			} 
		}
		return null;
	}

	/**
	 * Goes from a host path to an editable object through the element adapter of the remote file.
	 * It returns null when the file object is missing, cannot be edited, has no editable form or
	 * does not exist, and also when any step throws, such as with a missing adapter.
	 */
	protected ISystemEditableRemoteObject getEditableRemoteObject(String hostPath) {
		try {
			IAdaptable adaptable = (IAdaptable)getFileSubSystem().getRemoteFileObject(hostPath, null);
			if (adaptable == null) return null;
			ISystemRemoteElementAdapter elementAdapter = 
				(ISystemRemoteElementAdapter) adaptable.getAdapter(ISystemRemoteElementAdapter.class);
				
			if (!elementAdapter.canEdit(adaptable)) return null;
			ISystemEditableRemoteObject  remoteObject = elementAdapter.getEditableRemoteObject(adaptable);
			if (remoteObject == null || !remoteObject.exists()) return null;
			return remoteObject;
		}
		catch (Exception e)
		{
			return null;
		}		
	}
	
	/**
	 * Treats the path as a file, so the editor-based configuration is used.
	 */
	protected String getSearchConfigurationString(String hostPath)
	{
		return getSearchConfigurationString(hostPath,false);
	}

	/**
	 * For a folder, the string is built from stored property values as "system<<>>user<<>>symbols"
	 * with null parts left empty, so only system includes "S" gives "S<<>><<>>". For a file it
	 * delegates to the editor overload. If the path has no editable object, null is passed, the
	 * work fails inside that overload's try block, and the fallback adds nothing, so the result is
	 * an empty string.
	 */
	protected String getSearchConfigurationString(String hostPath, boolean folder)
	{
		if (folder)
		{
			//Get the system, user, and symbols from the CDZ property page
			String sysInc = PropertyUtil.getSystemIncludes(this, hostPath);
			String userInc = PropertyUtil.getUserIncludes(this, hostPath);
			String symbols = PropertyUtil.getDefinedSymbols(this, hostPath);

			if (sysInc == null) {
				sysInc = ""; //$NON-NLS-1$
			}
			
			if (userInc == null) {
				userInc = ""; //$NON-NLS-1$
			}
			
			if (symbols == null) {
				symbols = ""; //$NON-NLS-1$
			}
					
			StringBuffer buffer = new StringBuffer(sysInc);
			buffer.append("<<>>"); //$NON-NLS-1$
			buffer.append(userInc);
			buffer.append("<<>>"); //$NON-NLS-1$
			buffer.append(symbols);
			
			return buffer.toString();	
		}
		return getSearchConfigurationString(getEditableRemoteObject(hostPath));
	}
	
	/**
	 * Prefers live include data from an open editor. It gets the remote editor through an adapter
	 * for a CEditor or a utility lookup for the other editor type, opens the editor when none is
	 * found, and asks the editor context's include handler for scanner info. If anything throws,
	 * the buffer is reset and the stored properties are used, but only for a
	 * SystemEditableRemoteFile; for other types the text written before the failure is returned. A
	 * null scanner info gives an empty string.
	 */
	protected String getSearchConfigurationString(ISystemEditableRemoteObject primaryFile) {

		/*
		 * 1) System includes
		 * 2) "<<>>"
		 * 3) User includes
		 * 4) "<<>>"
		 * 5) Macros
		 */
		
		long time = System.currentTimeMillis();
		StringBuffer buffer = new StringBuffer();
		
		//Get Remote Editor and work from there
		try
		{
			
			IEditorPart me = primaryFile.getEditorPart();
			IRemoteEditor remoteEditor = null ;
			if(me  instanceof CEditor){
				remoteEditor = (IRemoteEditor)me.getAdapter(IRemoteEditor.class);	
			} else if (me instanceof LpexTextEditor){
				remoteEditor = CDZUtility.getRemoteEditor((LpexTextEditor)me);
			}
			
			if (remoteEditor == null) {
				
				//There is no remote editor open for the file we are searching in
				//so force one to open
				try {					
					primaryFile.openEditor();						
				} catch (Exception e) { }
				// After an editor is opened, the editor part itself is cast to IRemoteEditor. A
				// part of another type throws ClassCastException, which leads to the
				// stored-property fallback.
				remoteEditor = (IRemoteEditor)primaryFile.getEditorPart();
				
			} 
			if (remoteEditor != null) {
				//Get the includeHandler from the editor context and use that to get all the properties
				//of the file.
				IIncludeHandler includeHandler = remoteEditor.getEditorContext().getIncludeHandler();
				// The cast relies on the handler returning extended scanner info, because both
				// system and local include paths are read from it.
				IExtendedScannerInfo info = (IExtendedScannerInfo)includeHandler.getIncludeInformation(primaryFile.getLocalResource(), remoteEditor.getEditorContext());
				if (info != null){				
					Map symbols = info.getDefinedSymbols();
					String[] sysIncludePaths = info.getIncludePaths();
					String[] usrIncludePaths = info.getLocalIncludePath();
					// Language-specific symbols are merged into the same map before it is written
					// out, so they appear in the macros section with the editor's own symbols.
					addAdditionalLanguageSymbols(primaryFile,symbols);
										
					// Each path is converted to a host path and followed by a comma. A path P for
					// which isMVSPath is true is written as "//P,". Otherwise "x/inc" becomes
					// "/x/inc," and "/x/inc" is kept as is. Paths that convert to null or empty
					// are skipped.
					for (int i = 0; i < sysIncludePaths.length; i++) {
						String inc = RemoteEditableUtil.getHostPath(sysIncludePaths[i]);
						if ((inc != null) && (inc.length() > 0)) {
							boolean isUSS = ! (RemoteEditableUtil.isMVSPath(inc));
							if (!isUSS) {
								buffer.append("//");
							} else { //check to make sure that the path is an absolute path 
								if (!inc.startsWith("/")) {
									buffer.append("/");
								}
							}
							
							buffer.append(inc);
							buffer.append(',');
						}
					}
					buffer.append("<<>>");
					
					//The parent directory of the file is added as the first user include path
					String parentPath = null;
					String path = primaryFile.getAbsolutePath();
					// The parent is the text before the last slash, so "/u/src/a.c" gives "/u/src"
					// as the first user include. A path with no slash, or whose only slash is at
					// index 0, adds no parent entry.
					int lastSlash = path.lastIndexOf('/');
					if (lastSlash > 0){
						parentPath = path.substring(0,lastSlash); 
						if (parentPath.length() > 0) {
							boolean isUSS = ! (RemoteEditableUtil.isMVSPath(parentPath));
							if (!isUSS) {
								buffer.append("//");
							} else { //check to make sure that the path is an absolute path 
								if (!parentPath.startsWith("/")) {
									buffer.append("/");
								}
							}
							
							buffer.append(parentPath);
							buffer.append(',');
						}
					}
										
					// Local include paths follow the parent directory and use the same prefix
					// rules as the system paths.
					for (int i = 0; i < usrIncludePaths.length; i++){
						String inc = RemoteEditableUtil.getHostPath(usrIncludePaths[i]);
						if ((inc != null) && (inc.length() > 0)) {
							boolean isUSS = ! (RemoteEditableUtil.isMVSPath(inc));
							if (!isUSS) {
								buffer.append("//");
							} else { //check to make sure that the path is an absolute path 
								if (!inc.startsWith("/")) {
									buffer.append("/");
								}
							}
							
							buffer.append(inc);
							buffer.append(',');
						}
					}
					buffer.append("<<>>");
					//Set the values to 1 if the value is empty
					if (symbols.containsValue("")){ //$NON-NLS-1$
						// Values are replaced through Map.Entry.setValue, so the map returned by
						// getDefinedSymbols is changed in place. For example, DEBUG with an empty
						// value is later written as DEBUG=1.
						Iterator it = symbols.entrySet().iterator();
						while (it.hasNext()){
							Object next = it.next();
							if (next instanceof Map.Entry){
								Map.Entry entry = (Map.Entry)next;
								if (entry.getValue().equals("")) {
									entry.setValue("1");
								}
							}	
						}			
					}
					// Each symbol is written as "name=value," and a null value as "name=,".
					// Entries with empty names are skipped, so the map {A=1, B=2} gives "A=1,B=2,"
					// in the map's iteration order.
					boolean addedSymbols = false;
					if (symbols != null)
					{
						Iterator iter = symbols.keySet().iterator();
						while (iter.hasNext())
						{
							String name = (String) iter.next();
							if (name != null && name.length() > 0)
							{
								String value = (String)symbols.get(name);
	
								buffer.append(name);
								buffer.append('=');
								if (value != null)
									buffer.append(value);
								buffer.append(',');			
								addedSymbols = true;
							}
						}
					}
					if (!addedSymbols) {
						//default symbols when none are defined
						buffer.append("errno=(*__errno()),__TARGET_LIB__=0x20000000");
					}
				}
					
			}
		}
		catch (Exception e)
		{			
			//fall back to the stored properties of the file
			if (primaryFile instanceof SystemEditableRemoteFile)
			{
				// Clearing the buffer drops anything written before the failure, so the fallback
				// string never mixes live and stored data.
				buffer.setLength(0);
				String sysInc = PropertyUtil.getSystemIncludes(primaryFile);
				String userInc = PropertyUtil.getUserIncludes(primaryFile);
				String symbols = PropertyUtil.getDefinedSymbols(primaryFile);

				if (sysInc == null) {
					sysInc = ""; //$NON-NLS-1$
				}
				
				if (userInc == null) {
					userInc = ""; //$NON-NLS-1$
				}
				
				if (symbols == null) {
					symbols = ""; //$NON-NLS-1$
				}
						
				buffer.append(sysInc);
				buffer.append("<<>>"); //$NON-NLS-1$
				buffer.append(userInc);
				buffer.append("<<>>"); //$NON-NLS-1$
				buffer.append(symbols);
			}
		}

		time = System.currentTimeMillis();
		String result = buffer.toString();
		return result;
	}
	
	/**
	 * Runs only when parsing is not the default. It asks CDT for the language of the file's local
	 * copy under the active configuration of its project, and a language that implements
	 * IAdditionSymbolProvider may add entries to the map. A failure is logged, and the map keeps
	 * whatever was added before it.
	 */
	private void addAdditionalLanguageSymbols(ISystemEditableRemoteObject primaryFile, Map symbols)
	{
		if (!CDZUtility.isDefaultParsing())
		{
			IFile file = primaryFile.getLocalResource();
			if (file != null)
			{
				try {
					ICProjectDescription description = CoreModel.getDefault().getProjectDescription(file.getProject(), true);  
					ICConfigurationDescription configuration = null;
					if (description != null) {
					    configuration = description.getActiveConfiguration();    
					} 
					ILanguage lang = LanguageManager.getInstance().getLanguageForFile(file, configuration);
					if (lang instanceof IAdditionSymbolProvider) {
						((IAdditionSymbolProvider)lang).addAdditionalLanguageSymbols(symbols);
					}
				} catch (Exception e) {
					SystemBasePlugin.logError("Unexpected error calculating additional language symbols"); //$NON-NLS-1$
				}
			}
		}
	}
	
	/**
	 * Looks up C_CANCEL on the command's own DataStore and issues it for the given element without
	 * waiting. Callers pass status.getParent(), the command element that owns the status they were
	 * waiting on.
	 */
	protected void cancelOperation(IProgressMonitor monitor, DataElement cmd) throws InvocationTargetException, InterruptedException
	{
		DataStore dataStore = cmd.getDataStore();
		DataElement commandDescriptor = dataStore.findCommandDescriptor("C_CANCEL"); //$NON-NLS-1$
		if (commandDescriptor != null)
		{
			dataStore.command(commandDescriptor, cmd, false, true);
		}
	}
	
	/**
	 * Sends the changes of the given file to its working copy on the host.
	 * The deltalist specifies the offsets, offset lengths, and replacements for each
	 * change segment.
	 * 
	 * @param file - the file to be updated
	 * @param deltaList - the list of deltas
	 */
	public void deltaUpdateWorkingCopy (ISystemEditableRemoteObject file, String deltaList)
	{
		DataStore dataStore = getDataStore();
		if( dataStore != null)
		{						
			DataElement fileElement = getFileElement(file);
			if( fileElement != null)
			{
				DataElement queryCmd = dataStore.localDescriptorQuery(fileElement.getDescriptor(), "C_DELTA_UPDATE_WORKING_COPY"); //$NON-NLS-1$
				if (queryCmd != null)
				{
					ArrayList args = new ArrayList();
					
					// The delta element is named by the file's absolute path. It carries the delta
					// list in attribute 3 and a fresh configuration string in attribute 4, so each
					// delta update also sends the current include and macro settings.
					DataElement deltaElement = dataStore.createObject(null, "type.deltaList", file.getAbsolutePath()); //$NON-NLS-1$
					deltaElement.setAttribute(3, deltaList);
					deltaElement.setAttribute(4, getSearchConfigurationString(file));
					
					args.add(deltaElement);
					// No status wait follows, so the method returns as soon as the command has
					// been issued.
					dataStore.command(queryCmd, args, fileElement, true);
				}
			}
		}
	}
	
	/**
	 * Sends C_GET_LINE_SEPARATOR on the descriptor root and returns the name of the first nested
	 * element. Any exception while waiting or reading gives "\n", while no DataStore, no
	 * descriptor or an empty reply gives null.
	 */
	public String getHostLineSeparator() {
		DataStore dataStore = getDataStore();
		if( dataStore != null)
		{	
			DataElement queryCmd = dataStore.localDescriptorQuery(dataStore.getDescriptorRoot(), "C_GET_LINE_SEPARATOR"); //$NON-NLS-1$
			if (queryCmd != null)
			{				
				DataElement status = dataStore.command(queryCmd, dataStore.getDescriptorRoot(), true);
				StatusMonitor smon = StatusMonitorFactory.getInstance().getStatusMonitorFor(getConnectorService(), dataStore);			
				
				try {
					smon.waitForUpdate(status, new NullProgressMonitor());
					List list = status.getNestedData();
	
					if (list != null)
					{
						if (list.size() > 0)
						{						
							DataElement type = (DataElement)list.get(0);						
							return type.getName();								
						}
					}				
				} catch (Exception e) {					
					//If we get an exception, just go with the default of \n
					return "\n"; //$NON-NLS-1$
				}			
			}
		}	
		return null;
	}
	
	/**
	 * Replaces the contents of the working copy on the remote machine
	 * with the given buffer.
	 * 
	 * @param file the file to be updated
	 * @param buffer the buffer that will replace the current contents of the file
	 */
	public void updateWorkingCopy(ISystemEditableRemoteObject file, String buffer)
	{
		DataStore dataStore = getDataStore();
		if( dataStore != null)
		{						
			DataElement fileElement = getFileElement(file);
			if( fileElement != null)
			{
				DataElement queryCmd = dataStore.localDescriptorQuery(fileElement.getDescriptor(), "C_UPDATE_WORKING_COPY"); //$NON-NLS-1$
				if (queryCmd != null)
				{
					ArrayList args = new ArrayList();
					
					// Unlike the delta update, the whole buffer goes into attribute 3 and no
					// configuration string is attached; the command is not waited on either.
					DataElement bufferElement = dataStore.createObject(null, "type.buffer", file.getAbsolutePath()); //$NON-NLS-1$
					bufferElement.setAttribute(3, buffer);
					
					args.add(bufferElement);
					dataStore.command(queryCmd, args, fileElement, true);
				}
			}
		}
	}
	
	/**
	 * This method removes the working copy on the remote machine
	 * 
	 * @param file the file whose working copy is removed
	 */
	public void removeWorkingCopyFromHost(ISystemEditableRemoteObject file)
	{
		DataStore dataStore = getDataStore();
		if( dataStore != null)
		{						
			DataElement fileElement = getFileElement(file);
			if( fileElement != null)
			{
				DataElement queryCmd = dataStore.localDescriptorQuery(fileElement.getDescriptor(), "C_REMOVE_WORKING_COPY"); //$NON-NLS-1$
				if (queryCmd != null)
				{
					ArrayList args = new ArrayList();
					
					// The element carries only the file's absolute path as its name and no
					// content. Together with the file element it identifies which working copy to
					// drop.
					DataElement bufferElement = dataStore.createObject(null, "type.buffer", file.getAbsolutePath()); //$NON-NLS-1$
					
					args.add(bufferElement);
					dataStore.command(queryCmd, args, fileElement, true);
				}
			}
		}
	}

	/**
	 * Creates a fresh Type.Folder element named by the host path on every call, with a null parent
	 * argument. Its descriptor is where commands are looked up, and it also serves as the command
	 * target.
	 */
	private DataElement getContainerElement(String containerPath) {
		//containerPath is the location of the folder in the host file system
		return getDataStore().createObject(null, "Type.Folder", containerPath); //$NON-NLS-1$
	}
	
	/**
	 * Builds a Type.File element named after this subsystem and copies attributes 2 and 3 from the
	 * DStore element behind the file's host file. The remote object must be an IRemoteFile backed
	 * by a DStoreHostFile, or the casts throw. When that host file has no element, the new one is
	 * returned without the copied attributes.
	 */
	public DataElement getFileElement(ISystemEditableRemoteObject file)
	{
		IAdaptable remoteObject = file.getRemoteObject();
		DataElement result = getDataStore().createObject(null, "Type.File", getName()); //$NON-NLS-1$
		DataElement originalElement = (((DStoreHostFile)((IRemoteFile)remoteObject).getHostFile()).getDataElement());
		if (originalElement != null)
		{
			result.setAttribute(2, originalElement.getAttribute(2));
			result.setAttribute(3, originalElement.getAttribute(3));
			
		}
		return result;
	}
	

	/**
	 * Sends C_CONTENT_ASSIST with two arguments: an environment element holding the configuration
	 * string, and a location element named by the prefix with the offset as text in attribute 3,
	 * so offset 120 becomes "120". Each nested element of the status becomes a
	 * RemoteContentAssistProposal. The result is never null; it is an empty array when nothing
	 * came back or no command could be sent.
	 */
	public Object[] getCompletionProposals(ISystemEditableRemoteObject file, int offset, String prefix, IProgressMonitor monitor) {
		Object[] results = null;
		DataStore dataStore = getDataStore();
		if( dataStore != null)
		{						
			DataElement fileElement = getFileElement(file);
			if( fileElement != null)
			{
				DataElement queryCmd = dataStore.localDescriptorQuery(fileElement.getDescriptor(), "C_CONTENT_ASSIST"); //$NON-NLS-1$
				if (queryCmd != null)
				{
					//Set the environment or compiler definitions: build properties, system macros, etc
					DataElement env = dataStore.createObject(null, "type.environment", file.getAbsolutePath()); //$NON-NLS-1$
					env.setAttribute(4, getSearchConfigurationString(file));

					//Set the location in the code that the call is requesting information for
					DataElement loc = dataStore.createObject(null, "type.location", prefix); //$NON-NLS-1$
					loc.setAttribute(3, ""+offset); //$NON-NLS-1$
					
					//Build the actual argument list
					ArrayList args = new ArrayList();
					args.add(env);
					args.add(loc);
					
					DataElement status = dataStore.command(queryCmd, args, fileElement, true);
										
					StatusMonitor smonitor = StatusMonitorFactory.getInstance().getStatusMonitorFor(getConnectorService(), dataStore);
					try{
						smonitor.waitForUpdate(status, monitor);
						// A cancelled monitor sends C_CANCEL for the command, yet any nested data
						// that already arrived is still turned into proposals.
						if (monitor.isCanceled())
						{
							cancelOperation(monitor, status.getParent());
						}
					} catch (Exception e){
						//we don't care about any exceptions here
					}

					List children = status.getNestedData();
					if (children != null) {
						results = new Object[children.size()];
						for (int i=0; i < children.size(); i++) {				
							results[i] =  new RemoteContentAssistProposal((DataElement)children.get(i), this);
						}
					}
				}

			}
		}
		if (results == null) results = new Object[0];
			return results;
	}
	
		
	/**
	 * Looks up where the identifier is declared, using C_OPEN_DECLARATION.
	 */
	public CDTLocationSearchNode findDeclaration(ISystemEditableRemoteObject file, IProgressMonitor monitor, String name, int startOffset, int length) {
		return findDeclOrDef(file, monitor, name, startOffset, length, "C_OPEN_DECLARATION"); //$NON-NLS-1$
	}

	
	/**
	 * Looks up where the identifier is defined, using C_OPEN_DEFINITION.
	 */
	public CDTLocationSearchNode findDefinition(ISystemEditableRemoteObject file, IProgressMonitor monitor, String name, int startOffset, int length) {
		return findDeclOrDef(file, monitor, name, startOffset, length, "C_OPEN_DEFINITION"); //$NON-NLS-1$
	}
	
	/**
	 * The location element is named by the identifier and carries "offset<<>>length" in attribute
	 * 4, so offset 42 with length 7 sends "42<<>>7". The first element under the status becomes a
	 * CDTLocationSearchNode. An empty status, a failed lookup or any exception while reading gives
	 * null.
	 */
	private CDTLocationSearchNode findDeclOrDef(ISystemEditableRemoteObject file, IProgressMonitor monitor, String name, int startOffset, int length, String command) {
		CDTLocationSearchNode node = null;
		DataStore dataStore = getDataStore();
		if( dataStore != null)
		{						
			DataElement fileElement = getFileElement(file);
			if( fileElement != null)
			{
				DataElement queryCmd = dataStore.localDescriptorQuery(fileElement.getDescriptor(), command);
				if (queryCmd != null)
				{
					//Set the environment or compiler definitions: build properties, system macros, etc
					DataElement env = dataStore.createObject(null, "type.environment", file.getAbsolutePath()); //$NON-NLS-1$
					env.setAttribute(4, getSearchConfigurationString(file));

					//Set the location in the code that the call is requesting information for
					DataElement locProperties = dataStore.createObject(null, "type.location", name); //$NON-NLS-1$
					locProperties.setAttribute(4, startOffset + "<<>>" + length); //$NON-NLS-1$
					
					//Build the actual argument list
					ArrayList args = new ArrayList();
					args.add(env);
					args.add(locProperties);
					
					DataElement status = dataStore.command(queryCmd, args, fileElement);
										
					StatusMonitor smonitor = StatusMonitorFactory.getInstance().getStatusMonitorFor(getConnectorService(), dataStore);
					try{
						smonitor.waitForUpdate(status, monitor);
						if (monitor.isCanceled())
						{
							cancelOperation(monitor, status.getParent());
						}
					} catch (Exception e){
						//we don't care about any exceptions here
					}

					try
					{
						DataElement result = status.get(0);
						if (result != null)
						{
							node = new CDTLocationSearchNode(result, this);
						}
					}
					catch (Exception e)
					{}
				}

			}
		}
		return node;
	}
	
	/**
	 * Parses the supported files of the primary folder on the host; the additional folders are sent
	 * but not parsed.
	 */
	public Object[] parse(IProgressMonitor monitor, String primaryFolder, String[] additionalFolders)
	{
		Object[] results = null;
		DataStore dataStore = getDataStore();
		if( dataStore != null)
		{						
			DataElement folderElement = getContainerElement(primaryFolder);			
			DataElement queryCmd = dataStore.localDescriptorQuery(folderElement.getDescriptor(), "C_PARSE_FOLDERS"); //$NON-NLS-1$
			if (queryCmd != null)
			{
				String supportedFileNames = getSupportedFileNames();
				DataElement env = dataStore.createObject(null, "type.environment", supportedFileNames); //$NON-NLS-1$
				// The environment element is named by the supported file patterns and carries the
				// folder's stored configuration, not editor data, in attribute 4.
				env.setAttribute(4, getSearchConfigurationString(primaryFolder,true));
				
				ArrayList args = new ArrayList();
				args.add(env);
				// Each additional folder becomes its own Type.Folder argument after the
				// environment element, in array order.
				if (additionalFolders != null){
					for (int a=0; a < additionalFolders.length; a++){
						DataElement de = getContainerElement(additionalFolders[a]);
						args.add(de);
					}
				}

				
				DataElement status = dataStore.command(queryCmd, args, folderElement);

				StatusMonitor smonitor = StatusMonitorFactory.getInstance().getStatusMonitorFor(getConnectorService(), dataStore);
				try{
					smonitor.waitForUpdate(status, monitor);
					if (monitor.isCanceled()) {
						cancelOperation(monitor, status.getParent());
					}
				} catch (Exception e){
					//we don't care about any exceptions here
				}

				List children = status.getNestedData();
				
				// Top-level nodes get no parent; Type.File elements among them come back with
				// their declarations and lines as nested children.
				results = convertDataElements(null, children);
			}
		}
		return results;
	}
	
	/**
	 * Builds the include hierarchy for the primary folder on the host; the additional folders are
	 * sent but not parsed.
	 */
	public Object[] includeHierarchy(IProgressMonitor monitor, String primaryFolder, String[] additionalFolders) 
	{
		Object[] results = null;
		DataStore dataStore = getDataStore();
		if( dataStore != null)
		{									
			DataElement folderElement = getContainerElement(primaryFolder);				
			// Uses the same arguments, wait and conversion as parse; only the command differs.
			DataElement queryCmd = dataStore.localDescriptorQuery(folderElement.getDescriptor(), "C_INCLUDE_HIERARCHY"); //$NON-NLS-1$
			if (queryCmd != null)
			{
				String supportedFileNames = getSupportedFileNames();
				DataElement env = dataStore.createObject(null, "type.environment", supportedFileNames); //$NON-NLS-1$
				env.setAttribute(4, getSearchConfigurationString(primaryFolder,true));
				
				ArrayList args = new ArrayList();
				args.add(env);
				if(additionalFolders != null){
					for (int a=0; a < additionalFolders.length; a++){
						DataElement de = getContainerElement(additionalFolders[a]);
						args.add(de);
					}
				}
				
				DataElement status = dataStore.command(queryCmd, args, folderElement);

				StatusMonitor smonitor = StatusMonitorFactory.getInstance().getStatusMonitorFor(getConnectorService(), dataStore);
				try{
					smonitor.waitForUpdate(status, monitor);
					if (monitor.isCanceled()){
						cancelOperation(monitor, status.getParent());
					}
				} catch (Exception e){
					//we don't care about any exceptions here
				}

				List children = status.getNestedData();
				
				results = convertDataElements(null, children);
			}
		}
		return results;
	}
	
	public IStatus index( String folderToIndex, String filter, IProgressMonitor monitor ) {
		String indexDirectory = getDefaultIndexDirectory();
		// Indexes into the default directory taken from the vendor attribute and uses the CDT
		// index command.
		return internalIndex(folderToIndex, filter, monitor, indexDirectory, "C_LUCENE_CDT_INDEX");		 //$NON-NLS-1$
	}
	
	public IStatus index( String folderToIndex, String filter, IProgressMonitor monitor, String indexDirectory) {
		// Same as the default form but with an explicit index directory, which is sent only if it
		// exists on the host.
		return internalIndex(folderToIndex, filter, monitor, indexDirectory, "C_LUCENE_CDT_INDEX");		 //$NON-NLS-1$
	}

	public IStatus index( String folderToIndex, String filter, IProgressMonitor monitor, String indexDirectory, boolean compactIndex) {
		return internalIndex(folderToIndex, filter, monitor, indexDirectory, "C_LUCENE_CDT_INDEX");		 //$NON-NLS-1$
	}
	
	/**
	 * Works in two phases. First, C_GENERIC_COUNT_FOLDER_RESOURCES gives a count, read from the
	 * status source and used as the task total, or 0 when it cannot be parsed. Then the index
	 * command is sent with a filter element and the optional directory element. With a positive
	 * count it polls the status and reports progress; with a count of 0 it only waits, with a
	 * timeout.
	 */
	public IStatus internalIndex( String folderToIndex, String suggestedFileNames, IProgressMonitor monitor, String indexDirectory, String indexType) {
		DataStore dataStore = getDataStore();
		if( dataStore != null)
		{			
			
			DataElement folderElement = getContainerElement(folderToIndex);	
			
			// One status monitor serves both the count wait and the index wait for this connector
			// and DataStore.
			StatusMonitor smonitor = StatusMonitorFactory.getInstance().getStatusMonitorFor(getConnectorService(), dataStore);
			//Find command descriptor for item count
			int count = 0;
			DataElement countCmd = dataStore.localDescriptorQuery(folderElement.getDescriptor(), "C_GENERIC_COUNT_FOLDER_RESOURCES"); //$NON-NLS-1$
			if (countCmd != null){	
				DataElement countStatus = dataStore.command(countCmd, folderElement, true);
				
				try{
					// The count wait is bounded by a timeout of 5000. If no number has arrived by
					// then, the parse fails and the count falls back to 0.
					smonitor.waitForUpdate(countStatus, monitor,5000);
					if (monitor.isCanceled()){
						cancelOperation(monitor, countStatus.getParent());
					}
				} catch (Exception e){
					//we don't care about any exceptions here
				}
				try{
					count = Integer.parseInt(countStatus.getSource());
				} catch (NumberFormatException e){
					count = 0;
				}
			}
			String taskName = Messages.UniversalCDTSearchSubSystem_1; 
			// The task starts even when the count is 0; in that case the polling loop is skipped
			// and the plain wait is used.
			monitor.beginTask(taskName, count);
			
			DataElement queryCmd = dataStore.localDescriptorQuery(folderElement.getDescriptor(), indexType);
			if (queryCmd != null)
			{
				// A "*.*" filter is swapped for the supported pattern list, so the C, header and
				// assembler patterns are sent; any other filter is sent unchanged. Attribute 4
				// gets the folder's stored configuration.
				String supportedFileNames = "*.*".equals(suggestedFileNames) ? getSupportedFileNames() : suggestedFileNames; //$NON-NLS-1$
				DataElement filter = dataStore.createObject(null, "type.index.filter", supportedFileNames); //$NON-NLS-1$
				
				filter.setAttribute(4, getSearchConfigurationString(folderToIndex, true));
								
				ArrayList args = new ArrayList();
				args.add(filter);

				//Pass the index directory, if it exists
				IRemoteFile indexDir = getIndexDirectory(indexDirectory);
				if (indexDir != null)
				{
					DataElement indexElement = ((DStoreHostFile)indexDir.getHostFile()).getDataElement();
					args.add(indexElement);
				}
				
				
				DataElement status = dataStore.command(queryCmd, args, folderElement);

				//now wait
				int num = 0;
				try {
					Display display = Display.getCurrent();
					// The status value is "start", "working" or a running count of files done.
					// Progress advances by the difference, so readings 3 then 7 call worked(3) and
					// then worked(4), and attribute 4 is appended to the subtask text. When the
					// count has not grown, the loop sleeps 100 ms before it reads again.
					if (count > 0) {
						String statValue = status.getName();
						// On this path cancelling ends the loop, and C_CANCEL is sent after it.
						while (!statValue.equals("done") && !monitor.isCanceled() ) { //$NON-NLS-1$
							while (display != null && display.readAndDispatch());
							String numStr = status.getValue();
							if( !numStr.equals("start") && !numStr.equals("working") ) { //$NON-NLS-1$ //$NON-NLS-2$
								try
								{
									int newnum = Integer.parseInt(numStr);
									if (newnum > num) {
										int delta = newnum-num;
										num = newnum;
										
										String subTask = Messages.UniversalCDTSearchSubSystem_0;
										subTask += status.getAttribute(4);
										monitor.subTask(subTask);
										monitor.worked(delta);
										while (display != null && display.readAndDispatch());
									}
									else
										Thread.sleep(100);
								} catch (Exception e){
									e.printStackTrace();
								}
							}
							statValue = status.getName();
						}
						// The task is closed before the cancel check, so a cancelled run still
						// ends its progress.
						monitor.done();
						if (monitor.isCanceled()){
							cancelOperation(monitor, status.getParent());
							return Status.CANCEL_STATUS;
						}
					} else {
						// Without a count there is no progress to report, so it waits with a
						// timeout of 5000 and sends C_CANCEL when cancelled, and the method still
						// returns OK.
						smonitor.waitForUpdate(status, monitor,5000);
						if (monitor.isCanceled()){
							cancelOperation(monitor, status.getParent());
						}
					}
					
				} catch (Exception e){
					e.printStackTrace();
				}
			}
		}
		// Returns OK_STATUS, also when no DataStore or index command was found, unless a counted
		// indexing run was cancelled.
		return Status.OK_STATUS;
	}


	public Object[] searchIndex(IProgressMonitor monitor, String primaryFolder, String[] additionalFolders, String filterString, String[] filePatterns) {
		String indexDirectory = getDefaultIndexDirectory();
		// Searches the index in the default directory with the CDT folder search command.
		return internalSearchIndex(monitor, primaryFolder, additionalFolders, filterString, filePatterns, indexDirectory, "C_LUCENE_CDT_FOLDERS_SEARCH"); //$NON-NLS-1$
	}
	public Object[] searchIndex(IProgressMonitor monitor, String primaryFolder, String[] additionalFolders, String filterString, String[] filePatterns, String indexDirectory) {
		// Same as the default form with an explicit index directory; a directory that does not
		// exist is left out of the arguments.
		return internalSearchIndex(monitor, primaryFolder, additionalFolders, filterString, filePatterns, indexDirectory, "C_LUCENE_CDT_FOLDERS_SEARCH"); //$NON-NLS-1$
	}
	/**
	 * Arguments go in this order: search filter, file patterns, the index directory if it exists,
	 * then the additional folders.
	 */
	public Object[] internalSearchIndex(IProgressMonitor monitor, String primaryFolder, String[] additionalFolders, String filterString, String[] filePatterns, String indexDirectory, String searchType) {
		Object[] results = null;
		DataStore dataStore = getDataStore();
		if( dataStore != null)
		{						
			DataElement folderElement = getContainerElement(primaryFolder);
			DataElement queryCmd = dataStore.localDescriptorQuery(folderElement.getDescriptor(), searchType);
			if (queryCmd != null)
			{
				DataElement filter = dataStore.createObject(null, "type.search.filter", filterString); //$NON-NLS-1$
				// All file patterns travel in one element name, joined by getFilePatternString.
				DataElement patterns = dataStore.createObject(null, "type.filePatterns", getFilePatternString(filePatterns)); //$NON-NLS-1$
				
				ArrayList args = new ArrayList();
				args.add(filter);
				args.add(patterns);

				IRemoteFile indexDir = getIndexDirectory(indexDirectory);
				if (indexDir != null)
				{
					DataElement indexElement = ((DStoreHostFile)indexDir.getHostFile()).getDataElement();
					args.add(indexElement);
				}

				if (additionalFolders != null){
					for (int a=0; a < additionalFolders.length; a++) {
						DataElement de = getContainerElement(additionalFolders[a]);
						args.add(de);
					}
				}
				DataElement status = dataStore.command(queryCmd, args, folderElement);

				StatusMonitor smonitor = StatusMonitorFactory.getInstance().getStatusMonitorFor(getConnectorService(), dataStore);
				try{
					smonitor.waitForUpdate(status, monitor);
					if (monitor.isCanceled()){
						cancelOperation(monitor, status.getParent());
					}
				} catch (Exception e){
					//we don't care about any exceptions here
				}

				List children = status.getNestedData();
				
				// The reply is converted the same way as parse results, into file, line and
				// declaration nodes.
				results = convertDataElements(null, children);					
			}
		}
		return results;
	}
	
	/**
	 * True only for a SystemEditableRemoteFile whose subsystem's host is the same object as this
	 * subsystem's host, because the comparison is by identity, not equals.
	 */
	public boolean isApplicable(ISystemEditableRemoteObject file) {
		if (file instanceof SystemEditableRemoteFile){
			if (file.getSubSystem().getHost() == getHost()){
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
	
	/**
	 * The index path serves both as the folder element and as the name of the type.index element.
	 * Attribute 4 is read as a Boolean, so only "true" in any case gives "deleteSuccess"; any
	 * other text returns attribute 3 as the error code. Without a DataStore or descriptor it
	 * returns "deleteErrorGeneric", and an interrupted wait returns null.
	 */
	public String deleteIndex(String index) {
		DataStore dataStore = getDataStore();
		if( dataStore != null)
		{			
			
			DataElement folderElement = getContainerElement(index);	
			DataElement queryCmd = dataStore.localDescriptorQuery(folderElement.getDescriptor(), "C_GENERIC_LUCENE_DELETE_INDEX"); //$NON-NLS-1$
			if (queryCmd != null)
			{
				DataElement filter = dataStore.createObject(null, "type.index", index); //$NON-NLS-1$
				ArrayList args = new ArrayList();
				args.add(filter);
				
				try
				{
					IRemoteFile indexDir = getIndexDirectory(index);
					if (indexDir != null)
					{
						((DStoreHostFile)indexDir.getHostFile()).getDataElement();
						args.add(filter);
					}
				}
				catch (Exception e)
				{
					//the index directory could not be resolved
					TraceUtil.getInstance().write(getClass().getName(),"deleteIndex call failed: " + e.getMessage()); //$NON-NLS-1$
				}
				DataElement status = dataStore.command(queryCmd, args, folderElement);

				StatusMonitor smonitor = StatusMonitorFactory.getInstance().getStatusMonitorFor(getConnectorService(), dataStore);
				try{
					smonitor.waitForUpdate(status);
				} catch (InterruptedException e){
					TraceUtil.getInstance().write(getClass().getName(),"deleteIndex call failed: " + e.getMessage()); //$NON-NLS-1$
					return null;
				}
				String result = status.getAttribute(4);
				Boolean success = new Boolean(result);
				if (success) {
					return "deleteSuccess"; //$NON-NLS-1$
				} else {
					String errorCode = status.getAttribute(3);
					return errorCode;
				}
			}
		}
		return "deleteErrorGeneric"; //$NON-NLS-1$
	}

	
	public IHostSearchResultSet createSearchResultSet(IProgressMonitor monitor, Object[] results, String searchPath, String filter, String[] filePatterns)
	{
		// Public entry point that hands all arguments to the private builder unchanged.
		return internalCreateSearchResultSet(monitor, results, searchPath, filter, filePatterns);
	}
	
	/**
	 * Builds one RemoteIndexSearchSet with a single configuration, and each usable file element
	 * becomes a RemoteIndexSearchResult. filePatterns needs at least one entry, because the first
	 * one is used in the search string. For null results the set is returned with no
	 * configuration; for an empty array the configuration is added with no results. A file that
	 * cannot be resolved to a RemoteFile marks the whole set outdated.
	 */
	private IHostSearchResultSet internalCreateSearchResultSet(IProgressMonitor monitor, Object[] results, String searchPath, String filter, String[] filePatterns)
	{
		SystemSearchString searchString = new SystemSearchString(filter, false, false, filePatterns[0], false, false, false);
		RemoteIndexSearchSet set = new RemoteIndexSearchSet(searchPath, filter, filePatterns);
		RemoteSearchResultConfiguration config = new RemoteSearchResultConfiguration(set, new Object(), searchString);

		FileServiceSubSystem fileSubSystem = null;
		List<RemoteIndexSearchResult> resultList = new ArrayList();

		if (getFileSubSystem() instanceof FileServiceSubSystem) {
			fileSubSystem = (FileServiceSubSystem)  getFileSubSystem();
		}
		
		if (results != null) 
		{
			if (results.length > 0){
			
			for (int i = 0; i < results.length; i++)
			{
				// Each entry is cast to DataElement; a null entry or one of type "error" is
				// skipped.
				DataElement fileNode = (DataElement)results[i];
				if (fileNode != null && !fileNode.getType().equals("error")) //$NON-NLS-1$
				{
					try{
						IHostFile hostFile = new DStoreHostFile(fileNode);
						fileSubSystem.getTheDefaultContext();
						// The file's absolute path on the file subsystem's host is resolved to its
						// editable wrapper, and the wrapper's remote object becomes the owner of
						// the results.
						ISystemEditableRemoteObject editable = RemoteEditableUtil.getRemoteEditable(fileSubSystem.getHostName(), hostFile.getAbsolutePath(), true);
						RemoteFile remoteFile = null;
						if (editable != null && editable.getRemoteObject() instanceof RemoteFile)
							remoteFile = (RemoteFile) editable.getRemoteObject();
						
						//Without a remote file the results are outdated
					    if (remoteFile == null) {
					    	set.setOutdated(true);
					    } else {
						
						List contained = fileNode.getNestedData();
						List<IHostSearchResult> searchResults = new ArrayList();
						if (contained != null)
						{
							for (int c = 0; c < contained.size(); c++)
							{
								DataElement element = (DataElement) contained.get(c);
								String loc = element.getAttribute(5);
								// A location "10->25" gives a PositionSearchResult, "42" gives a
								// LineSearchResult, and "abc" gives nothing.
								if (loc.contains("->")){ //$NON-NLS-1$
									searchResults.add(new PositionSearchResult(config, remoteFile, element, searchString));
								} else {
									try{
										//only numeric locations are line results,
										//anything else is dropped in the catch block
										Integer.parseInt(loc);
										searchResults.add(new LineSearchResult(config, remoteFile, element, searchString));
									}catch (NumberFormatException e){//drop it
									}
								}
							}
						}					

						if (searchResults != null && searchResults.size() > 0)
						{
							// The results are stored as the file's search-result contents, so they
							// can be listed under the file's result. A file with no valid results
							// adds nothing to the list.
							remoteFile.setContents(RemoteSearchResultsContentsType.getInstance(), null, searchResults.toArray(new IHostSearchResult[searchResults.size()]));
							resultList.add(new RemoteIndexSearchResult(config, null, searchString, remoteFile));
						}
					    }
					}catch (Exception e){
						SystemBasePlugin.logError("Error occurred while performing remote index search.",e); //$NON-NLS-1$
						e.printStackTrace();
					}						
				}
			}	
			
			//Sort the results and add them to the configuration
			Collections.sort(resultList);
			for (RemoteIndexSearchResult result : resultList)
			{
				result.sortChildren();
				config.addResult(result);
			}
			}
			
			set.addSearchConfiguration(config);
		}	


		return set;
	}
	
	/**
	 * Joins the patterns with ";;<>;;" and adds no separator at the end, so {"*.c", "*.h"} gives
	 * "*.c;;<>;;*.h". A null or empty array gives an empty string.
	 */
	private String getFilePatternString(String[] filePatterns)
	{
		String filePatternString = ""; //$NON-NLS-1$
		
		if ((filePatterns != null) && (filePatterns.length > 0)){
			StringBuffer buffer = new StringBuffer();
			for(int i = 0; i < filePatterns.length; i++){
				buffer.append(filePatterns[i]);
				if(i != filePatterns.length - 1){
					buffer.append(";;<>;;"); //$NON-NLS-1$
				}
			}
			filePatternString = buffer.toString();
		}
		return filePatternString;
	}
	
	

}
