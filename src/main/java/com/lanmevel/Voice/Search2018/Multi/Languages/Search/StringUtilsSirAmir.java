/*
 * Shares one static, mutable searched-text string across the whole process, starting empty.
 */
package com.lanmevel.Voice.Search2018.Multi.Languages.Search;

public class StringUtilsSirAmir {
    public static String searchedText = "";
    public StringUtilsSirAmir(){}
}
