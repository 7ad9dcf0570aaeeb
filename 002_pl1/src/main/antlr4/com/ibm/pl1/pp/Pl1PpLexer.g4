lexer grammar Pl1PpLexer;

channels { PERCENT_CHANNEL, COMMENT_CHANNEL }

tokens {
  PERCENT, PROCESS_MARK, EXEC_SQL_INCLUDE, TEXT_COMMENT, TEXT_STRING, TEXT, SQL_INCLUDE_MEMBER, WS, COMMENT, DOT,
  COLON, ID, INTEGER, NL, STRING, BIT_STRING, HEX_BIT_STRING, HEX_STRING, LPAREN, RPAREN,
  COMMA, SQL_INCLUDE_FILE, PLUS, MINUS, MULT, DIV, CONCAT, AND_SYM, OR_SYM, NOT_SYM,
  LT, GT, LE, GE, NE, NLT, NGT, SEMI, EQ, POWER,
  CONCAT_EQ, AND_EQ, OR_EQ, POWER_EQ, ERROR_CHAR, RESERVED_46, PLUS_EQ, MINUS_EQ, MULT_EQ, DIV_EQ,
  RESERVED_51, RESERVED_52, RESERVED_53, RESERVED_54,
  IF, THEN, ELSE, END, PROCEDURE, XPROCEDURE, RECURSIVE, DECLARE, BUILTIN, ENTRY,
  CHARACTER, BIT, FIXED, INTERNAL, EXTERNAL, NOSCAN, SCAN, RESCAN, STATEMENT, RETURNS,
  ACTIVATE, DEACTIVATE, GOTO, GO, TO, INCLUDE, XINCLUDE, DO, WHILE, UNTIL,
  BY, LOOP, REPEAT, INSCAN, XINSCAN, ITERATE, LEAVE, NOTE, REPLACE, WITH,
  RETURN, ANSWER, COLUMN, MARGINS, NOMARGINS, PAGE, SKIP_KW, CALL, PP_DEBUG, LINE,
  NOPRINT, POP, PUSH, PROCESS, NAMES, QUOTE, OR, NOT, BLANK, INITIAL,
  AUTOMATIC, STATIC, PRINT, CONTROL, SELECT, WHEN, OTHERWISE, CASE, ASIS, UPPER,
  PP_LOG
}

@header {
import com.ibm.pl1.opts.Pl1Options;
import com.ibm.pl1.parser.errors.Level;
import com.ibm.pl1.parser.errors.MessageLogger;
}

