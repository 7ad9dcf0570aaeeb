/*
 * Checks the host's working copy commands on main.c. A whole buffer, and then a list of deltas,
 * change what the next parse of the folder sees, and removing the working copy brings back the
 * file on disk. A second test cancels a long index over many generated files.
 */
package com.ibm.cdz.remote.search.miners;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.cdz.remote.search.miners.parser.PendingDelta;

import org.eclipse.dstore.core.model.DataElement;
import org.junit.jupiter.api.Test;

class SessionJobsTest extends HostJobs
{
	/**
	 * Each call parses again, so the result reflects whatever working copy main.c holds at that
	 * moment.
	 */
	private DataElement parsedMain() throws InterruptedException
	{
		DataElement status = done(onFolder("C_PARSE_FOLDERS", element("type.environment", PATTERNS, 4, CONFIGURATION)));
		return child(status, "main.c");
	}

	@Test
	void workingCopyChangesWhatTheNextParseSees() throws Exception
	{
		onFile("C_UPDATE_WORKING_COPY", element("type.buffer", mainC, 3, MAIN_C + "int added_fn(void) { return 1; }\n"));
		assertNotNull(child(parsedMain(), "added_fn"));

		// the client's first delta replaces the whole buffer; later ones edit it, here at its end
		String whole = MAIN_C.replace("int counter = 0;", "int renamed = 0; /* a <<>> b */");
		// whole itself holds "<<>>" inside a C comment, the same mark that joins the deltas, and
		// both renamed and tail_var must still appear.
		String deltas = new PendingDelta(0, Integer.MAX_VALUE, whole) + "<<>>"
				+ new PendingDelta(whole.length(), 0, "int tail_var;\n");
		DataElement delta = element("type.deltaList", mainC, 3, deltas);
		delta.setAttribute(4, CONFIGURATION);
		onFile("C_DELTA_UPDATE_WORKING_COPY", delta);
		DataElement main = parsedMain();
		assertNotNull(child(main, "renamed"));
		assertNotNull(child(main, "tail_var"));
		// added_fn was only in the earlier buffer, which the first delta replaced in full.
		assertNull(child(main, "added_fn"));
		assertNull(child(main, "counter"));

		// After removal the parse reads main.c from disk again, where counter stands and tail_var
		// was never written.
		onFile("C_REMOVE_WORKING_COPY", element("type.buffer", mainC, 0, null));
		main = parsedMain();
		assertNotNull(child(main, "counter"));
		assertNull(child(main, "tail_var"));
	}

	@Test
	void cancelStopsARunningIndex() throws Exception
	{
		// Enough files that the cancel can reach the index while it is still running.
		int files = 400;
		for (int i = 0; i < files; i++)
			write("src/gen" + i + ".c", "#include \"util.h\"\nint value" + i + " = MAX_ITEMS;\n");
		DataElement status = onFolder("C_LUCENE_CDT_INDEX", element("type.index.filter", PATTERNS, 4, CONFIGURATION));
		DataElement cancel = ds.findCommandDescriptor("C_CANCEL");
		ds.command(cancel, status.getParent(), false, true);
		done(status);
		// "start" when it stopped before the first file, else the number of files it got to
		assertTrue("start".equals(status.getValue()) || Integer.parseInt(status.getValue()) < files + 2, "indexed " + status.getValue());
	}
}
