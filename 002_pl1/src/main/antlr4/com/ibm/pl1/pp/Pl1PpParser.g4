parser grammar Pl1PpParser;

options { tokenVocab = Pl1PpLexer; }

@header {
import com.ibm.pl1.opts.Pl1Options;
import com.ibm.pl1.opts.Pl1OptionsBuilder;
import com.ibm.pl1.opts.Margins;
import com.ibm.pl1.parser.errors.MessageLogger;
import com.ibm.pl1.pp.ast.Scope;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import java.util.ArrayList;
import java.util.List;
}

@members {
  private Pl1PpParserSyntacticAnalyzer analyzer;
  private Pl1AnnotatedParseTree apt;
  private Pl1Options opts;
  private String ppSourceName;
  private Pl1OptionsBuilder headerOpts = Pl1Options.newBuilder(false);

  public Pl1PpParser(TokenStream input, Pl1Options opts, String sourceName, Pl1AnnotatedParseTree apt,
                     Scope scope, ParseTreeListener optionsListener) {
    this(input);
    this.opts = opts;
    this.ppSourceName = sourceName;
    this.apt = (apt != null) ? apt : new Pl1AnnotatedParseTree(sourceName, input);
    this.analyzer = new Pl1PpParserSyntacticAnalyzer(opts, sourceName, this.apt, scope);
    this.analyzer.included = (apt != null);
    addParseListener(this.analyzer);
    if (optionsListener != null) addParseListener(optionsListener);
  }

  public Pl1AnnotatedParseTree getAnnotatedParseTree() { return apt; }

  public void setMessageLogger(MessageLogger ml) { analyzer.msgLogger = ml; }

  @Override
  public void notifyErrorListeners(Token offendingToken, String msg, RecognitionException e) {
    super.notifyErrorListeners(offendingToken, msg, e);
    if (_ctx != null && offendingToken != null) analyzer.notifyErrorListeners(_ctx, offendingToken, msg, e);
  }

  private static String stringValue(Token t) {
    String s = t.getText();
    if (t.getType() == HEX_STRING) return Pl1PpLexerUtils.processHexString(1, 2, s);
    char q = s.charAt(0);
    return Pl1PpLexerUtils.getNewStringText(s, 1, 1, q);
  }

  /** A target whose name failed to parse has no value: mark the context so that no target is built from it. */
  private static void inheritError(ParserRuleContext ctx) {
    if (ctx.exception != null || ctx.children == null) return;
    for (ParseTree c : ctx.children) {
      if (c instanceof ParserRuleContext && ((ParserRuleContext) c).exception != null) {
        ctx.exception = ((ParserRuleContext) c).exception;
        return;
      }
    }
  }

  /** Never throws: null when the digits do not fit an int. */
  private static Integer toInt(String digits) {
    try { return Integer.valueOf(digits); } catch (NumberFormatException ex) { return null; }
  }

  /** Integer for an (optionally signed) integer literal bound, otherwise a non-Integer marker. */
  private static Object boundValue(RootExprContext e) {
    ParseTree c = e.getChild(0);
    Integer v = null;
    if (c instanceof IntConstExprContext) v = toInt(c.getText());
    else if (c instanceof PlusMinusUnaryOperatorsContext && c.getChild(1) instanceof IntConstExprContext) {
      v = toInt(c.getChild(1).getText());
      if (v != null && ((TerminalNode) c.getChild(0)).getSymbol().getType() == MINUS) v = -v;
    }
    return v != null ? v : e;
  }
}

