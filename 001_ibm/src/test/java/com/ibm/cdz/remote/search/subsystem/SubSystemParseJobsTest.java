/*
 * Exercises the subsystem's C parse jobs against the fixture sources. It covers declarations per
 * file, the include hierarchy, open declaration and definition from a use of compute_total,
 * content assist in an edited copy of main.c, and two host queries. Results come back as search
 * nodes whose names, types, offsets and lines are compared with positions in UTIL_H and MAIN_C.
 */
package com.ibm.cdz.remote.search.subsystem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.ibm.cdz.remote.search.contentassist.RemoteContentAssistProposal;
import com.ibm.cdz.remote.search.model.CDTLocationSearchNode;
import com.ibm.cdz.remote.search.model.DeclarationSearchNode;
import com.ibm.etools.remote.search.model.FileSearchNode;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.jface.text.Document;
import org.junit.jupiter.api.Test;

class SubSystemParseJobsTest extends ClientJobs
{
	@Test
	void parseGivesEachFileItsDeclarations() throws Exception
	{
		// A shell script in the folder must give no file node, as the end of the test checks.
		write("build.sh", "echo hello; exit 0\n");
		Object[] files = ss.parse(monitor, folder, null);

		FileSearchNode main = node(files, "main.c", FileSearchNode.class);
		List<String> names = new ArrayList<String>();
		for (Object declaration : main.getChildren())
			names.add(((DeclarationSearchNode) declaration).getName());
		assertEquals(List.of("counter", "compute_total", "main"), names);
		DeclarationSearchNode function = (DeclarationSearchNode) main.getChildren().get(1);
		assertEquals("compute_total", function.getName());
		assertEquals("Ctype_Function", function.getType());
		// The offset is that of the name at the definition, and 13 is its length.
		assertEquals(MAIN_C.indexOf("compute_total"), function.getNodeOffset());
		assertEquals(13, function.getNodeLength());
		assertEquals(6, function.getLine());
		assertNotNull(function.getImageDescriptor());
		DeclarationSearchNode macro = (DeclarationSearchNode) node(files, "util.h", FileSearchNode.class).getChildren().get(1);
		assertEquals("MAX_ITEMS", macro.getName());
		assertEquals("Ctype_Macro", macro.getType());
		assertNull(node(files, "build.sh", FileSearchNode.class));
	}

	@Test
	void includeHierarchyGivesEachFileItsIncludes() throws Exception
	{
		Object[] files = ss.includeHierarchy(monitor, folder, null);

		FileSearchNode main = node(files, "main.c", FileSearchNode.class);
		DeclarationSearchNode include = (DeclarationSearchNode) main.getChildren().get(0);
		assertEquals("Ctype_Include", include.getType());
		// The include is given by the header's absolute path.
		assertEquals(utilH, include.getName());
		// main.c has two includes, util.h and stdio.h, while util.h includes nothing.
		assertEquals(2, main.getChildren().size());
		assertTrue(node(files, "util.h", FileSearchNode.class).getChildren().isEmpty());
	}

	@Test
	void openDeclarationAndDefinitionGiveFileOffsetAndLine() throws Exception
	{
		int use = MAIN_C.indexOf("compute_total(MAX");

		// The offset is the call in main, not the definition, and 13 spans the name.
		CDTLocationSearchNode declaration = ss.findDeclaration(connection.editable(mainC), monitor, "compute_total", use, 13);
		assertEquals(utilH, declaration.getFileName());
		assertEquals(UTIL_H.indexOf("compute_total"), declaration.getNodeOffset());
		assertEquals(13, declaration.getNodeLength());
		assertEquals(9, declaration.getStartingLineNumber());
		assertSame(declaration, declaration.asFileLocation());

		CDTLocationSearchNode definition = ss.findDefinition(connection.editable(mainC), monitor, "compute_total", use, 13);
		assertEquals(mainC, definition.getFileName());
		assertEquals(MAIN_C.indexOf("compute_total"), definition.getNodeOffset());
		assertEquals(6, definition.getEndingLineNumber());
	}

	@Test
	void contentAssistGivesProposalsThatCompleteThePrefix() throws Exception
	{
		// Dropping "unter;" leaves an unfinished statement that ends in the prefix co.
		String text = MAIN_C.replace("return counter;", "return co");
		String assist = write("assist.c", text);
		int offset = text.indexOf("return co") + "return co".length();

		Object[] proposals = ss.getCompletionProposals(connection.editable(assist), offset, "co", monitor);

		RemoteContentAssistProposal counter = null;
		for (Object proposal : proposals)
		{
			if ("counter".equals(((RemoteContentAssistProposal) proposal).getDisplayString()))
				counter = (RemoteContentAssistProposal) proposal;
		}
		assertNotNull(counter, List.of(proposals).toString());
		assertEquals("Ctype_Variable", counter.getType());
		Document document = new Document(text);
		counter.apply(document);
		// Only the prefix is replaced, so no semicolon follows, just the line break and the brace.
		assertTrue(document.get().contains("return counter\n}"), document.get());
		// The prefix starts at offset - 2; after it is replaced by the seven letters of counter,
		// the caret sits at offset + 5.
		assertEquals(offset - 2 + "counter".length(), counter.getSelection(document).x);
	}

	@Test
	void contentAssistAfterAMemberAccessGivesOnlyTheMembers() throws Exception
	{
		// p is a point_t, so only its members x and y are proposed, in the order the struct
		// declares them.
		String text = MAIN_C.replace("return counter;", "return p.");
		List<String> names = new ArrayList<String>();
		for (Object proposal : ss.getCompletionProposals(connection.editable(write("member.c", text)), text.indexOf("p.") + 2, "", monitor))
			names.add(((RemoteContentAssistProposal) proposal).getDisplayString());
		assertEquals(List.of("x", "y"), names);
	}

	@Test
	void hostAnswersLineSeparatorAndSystemMacros() throws Exception
	{
		assertEquals(System.lineSeparator(), ss.getHostLineSeparator());

		// Skipped rather than failed where /usr/bin/cc is not executable.
		assumeTrue(new File("/usr/bin/cc").canExecute(), "no C compiler on this host");
		// The map holds the compiler's macros with the given flag applied and values as strings,
		// so HOST_FLAG is "7".
		HashMap macros = ss.getSystemMacros("cc", "-DHOST_FLAG=7");
		assertEquals("7", macros.get("HOST_FLAG"));
		assertInstanceOf(String.class, macros.get("__STDC__"));
	}
}
