/*
 * A Glide resource that holds a File through WrappedResource.
 */
package app.image.file;

import app.resource.WrappedResource;

import java.io.File;

public class FileResource extends WrappedResource {

    public FileResource(File data) {
        super(data);
    }
}
