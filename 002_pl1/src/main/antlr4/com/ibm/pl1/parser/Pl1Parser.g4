/*
 * Parser of PL/I source (after preprocessing). The rule and label names are the ones of the
 * committed Pl1ParserListener/Pl1ParserVisitor; the AST generator finds its nodes by these names
 * (enterX/exitX), so they must not change. Token types come from Pl1Lexer (pinned numbers).
 */
parser grammar Pl1Parser;

options { tokenVocab = Pl1Lexer; }

@header {
import com.ibm.pl1.opts.Pl1Options;
import com.ibm.pl1.parser.errors.Level;
import com.ibm.pl1.parser.errors.MessageLogger;
import com.ibm.pl1.parser.errors.MsgKeys;
}

@members {
  private Pl1Options opts;
  private String sourceName;
  private MessageLogger ml;

  public Pl1Parser(TokenStream input, Pl1Options opts, String sourceName) {
    this(input);
    this.opts = opts;
    this.sourceName = sourceName;
  }

  public void setMessageLogger(MessageLogger ml) {
    this.ml = ml;
  }

  /** Every syntax error also goes to the message logger. */
  @Override
  public void notifyErrorListeners(Token offendingToken, String msg, RecognitionException e) {
    super.notifyErrorListeners(offendingToken, msg, e);
    if (ml != null) {
      Integer line = offendingToken != null ? offendingToken.getLine() : null;
      String text = offendingToken == null ? "<none>"
          : offendingToken.getType() == Token.EOF ? "<EOF>" : offendingToken.getText();
      ml.log(Level.Error, sourceName, line, MsgKeys.MSG_SYNTAX_ERROR_AT_TOKEN, new Object[] { text });
    }
  }

  /** Words that are no keyword tokens (they lex as ID) but start a construct: TYPE, LIKE, EXEC, ... */
  private boolean isWord(String... words) {
    Token t = _input.LT(1);
    if (t == null || t.getType() != ID) {
      return false;
    }
    for (String w : words) {
      if (w.equalsIgnoreCase(t.getText())) {
        return true;
      }
    }
    return false;
  }
}

// ---------------------------------------------------------------------------------------------
// program structure

unit : stmt* EOF ;

stmt : prefix? (multiStatement | simpleStmt) ;

simpleStmt : keywordStmt | assignStmt | nullStmt | genericExec ;

multiStatement : pkg | proc | block | doStmt | ifStmt | selectStmt | onStmt ;

pkg : PACKAGE packageArgs* SEMI blockBody end ;

proc : PROCEDURE procHeader SEMI blockBody end ;

// may be empty: the group nodes (Procedure, DoGroup, ...) always take a statement block
blockBody : stmt* ;

procHeader
  : (LP (id (COMMA id)*)? RP)?
    (returnsAttribute | optionsAttribute | scopeAttribute | RECURSIVE | ORDER | REORDER
     | REENTRANT | CHARGRAPHIC | NOCHARGRAPHIC)*
  ;

entryStmt : ENTRY (LP (id (COMMA id)*)? RP)? (returnsAttribute | optionsAttribute | scopeAttribute)* SEMI ;

packageArgs : exports | reserves | packageOpts ;

exports : EXPORTS LP allOrList RP ;

reserves : RESERVES LP allOrList RP ;

allOrList : MULT | extName (COMMA extName)* ;

extName : id externalAttribute? ;

externalAttribute : EXTERNAL (LP SQUOTE RP)? ;

packageOpts : OPTIONS LP pkgOpt* RP ;

pkgOpt : id attrOpt? | COMMA ;

scopeAttribute : EXTERNAL (LP SQUOTE RP)? | INTERNAL ;

returnsAttribute : RETURNS LP freeFormAttrs? RP ;

optionsAttribute : OPTIONS LP optList RP ;

freeFormAttrs : freeFormAttribute+ ;

freeFormAttribute : id attrOpt? ;

attrOpt : LP optList RP ;

