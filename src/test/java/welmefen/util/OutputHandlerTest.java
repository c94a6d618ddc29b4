/*
 * Exercises OutputHandler through each destination it writes to: a file, standard output, an AWT
 * window with a text area and Close button, and a caller's StringBuffer. Two helpers support this:
 * captureOut swaps System.out for a UTF-8 byte stream while a task runs, and find searches a
 * window's component tree for the first component of a class. After close, the destination holds
 * the text and getString returns the same text. Further cases pin how newlines are normalised and
 * how an unopenable file falls back to the screen.
 */
package welmefen.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

public class OutputHandlerTest{
    /**
     * Expected line ends use the handler's own NEWLINE constant, so the assertions hold whatever
     * separator it stands for.
     */
    private static final String NL = OutputHandler.NEWLINE;

    /** Runs the task with standard output captured, and returns what it printed. */
    private static String captureOut(Runnable task) throws Exception{
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        PrintStream old = System.out;
        // Autoflush is on and the charset matches the decoding below, so non-ASCII output
        // round-trips.
        System.setOut(new PrintStream(bytes, true, "UTF-8"));
        try{
            task.run();
        }
        finally{
            // Restored in finally so a failing task cannot leave System.out redirected for later
            // tests.
            System.setOut(old);
        }
        return bytes.toString("UTF-8");
    }

    /**
     * Depth-first; a matching component is returned before its own children are searched, and null
     * means no match anywhere.
     */
    private static Component find(Container c, Class type){
        for(Component child : c.getComponents()){
            if(type.isInstance(child)){
                return child;
            }
            if(child instanceof Container){
                Component found = find((Container)child, type);
                if(found != null){
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void fileGetsUtf8TextAtClose() throws Exception{
        File file = File.createTempFile("out", ".txt");
        OutputHandler out = new OutputHandler(file.getPath());
        assertTrue(out.isFileOutput());
        // The non-ASCII characters show that the file is written as UTF-8.
        out.println("caf\u00e9 \u2713");
        out.close();
        assertEquals("caf\u00e9 \u2713" + NL, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        assertEquals("caf\u00e9 \u2713" + NL, out.getString());
    }

    @Test
    public void standardOutputIsFlushedAtClose() throws Exception{
        // A one-element array lets the lambda hand the handler back out, since captured locals
        // must be effectively final.
        final OutputHandler[] out = new OutputHandler[1];
        String printed = captureOut(() -> {
            out[0] = new OutputHandler();
            out[0].print(42);
            out[0].println(" done");
            out[0].close();
        });
        assertEquals("42 done" + NL, printed);
        assertEquals(printed, out[0].getString());
    }

    @Test
    public void windowShowsTextAndClosesThreeWays(){
        OutputHandler out = new OutputHandler(new Frame());
        TextArea text = (TextArea)find(out, TextArea.class);
        out.println("shown");
        // The window's text ends in a bare \n rather than NEWLINE.
        assertEquals("shown\n", text.getText());
        out.reset();
        assertEquals("", text.getText());
        out.setColor(Color.yellow);
        assertEquals(Color.yellow, text.getBackground());
        Button close = (Button)find(out, Button.class);
        assertEquals("Close", close.getLabel());
        // Invoking the button's first action listener directly fires Close without showing the
        // window; the window is then no longer displayable.
        close.getActionListeners()[0].actionPerformed(new ActionEvent(close, ActionEvent.ACTION_PERFORMED, "Close"));
        assertFalse(out.isDisplayable());

        OutputHandler titled = new OutputHandler(Color.white, "Results");
        assertEquals("Results", titled.getTitle());
        Button button = (Button)find(titled, Button.class);
        // Pressing Enter on the button closes the window too.
        button.getKeyListeners()[0].keyPressed(new KeyEvent(button, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
        assertFalse(titled.isDisplayable());

        OutputHandler boxed = new OutputHandler(Color.white, "Boxed");
        // The window-closing event is the third route that disposes it.
        boxed.getWindowListeners()[0].windowClosing(new WindowEvent(boxed, WindowEvent.WINDOW_CLOSING));
        assertFalse(boxed.isDisplayable());
    }

    @Test
    public void bufferGetsTheCallersText(){
        StringBuffer buffer = new StringBuffer("pre:");
        // The handler appends to the given buffer and keeps its earlier contents.
        OutputHandler out = new OutputHandler(buffer);
        out.print("a");
        out.println(true);
        out.close();
        assertEquals("pre:atrue" + NL, buffer.toString());
        assertEquals(buffer.toString(), out.getString());
    }

    @Test
    public void heldBackNewlineComesOutOnceBeforeTheNextWrite(){
        StringBuffer buffer = new StringBuffer();
        OutputHandler out = new OutputHandler(buffer);
        // The newline from one println is held back and written once before the next write, so
        // Title and Body end up two separators apart, not three.
        out.println("Title");
        out.println();
        out.println("Body");
        out.close();
        assertEquals("Title" + NL + NL + "Body" + NL, buffer.toString());

        buffer = new StringBuffer();
        out = new OutputHandler(buffer);
        out.print('a');
        // A lone newline char still comes out as NEWLINE when close is called.
        out.print('\n');
        out.close();
        assertEquals("a" + NL, buffer.toString());
    }

    @Test
    public void crThenLfInTwoWritesIsOneNewline(){
        StringBuffer buffer = new StringBuffer();
        OutputHandler out = new OutputHandler(buffer);
        // With Unix newlines, a carriage return and a line feed sent in separate calls yield one
        // \n, not two.
        out.useUnixNewline(true);
        out.print('x');
        out.print('\r');
        out.print('\n');
        out.print("y");
        out.close();
        assertEquals("x\ny", buffer.toString());
    }

    @Test
    public void unopenedFileFallsBackToTheScreenWithANotice() throws Exception{
        String printed = captureOut(() -> {
            // A path under a missing directory cannot be opened, so the handler prints a two-line
            // notice and a blank line on standard output and writes there instead.
            OutputHandler out = new OutputHandler("/no/such/dir/out.txt");
            assertFalse(out.isFileOutput());
            out.println("fallback");
            out.close();
        });
        assertEquals("Couldn't open file /no/such/dir/out.txt for output." + NL
                     + "Using the screen instead." + NL + NL + "fallback" + NL, printed);
    }

    @Test
    public void convertNewlineTurnsEachFormIntoOne(){
        // A CR LF pair, a lone CR and a lone LF each become one copy of the given newline; the
        // one-argument form uses NEWLINE.
        assertEquals("a\nb\nc\n", OutputHandler.convertNewline("a\r\nb\rc\n", "\n"));
        assertEquals("a" + NL + "b", OutputHandler.convertNewline("a\rb"));
    }
}
