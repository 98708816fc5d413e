package com.galvitor.footballtycoon2.Activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.galvitor.footballtycoon2.TestGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CsDiagTest
{
    private static void shot(Activity a, String f) throws Exception
    {
        View v = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, o);
        Files.write(Paths.get(f), o.toByteArray());
    }

    @Test
    public void diag() throws Exception
    {
        TestGame.newGame(RuntimeEnvironment.getApplication());
        Activity a = Robolectric.buildActivity(ClubSelectActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        shot(a, "/tmp/cs_club.png");
        Activity n = Robolectric.buildActivity(NationalitySelectActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shot(n, "/tmp/cs_nat.png");
    }
}
