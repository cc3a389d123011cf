package com.bellania.spectrum;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/** The settings screen that the wallpaper picker opens; the engine listens for its changes. */
public class Spectrum2Settings extends PreferenceActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getPreferenceManager().setSharedPreferencesName(Wallpaper.SHARED_PREFS_NAME);
    addPreferencesFromResource(R.xml.spectrum2_settings);
  }
}
