/*
 * Gives typed access to the eight text views of the preference_settings layout, whose root is a
 * COUI card list item layout. Both inflate methods inflate that layout and pass its root to bind,
 * which resolves each id and constructs the instance only when all eight are present. getRoot then
 * hands back the root bind was given, and nothing beyond the final view references is stored.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.cardlist.COUICardListSelectedItemLayout;
import com.ixlalor.belnolia.R;

public final class PreferenceSettingsBinding implements ViewBinding {
    /**
     * Private and reached through getRoot; it is the view passed to bind, after the cast.
     */
    @NonNull
    private final COUICardListSelectedItemLayout rootView;
    @NonNull
    public final TextView daysUnit;
    @NonNull
    public final TextView meditateDayNumber;
    @NonNull
    public final TextView meditateTimeHour;
    @NonNull
    public final TextView meditateTimeHourUnit;
    @NonNull
    public final TextView meditateTimeMinute;
    @NonNull
    public final TextView meditateTimeNumber;
    @NonNull
    public final TextView minuteUnit;
    @NonNull
    public final TextView timesUnit;

    /**
     * Arguments are stored in the order bind passes them; all eight are TextView, so swapping two
     * in either place would compile and wire the wrong view to a field.
     */
    private PreferenceSettingsBinding(@NonNull COUICardListSelectedItemLayout rootView, @NonNull TextView daysUnit, @NonNull TextView meditateDayNumber, @NonNull TextView meditateTimeHour, @NonNull TextView meditateTimeHourUnit, @NonNull TextView meditateTimeMinute, @NonNull TextView meditateTimeNumber, @NonNull TextView minuteUnit, @NonNull TextView timesUnit) {
        this.rootView = rootView;
        this.daysUnit = daysUnit;
        this.meditateDayNumber = meditateDayNumber;
        this.meditateTimeHour = meditateTimeHour;
        this.meditateTimeHourUnit = meditateTimeHourUnit;
        this.meditateTimeMinute = meditateTimeMinute;
        this.meditateTimeNumber = meditateTimeNumber;
        this.minuteUnit = minuteUnit;
        this.timesUnit = timesUnit;
    }

    /**
     * Returns the stored root directly, so repeated calls give the same object.
     */
    @Override // ViewBinding
    @NonNull
    public COUICardListSelectedItemLayout getRoot() {
        return this.rootView;
    }

    /**
     * Uses no parent, so the root's layout_ attributes are not turned into layout params and the
     * view starts detached.
     */
    @NonNull
    public static PreferenceSettingsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PreferenceSettingsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root rather than the parent;
        // bind depends on that, since it casts the view to the card item class.
        View inflate = layoutInflater.inflate(R.layout.preference_settings, viewGroup, false);
        // Attaches by hand only when asked; a true flag with a null parent fails here on the
        // addView call.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Resolves the eight views below the given root; the root itself is not searched, so its own
     * id plays no part.
     */
    @NonNull
    public static PreferenceSettingsBinding bind(@NonNull View view) {
        // The lookups run in a fixed order and stop at the first view not found. id always holds
        // the id being tried, so the exception names the first missing view, for example
        // "com.ixlalor.belnolia:id/tv_days_unit". A view with the right id but the wrong type
        // fails its cast with ClassCastException instead.
        int id = R.id.tv_days_unit;
        TextView daysUnit = (TextView) ViewBindings.findChildViewById(view, R.id.tv_days_unit);
        if (daysUnit != null) {
            id = R.id.tvMeditateDayNumber;
            TextView meditateDayNumber = (TextView) ViewBindings.findChildViewById(view, R.id.tvMeditateDayNumber);
            if (meditateDayNumber != null) {
                id = R.id.tvMeditateTimeHour;
                TextView meditateTimeHour = (TextView) ViewBindings.findChildViewById(view, R.id.tvMeditateTimeHour);
                if (meditateTimeHour != null) {
                    id = R.id.tvMeditateTimeHourUnit;
                    TextView meditateTimeHourUnit = (TextView) ViewBindings.findChildViewById(view, R.id.tvMeditateTimeHourUnit);
                    if (meditateTimeHourUnit != null) {
                        id = R.id.tvMeditateTimeMinute;
                        TextView meditateTimeMinute = (TextView) ViewBindings.findChildViewById(view, R.id.tvMeditateTimeMinute);
                        if (meditateTimeMinute != null) {
                            id = R.id.tvMeditateTimeNumber;
                            TextView meditateTimeNumber = (TextView) ViewBindings.findChildViewById(view, R.id.tvMeditateTimeNumber);
                            if (meditateTimeNumber != null) {
                                id = R.id.tv_minute_unit;
                                TextView minuteUnit = (TextView) ViewBindings.findChildViewById(view, R.id.tv_minute_unit);
                                if (minuteUnit != null) {
                                    id = R.id.tv_times_unit;
                                    TextView timesUnit = (TextView) ViewBindings.findChildViewById(view, R.id.tv_times_unit);
                                    if (timesUnit != null) {
                                        // The root is cast only after all eight lookups succeed,
                                        // so a missing child is reported before a wrong root type
                                        // would be.
                                        return new PreferenceSettingsBinding((COUICardListSelectedItemLayout) view, daysUnit, meditateDayNumber, meditateTimeHour, meditateTimeHourUnit, meditateTimeMinute, meditateTimeNumber, minuteUnit, timesUnit);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown only when a lookup returns null; the message comes from getResourceName on the
        // last id tried.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
