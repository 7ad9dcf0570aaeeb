/*
 * Stand-in for org.eclipse.rse.core.model.ISystemContentsType of the Remote System Explorer
 * (Eclipse TM), which no Maven registry serves. Names a kind of contents a remote object caches.
 */
package org.eclipse.rse.core.model;

public interface ISystemContentsType
{
}
