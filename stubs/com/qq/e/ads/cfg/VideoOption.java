/*
 * Stand-in for the Tencent ad SDK's com.qq.e.ads.cfg.VideoOption: how video ads play. Placeholder ads
 * have no video, so the options are accepted and not used.
 */
package com.qq.e.ads.cfg;

public class VideoOption {

    private VideoOption() {
    }

    public static class Builder {

        public Builder setAutoPlayPolicy(int autoPlayPolicy) {
            return this;
        }

        public Builder setAutoPlayMuted(boolean autoPlayMuted) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
