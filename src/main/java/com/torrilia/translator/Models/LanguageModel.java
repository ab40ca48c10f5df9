/*
 * Wraps a single language name in a mutable holder with a getter and setter.
 */
package com.torrilia.translator.Models;

public class LanguageModel {
    String langname;
//    creating constructor for our variables.

    public LanguageModel(String langname) {
        this.langname = langname;
    }

    public String getLangname() {
        return langname;
    }

    public void setLangname(String langname) {
        this.langname = langname;
    }
}
