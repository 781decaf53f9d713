/*
 * ViewPager2 calls transformPage for every visible page with its offset, 0 being centered; pages
 * outside (0, 1] are reset, and only those inside are faded, shrunk and held in place.
 */
package transitions;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Slides the page leaving to the left and fades and shrinks the page behind it, when enabled.
 */
public class DepthPageTransformer implements ViewPager2.PageTransformer {
    public static final float MIN_SCALE = 0.75f;
    public boolean enabled;

    @Override
    public void transformPage(View page, float position) {
        // When disabled, pages keep whatever transform they last had.
        if (!enabled) return;
        if (position <= 0 || position > 1) {
            page.setAlpha(position < -1 || position > 1 ? 0f : 1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else {
            // At position 0.5 the scale is 0.75 + 0.25 times 0.5 = 0.875, alpha is 0.5, and the
            // page moves half its width left.
            float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
            page.setAlpha(1 - position);
            page.setTranslationX(page.getWidth() * -position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
