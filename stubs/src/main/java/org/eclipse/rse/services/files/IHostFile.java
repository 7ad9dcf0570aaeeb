/*
 * Stand-in for org.eclipse.rse.services.files.IHostFile of the Remote System Explorer (Eclipse TM),
 * which no Maven registry serves. A file as the host's file service sees it.
 */
package org.eclipse.rse.services.files;

public interface IHostFile
{
	String getAbsolutePath();
}
