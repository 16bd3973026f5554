/*
 * Glide decoder that turns a File input into a File result by wrapping it as a resource, with no
 * reading or conversion of its contents.
 */
package app.fileloader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.file.FileResource;

import java.io.File;

public class FileModelLoader implements ResourceDecoder<File, File>{
    @Override
    public Resource<File> decode(@NonNull File file, int width, int height,
                                         @NonNull Options options) {
        // Width, height and options are ignored, so the same file is returned whatever size is
        // requested.
        return new FileResource(file);
    }

    @Override
    public boolean handles(@NonNull File file, @NonNull Options config) {
        // Accepts every file whatever the options, so this decoder never turns a File input away.
        return true;
    }
}
