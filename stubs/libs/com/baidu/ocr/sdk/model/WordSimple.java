// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk), a card recognizer: only the members this app calls.
package com.baidu.ocr.sdk.model;

public class WordSimple {
    private final String words;

    public WordSimple(String words) {
        this.words = words;
    }

    public String getWords() {
        return words;
    }
}
