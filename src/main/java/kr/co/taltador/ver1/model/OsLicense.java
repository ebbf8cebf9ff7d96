package kr.co.taltador.ver1.model;

public class OsLicense {

    public String title;
    public String copyright;
    public String url;

    public OsLicense(String title, String copyright, String url) {
        this.title = title;
        this.url = url;
        this.copyright = copyright;
    }
}
