package com.td.erp.utils;

import android.support.v4.app.Fragment;

import com.td.erp.ui.fragment.ChatHomeFragment;
import com.td.erp.ui.fragment.PersonCenterFragment;

import java.util.HashMap;
import java.util.Map;

public class FragmentFactory {

	/**
	 * Static cache shared by all callers, keyed by position.
	 */
	public static Map<Integer, Fragment> fragments = new HashMap<Integer, Fragment>();
	
	/**
	 * Returns the cached fragment for the position, or builds and caches one: 0 gives a
	 * ChatHomeFragment, any other value a PersonCenterFragment, each under its own key.
	 */
	public static Fragment create(int position) {
		Fragment fragment = fragments.get(position);
		if (fragment != null) {
			return fragment;
		} else {
			switch (position) {
			case 0:
				fragment = new ChatHomeFragment();
				break;
			default:
				fragment = new PersonCenterFragment();
				break;
			}
			fragments.put(position, fragment);
		}
		return fragment;
	}
	
	/**
	 * After clear, create builds new instances again.
	 */
	public static void clear(){
		fragments.clear();
	}
}
