/*
 * Follows edits in a C editor document through the client's working copy synchronizer to the host,
 * where parses and content assist see them until the buffer is closed. A second test checks when
 * the download manager schedules a file download. IFile and IWorkingCopy are dynamic proxies
 * answering only the methods named, and background jobs are waited for between steps.
 */
package com.ibm.cdz.remote.search.subsystem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.cdz.remote.core.editor.RemoteBufferFactory;
import com.ibm.cdz.remote.core.editor.RemoteDocumentAdapter;
import com.ibm.cdz.remote.search.contentassist.RemoteContentAssistProposal;
import com.ibm.cdz.remote.search.model.DeclarationSearchNode;
import com.ibm.cdz.remote.search.util.LazyDownloadJob;
import com.ibm.cdz.remote.search.util.RemoteWorkingCopySynchronizer;
import com.ibm.cdz.remote.search.util.SuggestedDownloadManager;
import com.ibm.etools.remote.search.model.FileSearchNode;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.core.model.IWorkingCopy;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.jface.text.Document;
import org.eclipse.rse.ui.view.ISystemEditableRemoteObject;
import org.junit.jupiter.api.Test;

class WorkingCopyJobsTest extends ClientJobs
{
	/** An interface answering the named methods and nothing else, as the editor's objects would. */
	private static <T> T answering(Class<T> type, String method, Object value, String method2, Object[] value2)
	{
		// value2 is read through its first element at call time, so it can be filled after the
		// proxy is made. equals and hashCode go by identity, and any other method throws
		// UnsupportedOperationException naming it.
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, m, args) -> {
			if (m.getName().equals(method))
				return value;
			if (m.getName().equals(method2))
				return value2[0];
			if (m.getName().equals("equals"))
				return proxy == args[0];
			if (m.getName().equals("hashCode"))
				return System.identityHashCode(proxy);
			throw new UnsupportedOperationException(m.getName());
		}));
	}

	private static void awaitJobs() throws InterruptedException
	{
		// Polls every 20 ms, at most 300 times (about six seconds), and returns once the job
		// manager is idle or time runs out, without failing.
		for (int i = 0; i < 300 && !Job.getJobManager().isIdle(); i++)
			Thread.sleep(20);
	}

	/** The declaration of that name the host's parse of main.c gives, or null. */
	private DeclarationSearchNode declaration(String name)
	{
		// Parses the folder on the host on each call, so the result reflects main.c's working copy
		// at that moment.
		for (Object declaration : node(ss.parse(monitor, folder, null), "main.c", FileSearchNode.class).getChildren())
		{
			if (name.equals(((DeclarationSearchNode) declaration).getName()))
				return (DeclarationSearchNode) declaration;
		}
		return null;
	}

	@Test
	void editedBufferReachesTheHostWorkingCopyUntilClosed() throws Exception
	{
		// the local copy of the remote file, as RSE keeps it, and the C editor's working copy
		IFile local = answering(IFile.class, "getFullPath", IPath.fromPortableString("/RemoteSystemsTempFiles/" + connection.host.getHostName() + mainC), null, null);
		// The slot is filled only after the adapter exists, since creating the adapter takes the
		// working copy itself.
		Object[] buffer = new Object[1];
		IWorkingCopy workingCopy = answering(IWorkingCopy.class, "getResource", local, "getBuffer", buffer);
		Document document = new Document(MAIN_C);
		RemoteDocumentAdapter adapter = RemoteBufferFactory.getInstance().createBuffer(workingCopy, document);
		buffer[0] = adapter;

		String added = "int renamed_total = 0;\n";
		document.replace(MAIN_C.indexOf("int compute_total"), 0, added);
		// each change is recorded by a job of its own; let one end before the next change
		awaitJobs();
		String typed = "return ren";
		document.replace(document.get().indexOf("return counter;"), "return counter;".length(), typed);
		awaitJobs();
		// Pushes any recorded change to the host, after which nothing is pending for this working
		// copy.
		RemoteWorkingCopySynchronizer.getInstance().synchronizeBuffers();
		assertFalse(RemoteWorkingCopySynchronizer.getInstance().updatePending(workingCopy));

		assertNotNull(declaration("renamed_total"));
		int offset = document.get().indexOf(typed) + typed.length();
		// The offset counts in the edited document, whose text only the host working copy holds.
		Object[] proposals = ss.getCompletionProposals(connection.editable(mainC), offset, "ren", monitor);
		assertEquals(1, proposals.length, List.of(proposals).toString());
		((RemoteContentAssistProposal) proposals[0]).apply(document);
		// The applied proposal replaces the prefix ren, and no semicolon follows since the edit
		// dropped it.
		assertTrue(document.get().contains("return renamed_total\n"), document.get());

		// After the adapter closes, the parse reads main.c from disk again.
		adapter.close();
		awaitJobs();
		assertNull(declaration("renamed_total"));
		assertNotNull(declaration("counter"));
	}

	@Test
	void downloadIsScheduledOnceAFileIsAskedForOftenEnough() throws Exception
	{
		List<Job> scheduled = new ArrayList<Job>();
		JobChangeAdapter listener = new JobChangeAdapter()
		{
			public void scheduled(IJobChangeEvent event)
			{
				if (event.getJob() instanceof LazyDownloadJob)
					scheduled.add(event.getJob());
			}
		};
		Job.getJobManager().addJobChangeListener(listener);
		try
		{
			ISystemEditableRemoteObject file = connection.editable(utilH);
			// 51 suggestions schedule nothing; the 52nd schedules a LazyDownloadJob, and the 53rd
			// does not schedule a second one.
			for (int i = 0; i < 51; i++)
				SuggestedDownloadManager.getInstance().suggestDownload(file);
			assertTrue(scheduled.isEmpty());

			SuggestedDownloadManager.getInstance().suggestDownload(file);
			assertEquals(1, scheduled.size());
			assertEquals("Downloading " + utilH, scheduled.get(0).getName());
			// The job is named after the file's path and runs at LONG priority.
			assertEquals(Job.LONG, scheduled.get(0).getPriority());

			SuggestedDownloadManager.getInstance().suggestDownload(file);
			assertEquals(1, scheduled.size());
		}
		finally
		{
			// The job manager is shared by the whole run, so the listener is removed even when an
			// assertion fails.
			Job.getJobManager().removeJobChangeListener(listener);
		}
	}
}
