package com.ibm.cdz.remote.core.editor.language;

import java.util.Map;

/**
 * A language that defines symbols of its own (name to value) on top of the configured ones.
 */
public interface IAdditionSymbolProvider
{
	void addAdditionalLanguageSymbols(Map symbols);
}
