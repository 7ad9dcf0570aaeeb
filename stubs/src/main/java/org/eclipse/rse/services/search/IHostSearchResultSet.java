/*
 * Stand-in for org.eclipse.rse.services.search.IHostSearchResultSet of the Remote System Explorer
 * (Eclipse TM), which no Maven registry serves. The results of one remote search, as the search
 * view shows them.
 */
package org.eclipse.rse.services.search;

public interface IHostSearchResultSet
{
}
