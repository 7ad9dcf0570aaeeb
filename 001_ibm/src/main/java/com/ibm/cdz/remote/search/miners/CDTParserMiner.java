package com.ibm.cdz.remote.search.miners;

import com.ibm.cdz.remote.search.miners.indexers.UniversalFileParserIndexer;
import com.ibm.cdz.remote.search.miners.parser.ASTUtility;
import com.ibm.cdz.remote.search.miners.parser.CEnvironment;
import com.ibm.cdz.remote.search.miners.parser.ICBindingTypes;
import com.ibm.cdz.remote.search.miners.parser.UniversalIncludeHierarchyThread;
import com.ibm.cdz.remote.search.miners.parser.UniversalOpenDeclOrDefProcessor;
import com.ibm.cdz.remote.search.miners.parser.UniversalParseThread;
import com.ibm.cdz.remote.search.miners.parser.UniversalSearchFileCodeReaderFactory;
import com.ibm.cdz.remote.search.miners.searchers.ParserSearcherThread;
import com.ibm.etools.remote.search.miners.LuceneMiner;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.eclipse.cdt.core.dom.ast.IASTCompletionContext;
import org.eclipse.cdt.core.dom.ast.IASTCompletionNode;
import org.eclipse.cdt.core.dom.ast.IASTFieldReference;
import org.eclipse.cdt.core.dom.ast.IASTName;
import org.eclipse.cdt.core.dom.ast.IASTPreprocessorMacroDefinition;
import org.eclipse.cdt.core.dom.ast.IBinding;
import org.eclipse.cdt.core.parser.ParserMode;
import org.eclipse.dstore.core.miners.Miner;
import org.eclipse.dstore.core.model.DataElement;
import org.eclipse.rse.dstore.universal.miners.ICancellableHandler;
import org.eclipse.rse.dstore.universal.miners.UniversalServerUtilities;

/**
 * Host miner for C/C++ parsing, indexing and search. Commands, with the arguments after the object
 * they are sent for (a "Type.Folder" named by its path, a "Type.File", or the descriptor root):
 * <ul>
 * <li>Folder: C_HAS_CDT_INDEX ("type.index" named by the index type [, index directory]; attribute
 * 4 "yes"/"no"); C_LUCENE_CDT_INDEX ("type.index.filter" named by the file patterns, attribute 4
 * the configuration [, index directory]; progress as UniversalFileIndexer shows it);
 * C_LUCENE_CDT_FOLDERS_SEARCH ("type.search.filter" named by the search text, "type.filePatterns"
 * named by the file patterns joined by ";;<>;;" [, index directory], additional folders; "Type.File"
 * results holding "line" results, attribute 5 = line);
 * C_PARSE_FOLDERS and C_INCLUDE_HIERARCHY ("type.environment" named by the file patterns,
 * attribute 4 the configuration; a "Type.File" result per file holding its declarations, see
 * ParseThread, or its "Ctype_Include"s).</li>
 * <li>File: C_UPDATE_WORKING_COPY / C_REMOVE_WORKING_COPY ("type.buffer" named by the path,
 * attribute 3 the text), C_DELTA_UPDATE_WORKING_COPY ("type.deltaList" named by the path,
 * attribute 3 the PendingDelta forms joined by "<<>>"): what later parses of that path read;
 * C_OPEN_DECLARATION / C_OPEN_DEFINITION ("type.environment" named by the path, attribute 4 the
 * configuration; "type.location" named by the identifier, attribute 4 "offset<<>>length"; one
 * result, see SearchUtility); C_CONTENT_ASSIST ("type.environment" as before; "type.location"
 * named by the prefix, attribute 3 the offset; one result per completion, typed by its kind and
 * named by its text).</li>
 * <li>Root: C_GET_LINE_SEPARATOR (one result named by the host line separator);
 * C_GET_SYSTEM_MACROS ("type.compiler", "type.options" with attribute 4 the compiler command and
 * its options; one result "NAME:VALUE" per macro the compiler predefines).</li>
 * <li>C_CANCEL, sent on a running command, stops its job.</li>
 * </ul>
 * The configuration is "system includes<<>>user includes<<>>symbols" (see CEnvironment). Indexes
 * live where LuceneMiner says.
 */
