import java.awt.Frame;
import java.util.Hashtable;

import welmefen.util.HelpInfo;
import welmefen.util.IntSet;
import welmefen.util.OutputHandler;
import welmefen.util.VersionInfo;

/**
 * A short caller of the library. After the build, from the project's root:
 * <code>java -cp target/classes examples/Example.java [file]</code>.
 * With a file name the lines go to that file; without one they fill the
 * output window, and its Close button ends the program.
 */
public class Example{
    /**
     * The raw Hashtable makes each put an unchecked call, and the annotation silences that
     * warning.
     */
    @SuppressWarnings("unchecked")
    public static void main(String[] args){
        VersionInfo.setProduct("Sample");
        VersionInfo.setVersion("2.1");
        VersionInfo.setRelease("r3");

        HelpInfo.setHelpURLFromInstallDir(System.getProperty("user.dir"));
        Hashtable topicMap = new Hashtable();
        topicMap.put("intro", "start/intro.html");
        HelpInfo.setTopicMap(topicMap);

        IntSet values = new IntSet();
        values.addElement(3);
        values.addElement(1);
        // The repeated 3 is kept once, so the last line reports 2 values.
        values.addElement(3);

        OutputHandler out = new OutputHandler(args.length > 0 ? args[0] : null, new Frame());
        out.println("Product: " + VersionInfo.getProductAndVersion());
        out.println("Help for intro: " + HelpInfo.getAbsoluteTopicURL("intro"));
        out.println("Values: " + values + ", " + values.size() + " of them");
        // A file gets its text only at close, so close comes before the check; the window keeps
        // its lines and is shown afterwards.
        out.close();
        if(!out.isFileOutput()){
            out.setVisible(true);
        }
    }
}
