package com.galvitor.footballtycoon2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import com.galvitor.footballtycoon2.Utils.GameGlobals;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric, its host here, as Android would: the manifest's Application, then the
 * launcher activity (or the activity named in the first argument, e.g. GameMenuActivity or Store.ShopActivity),
 * runs the main looper for a few seconds and writes a PNG of the screen to screen.png in the build directory.
 * mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.galvitor.footballtycoon2.Start [-Dexec.args=ActivityName]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start
{
    public static void main(String[] args) throws Exception
    {
        Path png = Paths.get(Start.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getParent().resolve("screen.png");
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.setProperty("start.activity", args.length > 0 ? args[0] : "");
        System.setProperty("start.png", png.toString());
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure f : result.getFailures())
        {
            System.err.println(f.getTrace());
        }
        System.out.println(result.wasSuccessful() ? "wrote " + png : "start failed");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        // The shop's redeem check asks only the code server a run names (-Ddevcodes.url, see stubs/devcodes), never a fixed address.
        GameGlobals.REMOTE_DEV_CODES_URL = System.getProperty("devcodes.url", "");
        // The rename packs come only from the server a run names (-Drenames.url, see stubs/renames).
        GameGlobals.REMOTE_RENAME_LIST_URL = System.getProperty("renames.url", "");
        String name = System.getProperty("start.activity", "");
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (!name.isEmpty())
        {
            intent.setClassName(app, activityClass(app.getPackageName(), name));
        }
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // A screen that finishes at once and starts another (a game screen with no game loaded) hands over to it.
        for (Intent next; activity.isFinishing() && (next = shadowOf(activity).getNextStartedActivity()) != null; )
        {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }

        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        Files.write(Paths.get(System.getProperty("start.png")), png.toByteArray());
    }

    private static String activityClass(String pkg, String name) throws ClassNotFoundException
    {
        for (String candidate : new String[] {name, pkg + name, pkg + ".Activities." + name})
        {
            try
            {
                return Class.forName(candidate).getName();
            }
            catch (ClassNotFoundException e)
            {
                // try the next form of the name
            }
        }
        throw new ClassNotFoundException(name);
    }
}
