/*
 * Covers three small pieces: the mapping from Priority to stored integers and back, a paint
 * subclass that applies a transfer mode but keeps its text locales unchanged, and factories that
 * build objects from providers.
 */
package app.priority;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

import com.google.android.datatransport.Priority;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.graphics.CompatPaint;
import core.Dependency;
import provider.ModelConfig;
import provider.ModelFactory;
import provider.SessionFactory;

@RunWith(RobolectricTestRunner.class)
public class SmallPiecesTest {

  @Test
  public void priorityMapsToItsStoredValueAndBack() {
    assertEquals(0, PriorityMapping.toValue(Priority.DEFAULT));
    assertEquals(1, PriorityMapping.toValue(Priority.VERY_LOW));
    assertEquals(2, PriorityMapping.toValue(Priority.HIGHEST));
    // The round trip is checked for every Priority constant, not only the three asserted above.
    for (Priority priority : Priority.values()) {
      assertEquals(priority, PriorityMapping.fromValue(PriorityMapping.toValue(priority)));
    }
    try {
      // 5 maps to no Priority, so fromValue must throw IllegalArgumentException.
      PriorityMapping.fromValue(5);
      fail();
    } catch (IllegalArgumentException expected) {
    }
  }

  @Test
  public void compatPaintAppliesTheModeAndIgnoresTextLocales() {
    CompatPaint paint = new CompatPaint(Paint.ANTI_ALIAS_FLAG, PorterDuff.Mode.SRC_IN);
    assertTrue(paint.isAntiAlias());
    assertTrue(paint.getXfermode() instanceof PorterDuffXfermode);
    LocaleList before = paint.getTextLocales();
    paint.setTextLocales(new LocaleList(Locale.JAPAN));
    // After setTextLocales the paint must still report the locales it had before the call.
    assertEquals(before, paint.getTextLocales());
  }

  @Test
  public void factoriesBuildWhatTheirProvidersGive() {
    // A one-element array lets the lambda increment a counter it captures.
    int[] lazyCalls = {0};
    ModelFactory.create(Dependency::new, Dependency::new, ModelConfig::new,
        SessionFactory.create(() -> null, () -> "orders", () -> 3),
        () -> lazyCalls[0]++).get();
    // The fifth dependency is only resolved on first use.
    assertEquals(0, lazyCalls[0]);
    try {
      // A String passed where the config belongs must fail with ClassCastException rather than be
      // accepted.
      ModelFactory.newInstance(new Dependency(), new Dependency(), "config", null, null);
      fail();
    } catch (ClassCastException expected) {
    }
    try {
      // A session whose third provider yields null must throw NullPointerException from get().
      SessionFactory.create(() -> null, () -> "orders", () -> null).get();
      fail();
    } catch (NullPointerException expected) {
    }
  }
}
