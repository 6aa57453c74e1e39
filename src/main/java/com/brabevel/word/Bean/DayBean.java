package com.brabevel.word.Bean;

/**
 * A download record: time starts with its yyyyMMdd day.
 */
public class DayBean {

    public Long id;
    public String time;
    public String type;

    public DayBean(Long id, String time, String type) {
        this.id = id;
        this.time = time;
        this.type = type;
    }
}
