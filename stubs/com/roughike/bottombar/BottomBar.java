/*
 * Stand-in for BottomBar 2.x (com.roughike.bottombar.BottomBar): a row of tabs read from the tabs XML
 * named by the layout attribute app:bb_tabXmlResource (read by name), i.e.
 * <tabs><tab id="@+id/.." icon="@mipmap/.." title=".."/>...</tabs>. Each tab is an icon over its
 * title and carries its id; a GONE tab leaves the row. The first tab starts selected; setting the
 * listener reports the selected tab at once, and tapping another tab selects it and reports it.
 */
package com.roughike.bottombar;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public class BottomBar extends LinearLayout {

    private OnTabSelectListener mListener;
    private View mSelected;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        readTabs(attrs.getAttributeResourceValue(indexOf(attrs, "bb_tabXmlResource"), 0));
        if (getChildCount() > 0) {
            select(getChildAt(0));
        }
    }

    private void readTabs(int tabsXml) {
        XmlResourceParser parser = getResources().getXml(tabsXml);
        try {
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "tab".equals(parser.getName())) {
                    // Only each tab's id, icon and title are read, and the library's other tab
                    // attributes, such as its colors, are ignored here.
                    int title = indexOf(parser, "title");
                    int titleRes = parser.getAttributeResourceValue(title, 0);
                    addTab(parser.getAttributeResourceValue(indexOf(parser, "id"), NO_ID),
                            parser.getAttributeResourceValue(indexOf(parser, "icon"), 0),
                            titleRes != 0 ? getResources().getString(titleRes) : parser.getAttributeValue(title));
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException("bad BottomBar tabs xml", e);
        } finally {
            parser.close();
        }
    }

    /** Index of the attribute with that name, whatever its namespace; -1 if absent. */
    private static int indexOf(AttributeSet attrs, String name) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                return i;
            }
        }
        return -1;
    }

    private void addTab(int id, int icon, String title) {
        float density = getResources().getDisplayMetrics().density;
        LinearLayout tab = new LinearLayout(getContext());
        tab.setId(id);
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(0, (int) (6 * density), 0, (int) (6 * density));
        ImageView iconView = new ImageView(getContext());
        iconView.setImageResource(icon);
        int size = (int) (24 * density);
        tab.addView(iconView, new LayoutParams(size, size));
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTextSize(12);
        titleView.setGravity(Gravity.CENTER);
        tab.addView(titleView);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v != mSelected) {
                    select(v);
                    if (mListener != null) {
                        mListener.onTabSelected(v.getId());
                    }
                }
            }
        });
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    private void select(View tab) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setAlpha(getChildAt(i) == tab ? 1f : 0.5f);
        }
        mSelected = tab;
    }

    /** The tab with that id from the tabs XML, or null. */
    public View getTabWithId(int tabId) {
        return findViewById(tabId);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
        if (listener != null && mSelected != null) {
            listener.onTabSelected(mSelected.getId());
        }
    }
}
