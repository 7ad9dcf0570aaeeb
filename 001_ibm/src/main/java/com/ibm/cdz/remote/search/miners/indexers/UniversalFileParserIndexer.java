/*
 * Parses each file with the CDT parser in quick-parse mode and writes Lucene documents for its
 * macro definitions and supported top-level declarations; when no AST comes back it falls back to
 * the superclass's generic indexing. addFileToDocument drives each file's pass and hands
 * declarations to the two indexDeclaration overloads, which recurse into namespaces and simple
 * declarations and write child documents themselves. The _filesIndexed list persists across calls,
 * so declarations from a path recorded in an earlier pass are not indexed again.
 */
package com.ibm.cdz.remote.search.miners.indexers;

import com.ibm.cdz.remote.search.miners.IndexerConstants;
import com.ibm.cdz.remote.search.miners.parser.ASTUtility;
import com.ibm.cdz.remote.search.miners.parser.CEnvironment;
import com.ibm.cdz.remote.search.miners.parser.UniversalSearchFileCodeReaderFactory;
import com.ibm.etools.remote.search.miners.indexers.UniversalFileIndexer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.document.FieldType;
import org.apache.lucene.document.StringField;
import org.apache.lucene.document.TextField;
import org.apache.lucene.index.IndexWriter;
import org.eclipse.cdt.core.dom.ast.IASTDeclSpecifier;
import org.eclipse.cdt.core.dom.ast.IASTDeclaration;
import org.eclipse.cdt.core.dom.ast.IASTDeclarator;
import org.eclipse.cdt.core.dom.ast.IASTFileLocation;
import org.eclipse.cdt.core.dom.ast.IASTFunctionDefinition;
import org.eclipse.cdt.core.dom.ast.IASTName;
import org.eclipse.cdt.core.dom.ast.IASTPreprocessorMacroDefinition;
import org.eclipse.cdt.core.dom.ast.IASTSimpleDeclaration;
import org.eclipse.cdt.core.dom.ast.IASTTranslationUnit;
import org.eclipse.cdt.core.dom.ast.IBinding;
import org.eclipse.cdt.core.dom.ast.cpp.ICPPASTNamespaceDefinition;
import org.eclipse.cdt.core.parser.ParserMode;
import org.eclipse.cdt.internal.core.dom.parser.c.CASTProblemDeclaration;
import org.eclipse.dstore.core.model.DataElement;

public class UniversalFileParserIndexer extends UniversalFileIndexer {

	/**
	 * Paths taken from AST file locations whose declarations have been handled. It is filled only
	 * at the end of a successful addFileToDocument pass and checked before each declaration, using
	 * a linear contains lookup.
	 */
	private List _filesIndexed;
	private CEnvironment _environment;

	public UniversalFileParserIndexer(String fileFilterString, DataElement status,
			String[] properties) {
		super(fileFilterString, status);
		// Built once from the constructor properties and reused for every parse this indexer
		// performs.
		_environment = new CEnvironment(properties);
		_filesIndexed = new ArrayList();
	}

