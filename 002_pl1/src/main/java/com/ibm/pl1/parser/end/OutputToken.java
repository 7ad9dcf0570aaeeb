/*
 * Token emitted by BlockEndTracker. It holds the input token's type, value and payload, plus the
 * list of blocks that this token closed, which is empty for most tokens.
 */
package com.ibm.pl1.parser.end;

import java.util.Collections;
import java.util.List;

public class OutputToken
{

    private final int type;
    private final String value;
    private final Object payload;
    private final List<BlockEndTracker.BlockInfo> blocks;


    public int getType ()
    {
        return type;
    }

    public String getValue ()
    {
        return value;
    }

    public Object getPayload ()
    {
        return payload;

    }

    public List<BlockEndTracker.BlockInfo> getBlocks ()
    {
        // Returns a read-only view; blocks must not be null here, and BlockEndTracker ensures this
        // by passing an empty list instead.
        return Collections.unmodifiableList(blocks);
    }


    public OutputToken (int type, String value, Object payload, List<BlockEndTracker.BlockInfo> blocks)
    {
        this.type=type;
        this.value=value;
        this.payload=payload;
        this.blocks=blocks;
    }

}
