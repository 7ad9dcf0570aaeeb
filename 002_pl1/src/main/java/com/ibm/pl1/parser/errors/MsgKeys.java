/*
 * Maps the message keys used by the parser and preprocessor to default English templates in
 * String.format syntax. A logger looks a key up with getMessage and then fills each %s slot from
 * the caller's arguments, in order. A key with no entry yields null, so callers must supply their
 * own fallback; Slf4jErrorLogger, for one, prints the key itself.
 */
package com.ibm.pl1.parser.errors;

import java.util.HashMap;

public class MsgKeys {

    public static final String COPYRIGHT = "\n\n"
            + "Licensed Materials - Property of IBM\n" + "5737-B16\n"
            + "\u00a9 Copyright IBM Corp. 2003, 2017.\n"
            + "US Government Users Restricted Rights - Use, duplication or\n"
            + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

    /**
     * Each key value is the string passed as msgKey to MessageLogger.log and used to look up the
     * table below.
     */
    public static final String MSG_BUSY_LOOP_ERROR = "pl1.busy.loop.error";

    // Default Compiler Messages
    public static final String MSG_TOKEN_ERROR = "pl1.parser.token.error";
    public static final String MSG_SYNTAX_ERROR = "pl1.parser.syntax.error";
    public static final String MSG_SYNTAX_ERROR_AT_TOKEN = "pl1.parser.syntax.error_at_token";
    public static final String MSG_SYNTAX_WARNING = "pl1.parser.syntax.warning";

    // Preprocessor Messages
    public static final String MSG_PP_TOKEN_ERROR = "pl1.pp.token.error";
    public static final String MSG_PP_SYNTAX_ERROR = "pl1.pp.syntax.error";
    public static final String MSG_PP_SYNTAX_TOKEN_ERROR = "pl1.pp.syntax.token.error";
    public static final String MSG_PP_UNKNOWN_STATEMENT_WARNING = "pl1.pp.unknown.statement.warning";
    public static final String MSG_PP_INVALID_MARGIN_ERROR = "pl1.pp.syntax.error.invalid_margin";
    public static final String MSG_PP_INCLUDE_FILE_NOT_FOUND_ERROR = "pl1.pp.syntax.include_file_notfound.error";
    public static final String MSG_PP_INCLUDE_MEMBER_NOT_FOUND_ERROR = "pl1.pp.syntax.include_member_notfound.error";
    public static final String MSG_PP_INCLUDE_MEMBER_IGNORED_WARNING = "pl1.pp.syntax.include_member_ignored.warning";
    public static final String MSG_PP_INCLUDE_LIBRARY_MEMBER_NOT_FOUND_ERROR = "pl1.pp.syntax.include_lib_member_notfound.error";
    public static final String MSG_PP_INCLUDE_LIBRARY_MEMBER_IGNORED_WARNING = "pl1.pp.syntax.include_lib_member_ignored.warning";

    public static final String MSG_PP_DUP_VAR_ERROR = "pl1.pp.semantic.dupvar.error";
    public static final String MSG_PP_UNKNOW_REF_ERROR = "pl1.pp.semantic.unknown_var.error";

    /**
     * Filled once, at class load, by the instance initializer of an anonymous HashMap subclass;
     * the shown code only reads it afterwards, through getMessage.
     */
    private static HashMap<String, String> DEFAULT_MSG_STRINS = new HashMap<String, String>() {
        {
            // Parser error messages
            put(MSG_TOKEN_ERROR, "Token error: '%s'.");
            // Each %s takes one argument in order; for example, the argument DCL gives "Syntax
            // error at token: DCL." If no arguments are passed, the template is returned with %s
            // left in place.
            put(MSG_SYNTAX_ERROR_AT_TOKEN, "Syntax error at token: %s.");
            put(MSG_SYNTAX_ERROR, "Syntax error.");
            put(MSG_SYNTAX_WARNING, "Syntax warning.");

            // Preprocessor syntax error messages
            put(MSG_PP_SYNTAX_TOKEN_ERROR, "Syntax error at %s.");
            // Templates with no placeholder still accept arguments, because String.format ignores
            // any extra ones.
            put(MSG_PP_INVALID_MARGIN_ERROR, "Invalid margin.");

            // Preprocessor error messages
            put(MSG_PP_TOKEN_ERROR, "Token error.");
            put(MSG_PP_SYNTAX_ERROR, "Syntax error.");
            put(MSG_PP_INCLUDE_FILE_NOT_FOUND_ERROR, "File '%s' not found.");
            put(MSG_PP_INCLUDE_MEMBER_NOT_FOUND_ERROR, "Member '%s' not found.");
            put(MSG_PP_INCLUDE_MEMBER_IGNORED_WARNING, "Member '%s' ignored.");
            // This template takes two arguments, library then member; for example, ("LIB", "M1")
            // gives "Member 'LIB:M1' not found."
            put(MSG_PP_INCLUDE_LIBRARY_MEMBER_NOT_FOUND_ERROR,
                    "Member '%s:%s' not found.");
            put(MSG_PP_INCLUDE_LIBRARY_MEMBER_IGNORED_WARNING,
                    "Member '%s:%s' ignored.");

            // Semantic messages
            put(MSG_PP_DUP_VAR_ERROR, "Duplicate variable.");
            // A single argument names the variable; for example, X gives "Reference to unknown
            // variable: X."
            put(MSG_PP_UNKNOW_REF_ERROR,
                    "Reference to unknown variable: %s.");

            // Unknown statement
            put(MSG_PP_UNKNOWN_STATEMENT_WARNING,
                    "Unknown directive %s. Ignored.");

            put(MSG_BUSY_LOOP_ERROR, "Infinite loop detected!");
        }
    };

    /**
     * Returns null for any key not put above.
     */
    public static String getMessage(String key) {
        return DEFAULT_MSG_STRINS.get(key);
    }

}
