/*
 * Stand-in for org.eclipse.rse.services.search.IHostSearchResult of the Remote System Explorer
 * (Eclipse TM), which no Maven registry serves. One match of a remote search.
 */
package org.eclipse.rse.services.search;

public interface IHostSearchResult
{
}
