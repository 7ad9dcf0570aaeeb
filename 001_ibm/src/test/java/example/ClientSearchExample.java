package example;

import com.ibm.cdz.remote.core.editor.RemoteBufferFactory;
import com.ibm.cdz.remote.core.editor.RemoteDocumentAdapter;
import com.ibm.cdz.remote.search.model.CDTLocationSearchNode;
import com.ibm.cdz.remote.search.model.DeclarationSearchNode;
import com.ibm.cdz.remote.search.subsystem.UniversalCDTSearchSubSystem;
import com.ibm.cdz.remote.search.util.RemoteWorkingCopySynchronizer;
import com.ibm.etools.remote.search.model.FileSearchNode;
import com.ibm.etools.remote.search.model.LineSearchNode;
import com.ibm.etools.remote.search.model.RemoteIndexSearchResult;
import com.ibm.etools.remote.search.model.RemoteIndexSearchSet;

import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import org.eclipse.cdt.core.model.IWorkingCopy;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.text.Document;

/**
 * Plays the workbench's part on one machine: connects the C/C++ search subsystem to the host
 * miners (LocalConnection), then drives its jobs for a folder of C/C++ sources given on the
 * command line: index it with progress, parse it, show its includes, search the index for each
 * NAME given (else for every function the parse found) and turn the hits into a result set, open
 * the declaration and definition of the first name, edit the first file in a buffer whose changes
 * reach the host working copy (a parse and a completion there see them), and ask the host for its
 * line separator and the C compiler's predefined macros. Prints what each job gives.
 *
 * Usage: ClientSearchExample FOLDER [NAME...]
 */
public class ClientSearchExample
{
	private static PrintStream out;

	public static void main(String[] args) throws Exception
	{
		if (args.length == 0 || !new File(args[0]).isDirectory())
		{
			System.err.println("usage: ClientSearchExample FOLDER [NAME...]");
			System.exit(2);
		}
		String folder = new File(args[0]).getAbsolutePath();
		// the miners print debugging output of their own; keep it out of the results
		out = System.out;
		System.setOut(new PrintStream(OutputStream.nullOutputStream()));
		NullProgressMonitor monitor = new NullProgressMonitor();

		try (LocalConnection connection = new LocalConnection())
		{
			UniversalCDTSearchSubSystem ss = connection.search;

			ss.index(folder, "*.*", new NullProgressMonitor()
			{
				int worked;

				public void beginTask(String name, int total)
				{
					out.println(name + ": " + total + " files in " + folder);
				}

				public void worked(int work)
				{
					worked += work;
				}

				public void done()
				{
					out.println("indexed, progress reported for " + worked + " files");
				}
			});
			out.println("has index: " + ss.hasIndex(folder, "cdt.index") + ", written " + ss.getIndexCreationDate(folder, "cdt.index"));

			out.println("parse:");
			LinkedHashSet<String> functions = new LinkedHashSet<String>();
			String firstFile = null;
			for (Object file : ss.parse(monitor, folder, null))
			{
				FileSearchNode fileNode = (FileSearchNode) file;
				out.println("  " + fileNode.getAbsoluteName());
				if (firstFile == null && fileNode.getAbsoluteName().endsWith(".c"))
					firstFile = fileNode.getAbsoluteName();
				for (Object child : fileNode.getChildren())
				{
					DeclarationSearchNode declaration = (DeclarationSearchNode) child;
					out.println("    line " + declaration.getLine() + "  " + declaration.getType() + "  " + declaration.getName());
					if (declaration.getType().endsWith("Function"))
						functions.add(declaration.getName());
				}
			}

			out.println("includes:");
			for (Object file : ss.includeHierarchy(monitor, folder, null))
			{
				for (Object include : ((FileSearchNode) file).getChildren())
					out.println("  " + ((FileSearchNode) file).getText() + " -> " + ((DeclarationSearchNode) include).getName());
			}

			List<String> names = args.length > 1 ? Arrays.asList(args).subList(1, args.length) : new ArrayList<String>(functions);
			for (String name : names)
			{
				Object[] files = ss.searchIndex(monitor, folder, null, name, new String[] { "*.*" });
				out.println("search " + name + ":");
				List<Object> elements = new ArrayList<Object>();
				for (Object file : files)
				{
					elements.add(((FileSearchNode) file).getElement());
					for (Object line : ((FileSearchNode) file).getChildren())
						out.println("  " + ((FileSearchNode) file).getAbsoluteName() + ":" + ((LineSearchNode) line).getLine() + ": " + ((LineSearchNode) line).getText().trim());
				}
				RemoteIndexSearchSet set = (RemoteIndexSearchSet) ss.createSearchResultSet(monitor, elements.toArray(), folder, name, new String[] { "*.*" });
				for (Object result : set.getSearchConfigurations().get(0).getResults())
					out.println("  result set: " + result + " " + Arrays.toString(((RemoteIndexSearchResult) result).getChildren()));
			}

			if (!names.isEmpty() && firstFile != null)
				openDeclarationAndDefinition(connection, names.get(0), firstFile);
			if (firstFile != null)
				editInBuffer(connection, folder, firstFile);

			out.println("host line separator: " + ss.getHostLineSeparator().replace("\n", "\\n").replace("\r", "\\r"));
			out.println("cc predefines " + ss.getSystemMacros("cc", "").size() + " macros");
			out.println("delete index: " + ss.deleteIndex(folder));
		}
	}