@members {
  private Pl1Options opts;
  private String ppSourceName;
  private boolean sqlCaDaAsInclude;
  private MessageLogger messageLogger;

  // Procedure tracking: DIR mode stays pushed from "label: PROC ... ;" up to "%END ... ;".
  private boolean procHeadSeen = false, inProcedure = false, percentSeen = false, procEndSeen = false;
  private int prevType = Token.INVALID_TYPE; // last default-channel token type emitted

  public Pl1PpLexer(CharStream input, Pl1Options opts, String sourceName, boolean sqlCaDaAsInclude) {
    this(input);
    this.opts = opts;
    this.ppSourceName = sourceName;
    this.sqlCaDaAsInclude = sqlCaDaAsInclude;
  }

  public void setMessageLogger(MessageLogger ml) { this.messageLogger = ml; }

  @Override
  public void notifyListeners(LexerNoViableAltException e) {
    super.notifyListeners(e);
    if (messageLogger != null) {
      messageLogger.log(Level.Error, ppSourceName, getLine(), "pl1.pp.token.error");
    }
  }

  @Override
  public Token emit() {
    Token t = super.emit();
    if (t.getChannel() == DEFAULT_TOKEN_CHANNEL) prevType = t.getType();
    return t;
  }

  /** Consumes n more characters through the ATN simulator so that line/column stay correct. */
  private void consumeMore(int n) { for (int k = 0; k < n; k++) getInterpreter().consume(_input); }

  private boolean isOr(int i)    { int c = _input.LA(i); return c > 0 && Pl1PpLexerUtils.isCustomOr(opts, (char) c); }
  private boolean isNot(int i)   { int c = _input.LA(i); return c > 0 && Pl1PpLexerUtils.isCustomNot(opts, (char) c); }
  private boolean isExtra(int i) { int c = _input.LA(i); return c > 0 && Pl1PpLexerUtils.isExtraChar(opts, (char) c); }
  private boolean isBlank(int i) { int c = _input.LA(i); return c > 0 && Pl1LexerUtils.isCustomBlank(opts, (char) c); }
  private boolean isDelim(int i) { int c = _input.LA(i); return c > 0 && c != '\'' && Pl1LexerUtils.isCustomStringDelim(opts, (char) c); }

  /** After the opening delimiter was matched: consume up to and including the closing one (doubled = escaped). */
  private void consumeCustomString() {
    while (_input.LA(1) != CharStream.EOF) {
      if (isDelim(1)) {
        if (isDelim(2)) { consumeMore(2); continue; }
        consumeMore(1);
        return;
      }
      consumeMore(1);
    }
  }

  /** Predicate for EXEC SQL INCLUDE; SQLCA/SQLDA stay plain text unless the IncludeMember action is configured. */
  private boolean isSqlInclude() {
    if (!Pl1LexerAntlrUtils.predictSQLInclude(_input, "sqlinclude")) return false;
    int n;
    try { n = Pl1LexerAntlrUtils.parseSQLInclude(_input, "sqlinclude"); } catch (IllegalStateException ex) { return false; }
    if (sqlCaDaAsInclude) return true;
    StringBuilder sb = new StringBuilder();
    for (int k = 1; k <= 6; k++) { int c = _input.LA(n + k); if (c <= 0) break; sb.append((char) c); }
    String w = sb.toString().toUpperCase();
    boolean cada = (w.startsWith("SQLCA") || w.startsWith("SQLDA"))
        && (w.length() == 5 || !Character.isLetterOrDigit(w.charAt(5)));
    return !cada;
  }

  private boolean isCustomInclude() {
    String d = opts != null ? opts.getIncludeCustomDirective() : null;
    return d != null && getCharPositionInLine() == 0 && Pl1LexerAntlrUtils.predict(_input, d);
  }

  private void onWord() {
    int t = Pl1PpLexerUtils.getIdNewType(getText());
    setType(t);
    if (inProcedure) { if (percentSeen && t == END) procEndSeen = true; }
    else if ((t == PROCEDURE || t == XPROCEDURE) && prevType == COLON) procHeadSeen = true;
    percentSeen = false;
  }

  private void onSemi() {
    percentSeen = false;
    if (procHeadSeen) { procHeadSeen = false; inProcedure = true; return; }
    if (inProcedure) { if (procEndSeen) { inProcedure = false; procEndSeen = false; popMode(); } return; }
    popMode();
  }
}

// ---------------- text mode ----------------
T_PROCESS : {getCharPositionInLine() == 0 && Pl1LexerAntlrUtils.predict(_input, "*process")}? '*' -> type(PROCESS_MARK), channel(PERCENT_CHANNEL), pushMode(DIR) ;
T_SQLINC  : [eE][xX][eE][cC] {isSqlInclude()}?
            {consumeMore(Pl1LexerAntlrUtils.parseSQLInclude(_input, "sqlinclude"));} -> type(EXEC_SQL_INCLUDE), pushMode(SQLINC) ;