// any tokens with balanced parentheses (no rule inside makes an AST node)
optList : (~(LP | RP | SEMI) | LP optList RP)* ;

// ---------------------------------------------------------------------------------------------
// one-statement statements

keywordStmt
  : returnStmt | callStmt | gotoStmt | declStmt | entryStmt | allocateStmt | assertStmt | attachStmt
  | cancelThreadStmt | waitThreadStmt | waitEventStmt | detachThreadStmt | closeStmt | flushStmt
  | delayStmt | deleteStmt | displayStmt | defaultStmt | fetchStmt | formatStmt | freeStmt | getStmt
  | putStmt | locateStmt | openStmt | readStmt | reinitStmt | releaseStmt | resignalStmt | signalStmt
  | revertStmt | writeStmt | rewriteStmt | stopStmt | exitStmt | iterateStmt | leaveStmt
  | defineAliasStmt | defineOrdinalStmt | defineStructStmt
  ;

returnStmt : RETURN (LP rootExpr RP)? SEMI ;

callStmt : CALL callExp SEMI ;

callExp : reference ;

gotoStmt : (GO TO | GOTO) reference SEMI ;

assignStmt : targetList (EQ | compoundAssignOp) rootExpr (COMMA assignOption)? SEMI ;

assignOption : BY (NAME | DIMACROSS LP rootExpr RP) ;

compoundAssignOp : PLUSEQ | MINUSEQ | MULTEQ | DIVEQ | OREQ | ANDEQ | NEQ | EXPEQ | CONCATEQ ;

targetList : target (COMMA target)* ;

target : reference ;

// one operator per node: A.B.C nests as (A . B) . C; S(I).F and ADDR(X)->F qualify a call-like reference
reference
  : reference (POINT | LTOR | HLTOR) reference  # CompoundReferenceExpr
  | idReferenceExpr actualArgList                # CallLikeReferenceExpr
  | idReferenceExpr                              # BasicReferenceExpr
  ;

idReferenceExpr : id ;

nullStmt : SEMI ;

block : begin blockBody end ;

begin : BEGIN beginOpts? SEMI ;

beginOpts : (OPTIONS LP optList RP | RECURSIVE | ORDER | REORDER | CHARGRAPHIC | NOCHARGRAPHIC)+ ;

// SYNTHETIC_END ';' is inserted before an END that closes several blocks, once per extra block
end : (END endLabel? | SYNTHETIC_END) SEMI ;

endLabel : id ;

// ---------------------------------------------------------------------------------------------
// expressions

rootExpr : expr ;

leafExpr : groupExpr ;

groupExpr : LP rootExpr RP ;

expr
  : typeFuncCall                                                  # TypeFuncCallExpr
  | leafExpr                                                      # IdExpr
  | <assoc = right> expr EXP expr                                 # BinaryExpr
  | (PLUS | MINUS | NOT) expr                                     # UnaryExpr
  | expr (MULT | DIV) expr                                        # BinaryExpr
  | expr (PLUS | MINUS) expr                                      # BinaryExpr
  | expr CONCAT expr                                              # BinaryExpr
  | expr (LT | NLT | LTEQ | EQ | NEQ | GTEQ | GT | NGT) expr      # BinaryExpr
  | expr AND expr                                                 # BinaryExpr
  | expr OR expr                                                  # BinaryExpr
  | reference                                                     # RefExpr
  | (INTEGER | DECIMAL_NUM | SQUOTE | BITSTR | HEXSTR | GRAPHICSTR) # SimpleExpr
  ;

// NEW(:T:), SIZE(:T:), ... : the type name is the only node it leaves
typeFuncCall : typeFuncName LP COLON id COLON RP ;

typeFuncName : BIND | CAST | FIRST | LAST | NEW | RESPEC | SIZE | VALUE ;

actualArgList : LP actualArgs? RP ;

actualArgs : actualArg (COMMA actualArg)* ;

actualArg : rootExpr | MULT ;

