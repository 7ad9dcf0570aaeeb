/*
 * Parses C and C++ source on the host side with CDT's GNU parsers and inspects the result. Both
 * getAST overloads and getASTCompletionNode follow the same path: getScanner builds a
 * HostDOMScanner over a CodeReader from the supplied factory, getParser picks the C or C++ parser
 * for the language, and parse runs it. getLanguage chooses that language from the path, treating
 * paths that start with "//" as MVS data sets. getTypeForBinding maps a resolved binding to a
 * "Ctype_" kind string, and listProblems and listAST print a parsed unit to standard output for
 * tracing.
 */
package com.ibm.cdz.remote.search.miners.parser;

import com.ibm.cdz.remote.search.miners.CDTParserMiner;

import org.eclipse.cdt.core.dom.ast.IASTCompletionNode;
import org.eclipse.cdt.core.dom.ast.IASTDeclaration;
import org.eclipse.cdt.core.dom.ast.IASTFileLocation;
import org.eclipse.cdt.core.dom.ast.IASTTranslationUnit;
import org.eclipse.cdt.core.dom.ast.IBinding;
import org.eclipse.cdt.core.dom.ast.ICompositeType;
import org.eclipse.cdt.core.dom.ast.IEnumerator;
import org.eclipse.cdt.core.dom.ast.IFunction;
import org.eclipse.cdt.core.dom.ast.ITypedef;
import org.eclipse.cdt.core.dom.ast.IVariable;
import org.eclipse.cdt.core.dom.ast.cpp.ICPPClassTemplate;
import org.eclipse.cdt.core.dom.ast.cpp.ICPPField;
import org.eclipse.cdt.core.dom.ast.cpp.ICPPFunction;
import org.eclipse.cdt.core.dom.ast.cpp.ICPPFunctionTemplate;
import org.eclipse.cdt.core.dom.ast.cpp.ICPPNamespace;
import org.eclipse.cdt.core.dom.ast.cpp.ICPPUsingDeclaration;
import org.eclipse.cdt.core.dom.parser.IScannerExtensionConfiguration;
import org.eclipse.cdt.core.dom.parser.ISourceCodeParser;
import org.eclipse.cdt.core.dom.parser.c.GCCParserExtensionConfiguration;
import org.eclipse.cdt.core.dom.parser.c.GCCScannerExtensionConfiguration;
import org.eclipse.cdt.core.dom.parser.cpp.GPPParserExtensionConfiguration;
import org.eclipse.cdt.core.parser.CodeReader;
import org.eclipse.cdt.core.parser.IScanner;
import org.eclipse.cdt.core.parser.IScannerInfo;
import org.eclipse.cdt.core.parser.NullLogService;
import org.eclipse.cdt.core.parser.ParserLanguage;
import org.eclipse.cdt.core.parser.ParserMode;
import org.eclipse.cdt.core.parser.ScannerInfo;
import org.eclipse.cdt.internal.core.dom.parser.c.CASTFunctionDefinition;
import org.eclipse.cdt.internal.core.dom.parser.c.CASTProblemDeclaration;
import org.eclipse.cdt.internal.core.dom.parser.c.GNUCSourceParser;
import org.eclipse.cdt.internal.core.dom.parser.cpp.GNUCPPSourceParser;
import org.eclipse.dstore.core.model.DataElement;
import org.eclipse.rse.dstore.universal.miners.UniversalServerUtilities;

public abstract  class ASTUtility implements ICBindingTypes
{

	/**
	 * Parses with an empty ScannerInfo, so no include paths or macros are defined, unlike the
	 * CEnvironment overload.
	 */
	public static IASTTranslationUnit getAST(String path, ParserMode mode, ParserLanguage l, AbstractSearchFileCodeReaderFactory factory)
	{
		IScanner scanner=getScanner(path, l, factory);
		ISourceCodeParser parser=getParser(scanner, mode, l);

		IASTTranslationUnit unit = parser.parse();
		return unit;

	}
	
