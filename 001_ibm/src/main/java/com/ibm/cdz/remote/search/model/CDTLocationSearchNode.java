/*
 * Adapts a location search node to CDT's IASTFileLocation by returning itself as its own file
 * location. It reports no including statement, so getContextInclusionStatement returns null.
 */
package com.ibm.cdz.remote.search.model;

import com.ibm.etools.remote.search.model.LocationSearchNode;
import com.ibm.etools.remote.search.subsystem.ISearchSubSystem;

import org.eclipse.cdt.core.dom.ast.IASTFileLocation;
import org.eclipse.cdt.core.dom.ast.IASTPreprocessorIncludeStatement;
import org.eclipse.dstore.core.model.DataElement;

public class CDTLocationSearchNode extends LocationSearchNode implements IASTFileLocation
{
	public CDTLocationSearchNode(DataElement element, ISearchSubSystem ss)
	{
		super(element, ss);
	}

	public IASTFileLocation asFileLocation()
	{
		return this;
	}

	public IASTPreprocessorIncludeStatement getContextInclusionStatement()
	{
		return null;
	}	
}
