/*
 * Checks the static help settings in HelpInfo: how each form of path or file URL given to
 * setHelpURL becomes one file URL ending in a slash, how an install directory plus offset sets
 * that URL only when the directory exists, and how topic keys resolve through the topic map. The
 * settings are static and shared across tests, so each test sets the help URL or offset it relies
 * on first.
 */
package welmefen.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Hashtable;

import org.junit.Test;

public class HelpInfoTest{
    @Test
    public void setHelpURLMakesAFileURLEndingInASlash(){
        // A plain path with a space becomes a file URL with three slashes, the space escaped as
        // %20 and a slash added at the end.
        HelpInfo.setHelpURL("/opt/my help");
        assertEquals("file:///opt/my%20help/", HelpInfo.getHelpURL());
        HelpInfo.setHelpURL("file:/opt/help");
        assertEquals("file:///opt/help/", HelpInfo.getHelpURL());
        // The two slashes before a drive letter are read as part of the path rather than a host,
        // so the result again has three.
        HelpInfo.setHelpURL("file://C:/help");
        assertEquals("file:///C:/help/", HelpInfo.getHelpURL());
        HelpInfo.setHelpURL("file:opt/help");
        assertEquals("file:///opt/help/", HelpInfo.getHelpURL());
        // An already well-formed URL comes back unchanged.
        HelpInfo.setHelpURL("file:///opt/help/");
        assertEquals("file:///opt/help/", HelpInfo.getHelpURL());
    }

    @Test
    public void installDirSetsTheURLOnlyWhereItExists() throws Exception{
        File dir = Files.createTempDirectory("help").toFile();
        new File(dir, "docs").mkdir();
        HelpInfo.setInstallDirOffset("docs");
        HelpInfo.setHelpURLFromInstallDir(dir.getPath());
        // The offset is added below the install directory, so the URL names the docs folder inside
        // it.
        String expected = "file://" + dir.getPath() + "/docs/";
        assertEquals(expected, HelpInfo.getHelpURL());
        // A directory that does not exist leaves the URL from the previous call in place.
        HelpInfo.setHelpURLFromInstallDir(new File(dir, "missing").getPath());
        assertEquals(expected, HelpInfo.getHelpURL());
        // Sets the shared offset back to empty, since HelpInfo's state is static and outlives this
        // test.
        HelpInfo.setInstallDirOffset("");
        HelpInfo.setInstallDirPrompt("setup");
        assertEquals("setup", HelpInfo.getInstallDirPrompt());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void topicsAreLookedUpInTheMap(){
        HelpInfo.setHelpURL("/opt/help");
        Hashtable map = new Hashtable();
        map.put("intro", "start/intro.html#2");
        HelpInfo.setTopicMap(map);
        assertEquals("start/intro.html#2", HelpInfo.getRelativeTopicURL("intro"));
        assertEquals("file:///opt/help/start/intro.html#2", HelpInfo.getAbsoluteTopicURL("intro"));
        // A key absent from the map yields the base help URL alone.
        assertEquals("file:///opt/help/", HelpInfo.getAbsoluteTopicURL("unknown"));
    }

    @Test
    public void convertURLGivesAQuotedWindowsPath(){
        // The scheme and leading slash are dropped, %20 becomes a space, slashes become
        // backslashes and the whole path is quoted.
        assertEquals("\"C:\\Program Files\\help\\a.html\"",
                     HelpInfo.convertURL("file:///C:/Program%20Files/help/a.html"));
    }
}