	/**
	 * Prints each CASTProblemDeclaration as message, file and starting line. The whole AST is
	 * dumped only when no problem declaration is found, so one problem suppresses the listing.
	 */
	protected static void listProblems(IASTTranslationUnit unit)
	{
		
		boolean problems=false;
		IASTDeclaration[] declarations = unit.getDeclarations();
		for (int i=0; i<declarations.length; i++)
		{
			IASTDeclaration dec = declarations[i];
			if (dec instanceof CASTProblemDeclaration)
			{
				problems=true;
				CASTProblemDeclaration problem = (CASTProblemDeclaration)dec;
				String msg = problem.getProblem().getMessage();
				IASTFileLocation loc = problem.getProblem().getFileLocation();
				String filename = loc.getFileName();
				int line = loc.getStartingLineNumber();
				
				System.out.println("PROBLEM:" + msg + "(" + filename + ":" + line + ")");
			}
		}
		
		if (!problems)
			ASTUtility.listAST(unit);
	
	}
	/**
	 * Same as the other overload, but the scanner gets the system and user include paths and
	 * symbols from the environment through RemoteScannerInfo.
	 */
	public static IASTTranslationUnit getAST(String path, CEnvironment environment, ParserMode mode, ParserLanguage l, AbstractSearchFileCodeReaderFactory factory)
	{
		IScanner scanner=getScanner(path, environment, l, factory);
		ISourceCodeParser parser=getParser(scanner, mode, l);
		IASTTranslationUnit unit = parser.parse();
		return unit;
		
	}
	
	/**
	 * Function definitions print only the declarator's name, not the body. Other declarations
	 * print their full raw source text, and null entries are skipped.
	 */
	public static void listAST(IASTTranslationUnit unit)
	{
		System.out.println("AST:");
		System.out.println("------------------------------------------");
		System.out.println("Declarations:");
		IASTDeclaration[] declarations = unit.getDeclarations();
		for (int i=0; i<declarations.length; i++)
		{
			IASTDeclaration dec = declarations[i];
			if (dec!=null) {
				if (dec instanceof CASTFunctionDefinition)
				{
					CASTFunctionDefinition func = (CASTFunctionDefinition)dec;
					String name = func.getDeclarator().getName().getRawSignature();
					CDTParserMiner.printBuffer(name);
				}
				else
					CDTParserMiner.printBuffer(dec.getRawSignature());
			}
		}	
		System.out.println("------------------------------------------");
	}

	/**
	 * The scanner is switched to content-assist mode at the offset before the parser is created
	 * and run. The parse result is thrown away and only the completion node the parser recorded is
	 * returned.
	 */
	public static IASTCompletionNode getASTCompletionNode(DataElement status, String path, int offset, CEnvironment environment, ParserMode mode, ParserLanguage l, AbstractSearchFileCodeReaderFactory factory)
	{
		IScanner scanner=getScanner(path, environment, l, factory);
		scanner.setContentAssistMode(offset);
		ISourceCodeParser parser=getParser(scanner, mode, l);
		UniversalServerUtilities.logInfo("ASTUtility", "parsing...", status.getDataStore());
		parser.parse();
		IASTCompletionNode node = parser.getCompletionNode();
		
		return node;
	}
	
	/**
	 * A path counts as MVS only when it starts with "//".
	 */
	public static boolean isMVS(String path)
	{
		
		if (path.startsWith("//"))
			return true;
		else
			return false;
	}
	
	/**
	 * For "//USER.SRC.C(MAIN)" the member "MAIN" has no dot, and the upper-cased data set ends in
	 * ".C", so the result is C. For "//USER.SRC(MAIN.HPP)" the member has a dot after its first
	 * character and is judged by its extension, giving CPP. MVS paths with no usable parentheses,
	 * or with neither rule matching, fall back to CPP.
	 */
	public static ParserLanguage getLanguage(String path)
	{
		if (isMVS(path))
		{
			int braceIndex = path.indexOf('(');
			int endbraceIndex = path.indexOf(')');
			if (braceIndex > 0 && braceIndex < endbraceIndex)
			{
				
				String dataset = path.substring(0, braceIndex).toUpperCase();
				String memberName = path.substring(braceIndex+1, endbraceIndex);
				
				if (memberName.indexOf('.') > 0)
				{
					return getLanguageFromName(memberName, true);
				}
				else if (dataset.endsWith(".C") || dataset.endsWith(".H"))
				{
						return ParserLanguage.C;
				}
			}

			return ParserLanguage.CPP;

		} 
		else
		{
			return getLanguageFromName(path, true);
		}
	}
	
	/**
	 * With ignoreCase the name is lower-cased before any test. For example, "x.h" gives C, while
	 * "x.hpp" or a name with no known extension gives CPP.
	 */
	public static ParserLanguage getLanguageFromName(String fileName, boolean ignoreCase)
	{
		
		if (ignoreCase)
			fileName = fileName.toLowerCase();

		if (fileName.endsWith(".cpp" )  || fileName.endsWith(".hpp" )  || fileName.endsWith(".C") || fileName.endsWith(".H"))
			return ParserLanguage.CPP;
		else if (fileName.endsWith(".c" )  || fileName.endsWith(".h" ))
			return ParserLanguage.C;
		else
			return ParserLanguage.CPP;
	}
	