	/**
	 * Indexes file using CDT's code parser.
	 */
	@Override
	protected boolean addFileToDocument(IndexWriter writer, File theFile) {
		// Checked once per file, before parsing; a cancelled run returns false and writes nothing
		// for this file.
		if (isCancelled()) {
			return false;
		}
		try {
			String srcPath = theFile.getAbsolutePath();

			// Evicts any cached entry for this path before parsing, so the factory cannot hand
			// back content cached by an earlier pass.
			UniversalSearchFileCodeReaderFactory.getInstance().removeFromCache(srcPath);
			IASTTranslationUnit ast = ASTUtility.getAST(srcPath, _environment,
					ParserMode.QUICK_PARSE, ASTUtility.getLanguage(srcPath), UniversalSearchFileCodeReaderFactory.getInstance());
			if (ast == null) {
				// With no AST, the superclass's generic indexing handles the file and its result
				// becomes this method's result.
				return super.addFileToDocument(writer, theFile);
			}
			List newIndexedFiles = new ArrayList();
			IASTDeclaration[] declarations = ast.getDeclarations();

			//MACROS
			IASTPreprocessorMacroDefinition[] macros = ast.getMacroDefinitions();
			// Each macro gets its own document typed "Ctype_Macro". Macros are not checked against
			// _filesIndexed, so indexing the same file again writes them again.
			for(int m=0; m<macros.length; m++) {
				IASTPreprocessorMacroDefinition macro = macros[m];
				String type = "Ctype_Macro";
				String name = macro.getName().getRawSignature();
				IASTFileLocation fileLocation = macro.getFileLocation();

				if (fileLocation != null && type != null) {
					// Every field is indexed (the name through the analyzer) and stored, so a search
					// finds the name and reports its file, lines, offset and length.
					FieldType notStoreFieldType = new FieldType(StringField.TYPE_STORED);
					FieldType storedFieldType = new FieldType(TextField.TYPE_STORED);
					storedFieldType.setStored(true);

					String path = fileLocation.getFileName();	
					Field pathField = new Field(IndexerConstants.FIELD_PATH, path.getBytes(),notStoreFieldType);
					int startLineNo = fileLocation.getStartingLineNumber();
					int endLineNo = fileLocation.getEndingLineNumber();

					Document document = new Document();
					document.add(pathField);
					document.add(new Field(IndexerConstants.FIELD_DECLARATION_NAME, name, storedFieldType));
					document.add(new Field(IndexerConstants.FIELD_DECLARATION_TYPE, type.getBytes(), notStoreFieldType));
					document.add(new Field(IndexerConstants.FIELD_LINE_NO_START,(startLineNo+"").getBytes(),notStoreFieldType));
					document.add(new Field(IndexerConstants.FIELD_LINE_NO_END,(endLineNo+"").getBytes(),notStoreFieldType));
					document.add(new Field(IndexerConstants.FIELD_NODE_OFFSET,(fileLocation.getNodeOffset()+"").getBytes(),notStoreFieldType));
					document.add(new Field(IndexerConstants.FIELD_NODE_LENGTH,(fileLocation.getNodeLength()+"").getBytes(),notStoreFieldType));

					// An exception here goes to the outer catch, which abandons the remaining
					// macros and all declarations and leaves _filesIndexed unchanged for this
					// file.
					writer.addDocument(document);
				}
			}

			//TYPEDEFS, GLOBALS, PROTOTYPES
			for (int i = 0; i < declarations.length; i++) {
				IASTDeclaration declaration = declarations[i];
				
				// Only simple declarations and function definitions pass this test, so other
				// top-level kinds, such as namespace definitions, are skipped here.
				if (declaration instanceof IASTSimpleDeclaration || declaration instanceof IASTFunctionDefinition) {

					if (declaration instanceof IASTSimpleDeclaration) {
						IASTSimpleDeclaration decl = (IASTSimpleDeclaration) declaration;
						IASTDeclarator[] declarators = decl.getDeclarators();
						// A simple declaration with no declarators, such as "struct s { int a;
						// };", is skipped entirely and its path is not recorded.
						if (declarators == null || declarators.length == 0) {
							continue;
						}
						for (int j = 0; j < declarators.length; j++) {
							IBinding binding = declarators[j].getName().getBinding();
							ASTUtility.getTypeForBinding(binding);
						}
					}
					String signature = declaration.getRawSignature();

					IASTFileLocation fileLocation = declaration.getFileLocation();

					if (fileLocation != null) {
						String path = fileLocation.getFileName();
						if (!_filesIndexed.contains(path)) {
							if (signature.length() > 0) {
								// Depth 2 allows one level of nesting. A simple declaration passes
								// its declarators down at depth 1, where they are indexed. A
								// namespace passes its children down at depth 1, and a simple
								// declaration inside it reaches its declarators at depth 0, which
								// yields empty documents that are not written.
								Document document = indexDeclaration(writer, declaration,
										2);
								// For a simple declaration the call has already written its
								// declarator documents and returns null, so only a function
								// definition's document is added here.
								if (document != null) {
									try {
										writer.addDocument(document);
									} catch (Exception npe) {
										// ignore
									}
								}
							}
							// The path is recorded even when the signature is empty or no document
							// results.
							newIndexedFiles.add(path);
						}
					}
				}
			}
			// add indexing info

			for (int n = 0; n < newIndexedFiles.size(); n++) {
				// Merged only after the whole pass, so the contains check above lets every
				// declaration from the same path through during this file's pass, and later calls
				// skip it.
				_filesIndexed.add(newIndexedFiles.get(n));
			}
			return true;
		} catch (Exception e) {
			// Parse and write failures are only printed; the method still returns true, the same
			// as on success.
			e.printStackTrace();
		}
		return true;
	}

