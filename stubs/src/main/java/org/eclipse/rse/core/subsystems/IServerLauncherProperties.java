/*
 * Stand-in for org.eclipse.rse.core.subsystems.IServerLauncherProperties of the Remote System
 * Explorer (Eclipse TM), which no Maven registry serves. How a connector starts its server.
 */
package org.eclipse.rse.core.subsystems;

public interface IServerLauncherProperties
{
}
