/*
 * Stand-in for org.eclipse.dstore.core.model.DataStore of the DStore framework (Eclipse TM/RSE),
 * which no Maven registry serves. A working in-memory DataStore: it holds the object tree and the
 * schema of descriptors, loads miners by class name, and hands each command to the miner that
 * declared it, in the same process. Written from how the project calls it.
 */
package org.eclipse.dstore.core.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.eclipse.dstore.core.miners.Miner;

/**
 * The schema lives under the descriptor root: object descriptors (one per element type, such as
 * "Type.Folder") hold command descriptors (name shown to users, value = command key such as
 * "C_PARSE_FOLDERS", source = class name of the miner that runs it). Commands declared on the
 * descriptor root itself apply to the root. The DataStore declares C_CANCEL itself and passes it
 * to the miner that runs the cancelled command.
 */
public final class DataStore
{
	public static final String OBJECT_DESCRIPTOR = "object descriptor";
	public static final String COMMAND_DESCRIPTOR = "command descriptor";
	public static final String CANCEL = "C_CANCEL";

	private final AtomicLong _nextId = new AtomicLong();
	private final DataElement _root;
	private final DataElement _descriptorRoot;
	private final DataElement _logRoot;
	private final Map<String, Miner> _miners = new HashMap<String, Miner>();

	public DataStore()
	{
		_root = new DataElement(this, null, "root", newId(), "root", null);
		_descriptorRoot = new DataElement(this, null, OBJECT_DESCRIPTOR, newId(), "root", null);
		_logRoot = createObject(_root, "log", "commands");
		createCommandDescriptor(_descriptorRoot, "Cancel", getClass().getName(), CANCEL);
	}

	private String newId()
	{
		return "id" + _nextId.incrementAndGet();
	}

	public DataElement getDescriptorRoot()
	{
		return _descriptorRoot;
	}

	public DataElement createObject(DataElement parent, String type, String name)
	{
		return createObject(parent, type, name, null);
	}

	/**
	 * A new element, appended to parent when there is one. Its value starts equal to its name.
	 */
	public DataElement createObject(DataElement parent, String type, String name, String source)
	{
		DataElement element = new DataElement(this, parent, type, newId(), name, source);
		if (parent != null)
			parent.addNestedData(element);
		return element;
	}

	/**
	 * The object descriptor for elements of this type, made on first use.
	 */
	public synchronized DataElement createObjectDescriptor(String type)
	{
		DataElement descriptor = findObjectDescriptor(type);
		if (descriptor == null)
			descriptor = createObject(_descriptorRoot, OBJECT_DESCRIPTOR, type);
		return descriptor;
	}

	public DataElement createCommandDescriptor(DataElement parent, String name, String minerName, String key)
	{
		DataElement command = createObject(parent, COMMAND_DESCRIPTOR, name, minerName);
		command.setAttribute(DataElement.A_VALUE, key);
		return command;
	}

	public DataElement findObjectDescriptor(String type)
	{
		if (type == null)
			return null;
		for (DataElement descriptor : _descriptorRoot.getNestedData())
		{
			if (OBJECT_DESCRIPTOR.equals(descriptor.getType()) && type.equals(descriptor.getName()))
				return descriptor;
		}
		return null;
	}

	/**
	 * The command descriptor with this key declared directly on descriptor, or null.
	 */
	public DataElement localDescriptorQuery(DataElement descriptor, String key)
	{
		if (descriptor == null)
			return null;
		for (DataElement command : descriptor.getNestedData())
		{
			if (COMMAND_DESCRIPTOR.equals(command.getType()) && key.equals(command.getValue()))
				return command;
		}
		return null;
	}

	/**
	 * The first command descriptor with this key anywhere in the schema, or null.
	 */
	public DataElement findCommandDescriptor(String key)
	{
		DataElement command = localDescriptorQuery(_descriptorRoot, key);
		for (DataElement descriptor : _descriptorRoot.getNestedData())
		{
			if (command != null)
				break;
			command = localDescriptorQuery(descriptor, key);
		}
		return command;
	}

