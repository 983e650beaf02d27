package com.velnetor.rylib.common.util;

import java.util.Locale;

/**
 * Locale helper.
 */
public class j {

    /**
     * @return true when the device language is English
     */
    public static boolean b() {
        return "en".equals(Locale.getDefault().getLanguage());
    }
}
