/*
 * Holds one notice's numeric idx, title, content and date string, plus a per-item isExpanded flag.
 */
package kr.co.taltador.ver1.model;

public class Notice {

    public long idx;

    public String title;
    public String content;
    public String date;
    public boolean isExpanded;   // UI 표현용 데이타

    public Notice(long idx, String title, String content, String date, boolean isExpanded){
        this.idx = idx;
        this.title = title;
        this.content = content;
        this.date = date;
        this.isExpanded = isExpanded;
    }
}
