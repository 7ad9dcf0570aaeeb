/*
 * Stand-in for org.eclipse.rse.ui.view.ISystemRemoteElementAdapter of the Remote System Explorer
 * (Eclipse TM), which no Maven registry serves. What the workbench may do with a remote element.
 */
package org.eclipse.rse.ui.view;

public interface ISystemRemoteElementAdapter
{
	boolean canEdit(Object element);

	ISystemEditableRemoteObject getEditableRemoteObject(Object element);
}
