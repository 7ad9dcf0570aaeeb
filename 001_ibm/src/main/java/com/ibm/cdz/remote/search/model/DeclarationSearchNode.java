/*
 * Presents a declaration search result, reading its type, name and text from the backing data
 * element and choosing its image by type.
 */
package com.ibm.cdz.remote.search.model;

import com.ibm.cdz.remote.search.SearchPlugin;
import com.ibm.etools.remote.search.model.AbstractSearchNode;
import com.ibm.etools.remote.search.model.LineSearchNode;
import com.ibm.etools.remote.search.subsystem.ISearchSubSystem;

import org.eclipse.dstore.core.model.DataElement;
import org.eclipse.jface.resource.ImageDescriptor;

public class DeclarationSearchNode extends LineSearchNode
{
   private int _offset = 0;
   private int _length = 0;
   
   public DeclarationSearchNode(AbstractSearchNode parent, DataElement element, ISearchSubSystem ss)
   {
	  super(parent, element, ss);
   }
   
   public String getType()
   {
	  return _element.getType();
   }
   
   public String getName()
   {
	  return _element.getName();
   }
   
   public String getText()
   {
	  return _element.getValue();
   }
   
   /**
    * Attribute 4 holds the offset and length joined by <<>>. For example, 120<<>>35 gives offset
    * 120 and length 35. Both values are parsed together and cached. A zero field or unparsable
    * text makes the next call parse again.
    */
   public int getNodeOffset()
   {
	  if (_offset == 0)
	  {
		 String source = _element.getAttribute(4);
		 try
		 {
			String[] pair = source.split("<<>>");
			_offset = Integer.parseInt(pair[0]);
			_length = Integer.parseInt(pair[1]);
		 } catch (Exception e)
		 {
		 }
	  }
	  return _offset;
   }
   
   /**
    * Uses the same parse as getNodeOffset, so either call fills both fields.
    */
   public int getNodeLength()
   {
	  if (_length == 0)
	  {
		 try
		 {
			String source = _element.getAttribute(4);
			String[] pair = source.split("<<>>");
			_offset = Integer.parseInt(pair[0]);
			_length = Integer.parseInt(pair[1]);
		 } catch (Exception e)
		 {
		 }
	  }
	  return _length;
   }
   
   public ImageDescriptor getImageDescriptor()
   {
   	  return SearchPlugin.getCImageDescriptor(getType());
   }
}
