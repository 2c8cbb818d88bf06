// Stand-in for ML Kit's Text (ML Kit is not served here): the text that tesseract read.
package com.google.mlkit.vision.text;

public class Text {

    private final String text;

    Text(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