// ---------------------------------------------------------------------------------------------
// prefixes: condition prefixes, then labels

prefix : (conditions COLON)+ (label COLON)* | (label COLON)+ ;

conditions : LP cond (COMMA cond)* RP ;

cond : id ;

label : id (LP INTEGER RP)? ;

// EXEC SQL/CICS/DLI ... ; kept opaque
genericExec : {isWord("EXEC")}? ID ~SEMI* SEMI ;

// ---------------------------------------------------------------------------------------------
// DEFINE

defineAliasStmt : DEFINE ALIAS id freeFormAttrs? SEMI ;

defineOrdinalStmt : DEFINE ORDINAL id LP dos_valueList RP (precision | dos_sign)* SEMI ;

dos_valueList : dos_value (COMMA dos_value)* ;

dos_value : id (VALUE LP INTEGER RP)? ;

precision : PRECISION LP INTEGER RP ;

dos_sign : SIGNED | UNSIGNED ;

defineStructStmt : DEFINE (STRUCTURE | UNION) structDecl SEMI ;

structDecl : minorStructure (COMMA minorStructure)* ;

minorStructure : INTEGER id declAttribute* ;

// ---------------------------------------------------------------------------------------------
// DECLARE

declStmt : DECLARE declList SEMI ;

declList : singleDecl (COMMA singleDecl)* ;

singleDecl : declLevel? (declName | factor) declAttribute* ;

factor : LP declList RP ;

declLevel : INTEGER ;

declName : id | MULT ;

// the specific forms come first: an ambiguous attribute resolves to the first alternative
declAttribute
  : definedAttribute | factorAttribute | namedDimAttribute | unnamedDimAttribute | valueAttribute
  | initAttribute | locatesAttribute | areaAttribute | handleAttribute | typeAttribute
  | ordinalAttribute | refStyleAttribute | genericAttribute | entryAttribute | pictureAttribute
  | envAttribute | labelAttribute | pointerAttribute | offsetAttribute | bitAttribute
  | widecharAttribute | charAttribute | graphicAttribute | scopeAttribute | returnsAttribute
  | optionsAttribute | freeFormAttribute
  ;

definedAttribute : refParenStyleAttribute ;

factorAttribute : LP declAttribute+ RP ;

namedDimAttribute : DIMENSION unnamedDimAttribute ;

unnamedDimAttribute : LP bound (COMMA bound)* RP ;

bound : (lowerBound COLON)? upperBound ;

lowerBound : MULT | boundExp ;

upperBound : MULT | boundExp ;

boundExp : rootExpr (REFER LP id RP)? ;

valueAttribute : VALUE LP valuePart (COMMA valuePart)* RP ;

valuePart : rootExpr ;

initAttribute : INITIAL (CALL callExp | TO addressOf LP initItemList RP | LP initItemList RP) ;

addressOf : LP id RP ;

initItemList : initItem (COMMA initItem)* ;

initItem : MULT | rootExpr | iterSpec ;

iterSpec : LP iterFactor RP iterItem ;

iterFactor : MULT | rootExpr ;

iterItem : MULT | rootExpr | LP initItemList RP ;

locatesAttribute : LOCATES LP rootExpr RP ;

areaAttribute : AREA LP (MULT | rootExpr) RP ;

handleAttribute : HANDLE (LP INTEGER RP)? handleName ;

handleName : id ;

typeAttribute : {isWord("TYPE")}? ID handleName ;

ordinalAttribute : ORDINAL id ;

refStyleAttribute : {isWord("LIKE", "DEFINED")}? ID reference ;

refParenStyleAttribute : {isWord("BASED", "DEFINED")}? ID LP reference RP ;

genericAttribute : {isWord("GENERIC")}? ID LP genericRef (COMMA genericRef)* (COMMA otherwiseRef)? RP ;

genericRef : entryRef WHEN LP descriptorList? RP ;

descriptorList : descriptorAttr (COMMA descriptorAttr)* ;