	/** At the first use of the name in the file, as an editor would ask. */
	private static void openDeclarationAndDefinition(LocalConnection connection, String name, String path) throws Exception
	{
		String text = new String(Files.readAllBytes(new File(path).toPath()));
		int offset = text.indexOf(name);
		if (offset < 0)
			return;
		CDTLocationSearchNode declaration = connection.search.findDeclaration(connection.editable(path), new NullProgressMonitor(), name, offset, name.length());
		CDTLocationSearchNode definition = connection.search.findDefinition(connection.editable(path), new NullProgressMonitor(), name, offset, name.length());
		out.println("declaration of " + name + ": " + (declaration == null ? null : declaration.getFileName() + ":" + declaration.getStartingLineNumber()));
		out.println("definition of " + name + ": " + (definition == null ? null : definition.getFileName() + ":" + definition.getStartingLineNumber()));
	}

	/**
	 * Stands in for the C editor: the file's working copy gets a buffer over the editor's document
	 * from RemoteBufferFactory; a function is added and a call to it begun, then the buffer closes.
	 */
	private static void editInBuffer(LocalConnection connection, String folder, String path) throws Exception
	{
		IPath local = IPath.fromPortableString("/RemoteSystemsTempFiles/" + LocalConnection.HOST_NAME + path);
		IFile file = answering(IFile.class, "getFullPath", new Object[] { local });
		Object[] buffer = new Object[1];
		IWorkingCopy workingCopy = answering(IWorkingCopy.class, "getResource", new Object[] { file }, "getBuffer", buffer);
		Document document = new Document(new String(Files.readAllBytes(new File(path).toPath())));
		RemoteDocumentAdapter adapter = RemoteBufferFactory.getInstance().createBuffer(workingCopy, document);
		buffer[0] = adapter;

		document.replace(document.getLength(), 0, "\nint example_added(void) { return 1; }\n");
		awaitJobs();
		String typed = "int example_caller(void) { return exa";
		document.replace(document.getLength(), 0, typed);
		awaitJobs();
		RemoteWorkingCopySynchronizer.getInstance().synchronizeBuffers();
		out.println("buffer of " + path + " edited: host parse has example_added: " + parsed(connection, folder, path, "example_added"));
		Object[] proposals = connection.search.getCompletionProposals(connection.editable(path), document.getLength(), "exa", new NullProgressMonitor());
		out.println("  completions of exa: " + Arrays.toString(proposals));
		adapter.close();
		awaitJobs();
		out.println("buffer closed: host parse has example_added: " + parsed(connection, folder, path, "example_added"));
	}

	/** The named methods answer the first element of the array after them; equals is identity. */
	private static <T> T answering(Class<T> type, Object... answers)
	{
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			for (int i = 0; i < answers.length; i += 2)
			{
				if (method.getName().equals(answers[i]))
					return ((Object[]) answers[i + 1])[0];
			}
			if (method.getName().equals("equals"))
				return proxy == args[0];
			if (method.getName().equals("hashCode"))
				return System.identityHashCode(proxy);
			throw new UnsupportedOperationException(method.getName());
		}));
	}

	private static boolean parsed(LocalConnection connection, String folder, String path, String name)
	{
		for (Object file : connection.search.parse(new NullProgressMonitor(), folder, null))
		{
			if (((FileSearchNode) file).getAbsoluteName().equals(path))
			{
				for (Object declaration : ((FileSearchNode) file).getChildren())
				{
					if (name.equals(((DeclarationSearchNode) declaration).getName()))
						return true;
				}
			}
		}
		return false;
	}

	private static void awaitJobs() throws InterruptedException
	{
		for (int i = 0; i < 300 && !Job.getJobManager().isIdle(); i++)
			Thread.sleep(20);
	}
}
