package com.ibm.cdz.remote.search.miners;

/**
 * Lucene field names and index-type tags. Renaming a value changes the field name written into new
 * documents, so documents already indexed under the old name stop matching it.
 */
public interface IndexerConstants {

	/* Indicates if the lucene index represents a generic file or C/C++ declaration.*/
	public final static String INDEX_TYPE_GENERIC = "generic.index"; //$NON-NLS-1$
	/**
	 * The NON-NLS markers tell Eclipse tooling these keys are not to be externalized for
	 * translation.
	 */
	public final static String INDEX_TYPE_CDT = "cdt.index"; //$NON-NLS-1$
	
	/* Path of the file */
	public final static String FIELD_PATH = "filename"; //$NON-NLS-1$
	/* File content*/
	public final static String FIELD_CONTENT = "content"; //$NON-NLS-1$
	/* Line number of content index */
	public final static String FIELD_LINE_NO = "lineno"; //$NON-NLS-1$
	/* Content of the line */
	public final static String FIELD_LINE_CONTENT = "linecontent"; //$NON-NLS-1$
	/* Title of document */
	public final static String FIELD_TITLE = "title"; //$NON-NLS-1$
	/* Time document was last modified */
	public final static String FIELD_MODIFIED = "modified"; //$NON-NLS-1$
	/* Declaration type */
	public final static String FIELD_DECLARATION_TYPE = "declarationType"; //$NON-NLS-1$
	/* Declaration name */
	public final static String FIELD_DECLARATION_NAME = "declarationName"; //$NON-NLS-1$
	/* Declaration content */
	public final static String FIELD_DECLARATION_CONTENT = "declarationContent"; //$NON-NLS-1$
	/* Start line number of declaration */
	public final static String FIELD_LINE_NO_START = "lineStart"; //$NON-NLS-1$
	/* End line number of declaration */
	public final static String FIELD_LINE_NO_END = "lineEnd"; //$NON-NLS-1$
	/* offset of the declaration */
	public final static String FIELD_NODE_OFFSET = "nodeOffset"; //$NON-NLS-1$
	/* length of the declaration */
	public final static String FIELD_NODE_LENGTH = "nodeLength"; //$NON-NLS-1$
	/* Separator used when adding optional properties to the end of a record*/
	public final static String PROPERTY_SEPARATOR = "<<>>"; //$NON-NLS-1$
	
}
