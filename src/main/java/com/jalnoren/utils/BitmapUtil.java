/*
 * Decodes bitmaps from assets or from file paths, returning null instead of throwing when reading
 * fails.
 */
package com.jalnoren.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jalnoren.app.App;
import com.ralbetec.jalnoren.base.proxy.LogUtil;

import java.io.IOException;
import java.io.InputStream;

/**
 * 图片读取
 */
public class BitmapUtil {

    /**
     * @return assets 中的图片，读不到时为 null
     */
    public static Bitmap getBitmapFromAssets(String assetPath) {
        // Try-with-resources closes the stream after decoding, including on failure. decodeStream
        // returns null for data it can't decode, and that null is passed on.
        try (InputStream in = App.get().getAssets().open(assetPath)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            LogUtil.e("BitmapUtil", "getBitmapFromAssets fail", assetPath);
            return null;
        }
    }

    /**
     * @return 文件中的图片，读不到时为 null
     */
    public static Bitmap getBitmapFromPath(String path) {
        // decodeFile returns null for a missing or undecodable file rather than throwing.
        return BitmapFactory.decodeFile(path);
    }
}
