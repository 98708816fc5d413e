package com.galvitor.footballtycoon2.Activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.galvitor.footballtycoon2.Enums.FinanceType;
import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.TestGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@RunWith(RobolectricTestRunner.class)
public class TransfersShotTmpTest
{
    static void shot(View v, String name) throws Exception
    {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, o);
        Files.write(Paths.get("/tmp/transfers-shots/" + name + ".png"), o.toByteArray());
    }

    @Test
    public void shots() throws Exception
    {
        TestGame.newGameWithClub(FTApp.appContext);
        FTApp.userManager.userFinance.addEntry(FinanceType.FINANCE_TYPE_IAP, 2000000L);
        Activity a = Robolectric.buildActivity(PlayerSearchActivity.class).setup().get();
        ShadowDialog.getLatestDialog().dismiss();
        shot(a.getWindow().getDecorView(), "search");
        a.findViewById(R.id.btnFilter).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "posdialog");
        FTApp.userManager.userSettings.upgradeTabSelected = 0;
        a = Robolectric.buildActivity(UpgradeActivity.class).setup().get();
        ShadowDialog.getLatestDialog().dismiss();
        shot(a.getWindow().getDecorView(), "upg0");
        int[] tabs = {R.id.btnUpgradeTransferOut, R.id.btnUpgradeStadium, R.id.btnUpgradeFinance, R.id.btnUpgradeFootball, R.id.btnUpgradePerformance, R.id.btnAcademy};
        for (int i = 0; i < tabs.length; i++)
        {
            a.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            if (ShadowDialog.getLatestDialog() != null) ShadowDialog.getLatestDialog().dismiss();
            shot(a.getWindow().getDecorView(), "upg" + (i + 1));
        }
    }
}
