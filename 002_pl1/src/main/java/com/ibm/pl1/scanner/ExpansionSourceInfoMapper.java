package com.ibm.pl1.scanner;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.SourceInfo;

class ExpansionSourceInfoMapper implements
		ScannerController.SourceInfoMapper {
	private final int bl;
	private final int bc;

	ExpansionSourceInfoMapper(int bl, int bc) {
		// bl is a line number starting at 1, while bc may be 0.
		Args.argCheck(bl > 0);
		Args.argCheck(bc >= 0);

		this.bl = bl;
		this.bc = bc;
	}

	@Override
	public SourceInfo map(SourceInfo si) {
		return makeAbsolute(si);
	}

	@Override
	public String mapOriginalName(String name) {
		return name;
	}

	/**
	 * The parameter <code>si</code> describes location of the expression in
	 * the expanded text. We need to change coordinates so that the
	 * expanded exists as if it has been placed at the location described
	 * by <em>bl</em> and <em>bc</em>.
	 * 
	 * Note: Expansion coordinates starts from 1.
	 */
	private final SourceInfo makeAbsolute(SourceInfo si) {
		Args.argNotNull(si);

		/*
		 * If this source info is on line 1, way extracted directly
		 * from the expanded text, then it's coordinates may be
		 * shifted when expanded text is inserted to the source.
		 * Otherwise coordinates are absolute and should be left
		 * as they are.
		 */
		
		int sl = si.getStartLine();
		int sc = si.getStartCol();
		int el = si.getEndLine();
		int ec = si.getEndCol();
		
		// Only line 1 of the expanded text is shifted by bc. For bl=5, bc=4 and si 1:2-1:6, the
		// result is 5:6-5:10. A span starting on line 2 keeps its start column.
		int nsl = bl + sl - 1;
		int nsc;
		if (nsl == bl) {
			nsc = bc + sc;
		} else {
			nsc = sc;
		}
		
		int nel = bl + el - 1;
		int nec;
		// A single-line span keeps its width. A span that crosses lines keeps its end column,
		// because only its first line moved.
		if (el == sl) {
			nec = nsc + ec - sc;
		} else {
			nec = ec;
		}
	
		return new SourceInfo(nsl, nsc, nel, nec, si.getSourceName());
	}
}