descriptorAttr : MULT | freeFormAttrs ;

otherwiseRef : entryRef OTHERWISE (LP RP)? ;

entryRef : id ;

entryAttribute : ENTRY (LP (paramDescr (COMMA paramDescr)*)? RP)? entryOptions? ;

entryOptions : OPTIONS LP entryOpt* RP ;

entryOpt : id attrOpt? | COMMA ;

paramDescr : MULT | freeFormAttrs | structUnionDescr ;

structUnionDescr : INTEGER freeFormAttrs? ;

pictureAttribute : (PICTURE | WIDEPIC) SQUOTE ;

envAttribute : ENVIRONMENT LP envOption* RP ;

envOption : id attrOpt? | COMMA ;

labelAttribute : LABEL (LP id (COMMA id)* RP)? ;

pointerAttribute : POINTER (LP INTEGER RP)? ;

offsetAttribute : OFFSET (LP rootExpr RP)? ;

// ---------------------------------------------------------------------------------------------
// IF, DO, SELECT, ON

ifStmt : IF rootExpr THEN stmt (ELSE stmt)? ;

doStmt : doHeader blockBody end ;

doHeader : DO (doType3 | doWhilePart | doUntilPart | LOOP | FOREVER | doType1) SEMI ;

doType1 : ;

doWhilePart : WHILE LP rootExpr RP (UNTIL LP rootExpr RP)? ;

doUntilPart : UNTIL LP rootExpr RP (WHILE LP rootExpr RP)? ;

doType3 : doType3Form ;

doType3Form : reference EQ doSpec (COMMA doSpec)* ;

doSpec : rootExpr doValue? (doWhilePart | doUntilPart)? ;

doValue : doTo | doBy | doUpThru | doDownThru | doRepeat ;

doDownThru : DOWNTHRU rootExpr ;

doUpThru : UPTHRU rootExpr ;

doRepeat : REPEAT rootExpr ;

doTo : TO rootExpr (BY rootExpr)? ;

doBy : BY rootExpr (TO rootExpr)? ;

exitStmt : EXIT SEMI ;

iterateStmt : ITERATE id? SEMI ;

leaveStmt : LEAVE id? SEMI ;

selectStmt : SELECT (LP rootExpr RP)? SEMI whenClause* otherwiseClause* end ;

whenClause : WHEN LP rootExpr (COMMA rootExpr)* RP stmt ;

otherwiseClause : OTHERWISE stmt ;

onStmt : ON condList SNAP? (SYSTEM SEMI | stmt) ;

condList : condition (COMMA condition)* ;

condition : genericCondition | id (LP reference RP)? ;

genericCondition : CONDITION LP id RP ;

// ---------------------------------------------------------------------------------------------
// storage

allocateStmt : ALLOCATE allocList SEMI ;

allocList : singleAlloc (COMMA singleAlloc)* ;

singleAlloc : declLevel? reference allocAttribute* ;

allocAttribute : bitAttribute | widecharAttribute | charAttribute | graphicAttribute | inAttribute | setAttribute ;

bitAttribute : BIT LP rootExpr RP ;

widecharAttribute : WIDECHAR LP rootExpr RP ;

charAttribute : CHARACTER LP rootExpr RP ;

graphicAttribute : GRAPHIC LP rootExpr RP ;

inAttribute : IN LP reference RP ;

setAttribute : SET LP reference RP ;

// ---------------------------------------------------------------------------------------------
// ASSERT, threads, files

assertStmt : ASSERT assertCond assertText? SEMI ;

assertCond
  : (TRUE | FALSE) LP rootExpr RP
  | COMPARE LP rootExpr COMMA rootExpr (COMMA compOp)? RP
  | UNREACHABLE
  ;

assertText : TEXT LP rootExpr RP ;

compOp : LT | NLT | LTEQ | EQ | NEQ | GTEQ | GT | NGT ;

attachStmt : ATTACH reference threadPart? envPart? tstack? SEMI ;

