package com.ibm.pl1.pp;

import com.ibm.pl1.kw.Keyword;
import com.ibm.pl1.kw.NameRegistry;
import com.ibm.pl1.opts.Pl1Options;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Pl1PpLexerUtils {
    public static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of IBM\n"+
        "5737-B16\n"+
        "© Copyright IBM Corp. 2003, 2017.\n"+
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n" +
        "\n";

    private static Logger L = LoggerFactory.getLogger(Pl1PpLexerUtils.class);

    /**
     * Only keywords are checked here. Builtin names stay identifiers.
     */
    private static NameRegistry KW = Pl1PpKeywords.INSTANCE;
    
    /**
     * Generate string using 2CHAR hex codes
     */
    public static String processHexString(int leftChars, int rightChars, String text) { 
        StringBuffer b = new StringBuffer();
        // Strips the delimiters first. Each pair of hex digits then becomes one char, so "41"
        // gives 'A'.
        text = text.substring(leftChars, text.length()-rightChars);
        
        try {
            // An odd digit count makes the last substring go past the end. That error and any
            // parse error come out as a RuntimeException.
            for (int i=0; i<text.length(); i+=2) {
                b.append(
                    (char)Integer.parseInt( 
                        text.substring(i, i+2),
                        16
                    ));     
            }
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }

        return b.toString();
    } 
    
    /** 
     * Is this char valid string delimiter 
     * @param opts Options properties
     * @param c    Char to check
     * @return     True if char c is user specified string delimiter
     */
    public static boolean isCustomStringDelim(Pl1Options opts, Character c) {
        // Called on the returned delimiter, so the options must supply a non-null one.
        Character stringDelim = opts.getStringDelim();
        return (stringDelim.equals(c));
    }

    /**
     * Is this char the support OR chart 
     * @param opts Options properties
     * @param c    Char to check
     * @return     True if char c is one of OR chars
     */ 
    public static boolean isCustomOr(Pl1Options opts, Character c) {
        // A null opts fails here. Only isExtraChar accepts a null opts.
        Set<Character> orChars = opts.getOrChars();
        if (orChars==null) {
            return false;
        }
        return orChars.contains(c);
    }


    /**
     * Defines not symbols 
     * @param opts Generator options
     * @param c    Char to check
     */
    public static boolean isCustomNot(Pl1Options opts, Character c) {
        Set<Character> notChars = opts.getNotChars();
        if (notChars==null) {
            return false;
        }
        return notChars.contains(c);
    }


    /**
     * Extra chars that might be used in identifiers
     * @param opts Options properties
     * @param c    Char to check
     * @return False of char is not valid
     */
    public static boolean isExtraChar(Pl1Options opts, Character c) {
        // A null opts or a null set means no extra identifier chars.
        if (opts==null) { 
            return false;
        }
        
        Set<Character> extraChars = opts.getExtraChars();
        if (extraChars==null) {
            return false;
        }

        return extraChars.contains(c);
    }

     
    

   /** Check if ID should be an other type 
    * 
   */
    public static int getIdNewType(String text) {
        // A text matching a keyword or one of its aliases gets that keyword's token type.
        Keyword k = KW.find(text);
        
        if (k!=null) {
            int type = k.getLexerRule();
            if (L.isTraceEnabled()) {
                L.trace("Token {}: force token type to {}", text, type);
            }
            return type;
        }
        // plain identifier token type
        return Pl1PpLexer.ID;
    }

    public static String getNewStringText(String text, int leftChars, int rightChars, char quoteChar) {
        // Doubled quotes inside the body become one quote. With quote ' the body it''s gives it's.
        text = text.substring(leftChars, text.length()-rightChars);
        text = text.replace(new String(new char[]{quoteChar, quoteChar}),
                            String.valueOf(quoteChar));

        return text;
    }

    public static String getNewBitStringText(String text, int leftChars, int rightChars) {
        text = text.substring(leftChars, text.length()-rightChars);
        // Underscores act only as visual separators and are removed.
        text = text.replace("_","");
        return text;
    }

    public static String getNewHexBitString(String text, int leftChars, int rightChars) {
        text = text.substring(leftChars, text.length()-rightChars);
        text = text.replace("_","");
        try {
            // More than 8 hex digits is beyond 32 bits, so the parse fails.
            int i =  Integer.parseUnsignedInt(text, 16);
            String ntext = Integer.toBinaryString(i);
            // Each hex digit gives 4 bits. For "0A", i is 10, "1010" is padded to 8 bits, giving
            // "00001010".
            int l = text.length()*4;
            if (ntext.length()<l) {
                char[] prefix = new char[l-ntext.length()];
                for (int j=0; j<prefix.length; j++) {
                    prefix[j]='0';
                }
                ntext = new String(prefix)+ntext;
            }
            return ntext;
        } catch(Exception ex) {
            StringBuilder b = new StringBuilder();
            for (int j=0; j<text.length(); j++) {
                int d = Character.digit(text.charAt(j), 16);
                if (d<0) {
                    L.error("Can't parse: " + text);
                    throw new RuntimeException(ex);
                }
                String bits = Integer.toBinaryString(d);
                b.append("0000".substring(bits.length())).append(bits);
            }
            text = b.toString();
        }
        // On a parse failure each hex digit is converted to 4 bits on its own; an invalid digit
        // comes out as a RuntimeException.
        return text;
    }
}
