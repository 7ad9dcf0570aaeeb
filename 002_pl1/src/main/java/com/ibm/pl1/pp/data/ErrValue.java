package com.ibm.pl1.pp.data;

import java.util.ArrayList;
import java.util.List;

/**
 * An evaluation error carried as a value: operations and built-ins add their messages to it and pass
 * it on instead of throwing.
 */
public class ErrValue implements IValue {

	private final List<String> messages = new ArrayList<>();

	public ErrValue(String message) {
		messages.add(message);
	}

	public void addMessage(String msg) {
		messages.add(msg);
	}

	/**
	 * Appends the messages of v when v is an error; null and other values are ignored.
	 */
	public void addMessagesFrom(IValue v) {
		if (v instanceof ErrValue && v != this) {
			messages.addAll(((ErrValue) v).messages);
		}
	}

	@Override
	public ErrType getType() {
		return ErrType.INSTANCE;
	}

	@Override
	public String asString() {
		return String.join("; ", messages);
	}

	/**
	 * A failed value never tests true.
	 */
	@Override
	public boolean asBoolean() {
		return false;
	}

	@Override
	public String toString() {
		return "ErrValue " + messages;
	}

}
