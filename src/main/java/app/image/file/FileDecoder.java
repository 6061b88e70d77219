/*
 * A Glide ResourceDecoder that accepts any file and wraps it, without reading it, in a
 * FileResource; width, height and options play no part.
 */
package app.image.file;

import java.io.File;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

public class FileDecoder implements ResourceDecoder {

    public boolean isFileSupported(File file, Options options) {
        return true;
    }

    public Resource decodeFile(File model, int width, int height, Options options) {
        return new FileResource(model);
    }

    @Override
    public Resource decode(Object model, int width, int height, Options options) {
        // The raw model is cast to File, so a model of another type throws ClassCastException here
        // and in handles.
        return this.decodeFile((File) model, width, height, options);
    }

    @Override
    public boolean handles(Object model, Options options) {
        return this.isFileSupported((File) model, options);
    }
}
