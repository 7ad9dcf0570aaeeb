/*
 * Lexer of the PL/I parser (after preprocessing). Token types are pinned by the vocabulary
 * imports/Pl1Tokens.tokens, because the code compares against their numbers (SEMI 15, END 44,
 * ID 242, ...). Keywords are not reserved: each keyword has its own token type and the parser
 * accepts any keyword where a name may stand (rule id).
 */
lexer grammar Pl1Lexer;

options {
  tokenVocab = Pl1Tokens;
  caseInsensitive = true;
}

// type 1: inserted by CommonTokenSource before an END that closes several blocks
tokens { SYNTHETIC_END }

@header {
import com.ibm.pl1.opts.Pl1Options;
import com.ibm.pl1.parser.errors.Level;
import com.ibm.pl1.parser.errors.MessageLogger;
import com.ibm.pl1.parser.errors.MsgKeys;
import com.ibm.pl1.pp.Pl1LexerUtils;
}

@members {
  private Pl1Options opts;
  private MessageLogger ml;

  public Pl1Lexer(CharStream input, Pl1Options opts) {
    this(input);
    this.opts = opts;
  }

  public void setMessageLogger(MessageLogger ml) {
    this.ml = ml;
  }

  @Override
  public void notifyListeners(LexerNoViableAltException e) {
    super.notifyListeners(e);
    if (ml != null) {
      String text = _input.getText(Interval.of(_tokenStartCharIndex, _input.index()));
      ml.log(Level.Error, getSourceName(), _tokenStartLine, MsgKeys.MSG_TOKEN_ERROR, new Object[] { getErrorDisplay(text) });
    }
  }

  // EXEC SQL/CICS/... statements: their words are no keywords (SELECT must not open a block)
  private int prevType = Token.INVALID_TYPE;
  private boolean sawExec, inExec;

  @Override
  public Token emit() {
    if (_channel == DEFAULT_TOKEN_CHANNEL) {
      if (sawExec) {
        sawExec = false;
        inExec = _type != COLON;
      }
      if (inExec) {
        if (_type == SEMI) {
          inExec = false;
        } else if (_type >= IF && _type <= EVENT) {
          _type = ID;
        }
      } else if (_type == ID && "EXEC".equalsIgnoreCase(getText())
          && (prevType == Token.INVALID_TYPE || prevType == SEMI || prevType == COLON
              || prevType == THEN || prevType == ELSE || prevType == OTHERWISE)) {
        sawExec = true;
      }
      prevType = _type;
    }
    return super.emit();
  }

  private boolean isNot(int i)   { int c = _input.LA(i); return c > 0 && Pl1LexerUtils.isCustomNot(opts, (char) c); }
  private boolean isOr(int i)    { int c = _input.LA(i); return c > 0 && Pl1LexerUtils.isCustomOr(opts, (char) c); }
  private boolean isBlank(int i) { int c = _input.LA(i); return c > 0 && Pl1LexerUtils.isCustomBlank(opts, (char) c); }
  private boolean isExtra(int i) { int c = _input.LA(i); return c > 0 && Pl1LexerUtils.isExtraChar(opts, (char) c); }
  private boolean isDelim(int i) {
    int c = _input.LA(i);
    return c > 0 && c != '\'' && c != '"' && Pl1LexerUtils.isCustomStringDelim(opts, (char) c);
  }

  /** After the opening custom delimiter: consumes up to and including the closing one (doubled = escaped). */
  private void consumeCustomString() {
    while (_input.LA(1) != CharStream.EOF) {
      if (isDelim(1)) {
        getInterpreter().consume(_input);
        if (!isDelim(1)) {
          return;
        }
      }
      getInterpreter().consume(_input);
    }
  }
}

// ---------------------------------------------------------------------------------------------
// white space and comments (hidden channel only: the block tracker sees every non-hidden token)

NL      : ('\r'? '\n' | '\r') -> channel(HIDDEN) ;
WS      : ([ \t\f\u000B\u00A0]+ | {isBlank(1)}? .) -> channel(HIDDEN) ;
COMMENT : '/*' .*? '*/' -> channel(HIDDEN) ;

// ---------------------------------------------------------------------------------------------
// operators and punctuation (the longest match wins: '**=' over '**' over '*')

EQ       : '=' ;
PLUS     : '+' ;
MINUS    : '-' ;
MULT     : '*' ;
DIV      : '/' ;
LP       : '(' ;
RP       : ')' ;
COMMA    : ',' ;
POINT    : '.' ;
SEMI     : ';' ;
COLON    : ':' ;
NOT      : NOT_CHAR ;
AND      : '&' ;
OR       : OR_CHAR ;
GT       : '>' ;
LT       : '<' ;
CONCAT   : OR_CHAR OR_CHAR ;
EXP      : '**' ;
NLT      : NOT_CHAR '<' ;
NGT      : NOT_CHAR '>' ;
NEQ      : NOT_CHAR '=' ;
LTEQ     : '<=' ;
GTEQ     : '>=' ;
LTOR     : '->' ;
HLTOR    : '=>' ;
PLUSEQ   : '+=' ;
MINUSEQ  : '-=' ;
MULTEQ   : '*=' ;
DIVEQ    : '/=' ;
OREQ     : OR_CHAR '=' ;
ANDEQ    : '&=' ;
CONCATEQ : OR_CHAR OR_CHAR '=' ;
EXPEQ    : '**=' ;