threadPart : THREAD LP reference RP ;

envPart : ENVIRONMENT LP optList RP ;

tstack : TSTACK LP rootExpr RP ;

cancelThreadStmt : CANCEL THREAD LP id RP SEMI ;

waitThreadStmt : WAIT THREAD LP reference RP SEMI ;

waitEventStmt : WAIT LP reference (COMMA reference)* RP (LP rootExpr RP)? SEMI ;

detachThreadStmt : DETACH THREAD LP reference RP SEMI ;

closeStmt : CLOSE fileRef (COMMA fileRef)* SEMI ;

flushStmt : FLUSH fileRef SEMI ;

fileRef : FILE LP (MULT | rootExpr) RP ;

delayStmt : DELAY LP rootExpr RP SEMI ;

deleteStmt : DELETE (fileRef | keyOpt | eventOpt)* SEMI ;

keyOpt : KEY LP rootExpr RP ;

displayStmt : DISPLAY LP rootExpr RP replyPart? SEMI ;

replyPart : REPLY LP reference RP ;

defaultStmt : DEFAULT defaultList SEMI ;

defaultList : defPart (COMMA defPart)* ;

defPart : (RANGE LP rangeExp RP | LP defaultList RP) defaultFactor? ;

rangeExp : MULT | rangePart | idList ;

idList : id (COMMA id)* ;

rangePart : id COLON id ;

defaultFactor : (freeFormAttribute | LP optList RP)+ ;

fetchStmt : FETCH fetchPart (COMMA fetchPart)* SEMI ;

fetchPart : id (fetchSet | titleOpt)* ;

fetchSet : SET LP reference RP ;

titleOpt : TITLE LP rootExpr RP ;

// ---------------------------------------------------------------------------------------------
// FORMAT and stream I/O

formatStmt : FORMAT formatList SEMI ;

formatList : LP fmtPart (COMMA fmtPart)* RP ;

fmtPart : fmtIter? (fmtItem | formatList) ;

fmtIter : LP rootExpr RP ;

fmtItem
  : pageSpec
  | lineSpec
  | skipSpec
  | id SQUOTE
  | id (LP rootExpr (COMMA rootExpr)* RP)?
  ;

pageSpec : PAGE lineSpec? ;

lineSpec : LINE LP rootExpr RP ;

skipSpec : SKIP_ (LP rootExpr RP)? ;

listSpec : LIST ;

freeStmt : FREE freePart (COMMA freePart)* SEMI ;

freePart : reference (IN LP reference RP)? ;

getStmt : GET streamSpec+ SEMI ;

putStmt : PUT streamSpec* SEMI ;

streamSpec : fileRef | copySpec | stringSpec | skipSpec | pageSpec | lineSpec | dataSpec ;

copySpec : COPY (LP reference RP)? ;

stringSpec : STRING LP rootExpr RP ;

dataSpec : dataDirected | listDirected | editDirected ;

dataDirected : DATA (LP reference (COMMA reference)* RP)? ;

listDirected : LIST LP dataList RP ;

editDirected : EDIT (LP dataList RP formatList)+ ;

dataList : dataListItem (COMMA dataListItem)* ;

dataListItem : rootExpr | LP dataList DO doType3Form RP ;

// ---------------------------------------------------------------------------------------------
// record I/O

locateStmt : LOCATE id locateOpt* SEMI ;

locateOpt : fileRef | setAttribute | keyFromOpt ;

openStmt : OPEN openOpts (COMMA openOpts)* SEMI ;

openOpts : (fileRef | titleOpt | lineSizeOpt | pageSizeOpt | singleOpt)+ ;

lineSizeOpt : LINESIZE LP rootExpr RP ;

pageSizeOpt : PAGESIZE LP rootExpr RP ;

singleOpt : STREAM | RECORD | INPUT | OUTPUT | UPDATE | DIRECT | SEQUENTIAL | BUFFERED | UNBUFFERED | KEYED | PRINT ;

