/*
 * Lists the translation languages as enum constants, each with an English name, a native name and
 * a ttsSupported flag. The three shorter constructors chain to the three-argument one, supplying
 * true for the flag and an empty native name when either is left out. toString gives each constant
 * a lowercase code, with hyphenated codes for the two Chinese variants.
 */
package app.main;

import kotlin.text.StringsKt;

import java.util.Locale;

public enum Language {
    AF("Afrikaans"),
    SQ("Albanian", "Shqiptare"),
    AM("Amharic", "አማርኛ"),
    AR("Arabic", "العربية"),
    HY("Armenian", "հայերեն"),
    AZ("Azerbaijani", "Azərbaycanca"),
    EU("Basque", "Euskara"),
    BE("Belarusian", false, "Беларуская"),
    BN("Bengali", "বাংলা"),
    BS("Bosnian", false, "Bosanski"),
    BG("Bulgarian", "български"),
    CA("Catalan", "Català"),
    CEB("Cebuano", false, "Sugbuanon"),
    NY("Chichewa", false, "Chicheŵa"),
    ZH_CN("Chinese Simplified", "简体中文"),
    ZH_TW("Chinese Traditional", "中國傳統的"),
    CO("Corsican", false, "Corsu"),
    HR("Croatian", "Hrvatski"),
    CS("Czech", "čeština"),
    DA("Danish", "dansk"),
    NL("Dutch", "Nederlands"),
    EN("English"),
    EO("Esperanto", false),
    ET("Estonian", "Eestlane"),
    TL("Filipino", "Pilipino"),
    FI("Finnish", "Suomalainen"),
    FR("French", "français"),
    FY("Frisian", false, "Frysk"),
    GL("Galician", "Galego"),
    KA("Georgian", "ქართული"),
    DE("German", "Deutsch"),
    EL("Greek", "Ελληνικά"),
    GU("Gujarati", "ગુજરાતી"),
    HT("Haitian Creole", false, "Kreyòl ayisyen"),
    HA("Hausa", false),
    HAW("Hawaiian", false, "\u014clelo Hawai\u02bbi"),
    IW("Hebrew", "\u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea"),
    HI("Hindi", "हिंदी"),
    HMN("Hmong", false, "Hmoob"),
    HU("Hungarian", "Magyar"),
    IS("Icelandic", "Íslensku"),
    IG("Igbo", false),
    ID("Indonesian", "bahasa Indonesia"),
    GA("Irish", false, "Gaeilge"),
    IT("Italian", "italiana"),
    JA("Japanese", "日本語"),
    JV("Javanese", "Wong jawa"),
    KN("Kannada", "ಕನ್ನಡ"),
    KK("Kazakh", false, "Қазақша"),
    KM("Khmer", "ខ្មែរ"),
    RW("Kinyarwanda", false),
    KO("Korean", "한국인"),
    KU("Kurdish", false, "Kurdî"),
    KY("Kyrgyz", false, "Кыргызча"),
    LO("Lao", "\u0ec1\u0eae\u0e87\u0e87\u0eb2\u0e99"),
    LA("Latin", false, "Latinus"),
    LV("Latvian", "Latvietis"),
    LT("Lithuanian", "Lietuvių"),
    LB("Luxembourgish", false, "Lëtzebuergesch"),
    MK("Macedonian", "Македонски"),
    MG("Malagasy", false, "Malagasy"),
    MS("Malay", "Bahasa Melayu"),
    ML("Malayalam", "മലയാളം"),
    MT("Maltese", false, "Malti"),
    MI("Maori", false),
    MR("Marathi", "मराठी"),
    MN("Mongolian", "Монгол"),
    MY("Myanmar", "မြန်မာနိုင်ငံသား"),
    NE("Nepali", "नेपाली"),
    NO("Norwegian", "norsk"),
    OR("Odia", false, "ଘୃଣା"),
    PS("Pashto", false, "پښتو"),
    FA("Persian", "فارسی"),
    PL("Polish", "Polskie"),
    PT("Portuguese", "português"),
    PA("Punjabi", "ਪੰਜਾਬੀ"),
    RO("Romanian", "Română"),
    RU("Russian", "русский"),
    SM("Samoan", false, "Faasamoa"),
    GD("Scots Gaelic", false, "Gàidhlig na h-Alba"),
    SR("Serbian", "Српски"),
    ST("Sesotho", false, "Sesotho"),
    SN("Shona", false),
    SD("Sindhi", false, "سنڌي"),
    SI("Sinhala", "සිංහල"),
    SK("Slovak", "Slovenský"),
    SL("Slovenian", "Slovenščina"),
    SO("Somali", false, "Soomaali"),
    ES("Spanish", "Español"),
    SU("Sundanese", "Sundanis"),
    SW("Swahili", "Kiswahili"),
    SV("Swedish", "svenska"),
    TG("Tajik", false, "Тоҷикӣ"),
    TA("Tamil", "தமிழ்"),
    TT("Tatar", false, "Татар"),
    TE("Telugu", "తెలుగు"),
    TH("Thai", "ไทย"),
    TR("Turkish", "Türk"),
    TK("Turkmen", false, "Türkmenler"),
    UK("Ukrainian", "Українська"),
    UR("Urdu", "اردو"),
    UG("Uyghur", false, "ئۇيغۇر"),
    UZ("Uzbek", "O'zbek"),
    VI("Vietnamese", "Tiếng Việt"),
    CY("Welsh", "Cymraeg"),
    XH("Xhosa", false, "isiXhosa"),
    YI("Yiddish", false, "\u05d9\u05d9\u05d3\u05d9\u05e9"),
    YO("Yoruba", false, "Yoruba"),
    ZU("Zulu");
    
    /**
     * English display name, set by every constructor.
     */
    public final String englishName;
    /**
     * True unless the constant passes false explicitly. The one-argument and two-name constructors
     * both supply true.
     */
    public final boolean ttsSupported;
    /**
     * Name written in the language itself. Constants declared without one, such as EN or EO, get
     * an empty string.
     */
    public final String nativeName;

    /**
     * English name only: ttsSupported becomes true and nativeName empty, through the two-argument
     * boolean constructor, as for AF or ZU.
     */
    Language(String englishName) {
        this(englishName, true);
    }

    /**
     * English and native names: ttsSupported is forced to true, as for FR or JA.
     */
    Language(String englishName, String nativeName) {
        this(englishName, true, nativeName);
    }

    /**
     * English name and flag only: nativeName becomes empty, as for HA or IG, which pass false.
     */
    Language(String englishName, boolean ttsSupported) {
        this(englishName, ttsSupported, "");
    }

    Language(String englishName, boolean ttsSupported, String nativeName) {
        this.englishName = englishName;
        this.ttsSupported = ttsSupported;
        this.nativeName = nativeName;
    }

    /**
     * Returns the constant's name in lowercase, except that the two Chinese constants get a hyphen
     * in place of the underscore. For example, ZH_CN gives "zh-cn", CEB gives "ceb" and IW gives
     * "iw".
     */
    public final String toString() {
        if (StringsKt.equals(name(), "ZH_CN", true)) {
            return "zh-cn";
        }
        if (StringsKt.equals(name(), "ZH_TW", true)) {
            return "zh-tw";
        }
        // Locale.ROOT keeps the result independent of the device locale. Under a Turkish default
        // locale, lowercasing "IS" or "ID" would otherwise produce a dotless ı and a different
        // code.
        return name().toLowerCase(Locale.ROOT);
    }
}
