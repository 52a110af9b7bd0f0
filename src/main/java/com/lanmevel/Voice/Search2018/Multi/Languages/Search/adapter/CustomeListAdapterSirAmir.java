/*
 * Turns contact models into two-line rows for the contact search's result dialog, using the
 * platform's simple_list_item_2 layout.
 */
package com.lanmevel.Voice.Search2018.Multi.Languages.Search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lanmevel.Voice.Search2018.Multi.Languages.Search.models.ContactModelSirAmir;

import java.util.ArrayList;

/**
 * Lists the found contacts, each row showing the name above the number.
 */
public class CustomeListAdapterSirAmir extends ArrayAdapter<ContactModelSirAmir> {

    public CustomeListAdapterSirAmir(Context context, ArrayList<ContactModelSirAmir> contactList) {
        // Passing text1 lets ArrayAdapter write each item's toString there. getView then
        // overwrites both lines, so that text never shows.
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, contactList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super.getView inflates a row or reuses convertView. Both texts are set again every time,
        // so a reused row keeps no stale name or number.
        View view = super.getView(position, convertView, parent);
        ContactModelSirAmir contact = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(contact.getName());
        ((TextView) view.findViewById(android.R.id.text2)).setText(contact.getNumber());
        return view;
    }
}
