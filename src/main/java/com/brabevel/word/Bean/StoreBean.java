/*
 * Holds one row of the store table as public fields. id stays null until StoreBeanSqlUtil.add
 * writes the row and sets it; getters cover only english and chinese.
 */
package com.brabevel.word.Bean;

/**
 * A favourite word.
 */
public class StoreBean {

    public Long id;
    public String english;
    public String chinese;
    public String type;
    public String grade;

    public StoreBean(Long id, String english, String chinese, String type, String grade) {
        this.id = id;
        this.english = english;
        this.chinese = chinese;
        this.type = type;
        this.grade = grade;
    }

    public String getEnglish() {
        return english;
    }

    public String getChinese() {
        return chinese;
    }
}
