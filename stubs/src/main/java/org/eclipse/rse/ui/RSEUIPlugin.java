/*
 * Stand-in for org.eclipse.rse.ui.RSEUIPlugin of the Remote System Explorer (Eclipse TM), which no
 * Maven registry serves.
 */
package org.eclipse.rse.ui;

public class RSEUIPlugin extends SystemBasePlugin
{
}
