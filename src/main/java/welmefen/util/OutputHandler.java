package welmefen.util;

import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;

/**
 * Provides a class with I/O capability to write to either
 * a text area or to a file output stream
 */
public class OutputHandler extends Frame{
    /**
     * The newline string for the platform on which the WebEQ application is running
     */
    public final static String NEWLINE = System.getProperty("line.separator");

    /**
     * The newline string for the Unix/Linux/Mac OSX platform
     */
    public final static String UNIXNEWLINE = "\n";

    /**
     * The newline string for the Macintosh platform (MacOS 9.x)
     */
    public final static String MACNEWLINE = "\r";

    /**
     * The newline string for the Windows platform
     */
    public final static String WINDOWSNEWLINE = "\r\n";

    private Panel panel;                /* The button panel */
    private Button closeButton;         /* The close button */
    private int pendingChar = 0;        // a single \r or \n held back until the next character is known

    TextArea outtext;                   /* The textarea for the output to be displayed */
    PrintWriter outstrm;                /* The output stream for the file output */
    boolean fileOut = false;            /* flag indicating whether the output is being written to a file */
    boolean commandLineOut=false;           /* flag indicating whether the output is being written to the command window */
    boolean textareaOut = false;           /* flag indicating whether the output is being written to text area */
    boolean useUnixNewline = false;     /* flag indicating whether the newline is \n */

    /**
     * Every printed string is appended here whatever the target, so getString works in all modes,
     * and the buffer grows until reset.
     */
    StringBuffer sb = new StringBuffer();

