package com.velnetor.rylib.common.util;

import java.util.Locale;

/**
 * Locale helper.
 */
public class LocaleUtil {

    /**
     * @return true when the device language is English
     */
    public static boolean isEnglish() {
        return "en".equals(Locale.getDefault().getLanguage());
    }
}
