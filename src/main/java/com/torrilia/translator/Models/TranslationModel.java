/*
 * Bundles one translation result: country name, translated and input text, a language code and an
 * int flag.
 */
package com.torrilia.translator.Models;

public class TranslationModel {

    String countryname,translationtext,code,inputtext;
    /**
     * An int, unlike the TEXT flag column that DBHandlerGroup creates, so it does not map straight
     * onto that column.
     */
    int flag;
//    creating constructor for our variables.

    public TranslationModel(String countryname, String translationtext, int flag, String code, String inputtext) {
        this.countryname = countryname;
        this.translationtext = translationtext;
        this.flag = flag;
        this.code = code;
        this.inputtext = inputtext;
    }

    public String getCountryname() {
        return countryname;
    }

    public void setCountryname(String countryname) {
        this.countryname = countryname;
    }

    public String getTranslationtext() {
        return translationtext;
    }

    public void setTranslationtext(String translationtext) {
        this.translationtext = translationtext;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getInputtext() {
        return inputtext;
    }

    public void setInputtext(String inputtext) {
        this.inputtext = inputtext;
    }
}
