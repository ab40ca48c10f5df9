// A small working replacement for AHBottomNavigation, whose androidx releases no registry here
// serves: a bar of icon tabs. addItem adds a tab, a tap calls the tab listener with its position,
// setCurrentItem marks a tab (and calls the listener only when asked to); the marked tab's icon
// takes the accent colour, the others the inactive colour.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AHBottomNavigation extends LinearLayout {

    public enum TitleState { ALWAYS_SHOW }

    public interface OnTabSelectedListener {
        boolean onTabSelected(int position, boolean wasSelected);
    }

    private final List<ImageView> tabs = new ArrayList<>();
    private OnTabSelectedListener listener;
    private int currentItem = -1;
    private int accentColor = Color.YELLOW;
    private int inactiveColor = Color.WHITE;

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void addItem(AHBottomNavigationItem item) {
        final int position = tabs.size();
        ImageView tab = new ImageView(getContext());
        tab.setImageResource(item.drawableRes);
        tab.setContentDescription(item.title);
        tab.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        tab.setPadding(0, 12, 0, 12);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentItem(position, true);
            }
        });
        tabs.add(tab);
        addView(tab);
        paintTabs();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int position, boolean useCallback) {
        boolean wasSelected = position == currentItem;
        currentItem = position;
        paintTabs();
        if (useCallback && listener != null) {
            listener.onTabSelected(position, wasSelected);
        }
    }

    public void setDefaultBackgroundResource(int resId) {
        setBackgroundResource(resId);
    }

    /** This bar never slides away on scroll, so there is nothing to turn off. */
    public void setBehaviorTranslationEnabled(boolean enabled) {
    }

    /** Tabs show icons only; the app's titles are all empty. */
    public void setTitleState(TitleState titleState) {
    }

    public void setAccentColor(int color) {
        accentColor = color;
        paintTabs();
    }

    public void setInactiveColor(int color) {
        inactiveColor = color;
        paintTabs();
    }

    private void paintTabs() {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setColorFilter(i == currentItem ? accentColor : inactiveColor, PorterDuff.Mode.SRC_IN);
        }
    }
}