	/**
	 * Builds, but does not write, a document for one declarator. It never returns null: the
	 * document stays empty at depth 0, or when the name is missing, the binding does not resolve
	 * or no type is found. That is why the caller tests getFields().isEmpty().
	 */
	protected Document indexDeclaration(IndexWriter writer, IASTDeclSpecifier specifier,
			IASTDeclarator declarator, int depth) {
		Document document = new Document();
		if (depth > 0) {
			IASTName astName = declarator.getName();
			if (astName == null || document == null) {
				return document;
			}

			IASTFileLocation fileLocation = astName.getFileLocation();
			String name = astName.getRawSignature();
			System.out.println("name="+name);
			IBinding binding = astName.resolveBinding();
			if (binding != null) {
				// A null type leaves the document empty even though the binding resolved.
				String type = ASTUtility.getTypeForBinding(binding);
				System.out.println("binding ="+binding.getName());
				System.out.println("type="+type);

				if (fileLocation != null && type != null) {

					// Every field is indexed (the name through the analyzer) and stored, so a search
					// finds the name and reports its file, lines, offset and length.
					FieldType notStoreFieldType = new FieldType(StringField.TYPE_STORED);
					FieldType storedFieldType = new FieldType(TextField.TYPE_STORED);
					storedFieldType.setStored(true);

					String path = fileLocation.getFileName();	
					Field pathField = new Field(IndexerConstants.FIELD_PATH, path.getBytes(),notStoreFieldType);
					int startLineNo = fileLocation.getStartingLineNumber();
					int endLineNo = fileLocation.getEndingLineNumber();

					document.add(pathField);
					document.add(new Field(IndexerConstants.FIELD_DECLARATION_NAME, name, storedFieldType));
					document.add(new Field(IndexerConstants.FIELD_DECLARATION_TYPE, type.getBytes(), notStoreFieldType));
					document.add(new Field(IndexerConstants.FIELD_LINE_NO_START,(startLineNo+"").getBytes(),notStoreFieldType));
					document.add(new Field(IndexerConstants.FIELD_LINE_NO_END,(endLineNo+"").getBytes(),notStoreFieldType));
					document.add(new Field(IndexerConstants.FIELD_NODE_OFFSET,(fileLocation.getNodeOffset()+"").getBytes(),notStoreFieldType));
					document.add(new Field(IndexerConstants.FIELD_NODE_LENGTH,(fileLocation.getNodeLength()+"").getBytes(),notStoreFieldType));
					System.out.println("adding "+name);
				}

			} else {
				System.out.println("null binding for "+name);	
			}

		}

		return document;
	}

