package com.torrilia.translator.Models;

/**
 * A selected language; TransLanguageAdapter names it only as the type of its selecteditem list.
 */
public class SelectlangModel {
}
