/*
 * Stand-in for LayoutManagerGroup's com.dingmouren.layoutmanagergroup.viewpager.OnViewPagerListener:
 * page events of a ViewPagerLayoutManager.
 */
package com.dingmouren.layoutmanagergroup.viewpager;

public interface OnViewPagerListener {
    /** The first page has been attached. */
    void onInitComplete();

    /** The page at position left the screen; isNext is true when the list moved forward. */
    void onPageRelease(boolean isNext, int position);

    /** Scrolling settled on the page at position; isBottom is true for the last page. */
    void onPageSelected(int position, boolean isBottom);
}
