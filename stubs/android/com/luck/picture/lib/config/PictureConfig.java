// Stand-in for com.luck.picture.lib's PictureConfig (the served versions are built on AndroidX).
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;
}
