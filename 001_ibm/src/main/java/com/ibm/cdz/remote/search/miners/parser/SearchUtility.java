package com.ibm.cdz.remote.search.miners.parser;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.core.dom.ast.ASTVisitor;
import org.eclipse.cdt.core.dom.ast.IASTFileLocation;
import org.eclipse.cdt.core.dom.ast.IASTName;
import org.eclipse.cdt.core.dom.ast.IASTPreprocessorMacroDefinition;
import org.eclipse.cdt.core.dom.ast.IASTPreprocessorMacroExpansion;
import org.eclipse.cdt.core.dom.ast.IASTTranslationUnit;
import org.eclipse.cdt.core.dom.ast.IBinding;
import org.eclipse.cdt.core.dom.ast.IMacroBinding;
import org.eclipse.cdt.core.parser.ParserMode;
import org.eclipse.dstore.core.model.DataElement;

/**
 * Finds where a name used in a host file is declared or defined.
 */
public class SearchUtility
{
	/**
	 * Parses path, takes the name at the location ("offset<<>>length" split into locProps), or
	 * else the first use of name in the file, and adds under status one element for its
	 * declaration (or definition; a name with no definition in reach gives its declaration): type
	 * tag, name = the file holding it, value = the name, attribute 4 = "offset<<>>length",
	 * attribute 5 = "startLine<<>>endLine". Returns that element, or null when nothing was found.
	 */
	public static DataElement findDeclOrDef(String path, String name, CEnvironment environment, String[] locProps,
			DataElement status, AbstractSearchFileCodeReaderFactory factory, boolean isForDefinition)
	{
		IASTTranslationUnit unit = ASTUtility.getAST(path, environment, ParserMode.COMPLETE_PARSE, ASTUtility.getLanguage(path), factory);
		IASTName selected = null;
		try
		{
			selected = unit.getNodeSelector(null).findEnclosingName(Integer.parseInt(locProps[0].trim()), Integer.parseInt(locProps[1].trim()));
		}
		catch (Exception e)
		{
			// no usable location: look the name up instead
		}
		if (selected == null || !name.equals(selected.toString()))
			selected = findName(unit, name);
		if (selected == null)
			return null;

		IBinding binding = selected.resolveBinding();
		if (binding == null)
			return null;
		IASTName[] found = binding instanceof IMacroBinding ? macroDefinitions(unit, binding.getName())
				: isForDefinition ? unit.getDefinitionsInAST(binding) : unit.getDeclarationsInAST(binding);
		if (found.length == 0 && isForDefinition)
			found = unit.getDeclarationsInAST(binding);
		for (int i = 0; i < found.length; i++)
		{
			IASTFileLocation location = found[i].getFileLocation();
			if (location != null)
			{
				String type = binding instanceof IMacroBinding ? ICBindingTypes.C_MACRO : ASTUtility.getTypeForBinding(binding);
				DataElement result = status.getDataStore().createObject(status, type != null ? type : "location", location.getFileName()); //$NON-NLS-1$
				result.setAttribute(3, name);
				result.setAttribute(4, location.getNodeOffset() + "<<>>" + location.getNodeLength()); //$NON-NLS-1$
				result.setAttribute(5, location.getStartingLineNumber() + "<<>>" + location.getEndingLineNumber()); //$NON-NLS-1$
				return result;
			}
		}
		return null;
	}

	/**
	 * The definitions of a macro, in the file or in the files it includes (CDT's
	 * getDefinitionsInAST keeps only the file's own).
	 */
	private static IASTName[] macroDefinitions(IASTTranslationUnit unit, String name)
	{
		List<IASTName> names = new ArrayList<IASTName>();
		IASTPreprocessorMacroDefinition[] macros = unit.getMacroDefinitions();
		for (int i = 0; i < macros.length; i++)
		{
			if (name.equals(macros[i].getName().toString()))
				names.add(macros[i].getName());
		}
		return names.toArray(new IASTName[names.size()]);
	}

	/**
	 * The first name spelled so in the file: macro definitions and expansions, then the AST.
	 */
	private static IASTName findName(IASTTranslationUnit unit, final String name)
	{
		IASTPreprocessorMacroDefinition[] macros = unit.getMacroDefinitions();
		for (int i = 0; i < macros.length; i++)
		{
			if (name.equals(macros[i].getName().toString()))
				return macros[i].getName();
		}
		IASTPreprocessorMacroExpansion[] expansions = unit.getMacroExpansions();
		for (int i = 0; i < expansions.length; i++)
		{
			if (name.equals(expansions[i].getMacroReference().toString()))
				return expansions[i].getMacroReference();
		}
		final IASTName[] result = new IASTName[1];
		unit.accept(new ASTVisitor(true)
		{
			public int visit(IASTName n)
			{
				if (name.equals(n.toString()))
				{
					result[0] = n;
					return PROCESS_ABORT;
				}
				return PROCESS_CONTINUE;
			}
		});
		return result[0];
	}
}
