// Stand-in for the vendor UI kit's panel drag callback (no registry serves it).
package com.garberex.appcompat.panel;

/** Asked when the user starts to drag a panel's sheet; true keeps the sheet where it is. */
public interface COUIPanelDragListener {
    boolean onDrag();
}