    /**
     * Create an output handler, specifying the name of the file
     * to which the output should be written. If <CODE>fileName</CODE>
     * is <CODE>null</CODE>, or the file cannot be opened for output,
     * the output will be displayed in a text box when a parent frame
     * is given and written to standard output otherwise.
     * @param fileName the name of the output file, or <CODE>null</CODE>
     * @param f the parent <CODE>Frame</CODE>
     */
    public OutputHandler(String fileName, Frame f){
        if(fileName != null){
            fileOut = true;
            try{
                // If UTF-8 is refused, the file is reopened with the default encoding. The outer
                // catch covers a file that cannot be opened by either attempt.
                try{
                    // Output in UTF-8 to guarantee valid characters from all languages
                    outstrm = new PrintWriter(new OutputStreamWriter(new FileOutputStream(fileName), "UTF-8"));
                }
                catch(UnsupportedEncodingException | IllegalArgumentException suee){
                    outstrm = new PrintWriter(new OutputStreamWriter(new FileOutputStream(fileName)));  // default encoding
                }
            }
            catch(Exception e){
              // The notice is printed at the end, once the screen output below is set up.
              fileOut = false;
              if(f != null){
                  // This handler becomes the parent, so a text window still opens, but its
                  // background is taken from this frame rather than the caller's.
                  f = this;
              }
            }
        }

        if(!fileOut){
            if(f != null){
                commandLineOut = false;
                textareaOut = true;

                // Open an output window
                setResizable(true);
                setFont(new Font("Courier", Font.PLAIN, 12));
                setBackground(f.getBackground());

                outtext = new TextArea(20, 80);
                outtext.setEditable(false);

                // Buttons
                panel = new Panel();
                closeButton = new Button("Close");
                closeButton.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e){
                        dispose();
                    }
                });
                closeButton.addKeyListener(new KeyAdapter() {
                    public void keyPressed(KeyEvent evt) {
                        int key = evt.getKeyCode();
						if( key == KeyEvent.VK_ENTER )
						{
            				dispose();
						}
                    }
                });
                panel.add(closeButton);
                add(panel, "South");
                add(outtext, "Center");
                pack();
                Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
                Dimension frameSize = getSize();
                // Centres the window; e.g. a 1920-wide screen and a 600-wide frame give x = 660.
                setLocation((dim.width - frameSize.width) / 2, (dim.height - frameSize.height) / 2);
                addWindowListener(new WindowAdapter(){
                    public void windowClosing(WindowEvent evt){
                        dispose();
                    }
                });
            }
            else{
                commandLineOut = true;
                textareaOut = false;
                // Output in UTF-8 to guarantee valid characters from all languages
                try{ // try to set UTF-8 encoding
                    outstrm = new PrintWriter(new OutputStreamWriter(System.out, "UTF-8"));
                }
                catch(UnsupportedEncodingException | IllegalArgumentException suee) {
                    outstrm = new PrintWriter(new OutputStreamWriter(System.out)); // default encoding
                }
            }
         }
        if(fileName != null && !fileOut){
            println("Couldn't open file " + fileName + " for output.");
            println("Using the screen instead.");
            println("");
        }
    }

    /**
     * Initialize as a text area with a specified background color
     * @param bgColor background color of a text area to be displayed
     * @param windowTitle the title to be displayed on the output window
     */
    public OutputHandler(Color bgColor, String windowTitle){
        // This window is packed but neither centred nor shown here.
        fileOut = false;
        commandLineOut = false;
        textareaOut = true;
        // Open an output window
        setResizable(true);
        setFont(new Font("Courier", Font.PLAIN, 12));
        setBackground(bgColor);
        setTitle(windowTitle);

        outtext = new TextArea(20, 80);
        outtext.setEditable(false);

        // Buttons
        panel = new Panel();
        closeButton = new Button("Close");
        closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e){
                dispose();
            }
        });
        closeButton.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                int key = evt.getKeyCode();
				if( key == KeyEvent.VK_ENTER )
				{
    				dispose();
				}
            }
        });
        panel.add(closeButton);
        add(panel, "South");
        add(outtext, "Center");
        pack();
        addWindowListener(new WindowAdapter(){
            public void windowClosing(WindowEvent evt){
                dispose();
            }
        });
    }

    /**
     * Create an output handler, with the specified file name for
     * the output file and no parent <CODE>Frame</CODE>.
     * @param fileName the file name of the output
     */
    public OutputHandler(String fileName){
        this(fileName,null);
    }

    /**
     * Create an output handler which  does not output to a file,
     * and where the parent <CODE>Frame</CODE> of the output
     * text box is the specified <CODE>Frame</CODE>.
     * @param f the parent <CODE>Frame</CODE> for the output
     * text box.
     */
    public OutputHandler(Frame f){
        this(null,f);
    }

    /**
     * Create an output handler which does not output to a file
     * and has no parent <CODE>Frame</CODE>; the output is
     * written to standard output.
     */
    public OutputHandler(){
        this((String)null,(Frame)null);
    }

    /**
     * Create an output handler which writes the output to
     * a StringBuffer.
     * @param sb a StringBuffer to use for the text
     */
    public OutputHandler(StringBuffer sb){
        // Output only accumulates in the caller's buffer. After reset, sb is a new buffer, and the
        // caller's reference no longer receives output.
        this.sb = sb;
        fileOut = false;
        commandLineOut = false;
        textareaOut = false;
    }

    public String getString(){
        return sb.toString();
    }

    /**
     * pendingChar is not cleared, so a held-back newline survives a reset.
     */
    public void reset(){
        sb = new StringBuffer();
        if(textareaOut){
            outtext.setText("");
        }
    }

    public void print(String s){
        // The text area always gets "\n"; useUnixNewline affects only file and standard output.
        String nl=(textareaOut || useUnixNewline)?(UNIXNEWLINE):(NEWLINE);
        // Only single-character writes are held back. A "\r" ending a longer string is converted
        // at once, so a "\n" in the next call adds a second newline.
        if (pendingChar != 0) {
            // A held-back character goes before whatever is written next. For example, a pending
            // '\r' followed by "\n" gives one newline, while '\r' then "a" gives a newline plus
            // "a". print() passes "", which flushes a pending character alone.
            s = convertNewline(((char) pendingChar) + s, nl);
            pendingChar = 0;
        }
        else if (s.length() > 1) {
            s = convertNewline(s, nl);
        }
        else {
            // An empty string gives 0, which is never held back.
            char cr = s.length() > 0 ? s.charAt(0) : 0;
            if (cr == '\n' || cr == '\r') {
                pendingChar = cr;
                s = null;
            }
            else pendingChar=0;
        }
        if (s!=null) {
            if(fileOut || commandLineOut){
                outstrm.print(s);
            }
            else if(textareaOut){
                outtext.append(s);
            }
            sb.append(s);
        }
    }

    public void print(){
        print("");
    }

    public void print(Object s){
        // A null argument throws NullPointerException here; the println(Object) variant does the
        // same.
        print(s.toString());
    }

    public void print(char[] s){
        print(String.valueOf(s));
    }

    public void print(char s){
        print(String.valueOf(s));
    }

    public void print(int s){
        print(String.valueOf(s));
    }

    public void print(long s){
        print(String.valueOf(s));
    }

    public void print(float s){
        print(String.valueOf(s));
    }

    public void print(double s){
        print(String.valueOf(s));
    }

    public void print(boolean s){
        print(String.valueOf(s));
    }

    public void println(String s){
        // NEWLINE is converted again in print. Where it is the one-character "\n", println("") is
        // held back until the next write or close.
        print(s+NEWLINE);
    }

    public void println(){
        println("");
    }

    public void println(Object s){
        println(s.toString());
    }

    public void println(char[] s){
        println(String.valueOf(s));
    }

    public void println(char s){
        println(String.valueOf(s));
    }

    public void println(int s){
        println(String.valueOf(s));
    }

    public void println(long s){
        println(String.valueOf(s));
    }

    public void println(float s){
        println(String.valueOf(s));
    }

    public void println(double s){
        println(String.valueOf(s));
    }

    public void println(boolean s){
        println(String.valueOf(s));
    }

    public void close(){
        if (pendingChar != 0) {
          // print() writes the held-back character once, as a newline.
          print();
        }
        if (fileOut) {
            outstrm.close();
        }
        else if(commandLineOut){
            // Standard output is flushed, not closed, so System.out stays usable. Text area and
            // buffer output need nothing here.
            outstrm.flush();
        }
     }

    public void setColor(Color c){
        // Valid only when output goes to a text area; otherwise outtext is null.
        outtext.setBackground(c);
    }

    /**
     * @return true if output is to a file
     */
    public boolean isFileOutput(){
        return fileOut;
    }

    /**
     * Set whether \n is used as the newline for output that is
     * not written to the text area.
     * @param isUnixNewline true to use \n as the newline
     */
    public void useUnixNewline(boolean isUnixNewline){
        useUnixNewline = isUnixNewline;
    }

    /**
     * Convert \r\n, \r, \n to the Newline for the current platform
     * @param s the input string
     */
    static public String convertNewline(String s) {
        return convertNewline(s, NEWLINE);
    }

    /**
     * Convert \r\n, \r, \n to newLine
     * @param s the input string
     * @param newLine the desired newline string
     */
    static public String convertNewline(String s, String newLine) {
        StringBuffer sb2 = new StringBuffer();
        for (int i=0; i<s.length(); i++) {
            char cr = s.charAt(i);
            char cr2 = ((i+1) < s.length()) ? s.charAt(i+1) : 0;
            // A '\r' followed by anything other than '\n', including the end of the string, is one
            // newline. For example, "a\r\nb\rc\n" with "\n" gives "a\nb\nc\n".
            if ((cr == '\r') && (cr2 != '\n')){
                 sb2.append(newLine);
            }
            // a \r followed by \n is skipped; the \n emits the newline
            else if(cr == '\n') {
                 sb2.append(newLine);
            }
            else if(cr != '\r') {
                sb2.append(s.charAt(i));
            }
        }
        return sb2.toString();
    }
}
