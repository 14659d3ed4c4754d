/*
 * List row data: adds a reference label and an icon drawable to the ayah's three texts.
 */
package app.list;

/**
 * One row of the ayah list: the verse's text with its reference and the icon shown beside it.
 */
public class AyaItem extends VerseText {
    public String reference;
    /**
     * A drawable resource id; MainActivity passes the same back-arrow drawable for every row.
     */
    public int iconResId;

    public AyaItem(String arabic, String translation, String transliteration, String reference, int iconResId) {
        super(arabic, translation, transliteration);
        this.reference = reference;
        this.iconResId = iconResId;
    }
}
