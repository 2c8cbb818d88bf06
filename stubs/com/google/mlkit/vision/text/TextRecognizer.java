// Stand-in for ML Kit's TextRecognizer (ML Kit is not served here): reads the text of a picture
// with Debian's tesseract, run as a process off the calling thread. A failure fails the Task.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * This stub has no close method, unlike ML Kit's TextRecognizer, which is Closeable.
 */
public class TextRecognizer {

    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    TextRecognizer() {
    }

    public Task<Text> process(final InputImage image) {
        return Tasks.call(EXECUTOR, new Callable<Text>() {
            @Override
            public Text call() throws Exception {
                File file = File.createTempFile("ocr", ".img");
                try {
                    Files.write(file.toPath(), image.getBytes());
                    Process process = new ProcessBuilder("tesseract", file.getPath(), "stdout")
                            .redirectError(ProcessBuilder.Redirect.DISCARD).start();
                    byte[] out;
                    try (InputStream in = process.getInputStream()) {
                        out = in.readAllBytes();
                    }
                    int code = process.waitFor();
                    if (code != 0) {
                        throw new IOException("tesseract exited with " + code);
                    }
                    return new Text(new String(out, StandardCharsets.UTF_8).trim());
                } finally {
                    file.delete();
                }
            }
        });
    }
}
