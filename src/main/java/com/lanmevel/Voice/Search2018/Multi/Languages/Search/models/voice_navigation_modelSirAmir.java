/*
 * Holds a title, a description and a distance as three public strings filled by the constructor,
 * with the distance kept as text.
 */
package com.lanmevel.Voice.Search2018.Multi.Languages.Search.models;

public class voice_navigation_modelSirAmir {
    public String title,description,distance;

    public voice_navigation_modelSirAmir(String title, String description, String distance) {
        this.title = title;
        this.description = description;
        this.distance = distance;
    }
}
