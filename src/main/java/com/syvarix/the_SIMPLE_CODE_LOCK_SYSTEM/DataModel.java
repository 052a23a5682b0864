/*
 * Holds one list entry: a label, a drawable resource id, a color string and a PDF file name. Only
 * the label and the file name have getters.
 */
package com.syvarix.the_SIMPLE_CODE_LOCK_SYSTEM;

public class DataModel {

    public String text,pdfFile, color;
    public int drawable;

    public DataModel(String text, int drawable, String color, String pdfFile) {
        this.text = text;
        this.drawable = drawable;
        this.color = color;
        this.pdfFile = pdfFile;
    }

    public String getText() {
        return text;
    }

    public String getPdfFile() {
        return pdfFile;
    }
}
