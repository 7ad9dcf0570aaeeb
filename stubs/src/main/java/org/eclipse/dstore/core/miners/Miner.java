/*
 * Stand-in for org.eclipse.dstore.core.miners.Miner of the DStore framework (Eclipse TM/RSE),
 * which no Maven registry serves. The base of a server-side miner: the DataStore loads it by class
 * name, lets it declare its commands and hands it each command it declared.
 */
package org.eclipse.dstore.core.miners;

import org.eclipse.dstore.core.model.DataElement;
import org.eclipse.dstore.core.model.DataStore;

public abstract class Miner
{
	protected DataStore _dataStore;

	public void setDataStore(DataStore dataStore)
	{
		_dataStore = dataStore;
	}

	/**
	 * Declares the miner's object and command descriptors under the schema root.
	 */
	public abstract void extendSchema(DataElement schemaRoot);

	/**
	 * Runs one command. The status (getCommandStatus) must end up named "done", at once or later
	 * from a thread the miner starts.
	 */
	public abstract DataElement handleCommand(DataElement theCommand) throws Exception;

	public String getName()
	{
		return getClass().getName();
	}

	/**
	 * The command key, such as "C_PARSE_FOLDERS".
	 */
	protected String getCommandName(DataElement command)
	{
		return command.getValue();
	}

	protected DataElement getCommandStatus(DataElement command)
	{
		return command.get(command.getNestedSize() - 1);
	}

	/**
	 * Argument 0 is the object the command was sent for, then the arguments in the order sent.
	 * Returns null past the last argument.
	 */
	protected DataElement getCommandArgument(DataElement command, int index)
	{
		return index < command.getNestedSize() - 1 ? command.get(index) : null;
	}

	protected DataElement createCommandDescriptor(DataElement parent, String name, String key)
	{
		return _dataStore.createCommandDescriptor(parent, name, getName(), key);
	}
}
