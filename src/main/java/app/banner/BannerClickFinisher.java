/*
 * Click listener that closes the banner activity it was built with. kind 0 and every other kind
 * both call finish, so the kind passed in does not change the outcome.
 */
package app.banner;

import android.app.Activity;
import android.view.View;

import com.ralvemex.app.ui.banner_ads.BannerAdActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BannerClickFinisher implements android.view.View.OnClickListener {
    public final int kind;
    public final BannerAdActivity activity;

    public BannerClickFinisher(BannerAdActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Activity activity = this.activity;
                boolean visible = BannerAdActivity.isActivityVisible;
                // checkNotNullParameter throws if the stored activity is null, so finish is never
                // reached with a null reference.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();

                return;
            default:
                activity = this.activity;
                visible = BannerAdActivity.isActivityVisible;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
        }
    }
}
