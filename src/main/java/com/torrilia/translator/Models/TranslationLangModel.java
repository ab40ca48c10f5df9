package com.torrilia.translator.Models;

/**
 * One entry of the language lists: the shown name, its flag drawable, its place in the list ("1"
 * to "59") and its two-letter language code.
 */
public class TranslationLangModel {

    String countryname, position, code;
    int flag;
//    creating constructor for our variables.

    public TranslationLangModel(String countryname, int flag, String position, String code) {
        this.countryname = countryname;
        this.flag = flag;
        this.position = position;
        this.code = code;
    }

    public String getCountryname() {
        return countryname;
    }

    public int getFlag() {
        return flag;
    }

    public String getPosition() {
        return position;
    }

    public String getCode() {
        return code;
    }
}
