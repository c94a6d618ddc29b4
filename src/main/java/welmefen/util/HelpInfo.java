package welmefen.util;

import java.io.File;
import java.util.Hashtable;

/**
 * <p>The class used to encapsulate information about the help
 * associated with an application.
 * Because the help directory depends on the distribution, an
 * application also needs to know how to find it. If the path to the help
 * directory from the installation directory of the application
 * can be obtained, a file URL can be generated at run time, e.g.:</p>
 * <p>
 * <code>
 * HelpInfo.setInstallDirOffset("VDOCS\\XPROF35\\ENGLISH")<br>
 * HelpInfo.setInstallDirPrompt("installation")
 * </code>
 */
public class HelpInfo{
    private static String helpURL = "";
    private static String pathFromInstallDir = "";
    private static String promptForInstallDir = "installation";

    private static Hashtable topicMap = null;

    /**
     * Set the help URL directly.
     * @param url a URL pointing to a directory on a web site or
     * local file system containing help.
     */
    public static void setHelpURL(String url){
        helpURL = convertToURL(url);
        if (!helpURL.endsWith("/")){
          helpURL += "/";
        }
    }

    /**
     * Get the currently set help URL.
     * @return a URL pointing to a directory on a web site or
     * local file system containing help.
     */
    public static String getHelpURL(){
        return helpURL;
    }

    /**
     * Specify the path to the help directory from the installation directory
     * when doing an inbox installation. The default value is empty.
     * @param pathFromInstallDir a string representing the path to
     * the help directory form the installation directory.
     */
    public static void setInstallDirOffset(String pathFromInstallDir){
        HelpInfo.pathFromInstallDir = pathFromInstallDir;
    }

    /**
     * Get the currently set path to the help directory.
     * @return a string representing the currently set path to
     * the help directory form the installation directory.
     */
    public static String getInstallDirOffset(){
        return pathFromInstallDir;
    }

    /**
     * Specify the string that will be included in the prompt
     * used to ask for the installation directory. The default
     * value is "installation".
     * @param promptForInstallDir a string to be used in the
     * installation directory prompt dialog.
     */
    public static void setInstallDirPrompt(String promptForInstallDir){
        HelpInfo.promptForInstallDir = promptForInstallDir;
    }

    /**
     * Get the prompt to be used to ask for the installation directory.
     * @return a string representing the prompt to be used to ask for
     * the installation directory.
     */
    public static String getInstallDirPrompt(){
        return promptForInstallDir;
    }

    /**
     * Specify the installation directory. Used when doing
     * an inbox installation. Upon receiving the installation
     * directory, the string will be converted into a URL representing
     * the help directory and set accordingly.
     * @param installDir a string representing the installation directory
     * of the application that uses the help.
     */
    public static void setHelpURLFromInstallDir(String installDir){
        // installDir must not be null. The separator is added so that pathFromInstallDir joins as
        // a subdirectory; with the default empty offset, the help directory is the installation
        // directory itself.
        if(!installDir.endsWith(ApplicationInfo.FILE_SEPARATOR)){
            installDir += ApplicationInfo.FILE_SEPARATOR;
        }
        String helpPath = installDir + pathFromInstallDir;
        File file = new File(helpPath);
        // If the help directory does not exist, helpURL is left unchanged and no error is
        // reported.
        if((file != null) && (file.exists())){
                String urlPath = helpPath.replace(ApplicationInfo.FILE_SEPARATOR.charAt(0),'/');     //Change separators to slashes
                if(!urlPath.startsWith("/")){
                    urlPath = "/" + urlPath;                            //Win32, add slash before drive letter
                }
                setHelpURL("file://" + urlPath);
        }
    }

    /**
     * Get the URL path for a given topic, relative to the
     * root help directory. This is a path such as
     * <code>"MathMLReference/mathml_reference_admin_topics.html#2105"</code>.
     * @param topic the topic name for which to return the
     * URL of the HTML help file.
     * @return the help file relative path for the specified topic.
     */
    public static String getRelativeTopicURL(String topic){
        String relativeURL = "";
        if(topicMap!=null){
            // Map values must be Strings. With a map present, a null topic makes Hashtable.get
            // throw.
            relativeURL = (String)topicMap.get(topic);
        }
        // An unknown topic, or no map at all, yields "", so the absolute URL is then the help root
        // itself.
        if(relativeURL==null){
            return "";
        }
        return relativeURL.replace(ApplicationInfo.FILE_SEPARATOR.charAt(0),'/');     //Change separators to slashes
    }

    /**
     * Get the absolute URL to the topic. An absolute
     * URL, when appended to the currently set help path,
     * gives the full path to the topic. For example,<br>
     * <code>"file://localhost/G:/WebEQ/VDOCS/XPROF35/ENGLISH/
     * MathMLReference/mathml_reference_admin_topics.html#2105"</code><br>
     * for the topic.
     * @param topic the topic name for which to get the absolute URL.
     * @return a string representing the absolute URL to the help topic.
     */
    public static String getAbsoluteTopicURL(String topic){
        return helpURL + getRelativeTopicURL(topic);
    }

    /**
     * Specify the topic map, which maps from topics
     * to HTML files.
     * @param topicMap a hashtable containing the topic map.
     */
    public static void setTopicMap(Hashtable topicMap){
        HelpInfo.topicMap = topicMap;
    }

    /**
     * A utility function to convert from a URL to
     * a command that can be passed to Win32 to open
     * an appropriate browser for the URL.
     * @param url the URL about which to get a Win32 command.
     * @return a Win32 command to open an appropriate browser.
     */
    public static String convertURL(String url){
        String path="";
        // The prefix may be found anywhere, but the first 8 or 5 characters are always removed, so
        // the prefix is expected at the start. Without either prefix the result is an empty pair
        // of quotes.
        if(url.toLowerCase().indexOf("file:///") > -1){  // test the longer prefix before the general "file:"
            path = url.substring(8);
        }
        else if(url.toLowerCase().indexOf("file:") > -1){
            path = url.substring(5);
        }
        int index = path.indexOf("%20");

        while(index > -1){
            path = path.substring(0,index) + " " + path.substring(index+3);
            index = path.indexOf("%20",index);
        }
        return "\""+path.replace('/','\\')+"\"";
    }

    public static String convertToURL(String url){
        String path="";
        if(!url.toLowerCase().startsWith("file:")){  //Running local file
            if(url.startsWith("/")){        //Win32/Java, strip leading header slash
                url = url.substring(1);
            }
            path = "file:///" + url;
        }
        else{
            if(!url.toLowerCase().startsWith("file:///") ){
                if(url.toLowerCase().startsWith("file://") ){
                    path = "file:///" + url.substring(7);
                }
                else if(url.toLowerCase().startsWith("file:/") ){
                    path = "file:///" + url.substring(6);
                }
                else{
                    path = "file:///" + url.substring(5);
                }
            }
            else{
                path = url;
            }
        }
        int index = path.indexOf(" ");
        while(index > -1){
            path = path.substring(0,index) + "%20" + path.substring(index+1);
            // The search resumes at the inserted '%', so already escaped text is not scanned
            // again.
            index = path.indexOf(" ",index);
        }
        // This runs after the prefix is built. It turns Windows backslashes into slashes and
        // changes nothing where the separator is already "/".
        path = path.replace(ApplicationInfo.FILE_SEPARATOR.charAt(0),'/');  //Change separators to slashes
        return path;
    }

}