T_CUSTINC : {isCustomInclude()}? . {consumeMore(opts.getIncludeCustomDirective().length() - 1);} -> type(INCLUDE), pushMode(DIR) ;
T_PERCENT : '%' -> type(PERCENT), channel(PERCENT_CHANNEL), pushMode(DIR) ;
T_NL      : ('\r'? '\n' | '\r') -> type(NL) ;
T_WS      : ([ \t\f] | {isBlank(1)}? .)+ -> type(WS) ;
T_COMMENT : '/*' .*? '*/' -> type(TEXT_COMMENT) ;
T_STRING  : '\'' (~'\'' | '\'\'')* '\'' -> type(TEXT_STRING) ;
T_CSTRING : {isDelim(1)}? . {consumeCustomString();} -> type(TEXT_STRING) ;
T_WORD    : [a-zA-Z0-9_]+ -> type(TEXT) ;
T_OTHER   : . -> type(TEXT) ;

// ---------------- directive mode ----------------
mode DIR;
D_WS      : ([ \t\f] | {isBlank(1)}? .)+ -> type(WS), channel(HIDDEN) ;
D_NL      : ('\r'? '\n' | '\r') -> type(NL), channel(HIDDEN) ;
D_COMMENT : '/*' .*? '*/' -> type(COMMENT), channel(COMMENT_CHANNEL) ;
D_PERCENT : '%' {percentSeen = true;} -> type(PERCENT), channel(PERCENT_CHANNEL) ;
D_BITSTR  : '\'' [01_]* '\'' [bB] {setText(Pl1PpLexerUtils.getNewBitStringText(getText(), 1, 2));} -> type(BIT_STRING) ;
D_HEXBIT  : '\'' [0-9a-fA-F_]* '\'' [bB] [xX] {setText(Pl1PpLexerUtils.getNewBitStringText(getText(), 1, 3));} -> type(HEX_BIT_STRING) ;
D_HEXSTR  : '\'' ([0-9a-fA-F] [0-9a-fA-F])* '\'' [xX] -> type(HEX_STRING) ;
D_STRING  : '\'' (~'\'' | '\'\'')* '\'' -> type(STRING) ;
D_CSTRING : {isDelim(1)}? . {consumeCustomString();} -> type(STRING) ;
D_INTEGER : [0-9]+ -> type(INTEGER) ;
ID        : ([a-zA-Z_] | {isExtra(1)}? .) ([a-zA-Z0-9_] | {isExtra(1)}? .)* {onWord();} ;
PLUS_EQ   : '+=' ;
MINUS_EQ  : '-=' ;
MULT_EQ   : '*=' ;
DIV_EQ    : '/=' ;
D_CONCAT  : ('||' | {isOr(1) && isOr(2)}? . .) -> type(CONCAT) ;
LE        : '<=' ;
GE        : '>=' ;
D_NE      : ('\u00AC' | {isNot(1)}? .) '=' -> type(NE) ;
D_NLT     : ('\u00AC' | {isNot(1)}? .) '<' -> type(NLT) ;
D_NGT     : ('\u00AC' | {isNot(1)}? .) '>' -> type(NGT) ;
D_NOT     : ('\u00AC' | {isNot(1)}? .) -> type(NOT_SYM) ;
D_OR      : ('|' | {isOr(1)}? .) -> type(OR_SYM) ;
AND_SYM   : '&' ;
LT        : '<' ;
GT        : '>' ;
EQ        : '=' ;
PLUS      : '+' ;
MINUS     : '-' ;
MULT      : '*' ;
DIV       : '/' ;
LPAREN    : '(' ;
RPAREN    : ')' ;
COMMA     : ',' ;
COLON     : ':' ;
DOT       : '.' ;
SEMI      : ';' {onSemi();} ;
D_ERROR   : . -> type(ERROR_CHAR) ;

// ---------------- EXEC SQL INCLUDE operand ----------------
mode SQLINC;
S_WS      : [ \t\f\r\n]+ -> type(WS), channel(HIDDEN) ;
S_FILE    : '\'' ~'\''* '\'' {setText(getText().substring(1, getText().length() - 1));} -> type(SQL_INCLUDE_FILE) ;
S_MEMBER  : [a-zA-Z0-9_@#$]+ -> type(SQL_INCLUDE_MEMBER) ;
S_SEMI    : ';' {popMode();} -> type(SEMI) ;
