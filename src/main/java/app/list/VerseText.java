/*
 * Plain holder for one verse's Arabic text, translation and transliteration.
 */
package app.list;

public class VerseText {
    public String arabic;
    public String translation;
    public String transliteration;

    public VerseText(String arabic, String translation, String transliteration) {
        this.arabic = arabic;
        this.translation = translation;
        this.transliteration = transliteration;
    }
}