public class CDTParserMiner extends Miner
{
	/**
	 * Line separator of host buffers; used as a regular expression too.
	 */
	public static final String LINE_SEPARATOR = "\n"; //$NON-NLS-1$

	private final Map<DataElement, ICancellableHandler> _jobs = new IdentityHashMap<DataElement, ICancellableHandler>();

	public void extendSchema(DataElement schemaRoot)
	{
		DataElement folder = _dataStore.createObjectDescriptor("Type.Folder"); //$NON-NLS-1$
		createCommandDescriptor(folder, "Has C/C++ index", "C_HAS_CDT_INDEX"); //$NON-NLS-1$ //$NON-NLS-2$
		createCommandDescriptor(folder, "Index C/C++ declarations", "C_LUCENE_CDT_INDEX"); //$NON-NLS-1$ //$NON-NLS-2$
		createCommandDescriptor(folder, "Search C/C++ declarations", "C_LUCENE_CDT_FOLDERS_SEARCH"); //$NON-NLS-1$ //$NON-NLS-2$
		createCommandDescriptor(folder, "Parse folders", "C_PARSE_FOLDERS"); //$NON-NLS-1$ //$NON-NLS-2$
		createCommandDescriptor(folder, "Include hierarchy", "C_INCLUDE_HIERARCHY"); //$NON-NLS-1$ //$NON-NLS-2$

		DataElement file = _dataStore.createObjectDescriptor("Type.File"); //$NON-NLS-1$
		createCommandDescriptor(file, "Update working copy", "C_UPDATE_WORKING_COPY"); //$NON-NLS-1$ //$NON-NLS-2$
		createCommandDescriptor(file, "Apply working copy changes", "C_DELTA_UPDATE_WORKING_COPY"); //$NON-NLS-1$ //$NON-NLS-2$
		createCommandDescriptor(file, "Remove working copy", "C_REMOVE_WORKING_COPY"); //$NON-NLS-1$ //$NON-NLS-2$
		createCommandDescriptor(file, "Open declaration", "C_OPEN_DECLARATION"); //$NON-NLS-1$ //$NON-NLS-2$
		createCommandDescriptor(file, "Open definition", "C_OPEN_DEFINITION"); //$NON-NLS-1$ //$NON-NLS-2$
		createCommandDescriptor(file, "Content assist", "C_CONTENT_ASSIST"); //$NON-NLS-1$ //$NON-NLS-2$

		createCommandDescriptor(schemaRoot, "Host line separator", "C_GET_LINE_SEPARATOR"); //$NON-NLS-1$ //$NON-NLS-2$
		createCommandDescriptor(schemaRoot, "System macros", "C_GET_SYSTEM_MACROS"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public DataElement handleCommand(DataElement theCommand) throws Exception
	{
		String name = getCommandName(theCommand);
		DataElement status = getCommandStatus(theCommand);
		DataElement subject = getCommandArgument(theCommand, 0);
		DataElement arg1 = getCommandArgument(theCommand, 1);
		UniversalSearchFileCodeReaderFactory factory = UniversalSearchFileCodeReaderFactory.getInstance();

		if ("C_CANCEL".equals(name)) //$NON-NLS-1$
		{
			ICancellableHandler job;
			synchronized (_jobs)
			{
				job = _jobs.get(getCommandStatus(subject));
			}
			if (job != null)
				job.cancel();
		}
		else if ("C_HAS_CDT_INDEX".equals(name)) //$NON-NLS-1$
		{
			File index = LuceneMiner.getIndexLocation(subject.getName(), arg1.getName(), LuceneMiner.findIndexDirectory(theCommand));
			status.setAttribute(DataElement.A_SOURCE, LuceneMiner.hasIndex(index) ? "yes" : "no"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		else if ("C_LUCENE_CDT_INDEX".equals(name)) //$NON-NLS-1$
		{
			UniversalFileParserIndexer indexer = new UniversalFileParserIndexer(arg1.getName(), status, getProperties(arg1));
			indexer.setFolders(new File(subject.getName()), LuceneMiner.getIndexLocation(subject.getName(),
					IndexerConstants.INDEX_TYPE_CDT, LuceneMiner.findIndexDirectory(theCommand)));
			return start(indexer, indexer, status);
		}
		else if ("C_LUCENE_CDT_FOLDERS_SEARCH".equals(name)) //$NON-NLS-1$
		{
			DataElement indexDirectory = LuceneMiner.findIndexDirectory(theCommand);
			String patterns = getCommandArgument(theCommand, 2).getName();
			String[] additional = getAdditionalFolders(theCommand);
			File[] additionalIndices = new File[additional.length];
			for (int i = 0; i < additional.length; i++)
				additionalIndices[i] = LuceneMiner.getIndexLocation(additional[i], IndexerConstants.INDEX_TYPE_CDT, indexDirectory);
			ParserSearcherThread searcher = new ParserSearcherThread(subject.getName(),
					LuceneMiner.getIndexLocation(subject.getName(), IndexerConstants.INDEX_TYPE_CDT, indexDirectory),
					arg1.getName(), patterns.length() == 0 ? null : patterns.split(";;<>;;"), additional, additionalIndices, status); //$NON-NLS-1$
			return start(searcher, searcher, status);
		}
		else if ("C_PARSE_FOLDERS".equals(name)) //$NON-NLS-1$
		{
			UniversalParseThread parser = new UniversalParseThread(subject.getName(), getAdditionalFolders(theCommand),
					arg1.getName(), getProperties(arg1), status);
			return start(parser, parser, status);
		}
		else if ("C_INCLUDE_HIERARCHY".equals(name)) //$NON-NLS-1$
		{
			UniversalIncludeHierarchyThread parser = new UniversalIncludeHierarchyThread(subject.getName(),
					getAdditionalFolders(theCommand), arg1.getName(), getProperties(arg1), status);
			return start(parser, parser, status);
		}
		else if ("C_OPEN_DECLARATION".equals(name) || "C_OPEN_DEFINITION".equals(name)) //$NON-NLS-1$ //$NON-NLS-2$
		{
			DataElement location = getCommandArgument(theCommand, 2);
			UniversalOpenDeclOrDefProcessor processor = new UniversalOpenDeclOrDefProcessor(arg1.getName(), location.getName(),
					getProperties(arg1), location.getSource().split(IndexerConstants.PROPERTY_SEPARATOR),
					"C_OPEN_DEFINITION".equals(name), status); //$NON-NLS-1$
			return start(processor, processor, status);
		}
		else if ("C_CONTENT_ASSIST".equals(name)) //$NON-NLS-1$
		{
			DataElement location = getCommandArgument(theCommand, 2);
			contentAssist(arg1.getName(), Integer.parseInt(location.getValue()), location.getName(), getProperties(arg1), status);
		}
		else if ("C_UPDATE_WORKING_COPY".equals(name)) //$NON-NLS-1$
		{
			factory.createCodeReader(arg1.getName(), arg1.getValue());
		}
		else if ("C_DELTA_UPDATE_WORKING_COPY".equals(name)) //$NON-NLS-1$
		{
			factory.updateCodeReaderWithDelta(status, arg1.getName(), arg1.getValue());
		}
		else if ("C_REMOVE_WORKING_COPY".equals(name)) //$NON-NLS-1$
		{
			factory.removeFromCache(arg1.getName());
		}
		else if ("C_GET_LINE_SEPARATOR".equals(name)) //$NON-NLS-1$
		{
			_dataStore.createObject(status, "line.separator", System.lineSeparator()); //$NON-NLS-1$
		}
		else if ("C_GET_SYSTEM_MACROS".equals(name)) //$NON-NLS-1$
		{
			getSystemMacros(arg1.getSource(), getCommandArgument(theCommand, 2).getSource(), status);
		}
		return statusDone(status);
	}

	private DataElement start(Thread job, ICancellableHandler handler, DataElement status)
	{
		synchronized (_jobs)
		{
			for (Iterator<ICancellableHandler> i = _jobs.values().iterator(); i.hasNext();)
			{
				if (i.next().isDone())
					i.remove();
			}
			_jobs.put(status, handler);
		}
		job.start();
		return status;
	}

	/**
	 * The configuration in attribute 4 split into its three parts.
	 */
	private static String[] getProperties(DataElement environment)
	{
		String configuration = environment.getSource();
		return configuration == null ? new String[0] : configuration.split(IndexerConstants.PROPERTY_SEPARATOR, -1);
	}

	private String[] getAdditionalFolders(DataElement command)
	{
		List<String> folders = new ArrayList<String>();
		for (int i = 2; getCommandArgument(command, i) != null; i++)
		{
			if ("Type.Folder".equals(getCommandArgument(command, i).getType())) //$NON-NLS-1$
				folders.add(getCommandArgument(command, i).getName());
		}
		return folders.toArray(new String[folders.size()]);
	}

	/**
	 * Completions at offset of the file's current text (working copy or file): the bindings the
	 * parser finds for the name being typed, and, unless it follows a member access ('.' or '->'),
	 * the macros that start with the prefix.
	 */
	private void contentAssist(String path, int offset, String prefix, String[] properties, DataElement status)
	{
		IASTCompletionNode node = ASTUtility.getASTCompletionNode(status, path, offset, new CEnvironment(properties),
				ParserMode.COMPLETION_PARSE, ASTUtility.getLanguage(path), UniversalSearchFileCodeReaderFactory.getInstance());
		if (node == null)
			return;
		Set<String> seen = new LinkedHashSet<String>();
		boolean member = false;
		IASTName[] names = node.getNames();
		for (int i = 0; i < names.length; i++)
		{
			IASTCompletionContext context = names[i].getCompletionContext();
			member |= context instanceof IASTFieldReference;
			IBinding[] bindings = context == null ? new IBinding[0] : context.findBindings(names[i], true);
			for (int b = 0; b < bindings.length; b++)
			{
				String type = ASTUtility.getTypeForBinding(bindings[b]);
				if (type != null && seen.add(bindings[b].getName()))
					_dataStore.createObject(status, type, bindings[b].getName());
			}
		}
		IASTPreprocessorMacroDefinition[] macros = node.getTranslationUnit().getMacroDefinitions();
		for (int i = 0; i < macros.length; i++)
		{
			String macro = macros[i].getName().toString();
			if (!member && macro.startsWith(node.getPrefix()) && seen.add(macro))
				_dataStore.createObject(status, ICBindingTypes.C_MACRO, macro);
		}
	}

	/**
	 * Runs "compiler options -dM -E -" on empty input and reports each "#define NAME VALUE" line it
	 * prints as "NAME:VALUE". A compiler that cannot be run gives no results.
	 */
	private void getSystemMacros(String compiler, String options, DataElement status)
	{
		List<String> command = new ArrayList<String>();
		command.add(compiler);
		if (options != null && options.trim().length() > 0)
		{
			for (String option : options.trim().split("\\s+")) //$NON-NLS-1$
				command.add(option);
		}
		command.add("-dM"); //$NON-NLS-1$
		command.add("-E"); //$NON-NLS-1$
		command.add("-"); //$NON-NLS-1$
		try
		{
			Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream())))
			{
				process.getOutputStream().close();
				String line;
				while ((line = reader.readLine()) != null)
				{
					if (line.startsWith("#define ")) //$NON-NLS-1$
					{
						String definition = line.substring(8);
						int end = definition.indexOf(')') > 0 && definition.indexOf('(') > 0
								&& definition.indexOf('(') < definition.indexOf(' ') ? definition.indexOf(')') + 1 : definition.indexOf(' ');
						String macroName = end < 0 ? definition : definition.substring(0, end);
						String value = end < 0 ? "" : definition.substring(end).trim(); //$NON-NLS-1$
						_dataStore.createObject(status, "macro", macroName + ":" + value); //$NON-NLS-1$ //$NON-NLS-2$
					}
				}
				process.waitFor(30, TimeUnit.SECONDS);
			}
			finally
			{
				process.destroy();
			}
		}
		catch (Exception e)
		{
			UniversalServerUtilities.logInfo(getName(), "cannot run " + command + ": " + e, _dataStore); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * Prints a buffer or source text the miner works on to standard output.
	 */
	public static void printBuffer(String buffer)
	{
		System.out.println(buffer);
	}

	/**
	 * Marks the status "done" and tells the client.
	 */
	public static DataElement statusDone(DataElement status)
	{
		status.setAttribute(DataElement.A_NAME, "done"); //$NON-NLS-1$
		status.setAttribute(DataElement.A_VALUE, "done"); //$NON-NLS-1$
		status.getDataStore().refresh(status);
		return status;
	}
}
