/*
 * Base for background parse jobs over a container of source files. The constructor splits the
 * comma-separated file filter and builds a CEnvironment from the property strings. run calls the
 * subclass's parseContainer on the primary container, then refreshes and completes the status
 * element. Subclasses report each parsed file through processTranslationUnit. The done and
 * cancelled flags are volatile so another thread polling or cancelling sees the update.
 */
package com.ibm.cdz.remote.search.miners.parser;

import com.ibm.cdz.remote.search.miners.CDTParserMiner;

import org.eclipse.cdt.core.dom.ast.IASTTranslationUnit;
import org.eclipse.dstore.core.model.DataElement;
import org.eclipse.rse.dstore.universal.miners.ICancellableHandler;

public abstract class AbstractParseThread extends Thread implements ICancellableHandler
{
	protected String _primaryContainer;
	protected String[] _secondaryContainers;
	protected DataElement _status;
	protected String[] _fileFilter;
	protected CEnvironment _environment;
	/**
	 * Set only at the end of run, after the status has been refreshed and marked done.
	 */
	protected volatile boolean _isDone;
	protected volatile boolean _isCancelled;

	public AbstractParseThread(String primaryContainer, String[] secondaryContainers, String fileFilterStr, String[] properties, DataElement status)
	{
		_primaryContainer=primaryContainer;
		_secondaryContainers=secondaryContainers;
		_status=status;
		// A filter of "*.c,*.h" becomes {"*.c", "*.h"}; fileFilterStr must not be null.
		_fileFilter=fileFilterStr.split(",");
        _environment=new CEnvironment(properties);
        _isDone=false;
        _isCancelled=false;
	}


	public void cancel()
	{
		_isCancelled=true;
	}

	public boolean isCancelled()
	{
		return _isCancelled;
	}

	public boolean isDone()
	{
		return _isDone;
	}

	public void run()
	{
		// Only the primary container is parsed here; _secondaryContainers is left for subclasses
		// to use.
		parseContainer(_primaryContainer);
		
		_status.getDataStore().refresh(_status);
        CDTParserMiner.statusDone(_status);
        _isDone=true;

	}

	protected abstract void parseContainer(String container);
	
	protected abstract void processTranslationUnit(String filePath, String filetype, IASTTranslationUnit unit);
}
