/*
 * Wires three views from a BaseHomeNewsFragment's inflated layout into its fields by resource id,
 * then clears them on unbind. bind has to run before the fragment reads those fields. Each lookup
 * is required, so a layout lacking one of the ids fails at bind time with the quoted field name in
 * the message.
 */
package com.welneria.yungan.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.welneria.yungan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class BaseHomeNewsFragment$$ViewBinder<T extends BaseHomeNewsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'"), R.id.refreshLayout, "field 'mRefreshLayout'");
        target.mFooter = finder.castView(finder.findRequiredView(source, R.id.footer, "field 'mFooter'"), R.id.footer, "field 'mFooter'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the view tree be released once the fragment's view is gone; the
        // fields are unusable until the next bind.
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mFooter = null;
    }
}
