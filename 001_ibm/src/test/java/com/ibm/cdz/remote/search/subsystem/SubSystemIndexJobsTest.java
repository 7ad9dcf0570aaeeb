/*
 * Drives the subsystem's index jobs against the temporary src folder: building an index with
 * progress, keeping it in a given index directory, searching it for a name, and turning search
 * results into a result set of per-file line and position hits. Each test indexes with the pattern
 * "*.*" and then checks what comes back as status, dates, nodes or result objects.
 */
package com.ibm.cdz.remote.search.subsystem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.etools.remote.search.model.FileSearchNode;
import com.ibm.etools.remote.search.model.LineSearchNode;
import com.ibm.etools.remote.search.model.LineSearchResult;
import com.ibm.etools.remote.search.model.PositionSearchResult;
import com.ibm.etools.remote.search.model.RemoteIndexSearchResult;
import com.ibm.etools.remote.search.model.RemoteIndexSearchSet;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.dstore.core.model.DataElement;
import org.eclipse.rse.subsystems.files.core.subsystems.RemoteSearchResultConfiguration;
import org.junit.jupiter.api.Test;

class SubSystemIndexJobsTest extends ClientJobs
{
	/**
	 * Records what the index job reports to its monitor, so the test can check the total, the
	 * sub-task names and the final done call.
	 */
	static class Progress extends NullProgressMonitor
	{
		/**
		 * Stays -1 when beginTask is never called.
		 */
		int total = -1;
		int worked;
		List<String> subTasks = new ArrayList<String>();
		boolean done;

		public void beginTask(String name, int totalWork)
		{
			total = totalWork;
		}

		public void subTask(String name)
		{
			subTasks.add(name);
		}

		public void worked(int work)
		{
			worked += work;
		}

		public void done()
		{
			done = true;
		}
	}

	@Test
	void indexWithProgressThenQueryAndDeleteIt() throws Exception
	{
		// With main.c and util.h from the fixture, the folder holds 42 files, the total the
		// progress must announce.
		int files = 40;
		for (int i = 0; i < files; i++)
			write("gen" + i + ".c", "#include \"util.h\"\nint value" + i + " = MAX_ITEMS;\nint get" + i + "(void) { return value" + i + "; }\n");
		assertFalse(ss.hasIndex(folder, "cdt.index"));
		assertNull(ss.getIndexCreationDate(folder, "cdt.index"));

		// The lower bound is two seconds before the call, so a creation date slightly earlier than
		// the call still passes.
		long before = System.currentTimeMillis() - 2000;
		Progress progress = new Progress();
		IStatus status = ss.index(folder, "*.*", progress);

		assertTrue(status.isOK());
		assertEquals(files + 2, progress.total);
		// Any amount from 1 up to the 42 announced is accepted.
		assertTrue(progress.worked > 0 && progress.worked <= files + 2, "worked " + progress.worked);
		assertTrue(progress.subTasks.get(0).startsWith("Indexing " + folder + "/"), progress.subTasks.get(0));
		assertTrue(progress.done);
		assertTrue(ss.hasIndex(folder, "cdt.index"));
		Date created = ss.getIndexCreationDate(folder, "cdt.index");
		assertTrue(created.getTime() >= before && created.getTime() <= System.currentTimeMillis(), "created " + created);

		assertEquals("deleteSuccess", ss.deleteIndex(folder));
		assertFalse(ss.hasIndex(folder, "cdt.index"));
		// A second delete finds nothing and answers with a different status string instead of
		// throwing.
		assertEquals("deleteErrorNoIndex", ss.deleteIndex(folder));
	}

	@Test
	void indexDirectoryGivenHoldsTheIndex() throws Exception
	{
		String indexDir = Files.createDirectories(dir.resolve("indexes")).toString();
		ss.index(folder, "*.*", monitor, indexDir);

		// With an index directory given, no .cdt.index is written into the source folder.
		assertFalse(Files.exists(dir.resolve("src/.cdt.index")));
		assertTrue(ss.hasIndex(folder, "cdt.index", indexDir));
		assertNotNull(ss.getIndexCreationDate(folder, "cdt.index", indexDir));
		assertNotNull(node(ss.searchIndex(monitor, folder, null, "counter", new String[] { "*.c" }, indexDir), "main.c", FileSearchNode.class));
		// The index lives under a folder named from the source path, with each character other
		// than a letter or digit turned into an underscore, so /tmp/a/src becomes _tmp_a_src.
		assertEquals("deleteSuccess", ss.deleteIndex(indexDir + "/" + folder.replaceAll("[^A-Za-z0-9]", "_") + "/cdt.index"));
		assertFalse(ss.hasIndex(folder, "cdt.index", indexDir));
	}

