/*
 * Binds a WuliFragment's recycler view, footer and refresh layout by id, failing with the quoted
 * field name if any of them is missing from the layout. unbind clears the three fields again, and
 * no click listeners are installed here.
 */
package com.welneria.yungan.ui.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.welneria.yungan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class WuliFragment$$ViewBinder<T extends WuliFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        // The footer view is cast to ClassicsHeader because that is the declared type of mFooter.
        target.mFooter = finder.castView(finder.findRequiredView(source, R.id.footer, "field 'mFooter'"), R.id.footer, "field 'mFooter'");
        target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'"), R.id.refreshLayout, "field 'mRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.mFooter = null;
        target.mRefreshLayout = null;
    }
}
