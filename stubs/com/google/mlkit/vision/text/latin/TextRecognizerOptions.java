// Stand-in for ML Kit's TextRecognizerOptions (ML Kit is not served here): the Latin script
// options, which the tesseract-backed recognizer takes as they are.
package com.google.mlkit.vision.text.latin;

public class TextRecognizerOptions {

    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();

    private TextRecognizerOptions() {
    }
}
