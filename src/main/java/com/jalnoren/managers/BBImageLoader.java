package com.jalnoren.managers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.base.proxy.ThreadManager;
import com.ralbetec.jalnoren.core.image.strategy.ImageLoadConfig;
import com.ralbetec.jalnoren.utils.HandlerUtil;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * 图片加载：在后台线程读取地址的图片，回到主线程显示；失败时显示配置的错误图。
 */
public class BBImageLoader {
    private static final String TAG = "BBImageLoader";
    private static final int TIMEOUT_MS = 10_000;

    public static void loadImage(final ImageView view, final String url, final ImageLoadConfig config) {
        ThreadManager.run(() -> {
            Bitmap bitmap = null;
            try {
                URLConnection connection = new URL(url).openConnection();
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                try (InputStream in = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } catch (Exception e) {
                LogUtil.e(TAG, "load fail: " + url, e.getMessage());
            }
            final Bitmap result = bitmap;
            HandlerUtil.post(() -> {
                if (result != null) {
                    view.setImageBitmap(result);
                } else if (config != null && config.getErrorResId() != 0) {
                    view.setImageResource(config.getErrorResId());
                }
            });
        });
    }
}
