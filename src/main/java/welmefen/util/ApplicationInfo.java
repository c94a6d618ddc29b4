package welmefen.util;

/**
 * This class describes the platform facts used by the application.
 */
public class ApplicationInfo{
    /**
     * Read once when the class loads; the field isn't final, so any caller can reassign it.
     */
    public static String     FILE_SEPARATOR = System.getProperty("file.separator");  /* The file separator of the platform */
}
