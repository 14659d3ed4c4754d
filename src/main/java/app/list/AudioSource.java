/*
 * Recording source for each ayah: a base url and one file name per row of quran_ayat, in the same
 * order.
 */
package app.list;

/**
 * Where an ayah's recitation is streamed from. reader holds the recording's file name for each
 * index of quran_ayat (surah and ayah, three digits each).
 */
public class AudioSource {
    public String url;
    public String[] reader = {"001001", "001002", "001003", "001004", "001005", "001006", "001007"};
}
