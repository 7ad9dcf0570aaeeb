package example;

import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;

import org.eclipse.dstore.core.model.DataElement;
import org.eclipse.dstore.core.model.DataStore;

/**
 * Plays the DStore server's part on one machine: activates the host miners by class name, as the
 * client subsystem asks the server to, and sends them the commands the client sends, here for a
 * folder of C/C++ sources given on the command line: index it, parse it, and search the index for
 * each NAME given (else for every function the parse found). Prints the results.
 *
 * Usage: HostSearchExample FOLDER [NAME...]
 */
public class HostSearchExample
{
	private static final String PATTERNS = "*.c,*.h,*.cpp,*.hpp";
	private static final String CONFIGURATION = "<<>><<>>"; // no include paths, no symbols

	private static DataStore ds;
	private static PrintStream out;

	public static void main(String[] args) throws Exception
	{
		if (args.length == 0 || !new File(args[0]).isDirectory())
		{
			System.err.println("usage: HostSearchExample FOLDER [NAME...]");
			System.exit(2);
		}
		String folder = new File(args[0]).getAbsolutePath();
		// the miners print debugging output of their own; keep it out of the results
		out = System.out;
		System.setOut(new PrintStream(OutputStream.nullOutputStream()));

		ds = new DataStore();
		ds.activateMiner("com.ibm.etools.remote.search.miners.LuceneMiner");
		ds.activateMiner("com.ibm.cdz.remote.search.miners.CDTParserMiner");

		DataElement index = run(folder, "C_LUCENE_CDT_INDEX", arg("type.index.filter", PATTERNS));
		out.println("indexed " + index.getValue() + " files of " + folder);

		DataElement parse = run(folder, "C_PARSE_FOLDERS", arg("type.environment", PATTERNS));
		LinkedHashSet<String> functions = new LinkedHashSet<String>();
		for (DataElement file : parse.getNestedData())
		{
			out.println(file.getValue() + "/" + file.getName());
			for (DataElement declaration : file.getNestedData())
			{
				out.println("  line " + declaration.getAttribute(5) + "  " + declaration.getType() + "  " + declaration.getName());
				if (declaration.getType().endsWith("Function"))
					functions.add(declaration.getName());
			}
		}

		for (String name : args.length > 1 ? Arrays.asList(args).subList(1, args.length) : functions)
		{
			DataElement search = run(folder, "C_LUCENE_CDT_FOLDERS_SEARCH", arg("type.search.filter", name), arg("type.filePatterns", ""));
			out.println("search " + name + ":");
			for (DataElement file : search.getNestedData())
			{
				for (DataElement line : file.getNestedData())
					out.println("  " + line.getSource() + ":" + line.getAttribute(5) + ": " + line.getName().trim());
			}
		}
	}

	private static DataElement arg(String type, String name)
	{
		DataElement element = ds.createObject(null, type, name);
		element.setAttribute(4, CONFIGURATION);
		return element;
	}

	/** Sends a command on the folder and waits until the miner marks it done. */
	private static DataElement run(String folder, String command, DataElement... arguments) throws InterruptedException
	{
		DataElement object = ds.createObject(null, "Type.Folder", folder);
		DataElement descriptor = ds.localDescriptorQuery(object.getDescriptor(), command);
		DataElement status = ds.command(descriptor, new ArrayList<Object>(Arrays.asList(arguments)), object);
		ds.waitUntil(status, "done", 0);
		return status;
	}
}
