/*
 * Holds one row of the remember table as public fields. id stays null until
 * RememberBeanSqlUtil.add writes the row and sets it, and time is stored as given, with no format
 * checked here.
 */
package com.brabevel.word.Bean;

/**
 * A remembered word; type is the word bank it was remembered in.
 */
public class RememberBean {

    public Long id;
    public String english;
    public String chinese;
    public String type;
    public String time;

    public RememberBean(Long id, String english, String chinese, String type, String time) {
        this.id = id;
        this.english = english;
        this.chinese = chinese;
        this.type = type;
        this.time = time;
    }

    public String getEnglish() {
        return english;
    }

    public String getChinese() {
        return chinese;
    }

    public String getType() {
        return type;
    }
}
