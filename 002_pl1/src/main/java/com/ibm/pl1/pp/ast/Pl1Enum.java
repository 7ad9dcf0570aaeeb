package com.ibm.pl1.pp.ast;

import com.ibm.pl1.kw.Keyword;

/**
 * A fixed set of instances, each named by a preprocessor keyword (see Pl1EnumRegistry).
 */
public interface Pl1Enum {

	Keyword getKeyword();

}
