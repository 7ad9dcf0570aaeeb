/*
 * Runs the host's C parse commands through the DataStore. A configuration string supplies include
 * folders and macros, and open declaration and open definition turn a name at an offset in main.c
 * into a file, an "offset<<>>length" source and a line range. Each test sends a command on a file
 * or folder with its elements, then reads the nested results of the status it returns.
 */
package com.ibm.cdz.remote.search.miners;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.eclipse.dstore.core.model.DataElement;
import org.junit.jupiter.api.Test;

class ParseJobsTest extends HostJobs
{
	@Test
	void configurationGivesIncludePathsAndSymbols() throws Exception
	{
		java.nio.file.Files.createDirectories(folder.resolve("inc"));
		String extraH = write("inc/extra.h", "int extra_var;\n");
		// The #if holds only when LIMIT is 10 and PAIR(1, 2) expands to ((1)+(2)), which is 3, so
		// guarded is parsed only if both macros arrive.
		write("src/conf.c", "#include \"extra.h\"\n#if LIMIT == 10 && PAIR(1, 2) == 3\nint guarded;\n#endif\n");
		// Fields are joined by "<<>>": an empty first field, then the include folder, then the
		// macros, each ending in a comma.
		String configuration = "<<>>" + folder.resolve("inc") + ",<<>>PAIR(a,b)=((a)+(b)),LIMIT=10,";

		DataElement includes = done(onFolder("C_INCLUDE_HIERARCHY", element("type.environment", "conf.c", 4, configuration)));
		// extra.h sits in inc, not beside conf.c, so it is found only through the configured
		// include folder.
		assertEquals(extraH, child(includes, "conf.c").get(0).getName());
		DataElement parsed = done(onFolder("C_PARSE_FOLDERS", element("type.environment", "conf.c", 4, configuration)));
		assertNotNull(child(child(parsed, "conf.c"), "guarded"));
	}

	@Test
	void openDeclarationAndDefinitionGiveTheLocationOfAName() throws Exception
	{
		// The lookup starts at the call inside main, not at the definition.
		int use = MAIN_C.indexOf("compute_total(MAX");
		DataElement declaration = openDeclOrDef("C_OPEN_DECLARATION", "compute_total", use);
		assertEquals(utilH, declaration.getName());
		// The source pairs the name's offset with 13, the length of "compute_total".
		assertEquals(UTIL_H.indexOf("compute_total") + "<<>>13", declaration.getSource());
		// Attribute 5 holds the starting and ending lines, counted from 1.
		assertEquals("9<<>>9", declaration.getAttribute(5));

		DataElement definition = openDeclOrDef("C_OPEN_DEFINITION", "compute_total", use);
		assertEquals(mainC, definition.getName());
		assertEquals(MAIN_C.indexOf("compute_total") + "<<>>13", definition.getSource());
		assertEquals("6<<>>6", definition.getAttribute(5));

		DataElement macro = openDeclOrDef("C_OPEN_DEFINITION", "MAX_ITEMS", MAIN_C.indexOf("MAX_ITEMS"));
		assertEquals("Ctype_Macro", macro.getType());
		assertEquals(utilH, macro.getName());
		assertEquals("3<<>>3", macro.getAttribute(5));
	}

	private DataElement openDeclOrDef(String command, String name, int offset) throws InterruptedException
	{
		DataElement status = done(onFile(command, element("type.environment", mainC, 4, CONFIGURATION),
				element("type.location", name, 4, offset + "<<>>" + name.length())));
		// Exactly one location must come back; on failure the message is the whole status.
		assertEquals(1, status.getNestedSize(), status.toString());
		return status.get(0);
	}

}
