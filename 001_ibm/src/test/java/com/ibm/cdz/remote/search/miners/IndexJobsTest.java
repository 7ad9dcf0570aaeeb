/*
 * Runs indexing and search commands against the host folder from HostJobs and checks their
 * outcomes: the index lands in a sent directory rather than the searched folder, a missing folder
 * yields an error without being created, and a search reports each hit as a "Type.File" child of
 * the status holding a "line" child with the line number and path.
 */
package com.ibm.cdz.remote.search.miners;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.nio.file.Files;

import org.eclipse.dstore.core.model.DataElement;
import org.junit.jupiter.api.Test;

class IndexJobsTest extends HostJobs
{
	@Test
	void indexGoesUnderTheIndexDirectoryWhenOneIsSent() throws Exception
	{
		// Attribute 3 carries the directory path; the element is sent as the command's second
		// argument.
		DataElement indexDir = element("directory", "indexes", 3, folder.toString());
		done(onFolder("C_LUCENE_CDT_INDEX", element("type.index.filter", PATTERNS, 4, CONFIGURATION), indexDir));
		// No index folder inside the searched folder shows the sent directory was used instead.
		assertFalse(Files.exists(folder.resolve(".cdt.index")));
		// The answer comes back as the status's source, checked with the same directory sent
		// along.
		assertEquals("yes", done(onFolder("C_HAS_CDT_INDEX", element("type.index", "cdt.index", 0, null), indexDir)).getSource());
	}

	@Test
	void indexOfAMissingFolderIsAnErrorAndMakesNoFolder() throws Exception
	{
		DataElement missing = ds.createObject(null, "Type.Folder", folder.resolve("missing").toString());
		DataElement status = done(send(missing, "C_LUCENE_CDT_INDEX", element("type.index.filter", PATTERNS, 4, CONFIGURATION)));
		// The failure is reported as the status's first child, typed "error".
		assertEquals("error", status.get(0).getType());
		assertFalse(Files.exists(folder.resolve("missing")));
	}

	@Test
	void searchFindsFunctionVariableStructAndMacroWithFileAndLine() throws Exception
	{
		index();
		assertFound("compute_total", mainC, "6", "int compute_total(int a, int b)");
		assertFound("counter", mainC, "4", "int counter = 0;");
		assertFound("point_t", utilH, "7", "} point_t;");
		assertFound("MAX_ITEMS", utilH, "3", "#define MAX_ITEMS 64");
		assertFound("comp*", mainC, "6", "int compute_total(int a, int b)");
		assertEquals(0, search("nothing_like_this").getNestedSize());
	}

	private DataElement search(String text) throws InterruptedException
	{
		// An empty file-pattern element sets no file filter.
		return done(onFolder("C_LUCENE_CDT_FOLDERS_SEARCH", element("type.search.filter", text, 0, null), element("type.filePatterns", "", 0, null)));
	}

	private void assertFound(String text, String path, String line, String lineText) throws InterruptedException
	{
		DataElement status = search(text);
		// For ".../src/main.c" the split gives name "main.c" and folder ".../src", which the file
		// element holds as its value.
		int slash = path.lastIndexOf('/');
		DataElement file = child(status, path.substring(slash + 1));
		assertNotNull(file, text + " in " + status);
		assertEquals("Type.File", file.getType());
		assertEquals(path.substring(0, slash), file.getValue());
		DataElement hit = child(file, lineText);
		assertNotNull(hit, text + " in " + file);
		assertEquals("line", hit.getType());
		// Attribute 5 holds the line number as text, such as "6".
		assertEquals(line, hit.getAttribute(5));
		assertEquals(path, hit.getSource());
	}
}
