/* Test-only: Robolectric 4.18.1's ShadowWallpaperManager names this class of SDK 36, which SDK 35 lacks,
 * so WallpaperManager cannot load under the tests without it. Nothing uses it. */
package android.app.wallpaper;

public final class WallpaperDescription {
}
