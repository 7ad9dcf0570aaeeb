/*
 * Stand-in for org.eclipse.cdt.internal.ui.editor.CEditor, the C/C++ editor of CDT UI, which no
 * Maven registry serves (only CDT core is served). The project only asks whether an editor is one.
 */
package org.eclipse.cdt.internal.ui.editor;

import org.eclipse.ui.part.EditorPart;

public abstract class CEditor extends EditorPart
{
}