readStmt : READ readOpt+ SEMI ;

readOpt : fileRef | intoOpt | setAttribute | ignoreOpt | keyOpt | keyToOpt | eventOpt ;

eventOpt : EVENT LP reference RP ;

ignoreOpt : IGNORE LP rootExpr RP ;

intoOpt : INTO LP reference RP ;

keyToOpt : KEYTO LP reference RP ;

reinitStmt : REINIT reference SEMI ;

releaseStmt : RELEASE (MULT | id (COMMA id)*) SEMI ;

resignalStmt : RESIGNAL SEMI ;

signalStmt : SIGNAL condition SEMI ;

revertStmt : REVERT condition SEMI ;

writeStmt : WRITE writeOpt+ SEMI ;

writeOpt : fileRef | fromOpt | keyFromOpt | keyToOpt | eventOpt ;

fromOpt : FROM LP reference RP ;

keyFromOpt : KEYFROM LP rootExpr RP ;

rewriteStmt : REWRITE (fileRef | fromOpt | keyOpt | eventOpt)* SEMI ;

stopStmt : STOP SEMI ;

// ---------------------------------------------------------------------------------------------
// keywords are not reserved: any of them may stand as a name

keyword
  : IF | THEN | DO | END | BY | NAME | PACKAGE | PROCEDURE | ENTRY | EXPORTS | RESERVES | EXTERNAL
  | INTERNAL | OPTIONS | NOCHARGRAPHIC | CHARGRAPHIC | ORDER | REORDER | REENTRANT | RECURSIVE
  | RETURNS | OTHERWISE | DIMACROSS | DEFINE | ALIAS | ORDINAL | PRECISION | UNSIGNED | SIGNED
  | STRUCTURE | UNION | ENVIRONMENT | DIMENSION | REFER | INITIAL | LOCATES | AREA | VARIABLE
  | LIMITED | WHEN | HANDLE | LABEL | POINTER | OFFSET | BIT | WIDECHAR | CHARACTER | GRAPHIC | IN
  | SET | TRUE | FALSE | COMPARE | UNREACHABLE | TEXT | BIND | CAST | FIRST | LAST | NEW | RESPEC
  | SIZE | VALUE | ANYCONDITION | ASSERTION | ATTENTION | CONDITION | CONVERSION | ENDFILE | ENDPAGE
  | ERROR | FINISH | FIXEDOVERFLOW | INVALIDOP | KEY | OVERFLOW | RECORD | STORAGE | STRINGRANGE
  | STRINGSIZE | SUBSCRIPTRANGE | TRANSMIT | UNDEFINEDFILE | UNDERFLOW | ZERODIVIDE | READ | RETURN
  | DECLARE | BEGIN | CALL | GO | TO | GOTO | ELSE | WHILE | UNTIL | DOWNTHRU | UPTHRU | REPEAT
  | LOOP | FOREVER | EXIT | ITERATE | LEAVE | SELECT | SYSTEM | SNAP | ON | ALLOCATE | ASSERT
  | ATTACH | THREAD | TSTACK | CANCEL | WAIT | DETACH | CLOSE | FLUSH | FILE | DELAY | DELETE
  | DISPLAY | REPLY | DEFAULT | RANGE | PICTURE | WIDEPIC | DESCRIPTORS | FETCH | TITLE | FORMAT
  | COLUMN | LINE | PAGE | SKIP_ | FREE | GET | PUT | STRING | COPY | LIST | DATA | EDIT | LOCATE
  | KEYFROM | OPEN | LINESIZE | PAGESIZE | STREAM | INPUT | OUTPUT | UPDATE | DIRECT | SEQUENTIAL
  | BUFFERED | UNBUFFERED | KEYED | PRINT | IGNORE | INTO | KEYTO | REINIT | RELEASE | RESIGNAL
  | SIGNAL | REVERT | WRITE | REWRITE | FROM | STOP | EVENT
  ;

id : ID | keyword ;
