package com.brabevel.word.Bean;

/**
 * A letter of the alphabet grid: its capital, small letter and 1-based position.
 */
public class PinYinVoice {

    private String title;
    private String word;
    private int num;

    public PinYinVoice(String title, String word, int num) {
        this.title = title;
        this.word = word;
        this.num = num;
    }

    public String getTitle() {
        return title;
    }

    public String getWord() {
        return word;
    }

    public int getNum() {
        return num;
    }
}
