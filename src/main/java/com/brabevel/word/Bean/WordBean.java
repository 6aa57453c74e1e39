package com.brabevel.word.Bean;

/**
 * One entry of the word pack: a word, phrase, sentence, article or grammar note.
 */
public class WordBean {

    public String english;
    public String chinese;
    public String grade;
    public String type;

    public WordBean(String english, String chinese, String grade, String type) {
        this.english = english;
        this.chinese = chinese;
        this.grade = grade;
        this.type = type;
    }

    public String getEnglish() {
        return english;
    }

    public String getChinese() {
        return chinese;
    }

    public String getGrade() {
        return grade;
    }

    public String getType() {
        return type;
    }
}
