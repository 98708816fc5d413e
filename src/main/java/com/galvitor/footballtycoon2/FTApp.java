/*
 * The application: holds the app context, the game state hub and the remote-config flags that
 * every screen and model class reaches through static fields.
 */
package com.galvitor.footballtycoon2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvitor.footballtycoon2.Activities.MainMenuActivity;
import com.galvitor.footballtycoon2.Other.domain.Interfaces.ReloadDataChecker;
import com.galvitor.footballtycoon2.Other.domain.People.User.UserManager;
import com.galvitor.footballtycoon2.Other.game.RemoteConfigFactory;
import com.galvitor.footballtycoon2.Utils.GameFactory;

public class FTApp extends Application
{
    public static Context appContext;
    public static UserManager userManager;
    public static RemoteConfigFactory remoteConfigFactory;

    @Override
    public void onCreate()
    {
        super.onCreate();
        // Set first: file paths are built from it.
        appContext = getApplicationContext();
        remoteConfigFactory = new RemoteConfigFactory();
        userManager = new UserManager(appContext);
        // A ReloadDataChecker screen restored after the process died finds no game loaded: the task
        // starts again at the main menu instead of showing an empty screen with no way out.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks()
        {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState)
            {
                if (activity instanceof ReloadDataChecker && GameFactory.isGameResetRequired())
                {
                    activity.startActivity(new Intent(activity, MainMenuActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    activity.finish();
                }
            }
            @Override public void onActivityStarted(Activity activity) {}
            @Override public void onActivityResumed(Activity activity) {}
            @Override public void onActivityPaused(Activity activity) {}
            @Override public void onActivityStopped(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
            @Override public void onActivityDestroyed(Activity activity) {}
        });
    }
}
