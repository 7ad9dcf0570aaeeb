package com.ibm.etools.remote.search.subsystem;

import org.eclipse.rse.core.subsystems.ISubSystem;

/**
 * A subsystem that keeps indexes of host folders and searches them; search nodes are made with it.
 */
public interface ISearchSubSystem extends ISubSystem
{
}
