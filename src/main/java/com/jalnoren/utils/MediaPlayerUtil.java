/*
 * Singleton that plays asset sounds, gives each started sound a positive id and keeps its
 * MediaPlayer in a map. A sound that ends unlooped removes itself through its completion listener,
 * while looping sounds stay until stopSound or stopAllSound. The map and counter are guarded by
 * the instance lock, but stop and release run outside it.
 */
package com.jalnoren.utils;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.jalnoren.app.App;
import com.ralbetec.jalnoren.base.proxy.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 播放 assets 中的声音，每次播放给一个 id，按 id 停止
 */
public class MediaPlayerUtil {
    private static final MediaPlayerUtil instance = new MediaPlayerUtil();

    /**
     * 正在播放的声音，按 id
     */
    private final Map<Integer, MediaPlayer> players = new HashMap<>();
    private int nextId = 0;

    public static MediaPlayerUtil getInstance() {
        return instance;
    }

    /**
     * @param assetPath assets 中的声音文件
     * @param loop      是否循环
     * @return 本次播放的 id，播放失败时为 -1
     */
    public int playSound(String assetPath, boolean loop) {
        // Created before the try so the catch can release it when any later step fails.
        MediaPlayer player = new MediaPlayer();
        try {
            AssetFileDescriptor fd = App.get().getAssets().openFd(assetPath);
            try {
                player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            } finally {
                closeQuietly(fd);
            }
            player.setLooping(loop);
            player.prepare();
            player.start();
        } catch (Exception e) {
            LogUtil.e("MediaPlayerUtil", "playSound fail", assetPath, e);
            player.release();
            return -1;
        }
        final int id;
        synchronized (this) {
            // Pre-increment from 0 makes the first id 1, keeping ids apart from the -1 failure
            // value.
            id = ++nextId;
            players.put(id, player);
        }
        // 播完（不循环时）自行释放
        player.setOnCompletionListener(mp -> stopSound(id));
        return id;
    }

    /**
     * 播放器已复制了文件描述符，关闭失败不影响播放
     */
    private static void closeQuietly(AssetFileDescriptor fd) {
        try {
            fd.close();
        } catch (Exception e) {
            LogUtil.e("MediaPlayerUtil", "close fail", e);
        }
    }

    public void stopSound(int id) {
        MediaPlayer player;
        synchronized (this) {
            // Removed under the lock, so only one of two calls for the same id gets the player and
            // releases it. An unknown or already stopped id, including -1, gets null and does
            // nothing.
            player = players.remove(id);
        }
        if (player != null) {
            player.stop();
            player.release();
        }
    }

    public void stopAllSound() {
        List<Integer> ids;
        synchronized (this) {
            // The keys are copied under the lock and then stopped one by one through stopSound.
            // Removing from the map while iterating its key set would throw
            // ConcurrentModificationException.
            ids = new ArrayList<>(players.keySet());
        }
        for (Integer id : ids) {
            stopSound(id);
        }
    }
}
