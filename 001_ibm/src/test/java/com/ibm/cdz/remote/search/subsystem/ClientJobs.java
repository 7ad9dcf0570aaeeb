/*
 * Gives each test a fresh temporary folder holding util.h and main.c in src, and a LocalConnection
 * whose search subsystem the tests drive; the connection is closed after each test. The helpers
 * write further sources into src and pick result nodes out by their text.
 */
package com.ibm.cdz.remote.search.subsystem;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.ibm.etools.remote.search.model.ISearchNode;

import example.LocalConnection;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * A connection to this machine with the search subsystem, as the example makes it, and a folder
 * of C sources on the "host".
 */
abstract class ClientJobs
{
	static final String UTIL_H = "#ifndef UTIL_H\n#define UTIL_H\n#define MAX_ITEMS 64\n"
			+ "typedef struct {\n    int x;\n    int y;\n} point_t;\n"
			+ "extern int counter;\nint compute_total(int a, int b);\n#endif\n";
	static final String MAIN_C = "#include \"util.h\"\n#include <stdio.h>\n\nint counter = 0;\n\n"
			+ "int compute_total(int a, int b)\n{\n    return a + b;\n}\n\n"
			+ "int main(void)\n{\n    point_t p;\n    counter = compute_total(MAX_ITEMS, 1);\n    return counter;\n}\n";

	@TempDir
	Path dir;
	String folder;
	String mainC;
	String utilH;
	LocalConnection connection;
	UniversalCDTSearchSubSystem ss;
	final NullProgressMonitor monitor = new NullProgressMonitor();

	@BeforeEach
	void connect() throws Exception
	{
		folder = dir.resolve("src").toString();
		Files.createDirectories(dir.resolve("src"));
		utilH = write("util.h", UTIL_H);
		mainC = write("main.c", MAIN_C);
		connection = new LocalConnection();
		ss = connection.search;
	}

	@AfterEach
	void disconnect()
	{
		connection.close();
	}

	/**
	 * The name is relative to src, and any subfolder must already exist. An existing file is
	 * overwritten, and the returned absolute path is what result nodes are compared with.
	 */
	String write(String name, String text) throws IOException
	{
		Path file = dir.resolve("src").resolve(name);
		Files.write(file, text.getBytes());
		return file.toString();
	}

	/** The node among nodes whose text is text. */
	static <T> T node(Object[] nodes, String text, Class<T> type)
	{
		// Gives the first match or null. Each element is cast to ISearchNode, and a match of
		// another class makes type.cast throw.
		for (Object node : nodes)
		{
			if (text.equals(((ISearchNode) node).getText()))
				return type.cast(node);
		}
		return null;
	}

	static <T> T child(ISearchNode parent, String text, Class<T> type)
	{
		assertNotNull(parent);
		return node(parent.getChildren().toArray(), text, type);
	}
}
