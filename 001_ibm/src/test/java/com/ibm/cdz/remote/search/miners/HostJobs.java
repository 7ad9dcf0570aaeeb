/*
 * Gives each test a fresh DataStore with two search miners activated by class name, plus a
 * temporary folder whose src subfolder holds util.h and main.c, written before each test. Commands
 * are sent by looking up the command's name on the target element's descriptor, with argument
 * elements made by element(), and done() blocks until the returned status is named "done". index()
 * runs the indexing command on the folder, which any search test must call first.
 */
package com.ibm.cdz.remote.search.miners;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;

import org.eclipse.dstore.core.model.DataElement;
import org.eclipse.dstore.core.model.DataStore;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * A DataStore with both host miners activated by class name, as the client subsystem does, and a
 * folder of C sources; commands are built the way the client builds them.
 */
abstract class HostJobs
{
	static final String UTIL_H = "#ifndef UTIL_H\n#define UTIL_H\n#define MAX_ITEMS 64\n"
			+ "typedef struct {\n    int x;\n    int y;\n} point_t;\n"
			+ "extern int counter;\nint compute_total(int a, int b);\n#endif\n";
	static final String MAIN_C = "#include \"util.h\"\n#include <stdio.h>\n\nint counter = 0;\n\n"
			+ "int compute_total(int a, int b)\n{\n    return a + b;\n}\n\n"
			+ "int main(void)\n{\n    point_t p;\n    counter = compute_total(MAX_ITEMS, 1);\n    return counter;\n}\n";
	static final String PATTERNS = "*.c,*.h";
	/**
	 * Sent as attribute 4 of the index filter element, next to PATTERNS as its name.
	 */
	static final String CONFIGURATION = "<<>><<>>errno=(*__errno()),__TARGET_LIB__=0x20000000";

	@TempDir
	Path folder;
	String mainC;
	String utilH;
	DataStore ds;

	@BeforeEach
	void setUpHost() throws IOException
	{
		Files.createDirectories(folder.resolve("src"));
		utilH = write("src/util.h", UTIL_H);
		mainC = write("src/main.c", MAIN_C);
		ds = new DataStore();
		// A status named "done" shows the miner was loaded, so a missing class fails setup before
		// any test runs.
		assertTrue("done".equals(ds.activateMiner("com.ibm.etools.remote.search.miners.LuceneMiner").getName()));
		assertTrue("done".equals(ds.activateMiner("com.ibm.cdz.remote.search.miners.CDTParserMiner").getName()));
	}

	String write(String name, String text) throws IOException
	{
		Path file = folder.resolve(name);
		Files.write(file, text.getBytes());
		return file.toString();
	}

	DataElement element(String type, String name, int attribute, String value)
	{
		DataElement element = ds.createObject(null, type, name);
		// An attribute of 0 or less leaves the element without an attribute, as for
		// element("type.index", "cdt.index", 0, null).
		if (attribute > 0)
			element.setAttribute(attribute, value);
		return element;
	}

	DataElement onFolder(String command, DataElement... args)
	{
		return send(ds.createObject(null, "Type.Folder", folder.toString()), command, args);
	}

	DataElement onFile(String command, DataElement... args)
	{
		DataElement file = ds.createObject(null, "Type.File", "main.c");
		// The element's name is only the file name, so attribute 3 carries its folder.
		file.setAttribute(3, folder.resolve("src").toString());
		return send(file, command, args);
	}

	DataElement send(DataElement object, String command, DataElement... args)
	{
		// Null means no activated miner declares this command for the object's type; the assertion
		// then reports the command name.
		DataElement descriptor = ds.localDescriptorQuery(object.getDescriptor(), command);
		assertNotNull(descriptor, command);
		return ds.command(descriptor, new ArrayList<Object>(Arrays.asList(args)), object);
	}

	DataElement done(DataElement status) throws InterruptedException
	{
		// Waits at most 60000 ms; false means the status was not renamed "done" in that time.
		assertTrue(ds.waitUntil(status, "done", 60000), "job did not end");
		return status;
	}

	DataElement index() throws InterruptedException
	{
		return done(onFolder("C_LUCENE_CDT_INDEX", element("type.index.filter", PATTERNS, 4, CONFIGURATION)));
	}

	/** The child of parent with that name, or null. */
	static DataElement child(DataElement parent, String name)
	{
		// Only direct children are searched, and the first one with the name wins.
		for (DataElement child : parent.getNestedData())
		{
			if (name.equals(child.getName()))
				return child;
		}
		return null;
	}
}
