/*
 * Command-line entry that picks a graphics mode, runs the one Robolectric test method through
 * JUnit, and exits with its result. The test starts the server on port 18080, builds the launcher
 * activity, lets background work settle, prints every visible view with its bounds and text, then
 * in native mode writes PNGs of the window and of showing dialogs.
 */
package com.obsadex.ringelves;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * "Start" the app without a device: starts the API server stand-in on loopback, launches the
 * activity that the manifest marks MAIN/LAUNCHER under Robolectric, prints the visible view tree
 * and saves a PNG of the screen.
 *
 *   mvn -q test-compile exec:java@start [-Dscreen.png=target/screen.png]
 */
public final class LaunchScreen {

    public static void main(String[] args) {
        // Real pixels need Robolectric's native runtime (GraphicsMode NATIVE); use it when this
        // OS/arch has a library in nativeruntime-dist-compat, else fall back to LEGACY (no PNG).
        // (-Drobolectric.graphicsMode=LEGACY|NATIVE on the mvn command line wins.)
        String lib = nativeRuntimeResource();
        // Both a known OS path and the library on the classpath are needed; an unknown OS gives
        // null and so LEGACY.
        boolean nativeOk = lib != null && LaunchScreen.class.getResource(lib) != null;
        if (System.getProperty("robolectric.graphicsMode") == null) {
            System.setProperty("robolectric.graphicsMode", nativeOk ? "NATIVE" : "LEGACY");
        }
        if (!nativeOk) {
            System.out.println("== no Robolectric native runtime for " + System.getProperty("os.name") + "/"
                + System.getProperty("os.arch") + " (" + lib + "): LEGACY graphics, no screenshot");
        }
        // Going through JUnitCore lets RobolectricTestRunner build the Android sandbox that
        // Screen.launch runs in.
        Result result = new JUnitCore().run(Request.method(Screen.class, "launch"));
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.out.flush();
        // Robolectric's "SDK 35 Main Thread" (and Glide's pools) are non-daemon threads that never
        // end: exec:java would wait for them forever, a plain JVM would never exit.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Maps the JVM's OS and arch names to the library's classpath path; e.g. Linux on amd64 gives
     * /native/linux/x86_64/librobolectric-nativeruntime.so. Arch names other than the four listed
     * pass through unchanged.
     */
    private static String nativeRuntimeResource() {
        String os = System.getProperty("os.name", "").toLowerCase();
        String arch = System.getProperty("os.arch", "");
        arch = arch.equals("amd64") || arch.equals("x86_64") ? "x86_64" : arch.equals("aarch64") || arch.equals("arm64") ? "aarch64" : arch;
        if (os.contains("linux")) return "/native/linux/" + arch + "/librobolectric-nativeruntime.so";
        if (os.contains("mac")) return "/native/mac/" + arch + "/librobolectric-nativeruntime.dylib";
        if (os.contains("windows")) return "/native/windows/" + arch + "/robolectric-nativeruntime.dll";
        return null;
    }

    /** Graphics mode comes from -Drobolectric.graphicsMode, set by main(). */
    @RunWith(RobolectricTestRunner.class)
    public static class Screen {
        @Test
        public void launch() throws Exception {
            // Started before the activity is built, so it is listening during launch.
            stubserver.StubServer.start(18080);
            Context app = RuntimeEnvironment.getApplication();
            // The package manager's launch intent points at the activity the manifest marks
            // MAIN/LAUNCHER.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (launch == null) throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
            String name = launch.getComponent().getClassName();
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            System.out.println("== " + app.getClass().getName() + " / launching " + name);

            // setup() takes the activity through create, start, resume and visible; the launch
            // intent is handed on so the activity sees it as on a device.
            Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
            // let background work (coroutines, Glide, ...) post back to the main thread
            for (int i = 0; i < 50; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            // One last drain for anything posted during the final sleep.
            shadowOf(Looper.getMainLooper()).idle();

            View decor = activity.getWindow().getDecorView();
            System.out.println("== activity window " + decor.getWidth() + "x" + decor.getHeight());
            dump(decor, 0);
            // Robolectric lists every dialog ever shown, so dismissed ones are skipped below.
            List<android.app.Dialog> dialogs = ShadowDialog.getShownDialogs();
            for (android.app.Dialog d : dialogs) {
                if (!d.isShowing()) continue;
                View dv = d.getWindow().getDecorView();
                System.out.println("== dialog " + d.getClass().getName() + " " + dv.getWidth() + "x" + dv.getHeight());
                dump(dv, 0);
            }

            // Only native graphics draw real pixels, so LEGACY stops after the text dump.
            if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) return;
            String out = System.getProperty("screen.png", "target/screen.png");
            save(decor, new File(out));
            for (android.app.Dialog d : dialogs) {
                if (d.isShowing()) {
                    // Each showing dialog is written to the same name with -dialog before .png,
                    // e.g. target/screen-dialog.png.
                    save(d.getWindow().getDecorView(), new File(out.replace(".png", "-dialog.png")));
                }
            }
        }

        private static void save(View v, File file) throws Exception {
            // A view with no size is not laid out, and createBitmap throws on a zero width or
            // height.
            if (v.getWidth() <= 0 || v.getHeight() <= 0) return;
            Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            v.draw(new Canvas(bitmap));
            // getAbsoluteFile gives a bare file name a parent directory to create.
            file.getAbsoluteFile().getParentFile().mkdirs();
            try (OutputStream os = new FileOutputStream(file)) {
                // PNG is lossless, so the quality of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("== screenshot " + file.getAbsolutePath());
        }

        private static void dump(View v, int depth) {
            // INVISIBLE and GONE views are left out together with their whole subtree.
            if (v.getVisibility() != View.VISIBLE) return;
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < depth; i++) line.append("  ");
            line.append(v.getClass().getName());
            int id = v.getId();
            // A view without an id prints no # part; an id with no resource name prints as hex,
            // e.g. id 5 as #0x5.
            if (id != View.NO_ID) {
                String name = null;
                if ((id >>> 24) != 0) {  // a resource id, not View.generateViewId()
                    try {
                        name = v.getResources().getResourceEntryName(id);
                    } catch (Resources.NotFoundException ignored) {
                        // fall through
                    }
                }
                line.append(" #").append(name != null ? name : "0x" + Integer.toHexString(id));
            }
            // Left and top are relative to the parent, e.g. [0,63 1080x1857].
            line.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
            if (v instanceof TextView) {
                line.append(" \"").append(((TextView) v).getText()).append('"');
            }
            System.out.println(line);
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                // Children print one level deeper, two more spaces of indent each.
                for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
            }
        }
    }
}
