/*
 * Mutable holder for one app entry: title, description, icon address and link. Exit_Dialog_Adapter
 * reads the title, icon and link.
 */
package com.myapp.ipl.models;

/**
 * One app of the backend's app list.
 */
public class MoreAppModel {

    /**
     * Each field is null until its setter runs. A null link would reach Uri.parse in
     * Exit_Dialog_Adapter.
     */
    String title, description, appicon, link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAppicon() {
        return appicon;
    }

    public void setAppicon(String appicon) {
        this.appicon = appicon;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
