package com.bellania.spectrum;

import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** Plays the Android system's part for the wallpaper's engine, as the runner and tests need it. */
final class Host {
  private Host() {
  }

  /** Starts the service and gives its new engine a 480 x 800 surface, not yet shown. */
  static WallpaperService.Engine engineWithSurface() throws Exception {
    WallpaperService.Engine engine = Robolectric.setupService(Wallpaper.class).onCreateEngine();
    SurfaceHolder holder = engine.getSurfaceHolder();
    engine.onCreate(holder);
    engine.onSurfaceCreated(holder);
    engine.onSurfaceChanged(holder, PixelFormat.RGBX_8888, 480, 800);
    idle(engine);
    return engine;
  }

  /** Reports the engine shown or hidden, as the system does. */
  static void show(WallpaperService.Engine engine, boolean visible) {
    ReflectionHelpers.setField(engine, "mReportedVisible", visible);
    engine.onVisibilityChanged(visible);
  }

  /** Waits until the engine's worker has run every task queued so far. */
  static void idle(WallpaperService.Engine engine) throws Exception {
    ExecutorService executor = ReflectionHelpers.getField(engine, "executor");
    executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
  }

  static GLRenderer renderer(WallpaperService.Engine engine) {
    return ReflectionHelpers.getField(engine, "glRenderer");
  }
}
