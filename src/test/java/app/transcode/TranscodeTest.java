/*
 * Tests how the transcoder registry picks a transcoder, and tests the transcoders it hands out.
 * Robolectric supplies working Android bitmaps and drawables. Each test builds its input, wraps it
 * in a Glide resource and checks the output value: PNG bytes, a drawable around the same bitmap,
 * the GIF's own bytes, or the input file.
 */
package app.transcode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.image.file.FileDecoder;
import app.resource.IdentityTransformation;

@RunWith(RobolectricTestRunner.class)
public class TranscodeTest {
  // A 1x1 GIF89a.
  private static final byte[] GIF = {
      0x47, 0x49, 0x46, 0x38, 0x39, 0x61, 0x01, 0x00, 0x01, 0x00, (byte) 0x80, 0x00, 0x00,
      0x00, 0x00, 0x00, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, 0x21, (byte) 0xF9, 0x04, 0x01,
      0x00, 0x00, 0x00, 0x00, 0x2C, 0x00, 0x00, 0x00, 0x00, 0x01, 0x00, 0x01, 0x00, 0x00, 0x02,
      0x02, 0x44, 0x01, 0x00, 0x3B};

  /**
   * Supplies the resources for BitmapDrawable and the context that GifDrawable needs.
   */
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void registryHandsOutTheRegisteredTranscoderAndTurnsABitmapIntoPngBytes() {
    TranscoderRegistry registry = new TranscoderRegistry();
    registry.register(Bitmap.class, byte[].class,
        new BitmapBytesTranscoder(Bitmap.CompressFormat.PNG, 100));
    // Filled with red so a decoded pixel can be checked, and made 3 by 2 so a mix-up of width and
    // height would show.
    Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(Color.RED);

    Resource bytes = registry.getTranscoder(Bitmap.class, byte[].class)
        .transcode(BitmapResource.obtain(bitmap, new BitmapPoolAdapter()), new Options());

    byte[] png = (byte[]) bytes.get();
    // A PNG stream starts with byte 0x89 followed by the letters P, N, G.
    assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
    Bitmap decoded = BitmapFactory.decodeByteArray(png, 0, png.length);
    assertEquals(3, decoded.getWidth());
    assertEquals(Color.RED, decoded.getPixel(1, 1));
    // The input resource is released once compressed.
    assertTrue(bitmap.isRecycled());
  }

  @Test
  public void registryLookupRules() {
    TranscoderRegistry registry = new TranscoderRegistry();
    ResourceTranscoder first = new GifDrawableBytesTranscoder();
    ResourceTranscoder second = new BitmapBytesTranscoder();
    // The order matters: Drawable to byte[] is registered first with first, then BitmapDrawable
    // with second.
    registry.register(Drawable.class, byte[].class, first);
    registry.register(BitmapDrawable.class, byte[].class, second);
    // Registering Drawable to byte[] again adds a later entry that does not displace first, as the
    // lookup below shows.
    registry.register(Drawable.class, byte[].class, second);

    // Equal or assignable types get the identity transcoder, which hands back its input.
    assertSame(IdentityTranscoder.get(), registry.getTranscoder(BitmapDrawable.class, Drawable.class));
    Resource input = new SimpleResource<>("x");
    assertSame(input, registry.getTranscoder(String.class, String.class).transcode(input, new Options()));
    // A narrower input matches an entry for its supertype; the earliest registration wins.
    assertSame(first, registry.getTranscoder(BitmapDrawable.class, byte[].class));
    // An entry match gives its target class, an assignable pair gives the requested target itself,
    // and no match gives an empty list.
    assertEquals(Arrays.asList(byte[].class), registry.getTranscodeClasses(BitmapDrawable.class, byte[].class));
    assertEquals(Arrays.asList(Drawable.class), registry.getTranscodeClasses(BitmapDrawable.class, Drawable.class));
    assertTrue(registry.getTranscodeClasses(String.class, byte[].class).isEmpty());
    try {
      // With no entry and no assignable pair, getTranscoder throws instead of returning null.
      registry.getTranscoder(String.class, byte[].class);
      fail();
    } catch (IllegalArgumentException expected) {
    }
  }

  @Test
  public void drawableTranscoderDispatchesOnTheDrawableType() {
    // BitmapDrawable input goes to the PNG transcoder and GifDrawable input to the GIF transcoder;
    // the pool adapter serves as the bitmap pool.
    DrawableTranscoder transcoder = new DrawableTranscoder(new BitmapPoolAdapter(),
        new BitmapBytesTranscoder(Bitmap.CompressFormat.PNG, 100), new GifDrawableBytesTranscoder());
    Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);

    byte[] png = (byte[]) transcoder.transcode(
        new SimpleResource<Drawable>(new BitmapDrawable(context.getResources(), bitmap)), new Options()).get();
    assertEquals((byte) 0x89, png[0]);

    // The decoder gets the parsed header and the same bytes, so the GifDrawable holds exactly the
    // array compared below.
    StandardGifDecoder decoder = new StandardGifDecoder(new GifBitmapProvider(new BitmapPoolAdapter()));
    decoder.setData(new GifHeaderParser().setData(GIF).parseHeader(), ByteBuffer.wrap(GIF));
    GifDrawable gif = new GifDrawable(context, decoder, UnitTransformation.<Bitmap>get(), 1, 1,
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
    // The gif's own bytes come back, not re-encoded.
    assertArrayEquals(GIF, (byte[]) transcoder.transcode(new SimpleResource<Drawable>(gif), new Options()).get());

    // A drawable of neither kind yields a null resource, not an exception.
    assertNull(transcoder.transcode(new SimpleResource<Drawable>(new ColorDrawable(Color.BLUE)), new Options()));
  }

  @Test
  public void bitmapBecomesADrawableOfTheSameBitmap() {
    Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
    Resource drawable = new ResourceDrawableTranscoder(context.getResources())
        .transcode(BitmapResource.obtain(bitmap, new BitmapPoolAdapter()), new Options());
    // The drawable wraps the very bitmap instance that was passed in.
    assertSame(bitmap, ((BitmapDrawable) drawable.get()).getBitmap());
    try {
      // Resources are required when the transcoder is built, so null fails in the constructor.
      new ResourceDrawableTranscoder(null);
      fail();
    } catch (NullPointerException expected) {
    }
  }

  @Test
  public void fileLoaderWrapsTheFileAndTheIdentityTransformationKeepsIt() {
    File file = new File("orders.json");
    FileDecoder loader = new FileDecoder();
    assertTrue(loader.handles(file, new Options()));
    // The requested 10 by 10 size doesn't affect the result: the resource holds the same File and
    // reports size 1.
    Resource resource = loader.decode(file, 10, 10, new Options());
    assertSame(file, resource.get());
    assertEquals(File.class, resource.getResourceClass());
    assertEquals(1, resource.getSize());
    // The identity transformation returns the resource it was given, whatever the target size.
    assertSame(resource, IdentityTransformation.getInstance().transform(context, resource, 5, 5));
    // Every model is taken for a File.
    try {
      loader.handles("orders.json", new Options());
      fail();
    } catch (ClassCastException expected) {
    }
  }
}
