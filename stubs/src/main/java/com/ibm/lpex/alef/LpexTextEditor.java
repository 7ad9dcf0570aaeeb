/*
 * Stand-in for com.ibm.lpex.alef.LpexTextEditor, the LPEX editor of the workbench that hosts this
 * project, which no registry serves. The project only asks whether an editor is one and adapts it.
 */
package com.ibm.lpex.alef;

import org.eclipse.ui.part.EditorPart;

public abstract class LpexTextEditor extends EditorPart
{
}
