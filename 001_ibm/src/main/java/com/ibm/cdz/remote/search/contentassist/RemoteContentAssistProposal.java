package com.ibm.cdz.remote.search.contentassist;

import com.ibm.cdz.remote.search.SearchPlugin;
import com.ibm.cdz.remote.search.subsystem.UniversalCDTSearchSubSystem;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.dstore.core.model.DataElement;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.jface.text.contentassist.IContextInformation;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Display;

/**
 * One completion the host found: its element is typed by the kind of name (a Ctype_* tag) and
 * named by the name. Applying it replaces the prefix the request was made for, before the offset
 * the request was made at; both are read from the request's "type.location" argument (name = the
 * prefix, value = the offset), which the element's status belongs to.
 */
public class RemoteContentAssistProposal implements ICompletionProposal
{
	private static final Map<String, Image> _images = new HashMap<String, Image>();

	private DataElement _element;

	public RemoteContentAssistProposal(DataElement element, UniversalCDTSearchSubSystem subSystem)
	{
		_element = element;
	}

	/**
	 * The Ctype_* tag of the name.
	 */
	public String getType()
	{
		return _element.getType();
	}

	public String getDisplayString()
	{
		return _element.getName();
	}

	private DataElement getLocation()
	{
		DataElement status = _element.getParent();
		DataElement command = status != null ? status.getParent() : null;
		if (command != null)
		{
			for (DataElement argument : command.getNestedData())
			{
				if ("type.location".equals(argument.getType())) //$NON-NLS-1$
					return argument;
			}
		}
		return null;
	}

	private String getPrefix()
	{
		DataElement location = getLocation();
		return location != null && location.getName() != null ? location.getName() : ""; //$NON-NLS-1$
	}

	private int getOffset()
	{
		DataElement location = getLocation();
		return location != null ? Integer.parseInt(location.getValue()) : 0;
	}

	public void apply(IDocument document)
	{
		try
		{
			int length = getPrefix().length();
			document.replace(getOffset() - length, length, getDisplayString());
		}
		catch (BadLocationException e)
		{
			// the document changed since the request: nothing to replace
		}
	}

	/**
	 * The caret goes after the inserted name.
	 */
	public Point getSelection(IDocument document)
	{
		return new Point(getOffset() - getPrefix().length() + getDisplayString().length(), 0);
	}

	public String getAdditionalProposalInfo()
	{
		return null;
	}

	/**
	 * The icon of the kind of name, made once per kind on the display's thread; null without a
	 * display.
	 */
	public Image getImage()
	{
		if (Display.getCurrent() == null)
			return null;
		synchronized (_images)
		{
			Image image = _images.get(getType());
			if (image == null)
			{
				ImageDescriptor descriptor = SearchPlugin.getCImageDescriptor(getType());
				image = descriptor != null ? descriptor.createImage() : null;
				_images.put(getType(), image);
			}
			return image;
		}
	}

	public IContextInformation getContextInformation()
	{
		return null;
	}

	public String toString()
	{
		return getDisplayString();
	}
}
