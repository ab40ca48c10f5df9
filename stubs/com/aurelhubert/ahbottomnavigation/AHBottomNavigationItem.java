// Part of a small working replacement for AHBottomNavigation, whose androidx releases no registry
// here serves: one tab, its title, icon and colour resources.
package com.aurelhubert.ahbottomnavigation;

public class AHBottomNavigationItem {
    final String title;
    final int drawableRes;
    final int colorRes;

    public AHBottomNavigationItem(String title, int drawableRes, int colorRes) {
        this.title = title;
        this.drawableRes = drawableRes;
        this.colorRes = colorRes;
    }
}