	/**
	 * Loads the miner class, lets it declare its commands, and returns a status named "done", or
	 * named "failed" with the reason as value when the class cannot be made a miner.
	 */
	public DataElement activateMiner(String minerClassName)
	{
		DataElement status = createObject(_logRoot, "status", "done");
		synchronized (_miners)
		{
			if (_miners.containsKey(minerClassName))
				return status;
			try
			{
				Miner miner = (Miner) Class.forName(minerClassName).getDeclaredConstructor().newInstance();
				miner.setDataStore(this);
				miner.extendSchema(_descriptorRoot);
				_miners.put(minerClassName, miner);
			}
			catch (Exception e)
			{
				status.setAttribute(DataElement.A_NAME, "failed");
				status.setAttribute(DataElement.A_VALUE, e.toString());
			}
		}
		return status;
	}

	public DataElement command(DataElement commandDescriptor, ArrayList arguments, DataElement object)
	{
		return command(commandDescriptor, arguments, object, false);
	}

	public DataElement command(DataElement commandDescriptor, DataElement object, boolean noRef)
	{
		return command(commandDescriptor, new ArrayList(), object, false);
	}

	public DataElement command(DataElement commandDescriptor, DataElement object, boolean noRef, boolean immediate)
	{
		return command(commandDescriptor, new ArrayList(), object, immediate);
	}

	/**
	 * Builds the command element (children: the object, the arguments, then a "status" element
	 * named "start"), hands it to the miner that declared the descriptor and returns the status.
	 * The miner marks the status "done", at once or from its own thread. A miner that throws gets
	 * its status marked "done" with an "error" child.
	 */
	public DataElement command(DataElement commandDescriptor, ArrayList arguments, DataElement object, boolean immediate)
	{
		DataElement command = createObject(_logRoot, "command", commandDescriptor.getName(), commandDescriptor.getSource());
		command.setAttribute(DataElement.A_VALUE, commandDescriptor.getValue());
		command.setDescriptor(commandDescriptor);
		command.addNestedData(object);
		if (arguments != null)
		{
			for (Object argument : arguments)
				command.addNestedData((DataElement) argument);
		}
		DataElement status = createObject(command, "status", "start");

		Miner miner = findMinerFor(command);
		if (miner == null)
		{
			createObject(status, "error", "no miner runs " + commandDescriptor.getValue());
			statusDone(status);
			return status;
		}
		try
		{
			miner.handleCommand(command);
		}
		catch (Throwable e)
		{
			createObject(status, "error", e.toString());
			statusDone(status);
		}
		return status;
	}

	private Miner findMinerFor(DataElement command)
	{
		DataElement descriptor = command.getDescriptor();
		if (CANCEL.equals(descriptor.getValue()))
		{
			DataElement cancelled = command.get(0);
			descriptor = cancelled != null ? cancelled.getDescriptor() : null;
			if (descriptor == null)
				return null;
		}
		synchronized (_miners)
		{
			return _miners.get(descriptor.getSource());
		}
	}

	private void statusDone(DataElement status)
	{
		status.setAttribute(DataElement.A_NAME, "done");
		status.setAttribute(DataElement.A_VALUE, "done");
		refresh(status);
	}

	/**
	 * Tells waiting threads that an element changed.
	 */
	public void refresh(DataElement element)
	{
		synchronized (this)
		{
			notifyAll();
		}
	}

	/**
	 * Waits until the element's name is state or timeout milliseconds have passed (0: no limit).
	 * Returns whether the state was reached.
	 */
	public boolean waitUntil(DataElement element, String state, long timeout) throws InterruptedException
	{
		long end = timeout > 0 ? System.currentTimeMillis() + timeout : Long.MAX_VALUE;
		synchronized (this)
		{
			while (!state.equals(element.getName()))
			{
				long left = end - System.currentTimeMillis();
				if (left <= 0)
					return false;
				wait(Math.min(left, 100));
			}
		}
		return true;
	}
}
