/*
 * Drives one engine through a scripted session and prints what changes instead of asserting. The
 * engine gets a surface and is shown, the home screen scrolls, two settings are picked and frames
 * run on. It is then hidden and destroyed. Offset changes and hiding are followed by Host.idle
 * because the engine handles them on its worker.
 */
package com.bellania.spectrum;

import android.preference.ListPreference;
import android.service.wallpaper.WallpaperService;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
    // Sends Robolectric's captured Log output to the console, so the renderer's frame-rate lines
    // print alongside the script's.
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
    Spectrum2Settings screen = Robolectric.setupActivity(Spectrum2Settings.class);
    System.out.println("Settings screen open");
    for (String[] pick : new String[][] {{"zDelta", "Near"}, {"rHotel", "Fast"}}) {
      ListPreference list = (ListPreference) screen.findPreference(pick[0]);
      // Picks by visible label; a label missing from the entries gives index -1, which
      // setValueIndex cannot take.
      list.setValueIndex(Arrays.asList(list.getEntries()).indexOf(pick[1]));
      System.out.println("Picked " + list.getTitle() + ": " + list.getEntry());
    }
    screen.finish();
    System.out.println("Renderer: zDelta " + renderer.zDelta + ", swingSpeed "
        + renderer.swingSpeed + ", mainSpeed " + renderer.mainSpeed + ", frontSpeed "
        + renderer.frontSpeed + ", laserSpeed " + renderer.laserSpeed + ", rotationSpeed "
        + renderer.rotationSpeed);
    float swing = renderer.rquad2;
    // Longer than the five-second frame-rate window, while frames keep running on the worker.
    Thread.sleep(5500);
    System.out.println("Frames went on: circle swing " + swing + " -> " + renderer.rquad2
        + " degrees after 5.5 s");
    // Same order as the system: hide, then destroy the surface, then the engine.
    Host.show(engine, false);
    Host.idle(engine);
    engine.onSurfaceDestroyed(engine.getSurfaceHolder());
    engine.onDestroy();
    System.out.println("Hidden, surface destroyed, engine destroyed");
  }
}
