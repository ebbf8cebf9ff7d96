// Stand-in for ML Kit language identification: guesses from the script (Hangul ko, Kana ja, Han zh, Latin en, else und).
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class LanguageIdentification {
  public static LanguageIdentification getClient() { return new LanguageIdentification(); }

  public Task<String> identifyLanguage(String text) {
    boolean kana = false, han = false, latin = false;
    for (int i = 0; i < text.length(); ) {
      int c = text.codePointAt(i);
      i += Character.charCount(c);
      switch (Character.UnicodeScript.of(c)) {
        case HANGUL: return Tasks.forResult("ko");
        case HIRAGANA: case KATAKANA: kana = true; break;
        case HAN: han = true; break;
        case LATIN: latin = true; break;
        default:
      }
    }
    return Tasks.forResult(kana ? "ja" : han ? "zh" : latin ? "en" : "und");
  }
}
