/*
 * A Paint subclass whose extra constructors install a Porter-Duff transfer mode, and which drops
 * every setTextLocales call instead of passing it on to Paint.
 */
package app.graphics;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

public class CompatPaint extends Paint {

    public CompatPaint() {
    }

    public CompatPaint(int flags) {
        super(flags);
    }

    /**
     * Empty body with no super call, so a locale list given here never reaches the paint.
     */
    @Override
    public void setTextLocales(LocaleList locales) {
    }

    public CompatPaint(PorterDuff.Mode mode) {
        this.setXfermode(new PorterDuffXfermode(mode));
    }

    public CompatPaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        this.setXfermode(new PorterDuffXfermode(mode));
    }
}
