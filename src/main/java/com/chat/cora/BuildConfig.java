package com.chat.cora;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.chat.cora";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "Online";

  public static final int VERSION_CODE = 47;

  public static final String VERSION_NAME = "4.7";

  public static final String apiConfigOfEnv = "Online";

  public static final String url = "https://api.videochat.example/";

  public static final String webSocketurl = "wss://api.videochat.example/";

  public static final String policyUrl = "https://static.videochat.example/h5/app/";
}
