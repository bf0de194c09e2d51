/*
 * Returns the language code of the JVM default Locale.
 */
package com.ralbetec.jalnoren.utils;

import java.util.Locale;

/**
 * 系统语言
 */
public class LanguageUtil {

    /** @return 当前系统语言代码，如 "zh"、"en" */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
