package com.quavaren.joyfm;

public final class BuildConfig {
}
