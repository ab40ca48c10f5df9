/*
 * Holds one history-table row for readHistoryDetail, which selects every row whose identifier
 * matches the given value; any field may be null.
 */
package com.torrilia.translator.Models;

public class HistoryDetailModel {

    String translatedtext,code,inputtext,identifier;
//    creating constructor for our variables.

    public HistoryDetailModel(String translatedtext, String code, String inputtext,String identifier) {
        this.translatedtext = translatedtext;
        this.code = code;
        this.inputtext = inputtext;
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getInputtext() {
        return inputtext;
    }

    public void setInputtext(String inputtext) {
        this.inputtext = inputtext;
    }

    public String getTranslatedtext() {
        return translatedtext;
    }

    public void setTranslatedtext(String translatedtext) {
        this.translatedtext = translatedtext;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
