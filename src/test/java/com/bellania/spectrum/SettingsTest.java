/*
 * Tests that settings reach the renderer: values picked on the screen while an engine runs, values
 * saved before an engine starts, and saved values that don't parse. prefs opens the same named
 * file the settings screen writes.
 */
package com.bellania.spectrum;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

  private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
      .getSharedPreferences(Wallpaper.SHARED_PREFS_NAME, Context.MODE_PRIVATE);

  @Test
  public void choosingValuesOnTheSettingsScreenChangesTheRunningRenderer() throws Exception {
    // The system holds the engine, and so its listener, while the wallpaper runs
    WallpaperService.Engine engine = Host.engineWithSurface();
    Spectrum2Settings screen = Robolectric.setupActivity(Spectrum2Settings.class);
    ListPreference lasers = (ListPreference) screen.findPreference("zDelta");
    // Values are picked by index, so the asserts follow the resource lists' order; no Host.idle
    // precedes them, so the change must reach the renderer on this thread.
    lasers.setValue(lasers.getEntryValues()[1].toString());
    ListPreference rotation = (ListPreference) screen.findPreference("rHotel");
    rotation.setValue(rotation.getEntryValues()[2].toString());
    assertEquals(-15f, Host.renderer(engine).zDelta, 0f);
    assertEquals(0.1f, Host.renderer(engine).rotationSpeed, 0f);
  }

  @Test
  public void savedValueReachesANewEnginesRenderer() throws Exception {
    // commit writes synchronously, so the value is stored before the engine reads it.
    prefs.edit().putString("rHotel", "0.5").commit();
    assertEquals(0.5f, Host.renderer(Host.engineWithSurface()).rotationSpeed, 0f);
  }

  @Test
  public void unparseableSavedValueIsResetToItsDefault() throws Exception {
    prefs.edit().putString("zCharlie2", "fast").putString("rHotel", "slow").commit();
    WallpaperService.Engine engine = Host.engineWithSurface();
    assertEquals("0", prefs.getString("zCharlie2", null));
    // "0f" still parses, since Float.parseFloat accepts a trailing f.
    assertEquals("0f", prefs.getString("rHotel", null));
    assertEquals(0f, Host.renderer(engine).mainSpeed, 0f);
    assertEquals(0f, Host.renderer(engine).rotationSpeed, 0f);
  }
}
