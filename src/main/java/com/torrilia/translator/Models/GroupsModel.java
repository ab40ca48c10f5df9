package com.torrilia.translator.Models;

/**
 * Built by readGroupsData from one Groups row: the group's name and one of its languages.
 */
public class GroupsModel {

    String groupname, countryname, countrycode;
//    creating constructor for our variables.

    public GroupsModel(String groupname, String countryname, String countrycode) {
        this.groupname = groupname;
        this.countryname = countryname;
        this.countrycode = countrycode;
    }

    public String getGroupname() {
        return groupname;
    }
}