// ===== *PROCESS header (phase 0) =====
processHeader returns [Pl1Options value] @after { $value = headerOpts.toOptions(); } : processHeaderList? ;
processHeaderList : processHeaderElement+ ;
processHeaderElement locals [Pl1PpAnnotation a] : process WS* NL? ;
process : PROCESS processOptList? SEMI ;
processOptList : processOpt (COMMA? processOpt)* ;
processOpt : processCase | processMargins | processNames | processKwString | processKw | processGenericOpt ;
processCase : CASE LPAREN (ASIS | UPPER) RPAREN ;
processKw : kw=(OR | NOT | QUOTE | BLANK) {headerOpts.setKeywordOption($kw.text);} ;
processKwString : kw=(OR | NOT | QUOTE | BLANK) LPAREN stringConst RPAREN {if ($stringConst.value != null) headerOpts.setKeywordOption($kw.text, $stringConst.value);} ;
processMargins
  : MARGINS LPAREN l=INTEGER COMMA r=INTEGER (COMMA INTEGER)? RPAREN
    { Integer lm = toInt($l.text), rm = toInt($r.text);
      if (lm != null && rm != null && Margins.isValid(lm, rm) && rm > lm) headerOpts.setMargins(lm, rm);
      else analyzer.syntaxError(_localctx, $l, "pl1.pp.syntax.error.invalid_margin"); }
  | NOMARGINS {headerOpts.setNoMargins();}
  ;
processNames
  : NAMES LPAREN lo=stringConst up=stringConst? RPAREN
    { if ($lo.value != null) {
      char[] lower = $lo.value.toCharArray();
      char[] upper = _localctx.up == null || _localctx.up.value == null ? null : _localctx.up.value.toCharArray();
      if (upper != null && upper.length > lower.length) upper = null;  // builder rejects a longer upper list
      headerOpts.addExtraChars(lower, upper); } }
  ;
processGenericOpt : id (LPAREN processGenericOptArgs? RPAREN)? ;
processGenericOptArgs : processGenericOptArg (COMMA? processGenericOptArg)* ;
// a nested option is no processOpt: PPOptionsListener pops its state once per processOpt and pushes
// only for INCLUDE/INC and EXT, so nested processOpts would empty its stack
processGenericOptArg : processGenericOpt | stringConst | INTEGER ;

// ===== compilation unit =====
unit locals [Pl1PpAnnotation a] : element* EOF ;
element : text | directive ;
text : textItem+ ;
textItem : TEXT | TEXT_STRING | TEXT_COMMENT | WS | NL ;
directive locals [Pl1PpAnnotation a]
  : procedure
  | includeDirective
  | labelsDcl? ( declare | activate | deactivate | ifStmt | doGroup | selectGroup | gotoStmt | returnStmt
               | leave | iterate | note | replace | answer | call | debug | pplog | line | noprint | page
               | push | pop | process | skip | nullStmt | assignment | ignoredStmt )
  ;
ignoredStmt
  : (PRINT | CONTROL) (~SEMI)* SEMI
    {analyzer.syntaxWarning(_localctx, _localctx.getStart(), "pl1.pp.unknown.statement.warning", new Object[] { _localctx.getStart().getText() });}
  ;

// ===== %DECLARE =====
declare : DECLARE declareArg (COMMA declareArg)* SEMI ;
declareArg : declFuncVarsGroups | declVarsGroups ;
declFuncVarsGroups : declFuncVarsGroup ;
declFuncVarsGroup locals [Pl1PpAnnotation a] : declVars declFuncVarType ;
declFuncVarType returns [String value] : t=(ENTRY | BUILTIN) {$value = $t.text;} ;
declName locals [Pl1PpAnnotation a] : id ;
declVarsGroups : declVarsGroup ;
declVarsGroup locals [Pl1PpAnnotation a] : declVars declVarsAttrs? ;
declVars : declVar | LPAREN declVar (COMMA declVar)* RPAREN ;
declVar locals [Pl1PpAnnotation a] : declName | fullDeclVar ;
fullDeclVar : declName (declDims declVarsAttrs? | declVarsAttrs) ;
declDims : LPAREN declDim (COMMA declDim)* RPAREN ;
declDim returns [Object[] value]
  : (l=declDimLow COLON)? h=declDimHigh
    {$value = new Object[] { _localctx.l == null ? null : _localctx.l.value, $h.value };} ;
