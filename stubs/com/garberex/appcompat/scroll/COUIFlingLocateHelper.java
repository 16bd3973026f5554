// Stand-in for the vendor UI kit's fling locate helper (no registry serves it).
package com.garberex.appcompat.scroll;

import androidx.recyclerview.widget.LinearSnapHelper;

/** Settles a list after a fling so that an item sits at the list's centre; findSnapView gives that item. */
public class COUIFlingLocateHelper extends LinearSnapHelper {
}
