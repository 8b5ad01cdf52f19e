/*
 * Persists one watch-list entry as a greenDAO row. The values are copied at the time of saving, so
 * close and zdf show the quote as it was then, not a live price.
 */
package com.valnerix.lcb.juneonexzcf.app;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A market row saved to the 自选 list.
 */
@Entity
public class PropertyInfo {

    @Id(autoincrement = true)
    private Long id;
    private String name;
    private String code;
    /**
     * Kept as text exactly as the quote reply gave it, with no number parsing.
     */
    private String close;
    /**
     * Change percent as text, copied from the quote, for example "-1.25%" stays that exact string.
     */
    private String zdf;

    public PropertyInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getClose() {
        return close;
    }

    public void setClose(String close) {
        this.close = close;
    }

    public String getZdf() {
        return zdf;
    }

    public void setZdf(String zdf) {
        this.zdf = zdf;
    }
}
