package welmefen.util;

/**
 * This class describes the OS with which the application is running
 * and the Java version.
 */
public class SystemInfo{
    public static String     OS_NAME = "";                   /* The operating system name */
    public static String     OS_VERSION = "";                /* The operating system version */
    public static String     OS_MAJOR_VERSION = "";           /* The osMajor version string */
    public static int        OS_MAJOR_NUMERICAL_VERSION = 0; /* The OS major numerical version */
    public static double     OS_NUMERICAL_VERSION = 0.0;     /* The OS numerical version */
    public static String     JAVA_VENDOR = "";               /* The Java vendor name */
    public static String     JAVA_VERSION = "";              /* The Java version number string */
    public static String     JAVA_USUAL_VERSION = "";        /* The usual Java version format M.m */
    public static double     JAVA_NUMERICAL_VERSION = 0.0;   /* The Java version number */

    static{
        // Names are lowercased so callers can compare against lowercase literals.
        OS_NAME = System.getProperty("os.name").toLowerCase(java.util.Locale.ROOT);
        OS_VERSION = System.getProperty("os.version");
        JAVA_VENDOR = System.getProperty("java.vendor").toLowerCase(java.util.Locale.ROOT);
        JAVA_VERSION = System.getProperty("java.version");
        OS_MAJOR_VERSION = getMajorVersion(OS_VERSION);
        JAVA_USUAL_VERSION = getMajorMinorVersion(JAVA_VERSION);
        // Each parse has its own try block, so a value that does not parse stays at its default
        // alone. For example, OS version "10.0.19041" fails as a double, and
        // OS_MAJOR_NUMERICAL_VERSION is still 10.
        try{
            JAVA_NUMERICAL_VERSION = Double.valueOf(JAVA_USUAL_VERSION).doubleValue();
        }
        catch(NumberFormatException nfe){}
        try{
            OS_NUMERICAL_VERSION = Double.valueOf(OS_VERSION).doubleValue();
        }
        catch(NumberFormatException nfe){}
        try{
            OS_MAJOR_NUMERICAL_VERSION = Integer.parseInt(OS_MAJOR_VERSION);
        }
        catch(NumberFormatException nfe){}
    }

    /**
     * "10.0.1" gives "10", and a version without a dot is returned whole.
     */
    static public String getMajorVersion(String version){
        int index=version.indexOf(".");
        if (index<0) index=version.length();
        return version.substring(0,index);
    }

    /**
     * Cuts at the second dot: "1.8.0_292" gives "1.8", "17.0.2" gives "17.0", and "11" is returned
     * whole.
     */
    static public String getMajorMinorVersion(String version){
        int index=version.indexOf(".");
        if (index!=version.length()-1) index=version.indexOf(".", index+1);
        if (index<0) index=version.length();
        return version.substring(0,index);
    }

    public static void main(String[] args){
        System.out.println(SystemInfo.OS_NAME);
        System.out.println(SystemInfo.OS_VERSION);
        System.out.println(SystemInfo.OS_NUMERICAL_VERSION);
        System.out.println(SystemInfo.OS_MAJOR_VERSION);
        System.out.println(SystemInfo.OS_MAJOR_NUMERICAL_VERSION);
        System.out.println(SystemInfo.JAVA_VENDOR);
        System.out.println(SystemInfo.JAVA_VERSION);
        System.out.println(SystemInfo.JAVA_USUAL_VERSION);
        System.out.println(SystemInfo.JAVA_NUMERICAL_VERSION);
        System.out.println(SystemInfo.JAVA_NUMERICAL_VERSION < 1.4);
        System.out.println(SystemInfo.JAVA_NUMERICAL_VERSION <= 1.4);
    }
}
