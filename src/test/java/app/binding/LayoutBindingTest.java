/*
 * Checks the generated view binding classes against really inflated layouts under Robolectric.
 * Each binding field must be the very view found by its id in the root. Binding a layout that
 * lacks a required view must throw a NullPointerException whose message names that id.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.synemex.phlebo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {
  /**
   * The AppTheme wrapper lets theme attributes used by the layouts resolve during inflation.
   */
  private final Context context =
      new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

  private View inflate(int layout) {
    // With a null parent and attachToRoot false, the returned root is a free-standing view that
    // bind can be tested on.
    return LayoutInflater.from(context).inflate(layout, null, false);
  }

  @Test
  public void formCardBindingHoldsTheViewsOfItsLayout() {
    FormCardBinding binding = FormCardBinding.inflate(LayoutInflater.from(context));
    View root = binding.getRoot();
    // Field names differ from the ids (textEntry becomes inputField, image becomes iconView), so
    // these checks pin each field to its id.
    assertSame(root.findViewById(R.id.card), binding.cardView);
    assertSame(root.findViewById(R.id.textEntry), binding.inputField);
    assertSame(root.findViewById(R.id.cardTitle), binding.titleView);
    assertSame(root.findViewById(R.id.cardSubtitle), binding.subtitleView);
    assertSame(root.findViewById(R.id.image), binding.iconView);
  }

  @Test
  public void frameItemBindingWrapsTheIncludedHeader() {
    View root = inflate(R.layout.frame_item);
    FrameItemBinding binding = FrameItemBinding.bind(root);
    assertSame(root, binding.getRoot());
    // The included header gets its own nested binding, whose root is the view with id header.
    assertSame(root.findViewById(R.id.header), binding.headerBinding.getRoot());
    assertSame(root.findViewById(R.id.frameLayout), binding.frameLayout);
    assertSame(root.findViewById(R.id.progress), binding.progressBar);

    ((ViewGroup) root).removeView(binding.progressBar);
    try {
      FrameItemBinding.bind(root);
      fail();
    } catch (NullPointerException expected) {
      assertEquals("Missing required view with ID: com.synemex.phlebo:id/progress", expected.getMessage());
    }
  }
}
