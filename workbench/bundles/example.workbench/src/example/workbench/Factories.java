package example.workbench;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;

import com.ibm.systemz.cobol.editor.ui.IOpenCopyBookFileProviderFactory;
import com.ibm.systemz.pl1.editor.ui.IOpenIncludeFileProviderFactory;

/**
 * The factories the example contributes (fragment example.workbench.factories). A factory that opens
 * a file records its name in {@link #opener} and opens the file in the platform's text editor, unless
 * the caller names an editor.
 */
public class Factories {

	static final String TEXT_EDITOR = "org.eclipse.ui.DefaultTextEditor"; //$NON-NLS-1$

	/** The name of the factory that opened the last file. */
	static String opener;

	static IEditorPart open(String name, IFile file, IEditorDescriptor editor) throws PartInitException {
		opener = name;
		return IDE.openEditor(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage(), file,
				editor == null ? TEXT_EDITOR : editor.getId());
	}

	abstract static class CopybookFactory implements IOpenCopyBookFileProviderFactory {
		@Override
		public IEditorPart openCopybookFile(IFile copybookFile, IEditorDescriptor editor) throws PartInitException {
			return openCopybookFile(copybookFile, null, editor);
		}

		@Override
		public IEditorPart openCopybookFile(IFile copybookFile, IFile cobolFile, IEditorDescriptor editor)
				throws PartInitException {
			return open(getClass().getSimpleName(), copybookFile, editor);
		}
	}

	/** Supports no file. */
	public static class Declines extends CopybookFactory {
		@Override
		public int supportLevel(IProject project, IFile copybookFile) {
			return 0;
		}
	}

	/** Supports COBOL files (.cbl, .cpy) a little. */
	public static class CobolFiles extends CopybookFactory {
		@Override
		public int supportLevel(IProject project, IFile copybookFile) {
			return "cbl".equals(copybookFile.getFileExtension()) || "cpy".equals(copybookFile.getFileExtension()) ? 1 : 0; //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/** Supports .cpy files best. */
	public static class Copybooks extends CopybookFactory {
		@Override
		public int supportLevel(IProject project, IFile copybookFile) {
			return "cpy".equals(copybookFile.getFileExtension()) ? 3 : 0; //$NON-NLS-1$
		}
	}

	public static class FirstInclude implements IOpenIncludeFileProviderFactory {
		@Override
		public IEditorPart openIncludeFile(IFile include, IFile primaryModel, IEditorDescriptor editorDescriptor)
				throws PartInitException {
			return open("FirstInclude", include, editorDescriptor); //$NON-NLS-1$
		}
	}

	public static class SecondInclude implements IOpenIncludeFileProviderFactory {
		@Override
		public IEditorPart openIncludeFile(IFile include, IFile primaryModel, IEditorDescriptor editorDescriptor)
				throws PartInitException {
			return open("SecondInclude", include, editorDescriptor); //$NON-NLS-1$
		}
	}
}
