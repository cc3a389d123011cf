package com.bellania.spectrum;

import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the wallpaper in its host, Robolectric, and does the Android system's part:
 * mvn -B test -Dtest=RunWallpaper
 */
@RunWith(RobolectricTestRunner.class)
public class RunWallpaper {

  @Test
  public void run() throws Exception {
    ShadowLog.stream = System.out;
    WallpaperService.Engine engine = Host.engineWithSurface();
    GLRenderer renderer = Host.renderer(engine);
    System.out.println("Wallpaper has a 480 x 800 surface; shown");
    Host.show(engine, true);
    for (float offset : new float[] {0f, 0.25f, 0.5f, 1f}) {
      engine.onOffsetsChanged(offset, 0f, 0.25f, 0f, 0, 0);
      Host.idle(engine);
      System.out.println("Home screen at " + offset + ": parallax " + renderer.xOffset);
    }
    float swing = renderer.rquad2;
    Thread.sleep(5500);
    System.out.println("Frames went on: circle swing " + swing + " -> " + renderer.rquad2
        + " degrees after 5.5 s");
    Host.show(engine, false);
    Host.idle(engine);
    engine.onSurfaceDestroyed(engine.getSurfaceHolder());
    engine.onDestroy();
    System.out.println("Hidden, surface destroyed, engine destroyed");
  }
}
