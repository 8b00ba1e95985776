package popup;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Page change effect of the storage tabs: the page moving out fades.
 */
public final class TabPageTransformer implements ViewPager2.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position <= -1f || position >= 1f) {
            page.setAlpha(0f);
        } else if (position <= 0f) {
            page.setAlpha(1f + position);
            page.setTranslationX(0f);
        } else {
            page.setAlpha(1f);
            page.setTranslationX(0f);
        }
    }
}
