package pager;

import androidx.viewpager.widget.ViewPager;

/** ViewPager.OnPageChangeListener whose scroll callback takes the offset and the pixels. */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {
    void onPageScrolled(float positionOffset, int positionOffsetPixels);

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        onPageScrolled(positionOffset, positionOffsetPixels);
    }
}
