package com.torrilia.translator.Models;

/**
 * Built by readGroupDetails: one language of a group, its shown name and its code.
 */
public class GroupDetailModel {

    String countryname, countrycode;
//    creating constructor for our variables.

    public GroupDetailModel(String countryname, String countrycode) {
        this.countryname = countryname;
        this.countrycode = countrycode;
    }

    public String getCountryname() {
        return countryname;
    }

    public String getCountrycode() {
        return countrycode;
    }
}
