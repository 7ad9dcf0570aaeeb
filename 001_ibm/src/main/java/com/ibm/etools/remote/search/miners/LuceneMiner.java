package com.ibm.etools.remote.search.miners;

import com.ibm.cdz.remote.search.miners.IndexerConstants;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.apache.lucene.index.DirectoryReader;
import org.apache.lucene.index.SegmentInfos;
import org.apache.lucene.store.Directory;
import org.apache.lucene.store.FSDirectory;
import org.eclipse.dstore.core.miners.Miner;
import org.eclipse.dstore.core.model.DataElement;

/**
 * Host miner for the commands every kind of Lucene index shares, sent on a "Type.Folder":
 * C_GENERIC_COUNT_FOLDER_RESOURCES (attribute 4 = number of files under the folder),
 * C_GENERIC_INDEX_CREATION_DATE (argument "type.index" names the index type; attribute 4 = the
 * time the index was last written, in milliseconds, or -1 when there is none) and
 * C_GENERIC_LUCENE_DELETE_INDEX (attribute 4 = "true" when an index went, else "false" with an
 * error code in attribute 3).
 *
 * The index of type T for folder F lives in F/.T, or, when the command carries an index
 * directory element D (any argument that is not a "type.*" element or a "Type.Folder" named by its
 * path (value = name), as folders are: D is a host file element), in
 * D/<F with every character other than a letter or digit made '_'>/T.
 */
public class LuceneMiner extends Miner
{
	public void extendSchema(DataElement schemaRoot)
	{
		DataElement folder = _dataStore.createObjectDescriptor("Type.Folder"); //$NON-NLS-1$
		createCommandDescriptor(folder, "Count folder resources", "C_GENERIC_COUNT_FOLDER_RESOURCES"); //$NON-NLS-1$ //$NON-NLS-2$
		createCommandDescriptor(folder, "Index creation date", "C_GENERIC_INDEX_CREATION_DATE"); //$NON-NLS-1$ //$NON-NLS-2$
		createCommandDescriptor(folder, "Delete index", "C_GENERIC_LUCENE_DELETE_INDEX"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public DataElement handleCommand(DataElement theCommand) throws Exception
	{
		String name = getCommandName(theCommand);
		DataElement status = getCommandStatus(theCommand);
		String folder = getCommandArgument(theCommand, 0).getName();
		DataElement indexDirectory = findIndexDirectory(theCommand);

		if ("C_GENERIC_COUNT_FOLDER_RESOURCES".equals(name)) //$NON-NLS-1$
		{
			status.setAttribute(DataElement.A_SOURCE, String.valueOf(countFiles(new File(folder))));
		}
		else if ("C_GENERIC_INDEX_CREATION_DATE".equals(name)) //$NON-NLS-1$
		{
			File index = getIndexLocation(folder, getCommandArgument(theCommand, 1).getName(), indexDirectory);
			status.setAttribute(DataElement.A_SOURCE, String.valueOf(getIndexDate(index)));
		}
		else if ("C_GENERIC_LUCENE_DELETE_INDEX".equals(name)) //$NON-NLS-1$
		{
			deleteIndex(folder, indexDirectory, status);
		}
		status.setAttribute(DataElement.A_NAME, "done"); //$NON-NLS-1$
		_dataStore.refresh(status);
		return status;
	}

	/**
	 * The index-directory argument of a command, or null.
	 */
	public static DataElement findIndexDirectory(DataElement command)
	{
		for (int i = 1; i < command.getNestedSize() - 1; i++)
		{
			String type = command.get(i).getType();
			if (!type.startsWith("type.") && !("Type.Folder".equals(type) && command.get(i).getName().equals(command.get(i).getValue()))) //$NON-NLS-1$ //$NON-NLS-2$
				return command.get(i);
		}
		return null;
	}

	/**
	 * Where the index of that type for that folder lives (see the class comment); indexDirectory
	 * is a host file element (path = value + "/" + name) or null.
	 */
	public static File getIndexLocation(String folder, String indexType, DataElement indexDirectory)
	{
		if (indexDirectory == null)
			return new File(folder, "." + indexType); //$NON-NLS-1$
		String value = indexDirectory.getValue();
		String root = value == null || value.length() == 0 || value.equals(indexDirectory.getName())
				? indexDirectory.getName() : value + "/" + indexDirectory.getName(); //$NON-NLS-1$
		return new File(new File(root, folder.replaceAll("[^A-Za-z0-9]", "_")), indexType); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public static boolean hasIndex(File index)
	{
		if (!index.isDirectory())
			return false;
		try (Directory directory = FSDirectory.open(index.toPath()))
		{
			return DirectoryReader.indexExists(directory);
		}
		catch (IOException e)
		{
			return false;
		}
	}

	private static long getIndexDate(File index)
	{
		if (!hasIndex(index))
			return -1;
		try (Directory directory = FSDirectory.open(index.toPath()))
		{
			return new File(index, SegmentInfos.getLastCommitSegmentsFileName(directory)).lastModified();
		}
		catch (IOException e)
		{
			return -1;
		}
	}

	private static int countFiles(File folder)
	{
		int count = 0;
		File[] entries = folder.listFiles();
		for (int i = 0; entries != null && i < entries.length; i++)
		{
			if (entries[i].isDirectory())
			{
				if (!entries[i].getName().startsWith(".")) //$NON-NLS-1$
					count += countFiles(entries[i]);
			}
			else
				count++;
		}
		return count;
	}

	/**
	 * The command names the index as its folder: an index directory itself, or an indexed folder
	 * whose indexes of every type go.
	 */
	private void deleteIndex(String path, DataElement indexDirectory, DataElement status) throws IOException
	{
		boolean deleted = false;
		if (hasIndex(new File(path)))
			deleted = delete(new File(path).toPath());
		else
		{
			String[] types = { IndexerConstants.INDEX_TYPE_CDT, IndexerConstants.INDEX_TYPE_GENERIC };
			for (int i = 0; i < types.length; i++)
			{
				File index = getIndexLocation(path, types[i], indexDirectory);
				if (hasIndex(index))
					deleted |= delete(index.toPath());
			}
		}
		status.setAttribute(DataElement.A_SOURCE, String.valueOf(deleted));
		if (!deleted)
			status.setAttribute(DataElement.A_VALUE, "deleteErrorNoIndex"); //$NON-NLS-1$
	}

	private static boolean delete(Path index) throws IOException
	{
		try (Stream<Path> paths = Files.walk(index))
		{
			paths.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
		}
		return !Files.exists(index);
	}
}
