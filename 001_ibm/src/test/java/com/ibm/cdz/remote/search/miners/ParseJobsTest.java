package com.ibm.cdz.remote.search.miners;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.dstore.core.model.DataElement;
import org.junit.jupiter.api.Test;

class ParseJobsTest extends HostJobs
{
	@Test
	void parseReportsEachFilesDeclarationsWithOffsetAndLength() throws Exception
	{
		DataElement status = done(onFolder("C_PARSE_FOLDERS", element("type.environment", PATTERNS, 4, CONFIGURATION)));

		DataElement main = child(status, "main.c");
		assertEquals(folder.resolve("src").toString(), main.getValue());
		assertDeclaration(main, "counter", "Ctype_Variable", MAIN_C.indexOf("counter"), "4");
		assertDeclaration(main, "compute_total", "Ctype_Function", MAIN_C.indexOf("compute_total"), "6");
		assertDeclaration(main, "main", "Ctype_Function", MAIN_C.indexOf("main("), "11");

		DataElement util = child(status, "util.h");
		assertDeclaration(util, "MAX_ITEMS", "Ctype_Macro", UTIL_H.indexOf("MAX_ITEMS"), "3");
		assertDeclaration(util, "point_t", "Ctype_TypeDef", UTIL_H.indexOf("point_t"), "7");
		assertDeclaration(util, "compute_total", "Ctype_Function", UTIL_H.indexOf("compute_total"), "9");
		// declarations of the header are reported with the header only
		assertEquals(3, main.getNestedSize(), main.toString());
	}

	private static void assertDeclaration(DataElement file, String name, String type, int offset, String line)
	{
		DataElement declaration = child(file, name);
		assertNotNull(declaration, name + " in " + file);
		assertEquals(type, declaration.getType());
		assertEquals(offset + "<<>>" + name.length(), declaration.getSource());
		assertEquals(line, declaration.getAttribute(5));
	}

	@Test
	void includeHierarchyListsEachFilesIncludes() throws Exception
	{
		DataElement status = done(onFolder("C_INCLUDE_HIERARCHY", element("type.environment", PATTERNS, 4, CONFIGURATION)));

		DataElement main = child(status, "main.c");
		assertEquals(folder.resolve("src").toString(), main.getValue());
		List<String> includes = new ArrayList<String>();
		for (DataElement include : main.getNestedData())
		{
			assertEquals("Ctype_Include", include.getType());
			includes.add(include.getName());
		}
		// an include found on no include path has an empty path
		assertEquals(List.of(utilH, ""), includes);
		assertEquals(0, child(status, "util.h").getNestedSize());
	}

	@Test
	void configurationGivesIncludePathsAndSymbols() throws Exception
	{
		java.nio.file.Files.createDirectories(folder.resolve("inc"));
		String extraH = write("inc/extra.h", "int extra_var;\n");
		write("src/conf.c", "#include \"extra.h\"\n#if LIMIT == 10 && PAIR(1, 2) == 3\nint guarded;\n#endif\n");
		String configuration = "<<>>" + folder.resolve("inc") + ",<<>>PAIR(a,b)=((a)+(b)),LIMIT=10,";

		DataElement includes = done(onFolder("C_INCLUDE_HIERARCHY", element("type.environment", "conf.c", 4, configuration)));
		assertEquals(extraH, child(includes, "conf.c").get(0).getName());
		DataElement parsed = done(onFolder("C_PARSE_FOLDERS", element("type.environment", "conf.c", 4, configuration)));
		assertNotNull(child(child(parsed, "conf.c"), "guarded"));
	}

	@Test
	void openDeclarationAndDefinitionGiveTheLocationOfAName() throws Exception
	{
		int use = MAIN_C.indexOf("compute_total(MAX");
		DataElement declaration = openDeclOrDef("C_OPEN_DECLARATION", "compute_total", use);
		assertEquals(utilH, declaration.getName());
		assertEquals(UTIL_H.indexOf("compute_total") + "<<>>13", declaration.getSource());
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
		assertEquals(1, status.getNestedSize(), status.toString());
		return status.get(0);
	}

	@Test
	void contentAssistCompletesAPrefix() throws Exception
	{
		String text = MAIN_C.replace("return counter;", "return co");
		onFile("C_UPDATE_WORKING_COPY", element("type.buffer", mainC, 3, text));
		int offset = text.indexOf("return co") + "return co".length();

		DataElement status = done(onFile("C_CONTENT_ASSIST", element("type.environment", mainC, 4, CONFIGURATION),
				element("type.location", "co", 3, String.valueOf(offset))));

		assertEquals("Ctype_Variable", child(status, "counter").getType());
		assertEquals("Ctype_Function", child(status, "compute_total").getType());
		assertTrue(child(status, "main") == null, status.toString());
	}
}