	public static AbstractSearchFileCodeReaderFactory getCodeReaderFactory(){ return null;}
	
	/**
	 * The factory is used twice: once to read the translation unit itself, and again inside
	 * HostDOMScanner to supply included files. GCC scanner extensions are always used.
	 */
	private static IScanner getScanner(String path, IScannerInfo scanInfo, ParserLanguage l, AbstractSearchFileCodeReaderFactory factory)
	{
		CodeReader reader = factory.createCodeReaderForTranslationUnit(path);
		
		IScannerExtensionConfiguration scannerExtensionConfiguration = new GCCScannerExtensionConfiguration();
        IScanner scanner=new HostDOMScanner(reader, scanInfo, l, new NullLogService(),
        								scannerExtensionConfiguration, factory);
		return scanner;
	}

	public static IScanner getScanner(String path, ParserLanguage l, AbstractSearchFileCodeReaderFactory factory)
	{
		IScannerInfo scanInfo = new ScannerInfo();
		return getScanner(path, scanInfo, l, factory);
	}
	
	/**
	 * Each call builds a new RemoteScannerInfo from the environment, so changes to the environment
	 * apply only to scanners created afterwards.
	 */
	public static IScanner getScanner(String path, CEnvironment environment, ParserLanguage l, AbstractSearchFileCodeReaderFactory factory)
	{
		
		IScannerInfo scanInfo = new RemoteScannerInfo(environment.getSystemIncludePaths(),
		environment.getUserIncludePaths(), environment.getSymbols());
        
		return getScanner(path, scanInfo, l, factory);
	}
	
	/**
	 * C gets GNUCSourceParser with GCC extensions. Every other language value gets
	 * GNUCPPSourceParser with G++ extensions.
	 */
	public static ISourceCodeParser getParser(IScanner scanner, ParserMode mode, ParserLanguage l)
	{
		ISourceCodeParser parser = null;
		Object o;
		
        if (l==ParserLanguage.C)
        	o=new GNUCSourceParser(scanner, mode, new NullLogService(), new GCCParserExtensionConfiguration());
        else
        	o=new GNUCPPSourceParser(scanner, mode, new NullLogService(), new GPPParserExtensionConfiguration());

		parser=(ISourceCodeParser)o;

		return parser;
	}
	
	/**
	 * Returns null when no branch matches or an exception is thrown. Order matters:
	 * ICPPFunctionTemplate is tested before ICPPFunction, ICPPFunction before IFunction and
	 * ICPPField before IVariable, because the C++ types extend
	 * those.
	 */
	public static String getTypeForBinding(IBinding binding)
	{
		String type = null;
		
		try
		{
			
			if (binding instanceof ITypedef)
				type = "Ctype_TypeDef";
			else if (binding instanceof ICompositeType)
			{
				// composite keys: 1 = struct, 2 = union, 3 = class
				if (((ICompositeType)binding).getKey() == 3 || binding instanceof ICPPClassTemplate)
					type = "Ctype_Class";
				else if (((ICompositeType)binding).getKey() == 1)
					type = "Ctype_Struct";
				else if (((ICompositeType)binding).getKey() == 2)
					type = "Ctype_Union";
			}
			else if (binding instanceof ICPPFunctionTemplate)
				type = "Ctype_Function_Template";
			else if (binding instanceof ICPPFunction)
				type = "Ctype_CPP_Function";
			else if (binding instanceof IFunction)
				type = "Ctype_Function";
			else if (binding instanceof ICPPField) {
				int vis = ((ICPPField)binding).getVisibility();
				// visibility: 2 = protected, 3 = private
				switch (vis) {
				case 2:
					type = "Ctype_Field_Protected";
					break;
				case 3:
					type = "Ctype_Field_Private";
					break;
				default:
					type = "Ctype_Field_Public";
				}
			}
			else if (binding instanceof IVariable)
				type = "Ctype_Variable";
			else if (binding instanceof IEnumerator)
				type = "Ctype_Enumerator";
			else if (binding instanceof ICPPNamespace)
				type = "Ctype_Namespace";
			else if (binding instanceof ICPPUsingDeclaration)
				type = "Ctype_Using";
			
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return type;
	}
	
	
}
