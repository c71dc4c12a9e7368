/*
 * Holds app-wide mutable state in public static fields: bitmaps and a Uri passed between screens,
 * ad and store identifiers, text slots, a selection index, drawable resource tables for emoji,
 * overlays and frames, and two lists of string maps. Nothing here is synchronized or reset, so
 * values last for the life of the process and any class can overwrite them.
 */
package destiny.collagephotomaker;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;

public class AppConfig {
    /**
     * Both bitmaps start null, so readers must check them before use.
     */
    public static Bitmap savedBitmap = null;
    public static Bitmap savedBitmapCopy = null;

    public static Uri savedUri;

    public static String admobBannerId = "YOUR_ADMOB_BANNER_ID";
    public static String admobInterstitialId = "YOUR_ADMOB_INTERSTITIAL_ID";
    public static String facebookNativeId = "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID";
    protected static String facebookBannerId = "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
    public static String facebookInterstitialId = "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";
    public static String packageName = "destiny.collagephotomaker";
    public static String appName = "Collage Photo Maker";

    /**
     * Built once during class initialisation from packageName, which is initialised first, so a
     * later change to packageName does not update this string.
     */
    public static String storeUrl = "https://play.google.com/store/apps/details?id="+packageName;

    public static String savedPath;

    /**
     * Eight slots, each starting as an empty string.
     */
    public static String textSlots[] = new String[] {"", "", "", "", "", "", "", ""};

    public static int selectedIndex = 0;

    /**
     * Twenty-seven emoji drawables, indexed 0 to 26.
     */
    public static int[] emojiResIds = new int[]{
            R.drawable.s_emoji_1,
            R.drawable.s_emoji_2,
            R.drawable.s_emoji_3,
            R.drawable.s_emoji_4,
            R.drawable.s_emoji_5,
            R.drawable.s_emoji_6,
            R.drawable.s_emoji_7,
            R.drawable.s_emoji_8,
            R.drawable.s_emoji_9,
            R.drawable.s_emoji_10,
            R.drawable.s_emoji_11,
            R.drawable.s_emoji_12,
            R.drawable.s_emoji_13,
            R.drawable.s_emoji_14,
            R.drawable.s_emoji_15,
            R.drawable.s_emoji_16,
            R.drawable.s_emoji_17,
            R.drawable.s_emoji_18,
            R.drawable.s_emoji_19,
            R.drawable.s_emoji_20,
            R.drawable.s_emoji_21,
            R.drawable.s_emoji_22,
            R.drawable.s_emoji_23,
            R.drawable.s_emoji_24,
            R.drawable.s_emoji_25,
            R.drawable.s_emoji_26,
            R.drawable.s_emoji_27
    };

    /**
     * Seventeen entries: R.drawable.png at index 0, then ovr1 to ovr16 at indices 1 to 16.
     */
    public static int[] overlayResIds = new int[]
            {
                    R.drawable.png, R.drawable.ovr1, R.drawable.ovr2, R.drawable.ovr3, R.drawable.ovr4, R.drawable.ovr5, R.drawable.ovr6, R.drawable.ovr7, R.drawable.ovr8,
                    R.drawable.ovr9, R.drawable.ovr10, R.drawable.ovr11, R.drawable.ovr12, R.drawable.ovr13, R.drawable.ovr14, R.drawable.ovr15, R.drawable.ovr16,
            };

    /**
     * Also seventeen entries: reset1 at index 0, then o_1 to o_16 at indices 1 to 16.
     */
    public static int frameResIds[] = new int[]
            {
                    R.drawable.reset1,
                    R.drawable.o_1, R.drawable.o_2, R.drawable.o_3, R.drawable.o_4, R.drawable.o_5, R.drawable.o_6, R.drawable.o_7, R.drawable.o_8,
                    R.drawable.o_9, R.drawable.o_10, R.drawable.o_11, R.drawable.o_12, R.drawable.o_13, R.drawable.o_14, R.drawable.o_15, R.drawable.o_16,
            };

    /**
     * A raw ArrayList is assigned to a generic type, so insertions are unchecked; each entry is a
     * string-to-string map.
     */
    public static ArrayList<HashMap<String, String>> appEntries = new ArrayList();

    public static ArrayList<HashMap<String, String>> appEntriesExtra = new ArrayList();
}
