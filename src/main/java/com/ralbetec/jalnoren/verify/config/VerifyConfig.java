/*
 * Keeps verification settings and state in one lazily created singleton. They cover a grace period
 * after unlocking during which verification can be skipped, a timed lockout, a guard against
 * repeated calls in quick succession, and a stored maximum error count. Annotated instance methods
 * name get as the way to reach the instance, and the static ipcLock locks through it. Each time
 * check compares the absolute difference from the current clock.
 */
package com.ralbetec.jalnoren.verify.config;

import com.ralbetec.android.ipc.annotation.IPCAnnotation;
import com.ralbetec.jalnoren.verify.callback.VerifyConfigCallback;

public class VerifyConfig {

    /**
     * Declared volatile so that the double-checked creation in get publishes a fully built
     * instance to other threads.
     */
    public static volatile VerifyConfig instance;
    public boolean avoidVerifyEnabled;
    public long avoidVerifyTime = 15 * 60 * 1000; //15分钟
    public long lastUnLockTime;
    public long lastOnceTime;
    public long lockMaxTime = 1 * 60 * 1000; //锁定时间1分钟
    public long lockTime;
    /**
     * Only stored and read in this class; nothing here counts errors against it.
     */
    public int maxErrorTime = 3; //最大输错次数
    public boolean locked;
    public boolean google;
    public int imageVoiceId = -1;

    public VerifyConfigCallback callback;

    public static VerifyConfig get() {
        if (instance == null) {
            synchronized (VerifyConfig.class) {
                if (instance == null) {
                    instance = new VerifyConfig();
                }
            }
        }

        return instance;
    }

    /**
     * 开始锁定
     */
    @IPCAnnotation
    public static void ipcLock() {
        get().lock();
    }

    @IPCAnnotation(instance = "get")
    public void setAvoidVerify(boolean avoidVerifyEnabled) {
        this.avoidVerifyEnabled = avoidVerifyEnabled;
    }

    @IPCAnnotation(instance = "get")
    public boolean avoidVerify() {
        // With the default 900000 ms, unlocking at t and asking at t+10 min returns true while
        // enabled, but asking at t+16 min returns false.
        return this.avoidVerifyEnabled && Math.abs(System.currentTimeMillis() - this.lastUnLockTime) <= this.avoidVerifyTime;
    }

    @IPCAnnotation(instance = "get")
    public void setAvoidVerifyTime(long avoidVerifyTime) {
        this.avoidVerifyTime = avoidVerifyTime;
    }

    @IPCAnnotation(instance = "get")
    public void setLastUnLockTime(long lastUnLockTime) {
        this.lastUnLockTime = lastUnLockTime;
    }

    @IPCAnnotation(instance = "get")
    public boolean isOnce() {
        // Every call records its own time, even when it returns false. So calls at t, t+500 and
        // t+1000 ms return true, false, false, because each offset is 500 ms, below 800.
        long current = System.currentTimeMillis();
        long offset = Math.abs(current - lastOnceTime);
        lastOnceTime = current;
        return offset >= 800;
    }

    @IPCAnnotation(instance = "get")
    public void setLockMaxTime(long lockMaxTime) {
        this.lockMaxTime = lockMaxTime;
    }

    @IPCAnnotation(instance = "get")
    public long getLockMaxTime() {
        return this.lockMaxTime;
    }

    @IPCAnnotation(instance = "get")
    public void lock() {
        locked = true;
        lockTime = System.currentTimeMillis();
    }

    @IPCAnnotation(instance = "get")
    public boolean isLock() {
        // The lock expires on the next query rather than by a timer. With the default 60000 ms,
        // locking at t gives true at t+59 s, and at t+60 s it clears locked and returns false.
        if (locked && Math.abs(System.currentTimeMillis() - lockTime) >= lockMaxTime) {
            locked = false;
        }

        return locked;
    }

    @IPCAnnotation(instance = "get")
    public void setMaxErrorTime(int maxErrorTime) {
        this.maxErrorTime = maxErrorTime;
    }

    @IPCAnnotation(instance = "get")
    public int getMaxErrorTime() {
        return this.maxErrorTime;
    }


    @IPCAnnotation(instance = "get")
    public boolean isGoogle() {
        return google;
    }

    @IPCAnnotation(instance = "get")
    public void setGoogle(boolean google) {
        this.google = google;
    }

    public void setCallback(VerifyConfigCallback callback) {
        this.callback = callback;
    }

    @IPCAnnotation(instance = "get")
    public boolean isLimitTraffic() {
        // Reads the field once into a local so the null check and the call use the same callback;
        // without a callback, traffic is never limited.
        VerifyConfigCallback callback = this.callback;
        if (callback == null) {
            return false;
        }

        return callback.limitTraffic();
    }

    public int getImageVoiceId() {
        return imageVoiceId;
    }

    public void setImageVoiceId(int imageVoiceId) {
        this.imageVoiceId = imageVoiceId;
    }
}
