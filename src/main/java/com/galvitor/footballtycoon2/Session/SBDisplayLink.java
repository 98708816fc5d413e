package com.galvitor.footballtycoon2.Session;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Calls the listener's refresh about every frame (60 a second) on the main thread, with the seconds
 * passed since the previous call, from startDisplayLink until stopDisplayLink.
 */
public class SBDisplayLink implements Runnable
{
    private static final long FRAME_MILLIS = 16;

    private final DisplayLinkProtocol listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long lastFrameMillis;

    public SBDisplayLink(DisplayLinkProtocol listener)
    {
        this.listener = listener;
    }

    public void startDisplayLink()
    {
        lastFrameMillis = SystemClock.uptimeMillis();
        handler.postDelayed(this, FRAME_MILLIS);
    }

    public void stopDisplayLink()
    {
        handler.removeCallbacks(this);
    }

    @Override
    public void run()
    {
        long now = SystemClock.uptimeMillis();
        double elapsed = (now - lastFrameMillis) / 1000.0;
        lastFrameMillis = now;

        // post the next frame first, so the listener can stop the link from inside refresh
        handler.postDelayed(this, FRAME_MILLIS);
        listener.refresh(elapsed);
    }
}
