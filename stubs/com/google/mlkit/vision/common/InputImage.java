// Stand-in for ML Kit's InputImage (ML Kit is not served here): holds the picture's bytes for
// the tesseract-backed TextRecognizer beside it.
package com.google.mlkit.vision.common;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class InputImage {

    private final byte[] bytes;

    private InputImage(byte[] bytes) {
        this.bytes = bytes;
    }

    public static InputImage fromFilePath(Context context, Uri uri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            return new InputImage(in.readAllBytes());
        }
    }

    /** The stand-in's own: the encoded picture that the recognizer hands to tesseract. */
    public byte[] getBytes() {
        return bytes;
    }
}
