/*
 * Immutable image-loading options made through Builder; the single option is the error placeholder
 * resource, copied from the builder when build() runs and left at 0 if never set.
 */
package com.ralbetec.jalnoren.core.image.strategy;

/**
 * 图片加载配置
 */
public class ImageLoadConfig {
    /**
     * 加载失败时显示的图片，0 为不处理
     */
    private final int errorResId;

    private ImageLoadConfig(Builder builder) {
        this.errorResId = builder.errorResId;
    }

    public int getErrorResId() {
        return errorResId;
    }

    public static class Builder {
        private int errorResId;

        public Builder setErrorResId(int errorResId) {
            this.errorResId = errorResId;
            return this;
        }

        public ImageLoadConfig build() {
            return new ImageLoadConfig(this);
        }
    }
}
