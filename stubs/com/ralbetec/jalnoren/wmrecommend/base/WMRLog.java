// Stand-in for the recommendation SDK's log helper (outside SDK, not rebuilt here).
package com.ralbetec.jalnoren.wmrecommend.base;

import android.util.Log;

public class WMRLog {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
