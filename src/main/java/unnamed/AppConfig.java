package unnamed;

/*
 * The app-list server and the app's name on it. The server's base URL is a setting: the
 * system property "applist.url" points it elsewhere.
 */
public class AppConfig {
    public static String serverUrl = System.getProperty("applist.url", "http://apps.example/");
    public static String appPath = "video_downloader";
    public static String privacyPolicyUrl = "http://apps.example/privacy_policy.html";
}
