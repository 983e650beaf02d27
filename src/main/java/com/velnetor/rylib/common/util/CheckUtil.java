package com.velnetor.rylib.common.util;

/**
 * Checks of the user's entries.
 */
public class CheckUtil {

    /**
     * @return true when the text is not acceptable as a real name: empty, or holding anything but
     * Chinese characters, Latin letters, spaces and the name dots "·" / "."
     */
    public static boolean isInvalidRealName(String name) {
        if (name == null || name.trim().isEmpty()) {
            return true;
        }
        return !name.trim().matches("[\\u4e00-\\u9fa5A-Za-z·. ]+");
    }

    /**
     * @return true when the text is 11 digits, the length of a mainland mobile number
     */
    public static boolean isPhoneLength(String phone) {
        return phone != null && phone.matches("\\d{11}");
    }

    /**
     * @return true when the text is a mainland mobile number: 11 digits starting 13 to 19
     */
    public static boolean isMobileNo(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * Masks an ID number for display, keeping its first and last four characters, e.g.
     * "110101199001011234" becomes "1101**********1234".
     */
    public static String maskIdentityNo(String idNo) {
        if (idNo == null) {
            return "";
        }
        if (idNo.length() <= 8) {
            return idNo;
        }
        StringBuilder sb = new StringBuilder(idNo.substring(0, 4));
        for (int n = 4; n < idNo.length() - 4; n++) {
            sb.append('*');
        }
        return sb.append(idNo.substring(idNo.length() - 4)).toString();
    }
}
