/*
 * Runs one open-declaration or open-definition lookup on its own thread. The constructor captures
 * the path, the declaration text, location properties and a CEnvironment built from the property
 * strings. run hands all of these and the subclass's code reader factory to
 * SearchUtility.findDeclOrDef, then marks the status done. Cancellation only sets a flag that
 * callers read through isCancelled.
 */
package com.ibm.cdz.remote.search.miners.parser;

import com.ibm.cdz.remote.search.miners.CDTParserMiner;

import org.eclipse.dstore.core.model.DataElement;
import org.eclipse.rse.dstore.universal.miners.ICancellableHandler;

public abstract class AbstractHostOpenDeclOrDefProcessor extends Thread implements ICancellableHandler
{
	private CEnvironment _environment;
	private String _path;
	private String[] _locProperties;
    private DataElement _status;
    private String _declarationStr;
    private boolean _isDone;
    private boolean _isCancelled;
    private boolean isForDefinition;

	public AbstractHostOpenDeclOrDefProcessor(String path, String declarationStr, String[] properties, String[]locProps, boolean isForDefinition, DataElement status)
	{
		_environment=new CEnvironment(properties);
		_path=path;
		_declarationStr=declarationStr;
		_locProperties=locProps;
		_status=status;
		_isDone=false;
		this.isForDefinition=isForDefinition;
		_isCancelled=false;
	}
	
	public abstract AbstractSearchFileCodeReaderFactory getCodeReaderFactory();
	
	/**
	 * The status is marked done only after findDeclOrDef returns, and _isDone is set after that. A
	 * poller of isDone therefore sees true only once the status update has been sent.
	 */
	public void run()
	{
		SearchUtility.findDeclOrDef(_path, _declarationStr, _environment, _locProperties, _status, getCodeReaderFactory(), isForDefinition);
        CDTParserMiner.statusDone(_status);
        _isDone=true;
	}
	
	public boolean isDone()
	{
		return _isDone;
	}
	
	public boolean isCancelled()
	{
		return _isCancelled;
	}
	
	/**
	 * Only sets the flag; run does not check it itself.
	 */
	public void cancel()
	{	
		_isCancelled=true;
	}
}