	// not all declarations are supported
	protected Document indexDeclaration(IndexWriter writer, IASTDeclaration declaration, int depth) {
		Document document = null;
		if (depth > 0) {
			IASTName astName=null;

			if (declaration instanceof IASTFunctionDefinition) {
				document = new Document();
				IASTFunctionDefinition func = (IASTFunctionDefinition) declaration;
				astName = func.getDeclarator().getName();
			} else if (declaration instanceof ICPPASTNamespaceDefinition) {
				document = new Document();
				ICPPASTNamespaceDefinition ns = (ICPPASTNamespaceDefinition) declaration;
				astName = ns.getName();
				System.out.println("namespace="+astName.getRawSignature());
				IASTDeclaration[] children = ns.getDeclarations();
				for (int i = 0; i < children.length; i++) {
					// Children are indexed one level shallower; a non-null child document is
					// written even when it has no fields, and write errors are ignored.
					Document cdocument = indexDeclaration(writer, children[i], depth - 1);
					if (cdocument != null) {
						try {
							writer.addDocument(cdocument);
						} catch (Exception npe) {
							// ignore
						}
					}

				}
			}  else if (declaration instanceof IASTSimpleDeclaration) {
				IASTSimpleDeclaration simp = (IASTSimpleDeclaration) declaration;
				IASTDeclarator[] children = simp.getDeclarators();
				IASTDeclSpecifier specifier = simp.getDeclSpecifier();
				for (int i = 0; i < children.length; i++) {
					// Every declarator in the declaration shares the one specifier.
					Document cdocument = indexDeclaration(writer, specifier, children[i], depth - 1);
					if (cdocument != null && !cdocument.getFields().isEmpty()) {
						try {
							writer.addDocument(cdocument);
						} catch (Exception npe) {
							// ignore
						}
					}

				}
				// Returning null tells the caller these documents are already written.
				return null;
			} else if (declaration instanceof CASTProblemDeclaration) {
				CASTProblemDeclaration problem = (CASTProblemDeclaration) declaration;
				System.out.println("PROBLEM:"+problem.getRawSignature());
			} else {
				System.out.println("didn't handle "+declaration.getClass());	
			}

			// The document is still null only for problem and unhandled declarations, so no name
			// lookup is tried for them.
			if (document == null) {
				return document;
			}

			// astName is set in exactly the two branches that created a document, so it is
			// non-null here unless the declarator or namespace has no name.
			IASTFileLocation fileLocation = astName.getFileLocation();
			String name = astName.getRawSignature();
			System.out.println("name="+name);
			IBinding binding = astName.resolveBinding();
			if (binding != null) {
				String type = ASTUtility.getTypeForBinding(binding);
				System.out.println("binding ="+binding.getName());
				System.out.println("type="+type);

				if (fileLocation != null && type != null) {

					// Every field is indexed (the name through the analyzer) and stored, so a search
					// finds the name and reports its file, lines, offset and length.
					FieldType notStoreFieldType = new FieldType(StringField.TYPE_STORED);
					FieldType storedFieldType = new FieldType(TextField.TYPE_STORED);
					storedFieldType.setStored(true);

					String path = fileLocation.getFileName();	
					Field pathField = new Field(IndexerConstants.FIELD_PATH, path.getBytes(),notStoreFieldType);
					int startLineNo = fileLocation.getStartingLineNumber();
					int endLineNo = fileLocation.getEndingLineNumber();

					document.add(pathField);
					document.add(new Field(IndexerConstants.FIELD_DECLARATION_NAME, name, storedFieldType));
					document.add(new Field(IndexerConstants.FIELD_DECLARATION_TYPE, type.getBytes(), notStoreFieldType));
					document.add(new Field(IndexerConstants.FIELD_LINE_NO_START,(startLineNo+"").getBytes(),notStoreFieldType));
					document.add(new Field(IndexerConstants.FIELD_LINE_NO_END,(endLineNo+"").getBytes(),notStoreFieldType));
					document.add(new Field(IndexerConstants.FIELD_NODE_OFFSET,(fileLocation.getNodeOffset()+"").getBytes(),notStoreFieldType));
					document.add(new Field(IndexerConstants.FIELD_NODE_LENGTH,(fileLocation.getNodeLength()+"").getBytes(),notStoreFieldType));
					System.out.println("adding "+name);
				}

			}else {
				System.out.println("null binding for "+name);	
			}

		}
		return document;
	}

}
