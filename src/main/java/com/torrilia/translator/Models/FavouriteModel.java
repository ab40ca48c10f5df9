package com.torrilia.translator.Models;

/**
 * Built by readHistoryFavourites from historyfavourite: itemname holds the saved text, identifier
 * the identity column and datetime the datehist column. Any field may be null.
 */
public class FavouriteModel {

String itemname,identifier,datetime;
//    creating constructor for our variables.

    public FavouriteModel(String itemname, String identifier, String datetime) {
        this.itemname = itemname;
        this.identifier = identifier;
        this.datetime = datetime;
    }

    public String getItemname() {
        return itemname;
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }
}