declDimLow returns [Object value] : rootExpr {$value = boundValue($rootExpr.ctx);} ;
declDimHigh returns [Object value] : rootExpr {$value = boundValue($rootExpr.ctx);} ;
declVarsAttrs : declVarsAttr+ ;
declVarsAttr : declVarType | declVarScope | declVarScan | declVarInit | AUTOMATIC | STATIC ;
declVarInit : INITIAL LPAREN rootExpr RPAREN ;
declVarType returns [String value] : t=(CHARACTER | FIXED | BIT) {$value = $t.text;} ;
declVarScope returns [String value] : t=(INTERNAL | EXTERNAL) {$value = $t.text;} ;
declVarScan returns [String value] : t=(SCAN | NOSCAN | RESCAN) {$value = $t.text;} ;

// ===== %PROCEDURE =====
procedure : procProto procBody procEndStmt ;
procBody locals [Pl1PpAnnotation a, Scope scope] : procBodyElement* ;
procBodyElement : directive ;
procHead : PROCEDURE | XPROCEDURE ;
procProto : labelsDcl procHead procParams? procProtoOption* SEMI ;
procProtoOption : STATEMENT | RECURSIVE | procReturnType ;
procEndStmt : procEndImpl ;
procEndImpl : end id? SEMI ;
endStmt locals [Pl1PpAnnotation a] : labelsDcl? endStmtImpl ;
endStmtImpl : end label? SEMI ;
end : END ;
procParams locals [List<String> values = new ArrayList<String>()]
  @after { for (ParamContext pc : _localctx.param()) _localctx.values.add(pc.id().value); }
  : LPAREN param (COMMA param)* RPAREN ;
procReturnType : RETURNS LPAREN (CHARACTER | FIXED) RPAREN ;
param locals [Pl1PpAnnotation a] : id ;
labelsDcl : labelDcl+ ;
labelDcl : label COLON ;
label locals [Pl1PpAnnotation a] : id ;

// ===== %ACTIVATE / %DEACTIVATE =====
activate : ACTIVATE actDecl (COMMA actDecl)* SEMI ;
actDecl : idRef scanDecl? ;
scanDecl returns [String value] : t=(SCAN | NOSCAN | RESCAN) {$value = $t.text;} ;
deactivate : DEACTIVATE deactDecl (COMMA deactDecl)* SEMI ;
deactDecl : idRef ;

// ===== expressions =====
signedIntConst returns [Integer value]
  : MINUS intConst {$value = $intConst.value == null ? null : -$intConst.value;} #minusAlt
  | PLUS intConst  {$value = $intConst.value;}  #plusAlt
  | intConst       {$value = $intConst.value;}  #intAlt
  ;
rootExpr locals [Pl1PpAnnotation a] : expr ;
expr
  : (PLUS | MINUS) expr                    #plusMinusUnaryOperators
  | NOT_SYM expr                           #unaryNotOp
  | expr (MULT | DIV) expr                 #multDivOperators
  | expr (PLUS | MINUS) expr               #plusMinusBinaryOperators
  | expr CONCAT expr                       #concatOp
  | expr EQ expr                           #equalsOp
  | expr NE expr                           #notEqualsOp
  | expr LT expr                           #lessThanOp
  | expr NLT expr                          #notLessThanOp
  | expr LE expr                           #lessThanEqualsOp
  | expr GT expr                           #greaterThanOp
  | expr NGT expr                          #notGreaterThanOp
  | expr GE expr                           #greaterThanEqualsOp
  | expr AND_SYM expr                      #andOp
  | expr OR_SYM expr                       #orOp
  | expr NOT_SYM expr                      #notOp
  | INTEGER                                #intConstExpr
  | (bitStringConst | hexaBitStringConst)  #bitConstExpr
  | stringConst                            #stringConstExpr
  | LPAREN expr RPAREN                     #paranExpr
  | callExpr                               #callExprRule
  | idRef                                  #idRefExpr
  ;
