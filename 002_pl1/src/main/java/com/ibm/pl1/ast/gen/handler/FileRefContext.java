/*
 * Local context type for FileRefHandler that adds nothing to LocalContext.
 */
package com.ibm.pl1.ast.gen.handler;

public class FileRefContext extends LocalContext{

}
