package kr.co.dalrino.buddy;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "kr.co.dalrino.buddy";
  public static final String BUILD_TYPE = "release";
  public static final String BASE_URL = "https://app.service.example";
  public static final int VERSION_CODE = 188;
  public static final String VERSION_NAME = "2.0.47";
}