intConst returns [Integer value] : INTEGER {$value = toInt($INTEGER.text);} ;
bitStringConst : BIT_STRING ;
hexaBitStringConst : HEX_BIT_STRING ;
stringConst returns [String value] : s=(STRING | HEX_STRING) {$value = stringValue($s);} ;
callExpr : idRef callArgsList ;
funcArg : rootExpr ;

// ===== assignment, IF =====
assignment : leftAssignmentExpr assignOperator rightAssignmentExpr SEMI ;
rightAssignmentExpr : rootExpr ;
leftAssignmentExpr : idRef callArgsList? ;
assignOperator : EQ | PLUS_EQ | MINUS_EQ | MULT_EQ | DIV_EQ ;
ifStmt : IF ifExpr THEN ifThen (commentInDirective? ELSE ifElse)? ;
ifExpr : rootExpr ;
ifThen : directive ;
commentInDirective : (WS | NL | TEXT_COMMENT)+ ;
ifElse : directive ;
nullStmt : SEMI ;
gotoStmt : gotoKwd label SEMI ;
gotoKwd : GOTO | GO TO ;

// ===== %INCLUDE family =====
includeDirective : include includeStub ;
include : simpleInclude | xinclude | execSqlInclude | inscan | xinscan ;
execSqlInclude : EXEC_SQL_INCLUDE (SQL_INCLUDE_MEMBER | SQL_INCLUDE_FILE) SEMI ;
includeStub : ;
simpleInclude : INCLUDE includeArgs[false] SEMI ;
xinclude : XINCLUDE includeArgs[true] SEMI ;
includeArgs[boolean includeOnce] : includeArg[$includeOnce] (COMMA includeArg[$includeOnce])* ;
includeArg[boolean includeOnce]
  @after { inheritError(_localctx); }
  : l=lib LPAREN m=id RPAREN   #includeLibraryMember
  | id                         #includeMember
  | stringConst                #includeFile
  ;
lib : id (DOT id)* ;
inscan : INSCAN idRef SEMI ;
xinscan : XINSCAN idRef SEMI ;

// ===== %DO =====
doGroup : doStmt doBody endStmt ;
doBody locals [Pl1PpAnnotation a, Scope scope] : doBodyElement* ;
doBodyElement : element ;
doStmt : DO (doFor | doWhile | doLoop | doSkip | doBlock) SEMI ;
doForm : doFor | doWhile | doLoop | doSkip | doBlock ;
doSkip : SKIP_KW ;
doBlock : ;
doWhile
  : WHILE LPAREN we1=rootExpr RPAREN (UNTIL LPAREN ue2=rootExpr RPAREN)?
  | UNTIL LPAREN ue1=rootExpr RPAREN (WHILE LPAREN we2=rootExpr RPAREN)?
  ;
doFor : i=idRef EQ ie=rootExpr doForLimit? doForCond? ;
doForLimit
  : TO to1=rootExpr (BY by2=rootExpr)?
  | BY by1=rootExpr (TO to2=rootExpr)?
  | REPEAT r=rootExpr
  ;
doForCond
  : WHILE LPAREN we1=rootExpr RPAREN (UNTIL LPAREN ue2=rootExpr RPAREN)?
  | UNTIL LPAREN ue1=rootExpr RPAREN (WHILE LPAREN we2=rootExpr RPAREN)?
  ;
doLoop : LOOP ;
iterate : {analyzer.isDoContext()}? ITERATE label? SEMI ;
leave : {analyzer.isDoContext()}? LEAVE label? SEMI ;

// ===== %SELECT =====
selectGroup : selectStmt selectBody endStmt ;
selectStmt : SELECT (LPAREN rootExpr RPAREN)? SEMI ;
selectBody : (whenClause | commentInDirective)* otherwiseClause? commentInDirective? ;
whenClause : WHEN LPAREN rootExpr (COMMA rootExpr)* RPAREN directive ;
otherwiseClause : OTHERWISE directive ;

