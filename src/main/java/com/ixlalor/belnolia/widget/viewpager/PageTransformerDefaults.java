package com.ixlalor.belnolia.widget.viewpager;

import kotlin.Metadata;

@Metadata(mv = {1, 9, 0}, k = 2, d1 = {"\0\b\n\u0002\u0010\u0007\n\u0002\b\u0006\"\u0014\u0010\u0003\u001a\u00020\08\u0002X\u0082T\u00a2\u0006\u0006\n\u0004\b\u0001\u0010\u0002\"\u0014\u0010\u0005\u001a\u00020\08\u0002X\u0082T\u00a2\u0006\u0006\n\u0004\b\u0004\u0010\u0002\u00a8\u0006\u0006"}, d2 = {"", "a", "F", "DEFAULT_MIN_SCALE", "b", "BOTH_SIDES_ALPHA", "app_ballFullExportAallRelease"})
public final class PageTransformerDefaults {
    private static final float DEFAULT_MIN_SCALE = 0.6F;

    private static final float BOTH_SIDES_ALPHA = 0.7f;
}
