/*
 * Describes one category entry with id, name, type, title, icon and image URL, each read as an
 * empty string when absent.
 */
package com.dralero.dsuser.bean;

public class CateOneBean {

    private String id;
    private String name;
    private String type;
    private String title;
    private String icon;
    private String imgUrl;

    public CateOneBean() {
    }

    /**
     * Sets only the name, so every other getter of such an entry returns an empty string.
     */
    public CateOneBean(String name) {
        this.name = name;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getIcon() {
        return icon == null ? "" : icon;
    }

    public String getImgUrl() {
        return imgUrl == null ? "" : imgUrl;
    }
}
