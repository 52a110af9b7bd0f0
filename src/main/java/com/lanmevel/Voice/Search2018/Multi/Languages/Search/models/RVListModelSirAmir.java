/*
 * Plain bean holding a title and a child-details string, which can be read and changed through
 * getters and setters.
 */
package com.lanmevel.Voice.Search2018.Multi.Languages.Search.models;

public class RVListModelSirAmir {

    private String title;
    private String childDetails;

    /**
     * The no-argument constructor leaves both fields null until the setters run.
     */
    public RVListModelSirAmir() {
    }


    public RVListModelSirAmir(String title, String childDetails) {
        this.title = title;
        this.childDetails = childDetails;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public String getChildDetails() {
        return childDetails;
    }

    public void setChildDetails(String childDetails) {
        this.childDetails = childDetails;
    }


}
