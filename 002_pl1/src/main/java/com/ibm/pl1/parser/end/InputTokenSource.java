/*
 * Token supply for BlockEndTracker, which treats a null from next as end of input.
 */
package com.ibm.pl1.parser.end;

public interface InputTokenSource
{
    InputToken next();
    
    void putBack (InputToken token);
}
