package com.ibm.cdz.remote.search.miners.parser;

import org.eclipse.cdt.core.dom.ast.IASTCompositeTypeSpecifier;
import org.eclipse.cdt.core.dom.ast.IASTDeclSpecifier;
import org.eclipse.cdt.core.dom.ast.IASTDeclaration;
import org.eclipse.cdt.core.dom.ast.IASTDeclarator;
import org.eclipse.cdt.core.dom.ast.IASTFileLocation;
import org.eclipse.cdt.core.dom.ast.IASTFunctionDefinition;
import org.eclipse.cdt.core.dom.ast.IASTName;
import org.eclipse.cdt.core.dom.ast.IASTPreprocessorMacroDefinition;
import org.eclipse.cdt.core.dom.ast.IASTSimpleDeclaration;
import org.eclipse.cdt.core.dom.ast.IASTTranslationUnit;
import org.eclipse.dstore.core.model.DataElement;
import org.eclipse.dstore.core.model.DataStore;

/**
 * Reports the declarations of each parsed file (C_PARSE_FOLDERS): one element per file, named by
 * the file name with its folder as value, holding the file's macros, then its top-level
 * declarations in source order. Declarations that come from included files are left to those
 * files.
 */
public abstract class ParseThread extends AbstractParseThread
{
	public ParseThread(String primaryContainer, String[] secondaryContainers, String fileFilterStr, String[] properties, DataElement status)
	{
		super(primaryContainer, secondaryContainers, fileFilterStr, properties, status);
	}

	protected void processTranslationUnit(String filePath, String filetype, IASTTranslationUnit unit)
	{
		int slashIndex = filePath.lastIndexOf('/');
		DataElement fileElement = _status.getDataStore().createObject(_status, filetype, filePath.substring(slashIndex + 1));
		fileElement.setAttribute(3, filePath.substring(0, slashIndex));

		IASTPreprocessorMacroDefinition[] macros = unit.getMacroDefinitions();
		for (int m = 0; m < macros.length; m++)
			addDeclaration(fileElement, filePath, macros[m].getName(), ICBindingTypes.C_MACRO, macros[m].getRawSignature());

		IASTDeclaration[] declarations = unit.getDeclarations();
		for (int i = 0; i < declarations.length && !isCancelled(); i++)
		{
			IASTDeclaration declaration = declarations[i];
			if (declaration instanceof IASTFunctionDefinition)
			{
				IASTFunctionDefinition function = (IASTFunctionDefinition) declaration;
				addDeclarator(fileElement, filePath, function.getDeclSpecifier(), function.getDeclarator());
			}
			else if (declaration instanceof IASTSimpleDeclaration)
			{
				IASTSimpleDeclaration simple = (IASTSimpleDeclaration) declaration;
				IASTDeclSpecifier specifier = simple.getDeclSpecifier();
				if (specifier instanceof IASTCompositeTypeSpecifier)
				{
					// a struct, union or class with a name holds its members
					IASTCompositeTypeSpecifier composite = (IASTCompositeTypeSpecifier) specifier;
					DataElement type = addDeclaration(fileElement, filePath, composite.getName(), null, composite.getRawSignature());
					IASTDeclaration[] members = composite.getMembers();
					for (int j = 0; type != null && j < members.length; j++)
					{
						if (members[j] instanceof IASTSimpleDeclaration)
						{
							IASTSimpleDeclaration member = (IASTSimpleDeclaration) members[j];
							IASTDeclarator[] fields = member.getDeclarators();
							for (int k = 0; k < fields.length; k++)
								addDeclarator(type, filePath, member.getDeclSpecifier(), fields[k]);
						}
					}
				}
				IASTDeclarator[] declarators = simple.getDeclarators();
				for (int j = 0; j < declarators.length; j++)
					addDeclarator(fileElement, filePath, specifier, declarators[j]);
			}
		}
	}

	private DataElement addDeclarator(DataElement parent, String filePath, IASTDeclSpecifier specifier, IASTDeclarator declarator)
	{
		String text = declarator.getRawSignature();
		if (!(specifier instanceof IASTCompositeTypeSpecifier))
			text = specifier.getRawSignature() + " " + text; //$NON-NLS-1$
		while (declarator.getNestedDeclarator() != null && declarator.getName().toString().length() == 0)
			declarator = declarator.getNestedDeclarator();
		return addDeclaration(parent, filePath, declarator.getName(), null, text);
	}

	/**
	 * Adds one declaration: type tag (the given one, else the name's binding type), name, value =
	 * its source text, attribute 4 = "offset<<>>length" of the name and attribute 5 = its line.
	 * Names without a tag, without a name or from another file add nothing and give null.
	 */
	private DataElement addDeclaration(DataElement parent, String filePath, IASTName name, String type, String text)
	{
		IASTFileLocation location = name.getFileLocation();
		if (location == null || name.toString().length() == 0 || !filePath.equals(location.getFileName()))
			return null;
		if (type == null)
			type = ASTUtility.getTypeForBinding(name.resolveBinding());
		if (type == null)
			return null;
		DataStore ds = _status.getDataStore();
		DataElement element = ds.createObject(parent, type, name.toString());
		element.setAttribute(3, text);
		element.setAttribute(4, location.getNodeOffset() + "<<>>" + location.getNodeLength()); //$NON-NLS-1$
		element.setAttribute(5, String.valueOf(location.getStartingLineNumber()));
		return element;
	}
}
