/*
 * Immutable pair of display name and phone number, set only in the constructor. The list adapter
 * reads it through the two getters to fill each row.
 */
package com.lanmevel.Voice.Search2018.Multi.Languages.Search.models;

/**
 * One phone number of a contact; a contact with two numbers gives two of these.
 */
public class ContactModelSirAmir {

    private String name;
    private String number;

    public ContactModelSirAmir(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
