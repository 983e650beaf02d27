/*
 * Turns off the shifting mode of a BottomNavigationView by writing its menu view's private
 * mShiftingMode flag through reflection. It then walks each item to clear its own shifting,
 * re-apply its checked state so it redraws, set label text sizes and pick an icon background from
 * the two tables by item position. Any exception, such as a missing field or a failed cast, ends
 * the loop and is swallowed.
 */
package com.td.erp.utils;

import android.annotation.SuppressLint;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.widget.ImageView;
import android.widget.TextView;

import com.td.erp.R;

import java.lang.reflect.Field;

public class BottomNavigationViewHelper {
    /**
     * Icon tables indexed by menu item position: nor for unchecked items, sel for the checked one.
     */
    private static int[] nor = {R.mipmap.icon_home_msg,R.mipmap.icon_home_person};
    private static int[] sel = {R.mipmap.icon_home_msg,R.mipmap.icon_home_person};
    @SuppressLint("RestrictedApi")
    public static void disableShiftMode(BottomNavigationView navigationView) {
        // Relies on the menu view being the navigation view's first child.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigationView.getChildAt(0);
        try {
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            // Only the access flag is restored; the false value written above stays in the field.
            shiftingMode.setAccessible(false);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                //noinspection RestrictedApi
                item.setShifting(false);
                // set once again checked value, so view will be updated
                //noinspection RestrictedApi
                item.setChecked(item.getItemData().isChecked());
                TextView small = item.findViewById(R.id.smallLabel);
                TextView large = item.findViewById(R.id.largeLabel);
                ImageView icon = item.findViewById(R.id.icon);
                // setTextSize(float) uses sp, so these are 10sp and 12sp.
                small.setTextSize(10);
                large.setTextSize(12);
                // Position i picks the table entry, so i must stay below the tables' length.
                if (item.getItemData().isChecked()){
                    icon.setBackgroundResource(sel[i]);
                }else {
                    icon.setBackgroundResource(nor[i]);
                }
            }
        } catch (Exception e) {
        }
    }
}