fragment NOT_CHAR : '\u00AC' | '^' | '~' | {isNot(1)}? . ;
fragment OR_CHAR  : '|' | {isOr(1)}? . ;

// ---------------------------------------------------------------------------------------------
// keywords (same texts, aliases and types as Pl1Keywords; WIDEPIC has a type of its own, and the
// keyword SKIP is named SKIP_ because ANTLR reserves the name SKIP)

IF : 'IF' ;
THEN : 'THEN' ;
DO : 'DO' ;
END : 'END' ;
BY : 'BY' ;
NAME : 'NAME' ;
PACKAGE : 'PACKAGE' ;
PROCEDURE : 'PROCEDURE' | 'PROC' ;
ENTRY : 'ENTRY' ;
EXPORTS : 'EXPORTS' ;
RESERVES : 'RESERVES' ;
EXTERNAL : 'EXTERNAL' ;
INTERNAL : 'INTERNAL' ;
OPTIONS : 'OPTIONS' ;
NOCHARGRAPHIC : 'NOCHARGRAPHIC' ;
CHARGRAPHIC : 'CHARGRAPHIC' ;
ORDER : 'ORDER' ;
REORDER : 'REORDER' ;
REENTRANT : 'REENTRANT' ;
RECURSIVE : 'RECURSIVE' ;
RETURNS : 'RETURNS' ;
OTHERWISE : 'OTHERWISE' | 'OTHER' ;
DIMACROSS : 'DIMACROSS' ;
DEFINE : 'DEFINE' ;
ALIAS : 'ALIAS' ;
ORDINAL : 'ORDINAL' ;
PRECISION : 'PRECISION' | 'PREC' ;
UNSIGNED : 'UNSIGNED' ;
SIGNED : 'SIGNED' ;
STRUCTURE : 'STRUCTURE' | 'STRUCT' ;
UNION : 'UNION' ;
ENVIRONMENT : 'ENVIRONMENT' | 'ENV' ;
DIMENSION : 'DIMENSION' | 'DIM' ;
REFER : 'REFER' ;
INITIAL : 'INITIAL' | 'INIT' ;
LOCATES : 'LOCATES' ;
AREA : 'AREA' ;
VARIABLE : 'VARIABLE' ;
LIMITED : 'LIMITED' ;
WHEN : 'WHEN' ;
HANDLE : 'HANDLE' ;
LABEL : 'LABEL' ;
POINTER : 'POINTER' ;
OFFSET : 'OFFSET' ;
BIT : 'BIT' ;
WIDECHAR : 'WIDECHAR' | 'WCHAR' ;
CHARACTER : 'CHARACTER' | 'CHAR' ;
GRAPHIC : 'GRAPHIC' | 'G' ;
IN : 'IN' ;
SET : 'SET' ;
TRUE : 'TRUE' ;
FALSE : 'FALSE' ;
COMPARE : 'COMPARE' ;
UNREACHABLE : 'UNREACHABLE' ;
TEXT : 'TEXT' ;
BIND : 'BIND' ;
CAST : 'CAST' ;
FIRST : 'FIRST' ;
LAST : 'LAST' ;
NEW : 'NEW' ;
RESPEC : 'RESPEC' ;
SIZE : 'SIZE' ;
VALUE : 'VALUE' ;
ANYCONDITION : 'ANYCONDITION' | 'ANYCOND' ;
ASSERTION : 'ASSERTION' ;
ATTENTION : 'ATTENTION' | 'ATTN' ;
CONDITION : 'CONDITION' | 'COND' ;
CONVERSION : 'CONVERSION' | 'CONV' ;
ENDFILE : 'ENDFILE' ;
ENDPAGE : 'ENDPAGE' ;
ERROR : 'ERROR' ;
FINISH : 'FINISH' ;
FIXEDOVERFLOW : 'FIXEDOVERFLOW' ;
INVALIDOP : 'INVALIDOP' ;
KEY : 'KEY' ;
OVERFLOW : 'OVERFLOW' ;
RECORD : 'RECORD' ;
STORAGE : 'STORAGE' ;
STRINGRANGE : 'STRINGRANGE' | 'STRG' ;
STRINGSIZE : 'STRINGSIZE' | 'STRZ' ;
SUBSCRIPTRANGE : 'SUBSCRIPTRANGE' | 'SUBRG' ;
TRANSMIT : 'TRANSMIT' ;
UNDEFINEDFILE : 'UNDEFINEDFILE' | 'UNDF' ;
UNDERFLOW : 'UNDERFLOW' | 'UFL' ;
ZERODIVIDE : 'ZERODIVIDE' | 'ZDIV' ;
READ : 'READ' ;
RETURN : 'RETURN' ;
DECLARE : 'DECLARE' | 'DCL' | 'XDECLARE' | 'XDCL' ;
BEGIN : 'BEGIN' ;
CALL : 'CALL' ;
GO : 'GO' ;
TO : 'TO' ;
GOTO : 'GOTO' ;
ELSE : 'ELSE' ;
WHILE : 'WHILE' ;
UNTIL : 'UNTIL' ;
DOWNTHRU : 'DOWNTHRU' ;
UPTHRU : 'UPTHRU' ;
REPEAT : 'REPEAT' ;
LOOP : 'LOOP' ;
FOREVER : 'FOREVER' ;
EXIT : 'EXIT' ;
ITERATE : 'ITERATE' ;
LEAVE : 'LEAVE' ;
SELECT : 'SELECT' ;
SYSTEM : 'SYSTEM' ;
SNAP : 'SNAP' ;
ON : 'ON' ;
ALLOCATE : 'ALLOCATE' | 'ALLOC' ;
ASSERT : 'ASSERT' ;
ATTACH : 'ATTACH' ;
THREAD : 'THREAD' ;
TSTACK : 'TSTACK' ;
CANCEL : 'CANCEL' ;
WAIT : 'WAIT' ;
DETACH : 'DETACH' ;
CLOSE : 'CLOSE' ;
FLUSH : 'FLUSH' ;
FILE : 'FILE' ;
DELAY : 'DELAY' ;
DELETE : 'DELETE' ;
DISPLAY : 'DISPLAY' ;
REPLY : 'REPLY' ;
DEFAULT : 'DEFAULT' | 'DFT' ;
RANGE : 'RANGE' ;
PICTURE : 'PICTURE' | 'PIC' ;
WIDEPIC : 'WIDEPIC' ;
DESCRIPTORS : 'DESCRIPTORS' ;
FETCH : 'FETCH' ;
TITLE : 'TITLE' ;
FORMAT : 'FORMAT' ;
COLUMN : 'COLUMN' ;
LINE : 'LINE' ;
PAGE : 'PAGE' ;
SKIP_ : 'SKIP' ;
FREE : 'FREE' ;
GET : 'GET' ;
PUT : 'PUT' ;
STRING : 'STRING' ;
COPY : 'COPY' ;
LIST : 'LIST' ;
DATA : 'DATA' ;
EDIT : 'EDIT' ;
LOCATE : 'LOCATE' ;
KEYFROM : 'KEYFROM' ;
OPEN : 'OPEN' ;
LINESIZE : 'LINESIZE' ;
PAGESIZE : 'PAGESIZE' ;
STREAM : 'STREAM' ;
INPUT : 'INPUT' ;
OUTPUT : 'OUTPUT' ;
UPDATE : 'UPDATE' ;
DIRECT : 'DIRECT' ;
SEQUENTIAL : 'SEQUENTIAL' | 'SEQL' ;
BUFFERED : 'BUFFERED' ;
UNBUFFERED : 'UNBUFFERED' ;
KEYED : 'KEYED' ;
PRINT : 'PRINT' ;
IGNORE : 'IGNORE' ;
INTO : 'INTO' ;
KEYTO : 'KEYTO' ;
REINIT : 'REINIT' ;
RELEASE : 'RELEASE' ;
RESIGNAL : 'RESIGNAL' ;
SIGNAL : 'SIGNAL' ;
REVERT : 'REVERT' ;
WRITE : 'WRITE' ;
REWRITE : 'REWRITE' ;
FROM : 'FROM' ;
STOP : 'STOP' ;
EVENT : 'EVENT' ;

// ---------------------------------------------------------------------------------------------
// constants

INTEGER     : DIGIT+ ;
DECIMAL_NUM : (DIGIT+ '.' DIGIT* | '.' DIGIT+) EXPONENT? 'I'?
            | DIGIT+ (EXPONENT 'I'? | 'I')
            ;
BITSTR      : STR 'B' [1-4]? ;
HEXSTR      : STR ('X' | 'XN' | 'XU' | 'BX' | 'GX' | 'WX') ;
GRAPHICSTR  : STR ('G' | 'M') ;
SQUOTE      : STR
            | {isDelim(1)}? . { consumeCustomString(); }
            ;

fragment STR      : '\'' (~'\'' | '\'\'')* '\'' | '"' (~'"' | '""')* '"' ;
fragment DIGIT    : [0-9] ;
fragment EXPONENT : 'E' [+-]? DIGIT+ ;

// ---------------------------------------------------------------------------------------------
// identifiers (extra characters such as @ # $ come from the options)

ID : (LETTER | {isExtra(1)}? .) (LETTER | DIGIT | {isExtra(1)}? .)* ;

fragment LETTER : [A-Z_] ;
