/*
 * The application: holds the app context, the game state hub and the remote-config flags that
 * every screen and model class reaches through static fields.
 */
package com.galvitor.footballtycoon2;

import android.app.Application;
import android.content.Context;

import com.galvitor.footballtycoon2.Other.domain.People.User.UserManager;
import com.galvitor.footballtycoon2.Other.game.RemoteConfigFactory;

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
    }
}
