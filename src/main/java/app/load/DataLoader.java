package app.load;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

/**
 * Loads a model into a resource: handles tells whether a model can be loaded, buildLoadData loads
 * it.
 */
public interface DataLoader {

    boolean handles(Object model, Options options);

    Resource buildLoadData(Object model, int width, int height, Options options);
}
