// Stand-in for the vendor UI kit's RecyclerView (no registry serves it).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewConfiguration;

import com.garberex.appcompat.scroll.COUIFlingLocateHelper;

/**
 * A RecyclerView whose horizontal flings can settle on an item ({@link #setHorizontalItemAlign})
 * and whose fling friction can be raised ({@link #setHorizontalFlingFriction}).
 */
public class COUIRecyclerView extends RecyclerView {
    /** Item align value: no settling after a fling. */
    public static final int ALIGN_NONE = 0;
    /** Item align value: the item nearest the centre settles at the centre. */
    public static final int ALIGN_CENTER = 2;

    private final COUIFlingLocateHelper mLocateHelper = new COUIFlingLocateHelper();
    private float flingFriction = ViewConfiguration.getScrollFriction();

    public COUIRecyclerView(Context context) {
        this(context, null);
    }

    public COUIRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public COUIRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public COUIFlingLocateHelper getLocateHelper() {
        return mLocateHelper;
    }

    public void setHorizontalItemAlign(int align) {
        mLocateHelper.attachToRecyclerView(align == ALIGN_CENTER ? this : null);
    }

    /** A friction above the system's shortens flings: the velocity is scaled by sqrt(system / friction). */
    public void setHorizontalFlingFriction(float friction) {
        flingFriction = friction;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        float scale = (float) Math.sqrt(ViewConfiguration.getScrollFriction() / flingFriction);
        return super.fling((int) (velocityX * scale), velocityY);
    }
}
