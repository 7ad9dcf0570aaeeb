/*
 * Stand-in for org.eclipse.rse.services.clientserver.messages.SystemMessageException of the Remote
 * System Explorer (Eclipse TM), which no Maven registry serves.
 */
package org.eclipse.rse.services.clientserver.messages;

public class SystemMessageException extends Exception
{
	private static final long serialVersionUID = 1L;

	public SystemMessageException(String message)
	{
		super(message);
	}
}
