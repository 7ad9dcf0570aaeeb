/*
 * Stand-in for org.eclipse.rse.dstore.universal.miners.ICancellableHandler of RSE (Eclipse TM),
 * which no Maven registry serves: a running miner job that C_CANCEL can stop.
 */
package org.eclipse.rse.dstore.universal.miners;

public interface ICancellableHandler
{
	boolean isDone();

	boolean isCancelled();

	void cancel();
}
