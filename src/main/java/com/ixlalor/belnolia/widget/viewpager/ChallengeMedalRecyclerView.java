/*
 * Recycler view whose getLocateHelper returns a COUIFlingLocateHelper copied by reflection from
 * the superclass field named mLocateHelper when the view is constructed.
 */
package com.ixlalor.belnolia.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.COUIRecyclerView;

import com.garberex.appcompat.scroll.COUIFlingLocateHelper;
import com.ixlalor.belnolia.utils.LogUtils2;

import java.lang.reflect.Field;

public class ChallengeMedalRecyclerView extends COUIRecyclerView {

    private static final String TAG = "ChallengeMedalRecyclerView";

    private COUIFlingLocateHelper locateHelper;

    public ChallengeMedalRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public ChallengeMedalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChallengeMedalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads mLocateHelper from the runtime class's immediate superclass right after the super
        // constructor, so only the value set by then is captured. If the field is missing, is
        // inaccessible or holds another type, locateHelper stays null and the failure is only
        // logged.
        try {
            Class<?> superClass = getClass().getSuperclass();
            if (superClass != null) {
                Field field = superClass.getDeclaredField("mLocateHelper");
                field.setAccessible(true);

                Object object = field.get(this);
                if (object instanceof COUIFlingLocateHelper) {
                    locateHelper = (COUIFlingLocateHelper) object;
                }
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            LogUtils2.debug(TAG, "ChallengeMedalRecyclerView: getDeclaredField error: " + e.getMessage());
        }
    }

    @Override
    public COUIFlingLocateHelper getLocateHelper() {
        return locateHelper;
    }

}
