/*
 * Context for OptionHandler; nodeType starts as GENERIC_OPTION until activation replaces it.
 */
package com.ibm.pl1.ast.gen.handler;

import com.ibm.pl1.ast.AstNodeType;
import com.ibm.pl1.ast.AstNodeTypes;

public class OptionContext extends LocalContext {

    AstNodeType nodeType = AstNodeTypes.GENERIC_OPTION;
}
