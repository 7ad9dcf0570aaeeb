/*
 * Stand-in for the team client's editor input of a file in a team repository
 * (com.ibm.team.filesystem.ui.editor.RemoteFileEditorInput, bundle com.ibm.team.filesystem.ide.ui;
 * served by no registry). RemoteFileEditorInputAdapter finds it by class name and calls getStorage()
 * by reflection. Here a remote file is its path in the repository (/<component>/<folder>/...) and
 * the URL its content is fetched from.
 */
package com.ibm.team.filesystem.ui.editor;

import java.io.IOException;
import java.net.URL;

import org.eclipse.core.resources.IStorage;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.PlatformObject;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

public class RemoteFileEditorInput extends PlatformObject implements IEditorInput {

	private final IStorage storage;

	/**
	 * @param repositoryPath the file's path in the repository, e.g. /component/src/exec/hello.rexx
	 * @param content where the file's content is read from
	 */
	public RemoteFileEditorInput(IPath repositoryPath, URL content) {
		storage = new RemoteStorage(repositoryPath, content);
	}

	/** @return the remote file: its repository path and its content */
	public IStorage getStorage() {
		return storage;
	}

	@Override
	public boolean exists() {
		return true;
	}

	@Override
	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	@Override
	public String getName() {
		return storage.getName();
	}

	@Override
	public IPersistableElement getPersistable() {
		return null;
	}

	@Override
	public String getToolTipText() {
		return storage.getFullPath().toString();
	}

	private static final class RemoteStorage extends PlatformObject implements IStorage {
		private final IPath path;
		private final URL content;

		RemoteStorage(IPath path, URL content) {
			this.path = path;
			this.content = content;
		}

		@Override
		public java.io.InputStream getContents() throws CoreException {
			try {
				return content.openStream();
			} catch (IOException e) {
				throw new CoreException(new Status(IStatus.ERROR, "com.ibm.team.filesystem.ide.ui", "Cannot read " + path, e));
			}
		}

		@Override
		public IPath getFullPath() {
			return path;
		}

		@Override
		public String getName() {
			return path.lastSegment();
		}

		@Override
		public boolean isReadOnly() {
			return true;
		}
	}
}
