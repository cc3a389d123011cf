/*
 * Tests the engine's worker thread: loading layers and stepping frames, applying home screen
 * offsets, and shutting down on destroy even with frames or a surface teardown still queued. Each
 * test gets its engine from Host.engineWithSurface and waits with Host.idle or on the executor's
 * termination before reading results.
 */
package com.bellania.spectrum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.service.wallpaper.WallpaperService;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.egl.EGL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

  @Test
  public void shownEngineLoadsTheLayersAndStepsEachFrame() throws Exception {
    WallpaperService.Engine engine = Host.engineWithSurface();
    GLRenderer renderer = Host.renderer(engine);
    // The surface setup sets its start time only after all sixteen textures have loaded
    assertTrue((long) ReflectionHelpers.getField(renderer, "startTime") > 0);

    // Not reported visible, so each call draws exactly one frame
    engine.onVisibilityChanged(true);
    Host.idle(engine);
    // The circle swing starts at 0 and drops 0.2 degrees a frame: -0.2, then -0.4.
    assertEquals(-0.2f, renderer.rquad2, 1e-5f);
    engine.onVisibilityChanged(true);
    Host.idle(engine);
    assertEquals(-0.4f, renderer.rquad2, 1e-5f);
  }

  @Test
  public void homeScreenOffsetShiftsLayersUnlessStepIsMinusOne() throws Exception {
    WallpaperService.Engine engine = Host.engineWithSurface();
    GLRenderer renderer = Host.renderer(engine);
    engine.onOffsetsChanged(0.25f, 0f, 0.25f, 0f, 0, 0);
    Host.idle(engine);
    // Stored as -2 * (0.25 - 1); each draw block doubles it again
    assertEquals(1.5f, renderer.xOffset, 1e-6f);

    // With step -1 the offset is unused; 0.75 would give -2 * (0.75 - 1) = 0.5, yet xOffset stays
    // 1.5.
    engine.onOffsetsChanged(0.75f, 0f, -1f, 0f, 0, 0);
    Host.idle(engine);
    assertEquals(1.5f, renderer.xOffset, 1e-6f);
  }

  @Test
  public void destroyedEngineStopsItsWorkerWhileFramesAreComing() throws Exception {
    WallpaperService.Engine engine = Host.engineWithSurface();
    // Shown, so frames keep being queued while the surface and engine are torn down.
    Host.show(engine, true);
    ExecutorService executor = ReflectionHelpers.getField(engine, "executor");
    engine.onSurfaceDestroyed(engine.getSurfaceHolder());
    engine.onDestroy();
    // Termination within five seconds shows onDestroy stopped the executor despite the frames.
    assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
  }

  @Test
  public void destroyedEngineStillReleasesEglOfASurfaceTeardownQueuedBeforeIt() throws Exception {
    WallpaperService.Engine engine = Host.engineWithSurface();
    List<String> eglCalls = new ArrayList<>();
    // Each call returns List.add's true, so boolean EGL calls succeed; one returning int, such as
    // eglGetError, would throw ClassCastException.
    ReflectionHelpers.setField(engine, "egl", Proxy.newProxyInstance(EGL10.class.getClassLoader(),
        new Class<?>[] {EGL10.class}, (proxy, method, args) -> eglCalls.add(method.getName())));
    // Keeps the worker busy, so the teardown is still queued when the engine is destroyed
    CountDownLatch busy = new CountDownLatch(1);
    ExecutorService executor = ReflectionHelpers.getField(engine, "executor");
    // busy.await returns a value, so this is a Callable that blocks the worker for up to five
    // seconds.
    executor.submit(() -> busy.await(5, TimeUnit.SECONDS));
    engine.onSurfaceDestroyed(engine.getSurfaceHolder());
    engine.onDestroy();
    busy.countDown();
    assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
    // Exactly these four calls in order: the queued teardown ran in full after onDestroy, with no
    // frame drawn in between.
    assertEquals(List.of("eglMakeCurrent", "eglDestroySurface", "eglDestroyContext", "eglTerminate"),
        eglCalls);
  }
}
