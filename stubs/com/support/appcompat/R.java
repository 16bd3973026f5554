// Stand-in for the vendor UI kit's resource class; each name points at the app's resource in res/values/uikit.xml.
package com.support.appcompat;

public final class R {
    public static final class attr {
        public static int couiColorSurfaceWithCard = com.ixlalor.belnolia.R.attr.couiColorSurfaceWithCard;
    }

    public static final class style {
        public static int COUIAlertDialog_Center = com.ixlalor.belnolia.R.style.COUIAlertDialog_Center;
    }
}