	@Test
	void searchIndexGivesFileNodesHoldingTheirLines() throws Exception
	{
		write("total.c", "int total_count;\n");
		ss.index(folder, "*.*", monitor);

		Object[] results = ss.searchIndex(monitor, folder, null, "compute_total", new String[] { "*.c" });

		FileSearchNode main = node(results, "main.c", FileSearchNode.class);
		assertEquals(mainC, main.getAbsoluteName());
		LineSearchNode line = child(main, "int compute_total(int a, int b)", LineSearchNode.class);
		// Lines count from 1: the definition is the sixth line of MAIN_C.
		assertEquals(6, line.getLine());
		assertEquals(mainC, line.getAbsoluteName());
		// total.c: its only hit, total_count, does not hold the key, so it gives no node
		assertNull(node(results, "total.c", FileSearchNode.class));
		Object[] headers = ss.searchIndex(monitor, folder, null, "compute_total", new String[] { "*.h" });
		assertEquals(1, headers.length);
		assertEquals(9, child(node(headers, "util.h", FileSearchNode.class), "int compute_total(int a, int b);", LineSearchNode.class).getLine());
		// an additional folder is searched in its own index, not taken for an index directory
		assertNotNull(node(ss.searchIndex(monitor, dir.toString(), new String[] { folder }, "compute_total", new String[] { "*.c" }), "main.c", FileSearchNode.class));
		// No match gives an empty array rather than null.
		assertEquals(0, ss.searchIndex(monitor, folder, null, "nothing_like_this", new String[] { "*.c" }).length);
	}

	@Test
	void resultSetHoldsAResultPerFileWithLineAndPositionHits() throws Exception
	{
		ss.index(folder, "*.*", monitor);
		Object[] nodes = ss.searchIndex(monitor, folder, null, "counter", new String[] { "*.c", "*.h" });
		List<Object> elements = new ArrayList<Object>();
		// The result set is built from the DataElements behind the file nodes, not from the nodes
		// themselves.
		for (Object node : nodes)
			elements.add(((FileSearchNode) node).getElement());
		DataElement main = node(nodes, "main.c", FileSearchNode.class).getElement();
		// a hit at a column: "line->column"; one in a file gone since the search
		connection.connector.getDataStore().createObject(main, "line", "int counter = 0;", mainC).setAttribute(5, "4->5");
		DataElement gone = connection.connector.getDataStore().createObject(null, "Type.File", "gone.c");
		// Attribute 3 carries the folder of this file element, which does not exist on disk.
		gone.setAttribute(3, folder);
		elements.add(gone);

		RemoteIndexSearchSet set = (RemoteIndexSearchSet) ss.createSearchResultSet(monitor, elements.toArray(), folder, "counter", new String[] { "*.c" });

		assertTrue(set.isOutdated());
		RemoteSearchResultConfiguration configuration = set.getSearchConfigurations().get(0);
		Object[] files = configuration.getResults();
		// main.c and util.h both hold counter; util.h still gives a result though only *.c is
		// passed, and gone.c gives none.
		assertEquals(2, files.length);
		RemoteIndexSearchResult first = (RemoteIndexSearchResult) files[0];
		assertEquals(mainC, first.getFile().getAbsolutePath());
		assertEquals(utilH, ((RemoteIndexSearchResult) files[1]).getFile().getAbsolutePath());
		Object[] hits = first.getChildren();
		assertEquals(2, hits.length);
		assertInstanceOf(LineSearchResult.class, hits[0]);
		assertEquals(4, ((LineSearchResult) hits[0]).getLine());
		PositionSearchResult position = assertInstanceOf(PositionSearchResult.class, hits[1]);
		assertEquals(4, position.getLine());
		assertEquals(5, position.getColumn());
		assertNotNull(((RemoteIndexSearchResult) files[1]).getChildren()[0]);
	}
}
