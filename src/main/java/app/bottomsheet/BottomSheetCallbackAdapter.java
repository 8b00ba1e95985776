/*
 * Implements s.a_2 and keeps the BottomSheetBehavior given at construction in a public final
 * field.
 */
package app.bottomsheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import f6.s;

public class BottomSheetCallbackAdapter implements s.a_2 {
    public final BottomSheetBehavior behavior;

    public BottomSheetCallbackAdapter(BottomSheetBehavior bottomSheetBehavior) {
        this.behavior = bottomSheetBehavior;
    }

}