// ===== other statements =====
note : NOTE LPAREN rootExpr (COMMA rootExpr)? RPAREN SEMI ;
replace : REPLACE name=id (BY | WITH) (ic=intConst | sc=stringConst | bc=bitStringConst) SEMI ;
returnStmt : {analyzer.isProcedureContext()}? RETURN (LPAREN rootExpr RPAREN)? SEMI ;
answer : ANSWER ansArg (answOptPage | answOptScan | answOptSkip | answOptColumn | answOptMargins)* SEMI ;
ansArg : LPAREN rootExpr RPAREN ;
answOptPage : PAGE ;
answOptScan : SCAN | RESCAN | NOSCAN ;
answOptSkip : SKIP_KW (LPAREN rootExpr RPAREN)? ;
answOptColumn : COLUMN LPAREN rootExpr RPAREN ;
answOptMargins : MARGINS ansMargins? | NOMARGINS ;
ansMargins : LPAREN rootExpr (COMMA rootExpr)? RPAREN ;
call : CALL callStmtExpr SEMI ;
debug : PP_DEBUG rootExpr SEMI ;
pplog : PP_LOG rootExpr SEMI ;
callStmtExpr locals [Pl1PpAnnotation a] : callStmtExprRule ;
callStmtExprRule : idRef callArgsList? ;
callArgsList : LPAREN callArg? (comma callArg?)* RPAREN ;
comma : COMMA ;
callArg : rootExpr | MULT ;
line : LINE LPAREN signedIntConst (COMMA stringConst)? RPAREN SEMI ;
noprint : NOPRINT SEMI ;
page : PAGE SEMI ;
push : PUSH SEMI ;
pop : POP SEMI ;
skip : SKIP_KW (LPAREN intConst RPAREN)? SEMI ;
idRef locals [Pl1PpAnnotation a] : id ;
id returns [String value] : i=(ID | IF | THEN | ELSE | END | PROCEDURE | XPROCEDURE | RECURSIVE | DECLARE | BUILTIN | ENTRY | CHARACTER | BIT | FIXED | INTERNAL | EXTERNAL | NOSCAN | SCAN | RESCAN | STATEMENT | RETURNS | ACTIVATE | DEACTIVATE | GOTO | GO | TO | INCLUDE | XINCLUDE | DO | WHILE | UNTIL | BY | LOOP | REPEAT | INSCAN | XINSCAN | ITERATE | LEAVE | NOTE | REPLACE | WITH | RETURN | ANSWER | COLUMN | MARGINS | NOMARGINS | PAGE | SKIP_KW | CALL | PP_DEBUG | LINE | NOPRINT | POP | PUSH | PROCESS | NAMES | QUOTE | OR | NOT | BLANK | INITIAL | AUTOMATIC | STATIC | PRINT | CONTROL | SELECT | WHEN | OTHERWISE | CASE | ASIS | UPPER | PP_LOG) {$value = $i.text;} ;
keyword : IF | THEN | ELSE | END | PROCEDURE | XPROCEDURE | RECURSIVE | DECLARE | BUILTIN | ENTRY | CHARACTER | BIT | FIXED | INTERNAL | EXTERNAL | NOSCAN | SCAN | RESCAN | STATEMENT | RETURNS | ACTIVATE | DEACTIVATE | GOTO | GO | TO | INCLUDE | XINCLUDE | DO | WHILE | UNTIL | BY | LOOP | REPEAT | INSCAN | XINSCAN | ITERATE | LEAVE | NOTE | REPLACE | WITH | RETURN | ANSWER | COLUMN | MARGINS | NOMARGINS | PAGE | SKIP_KW | CALL | PP_DEBUG | LINE | NOPRINT | POP | PUSH | PROCESS | NAMES | QUOTE | OR | NOT | BLANK | INITIAL | AUTOMATIC | STATIC | PRINT | CONTROL | SELECT | WHEN | OTHERWISE | CASE | ASIS | UPPER | PP_LOG ;
