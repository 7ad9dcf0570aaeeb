/*
 * Source map written by DefaultMapWriter: one directive per call of unit(), each ending in ';'.
 * Points are "<line>:<col>" (BaseMapDirective.write); names are quoted with ' and not escaped.
 *
 *   if <pos> '<path>'[, '<path>']... <start> <end>;
 *   im <pos> '<resolved>' ['<library>':]'<member>'[, ...]... <start> <end>;
 *   ir <pos> <includedPoint> '<includedName>';
 *   em <pos> <origStart> <origEnd> '<origName>' '<macro>';
 *   ee|ei|er <pos> <origPos>;
 *   cm <pos> '<text>';
 *
 * A malformed directive is passed to the error listeners and then thrown as a Pl1Exception naming
 * the map, line and column, so that the rest of the map is not taken for its end.
 */
grammar Pl1SourceMap;

@header {
import com.ibm.pl1.ex.Pl1Exception;

import java.util.ArrayList;
import java.util.List;
}

@parser::members {
    private String mapSourceName = "<map>";
    private String firstError;

    public void setSourceName(String sourceName) {
        this.mapSourceName = sourceName;
    }

    @Override
    public void notifyErrorListeners(Token offendingToken, String msg, RecognitionException e) {
        if (firstError == null) {
            firstError = mapSourceName + ":" + offendingToken.getLine() + ":"
                    + offendingToken.getCharPositionInLine() + ": malformed source map directive: " + msg;
        }
        super.notifyErrorListeners(offendingToken, msg, e);
    }

    private Pl1Exception takeError() {
        String m = firstError;
        firstError = null;
        return new Pl1Exception(m);
    }

    private static String unquote(String s) {
        return s.substring(1, s.length() - 1);
    }
}

unit
    : directive SEMI
    | EOF
    ;
    finally {
        // The rule is left before throwing, as the generated finally would have done.
        if (firstError != null) {
            exitRule();
            throw takeError();
        }
    }

directive returns [MapDirective value]
    : endInclude    { $value = $endInclude.value; }
    | endExpand     { $value = $endExpand.value; }
    | endRegion     { $value = $endRegion.value; }
    | includeFile   { $value = $includeFile.value; }
    | includeMember { $value = $includeMember.value; }
    | includeRegion { $value = $includeRegion.value; }
    | expandMacro   { $value = $expandMacro.value; }
    | comment       { $value = $comment.value; }
    ;

endInclude returns [EndInclude value]
    : EI p=sourcePoint o=sourcePoint { $value = new EndInclude($p.value, $o.value); }
    ;

endExpand returns [EndExpand value]
    : EE p=sourcePoint o=sourcePoint { $value = new EndExpand($p.value, $o.value); }
    ;

endRegion returns [EndRegion value]
    : ER p=sourcePoint o=sourcePoint { $value = new EndRegion($p.value, $o.value); }
    ;

includeFile returns [IncludeFile value]
    : IF p=sourcePoint fileList s=sourcePoint e=sourcePoint
      { $value = new IncludeFile($p.value, $fileList.value, $s.value, $e.value); }
    ;

includeMember returns [IncludeMember value]
    : IM p=sourcePoint memberList s=sourcePoint e=sourcePoint
      { $value = new IncludeMember($p.value, $memberList.value, $s.value, $e.value); }
    ;

includeRegion returns [IncludeRegion value]
    : IR p=sourcePoint i=sourcePoint n=STRING
      { $value = new IncludeRegion($p.value, $i.value, unquote($n.text)); }
    ;

expandMacro returns [ExpandMacro value]
    : EM p=sourcePoint s=sourcePoint e=sourcePoint n=STRING m=STRING
      { $value = new ExpandMacro($p.value, $s.value, $e.value, unquote($n.text), unquote($m.text)); }
    ;

comment returns [Comment value]
    : CM p=sourcePoint t=STRING { $value = new Comment($p.value, unquote($t.text)); }
    ;

sourcePoint returns [SourcePoint value]
    : l=INT COLON c=INT { $value = new SourcePoint(Integer.parseInt($l.text), Integer.parseInt($c.text)); }
    ;

fileList returns [List<FileInfo> value]
@init { $value = new ArrayList<FileInfo>(); }
    : f=STRING { $value.add(new FileInfo(unquote($f.text))); }
      (COMMA f=STRING { $value.add(new FileInfo(unquote($f.text))); })*
    ;

memberList returns [List<MemberInfo> value]
@init { $value = new ArrayList<MemberInfo>(); }
    : m=memberInfo { $value.add($m.value); } (COMMA m=memberInfo { $value.add($m.value); })*
    ;

// '<resolved path>' '<library>':'<member>', or '<resolved path>' '<member>' without a library
memberInfo returns [MemberInfo value]
    : p=STRING (l=STRING COLON)? m=STRING
      { $value = new MemberInfo(unquote($m.text), $l == null ? null : unquote($l.text), unquote($p.text)); }
    ;

IF : 'if' ;
IM : 'im' ;
IR : 'ir' ;
EM : 'em' ;
EE : 'ee' ;
EI : 'ei' ;
ER : 'er' ;
CM : 'cm' ;

INT    : [0-9]+ ;
STRING : '\'' ~['\r\n]* '\'' ;
COLON  : ':' ;
COMMA  : ',' ;
SEMI   : ';' ;

WS : [ \t\r\n]+ -> skip ;

// Anything else becomes a token of its own, so the parser reports it instead of the lexer
// dropping it.
OTHER : . ;
