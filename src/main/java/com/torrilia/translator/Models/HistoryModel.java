/*
 * Carries one entry of the history list from readHistoryDates, which keeps recently dated rows and
 * groups them so each input text appears once.
 */
package com.torrilia.translator.Models;

public class HistoryModel {

    String itemname,identifier,datetime;
//    creating constructor for our variables.

    public HistoryModel(String itemname, String identifier, String datetime) {
        this.itemname = itemname;
        this.identifier = identifier;
        this.datetime = datetime;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getItemname() {
        return itemname;
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }



}
