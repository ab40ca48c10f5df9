/*
 * Contract for components that can switch to a given language code.
 */
package com.torrilia.translator;

public interface LocaleListener {
    public void setLocale(String lang);
}
