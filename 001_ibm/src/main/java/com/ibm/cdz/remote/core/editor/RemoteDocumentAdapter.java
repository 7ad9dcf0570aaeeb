/*
 * Wraps an editor's document as a C model buffer. The constructor registers the adapter as a
 * document listener, so every edit reaches the buffer listeners through documentChanged, whether
 * it is made through replace, append or setContents or directly in the editor. Offsets the
 * document rejects come back as IndexOutOfBoundsException instead of BadLocationException. After
 * close, the adapter is detached from the document and has no listeners left.
 */
package com.ibm.cdz.remote.core.editor;

import java.io.ByteArrayInputStream;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.cdt.core.model.BufferChangedEvent;
import org.eclipse.cdt.core.model.CModelException;
import org.eclipse.cdt.core.model.IBuffer;
import org.eclipse.cdt.core.model.IBufferChangedListener;
import org.eclipse.cdt.core.model.ICElement;
import org.eclipse.cdt.core.model.IOpenable;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.DocumentEvent;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IDocumentListener;

/**
 * A working copy's buffer over an editor's document: reads and edits go to the document, and
 * every change of the document is told to the buffer's listeners as (offset, length replaced, new
 * text). Closing tells them once more, with the buffer closed.
 */
public class RemoteDocumentAdapter implements IBuffer, IDocumentListener
{
	private IOpenable _owner;
	private IDocument _document;
	/**
	 * Copy-on-write lets a listener remove itself while fire is going over the list.
	 */
	private List<IBufferChangedListener> _listeners = new CopyOnWriteArrayList<IBufferChangedListener>();
	private boolean _closed;
	/**
	 * Any document change sets this flag, even one made through setContents. Only a successful
	 * save clears it.
	 */
	private boolean _changed;

	public RemoteDocumentAdapter(IOpenable owner, IDocument document)
	{
		_owner = owner;
		_document = document;
		// The registration lasts until close removes it. A buffer that is never closed keeps
		// receiving the document's events.
		document.addDocumentListener(this);
	}

	public IDocument getDocument()
	{
		return _document;
	}

	public IOpenable getOwner()
	{
		return _owner;
	}

	public void addBufferChangedListener(IBufferChangedListener listener)
	{
		// A listener added twice still gets one event per change.
		if (!_listeners.contains(listener))
			_listeners.add(listener);
	}

	public void removeBufferChangedListener(IBufferChangedListener listener)
	{
		_listeners.remove(listener);
	}

	private void fire(BufferChangedEvent event)
	{
		for (IBufferChangedListener listener : _listeners)
			listener.bufferChanged(event);
	}

	public void documentAboutToBeChanged(DocumentEvent event)
	{
	}

	public void documentChanged(DocumentEvent event)
	{
		_changed = true;
		// Typing "x" at offset 10 gives (10, 0, "x"). Deleting 3 characters at offset 5 gives (5,
		// 3, "").
		fire(new BufferChangedEvent(this, event.getOffset(), event.getLength(), event.getText()));
	}

	public void close()
	{
		// A second close returns here, so listeners get the closing event only once.
		if (_closed)
			return;
		_closed = true;
		_document.removeDocumentListener(this);
		// Offset 0, length 0 and null text mark the close. It is sent before the list is cleared,
		// so current listeners still receive it.
		fire(new BufferChangedEvent(this, 0, 0, null));
		_listeners.clear();
	}

	public boolean isClosed()
	{
		return _closed;
	}

	public void append(char[] text)
	{
		append(new String(text));
	}

	public void append(String text)
	{
		// Appending is a zero-length replace at the end: with a length of 120, the text goes in at
		// offset 120.
		replace(_document.getLength(), 0, text);
	}

	public void replace(int position, int length, char[] text)
	{
		replace(position, length, new String(text));
	}

	public void replace(int position, int length, String text)
	{
		try
		{
			_document.replace(position, length, text);
		}
		catch (BadLocationException e)
		{
			throw new IndexOutOfBoundsException(e.getMessage());
		}
	}

	public void setContents(char[] contents)
	{
		setContents(new String(contents));
	}

	public void setContents(String contents)
	{
		_document.set(contents);
	}

	public String getContents()
	{
		return _document.get();
	}

	public char[] getCharacters()
	{
		return _document.get().toCharArray();
	}

	public char getChar(int position)
	{
		try
		{
			return _document.getChar(position);
		}
		catch (BadLocationException e)
		{
			throw new IndexOutOfBoundsException(e.getMessage());
		}
	}

	public int getLength()
	{
		return _document.getLength();
	}

	public String getText(int offset, int length)
	{
		try
		{
			return _document.get(offset, length);
		}
		catch (BadLocationException e)
		{
			throw new IndexOutOfBoundsException(e.getMessage());
		}
	}

	public IResource getUnderlyingResource()
	{
		// Gives null when the owner is not a C element, and save then writes nothing.
		return _owner instanceof ICElement ? ((ICElement) _owner).getResource() : null;
	}

	public boolean hasUnsavedChanges()
	{
		return _changed;
	}

	public boolean isReadOnly()
	{
		return false;
	}

	/**
	 * Writes the document to the local copy of the file.
	 */
	public void save(IProgressMonitor monitor, boolean force) throws CModelException
	{
		IResource resource = getUnderlyingResource();
		// When nothing is written, the unsaved-changes flag stays set.
		if (!(resource instanceof IFile))
			return;
		try
		{
			((IFile) resource).setContents(new ByteArrayInputStream(_document.get().getBytes(Charset.forName(((IFile) resource).getCharset()))), force, true, monitor);
			// The bytes use the file's own charset. The flag is cleared only after setContents
			// returns; a CoreException leaves it set.
			_changed = false;
		}
		catch (CoreException e)
		{
			throw new CModelException(e);
		}
	}
}
