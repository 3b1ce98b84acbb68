/*
 * Stand-in for libGDX's Android backend configuration (gdx-backend-android 1.5.5), which the
 * registry does not serve for a plain JVM: the game only creates it and hands it to initialize,
 * so it holds no settings.
 */
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
}
