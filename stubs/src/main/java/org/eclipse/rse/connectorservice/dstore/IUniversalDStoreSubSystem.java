/*
 * Stand-in for org.eclipse.rse.connectorservice.dstore.IUniversalDStoreSubSystem of the Remote
 * System Explorer (Eclipse TM), which no Maven registry serves. Marks a subsystem that talks to a
 * DStore server.
 */
package org.eclipse.rse.connectorservice.dstore;

public interface IUniversalDStoreSubSystem
{
}
