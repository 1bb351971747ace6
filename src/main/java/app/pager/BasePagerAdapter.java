package app.pager;

/** Common base of the app's pager adapters. */
public abstract class BasePagerAdapter extends androidx.viewpager.widget.PagerAdapter {
}
