// Stand-in for the vendor UI kit's resource class; each name points at the app's resource in res/values/uikit.xml.
package com.support.appcompat;

public final class R {
    public static final class attr {
        public static int couiColorSurfaceWithCard = com.ixlalor.belnolia.R.attr.couiColorSurfaceWithCard;
    }

    public static final class dimen {
        public static int coui_tool_navigation_padding = com.ixlalor.belnolia.R.dimen.coui_tool_navigation_padding;
        public static int coui_tool_navigation_padding_other_layout = com.ixlalor.belnolia.R.dimen.coui_tool_navigation_padding_other_layout;
    }

    public static final class id {
        public static int coui_navigation_item_content = com.ixlalor.belnolia.R.id.coui_navigation_item_content;
    }

    public static final class style {
        public static int COUIAlertDialog_Center = com.ixlalor.belnolia.R.style.COUIAlertDialog_Center;
    }
}
