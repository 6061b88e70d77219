package app.image.file;

import java.io.File;

import app.load.DataLoader;
import app.load.LoadOptions;

import app.engine.LoadedResource;

/**
 * Accepts every model as a File; handles() always returns true, so a non-File model fails with
 * ClassCastException in the casts below.
 */
public class FileModelLoader implements DataLoader {

    public boolean isFileSupported(File file, LoadOptions options) {
        return true;
    }

    /**
     * Width, height and options are ignored; the file is only wrapped.
     */
    public LoadedResource buildFileLoadData(File model, int width, int height, LoadOptions options) {
        return new FileResource(model);
    }

    @Override
    public LoadedResource buildLoadData(Object model, int width, int height, LoadOptions options) {
        return this.buildFileLoadData((File) model, width, height, options);
    }

    @Override
    public boolean handles(Object model, LoadOptions options) {
        return this.isFileSupported((File) model, options);
    }
}
