package ca.com.melvono.celero;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String DEFAULT_LANGUAGE = "EN";

  public static final String IS_FRENCH_ENABLED = "false";

  public static final String APPLICATION_ID = "com.example.banking";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "BGR";
  public static final int VERSION_CODE = 2025060327;
  public static final String VERSION_NAME = "18.2.3";

  public static final boolean BUILD_DEBUG = false;
  public static final boolean BUILD_QA = false;
  public static final boolean BUILD_RELEASE = true;
  public static final String END_POINT_IDS_NAME = "https://identity.bank.example";
  public static final String END_POINT_NAME = "https://api.bank.example";
  public static final String REDIRECT_SCHEMA = "bgr";
  public static final String app_center_qa = "YOUR_APP_CENTER_QA_SECRET";
  public static final String app_center_qa_int = "YOUR_APP_CENTER_QA_INT_SECRET";
  public static final String DEEPLINK_HOST = "obledorHost";
  public static final String DEEPLINK_SCHEME = "obledorScheme";
  public static final String FORCED_GMT_OFFSET = "GMT";
  public static final String RELEASE_TOUR_USE_SKIP = "true";
  public static final String SHAPE_KEY = "YOUR_SHAPE_KEY";
}
