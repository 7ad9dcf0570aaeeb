package com.ibm.cdz.remote.search.miners;

import com.ibm.cdz.remote.core.editor.RemoteDocumentAdapter;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;

public class ClientToHostConvertor {
	/**
	 * Returns buffer unchanged when it is null or empty, the client delimiter is empty, or both
	 * delimiters are equal. Example: "a\r\nb\r\n" with "\r\n" to "\n" gives "a\nb\n".
	 */
	public static String convertToHost(String clientDelim,String hostDelim, String buffer) {
	    // perform change
	
	    if (buffer != null && buffer.length() > 0 && 
	    		clientDelim.length() > 0 && 
	    	    hostDelim != null && !clientDelim.equals(hostDelim)) {
	    	// keep trailing empty segments so every delimiter is replaced
	    	String[] split = buffer.split(clientDelim, -1);
	    	StringBuffer result = new StringBuffer(buffer.length());
	    	if (split != null) {
	    		for(int i=0; i<split.length; i++) {
	    			result.append(split[i]);
	    			if (i != split.length-1) {
	    				result.append(hostDelim);
	    			}
	    		}
	    		return result.toString();
	    	}
	    }
	    return buffer;	    
	}
	
	/**
	 * Do a best effort of converting a 'client' file offset to a 'host' based offset.
	 */
	public static int convertToHostOffset(int changeOffset, String clientDelim,String hostDelim, RemoteDocumentAdapter _buffer) {
		if (clientDelim == null || hostDelim == null) {
			return changeOffset;
		}
		if (clientDelim.length() == hostDelim.length()) {
			// terminators of the same size leave offsets unchanged
			return changeOffset;
		}
		
		IDocument doc = _buffer.getDocument();
		try {
			// Line numbers from IDocument start at 0, so each earlier line contributed one
			// delimiter. Example: client "\r\n", host "\n", offset 10 on line 2 gives 10 - 1*2 =
			// 8.
			int offsetLine = doc.getLineOfOffset(changeOffset);
			int difference = clientDelim.length()-hostDelim.length();
			return changeOffset-difference*offsetLine;
		} catch (BadLocationException e) {
			// not converting...
			return changeOffset;
		}
	}
}
